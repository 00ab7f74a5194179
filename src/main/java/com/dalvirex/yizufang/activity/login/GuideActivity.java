/*
 * Shows the guide layout. When the start button is pressed, it opens Main1Activity and finishes
 * itself, so going back does not return to the guide.
 */
package com.dalvirex.yizufang.activity.login;

import android.content.Intent;
import android.view.View;

import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;

/**
 * 引导页
 */
public class GuideActivity extends YizufangActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, Main1Activity.class));
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
