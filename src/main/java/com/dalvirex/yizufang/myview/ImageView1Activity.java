/*
 * Shows no content of its own. Once the window is attached, it opens a PopLookPic over the decor
 * view with the "images" list, starting at "imagePositionKey" (0 if absent). Closing the popup
 * finishes the activity, and destroying the activity closes the popup.
 */
package com.dalvirex.yizufang.myview;

import android.view.View;
import android.widget.PopupWindow;

import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.myview.image.PopLookPic;

import java.util.ArrayList;

/**
 * 查看大图: 用 PopLookPic 显示 "images", 从 "imagePositionKey" 开始; 关闭弹窗即关闭页面
 */
public class ImageView1Activity extends YizufangActivity {
    PopLookPic popLookPic;

    @Override
    public int setLayoutId() {
        return R.layout.activity_image_view1;
    }

    @Override
    public void initView() {
        popLookPic = new PopLookPic(this);
        // This ties the activity's lifetime to the popup, so dismissing the viewer ends this
        // screen.
        popLookPic.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        final int position = getIntent().getIntExtra("imagePositionKey", 0);
        final View decorView = getWindow().getDecorView();
        // 弹窗要等窗口附着后才能显示
        decorView.post(new Runnable() {
            @Override
            public void run() {
                popLookPic.showPop(decorView, images, position, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        popLookPic.dismiss();
    }
}
