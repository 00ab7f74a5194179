/*
 * Shows a contact screen for cooperation: on start it shows a dialog and asks HezuoPre to load the
 * contact data, and success fills tvPhone, tvWx and tvYx from the first result entry. Copy buttons
 * put a text view's current contents on the clipboard. The call button opens the dialer with the
 * shown number. On Android 6.0 and later it first requests CALL_PHONE when that permission is not
 * yet granted, and the answer arrives in onRequestPermissionsResult, which repeats the dial step
 * for request code 200.
 */
package com.dalvirex.yizufang.activity.my;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.HezuoBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.pre.HezuoPre;

public class HezuoActivity extends YizufangActivity {

    @Bind(R.id.callPhone)
    TextView callPhone;
    @Bind(R.id.fuzhiText1)
    TextView fuzhiText1;
    @Bind(R.id.fuzhiText2)
    TextView fuzhiText2;
    @Bind(R.id.tv_yx)
    TextView tvYx;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_hezuojianjie)
    TextView tvHezuojianjie;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    private HezuoPre hezuoPre;
    @Bind(R.id.tv_wx1)
    TextView tvWx1;
    @Bind(R.id.tv_wx2)
    TextView tvWx2;
    @Bind(R.id.tv_wx3)
    TextView tvWx3;

    @Override
    public int setLayoutId() {
        return R.layout.activity_hezuo;
    }

    @Override
    public void initData() {
        setTitleText("寻求合作");
    }

    @Override
    public void initView() {
        hezuoPre = new HezuoPre(this);
        // The loading dialog opened here is closed by dismissDialog in both success and onFaild.
        showDialog(null);
        hezuoPre.gethezuo();
    }


    /**
     * The copy branches read the view's text at click time, so copying before the load finishes
     * copies whatever the layout holds.
     */
    @OnClick({R.id.fuzhiText1, R.id.fuzhiText2, R.id.callPhone})
    public void onClick(View view) {
        // 找到剪贴板管理器
        switch (view.getId()) {
            case R.id.fuzhiText1:
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置文本内容到剪贴板
                cm1.setText(tvWx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText2:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置文本内容到剪贴板
                cm2.setText(tvYx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.callPhone:
                // Before Android 6.0 the permission is granted at install, so this branch dials
                // without a runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 200 must match the case in onRequestPermissionsResult;
                        // returning here leaves the dialing to that callback.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 200);
                        return;
                    } else {
                        Log.e("aaa", "bbbbbbbbbbbbbbb");
                        tel = tvPhone.getText().toString();
                        // Hyphens are stripped before the tel: URI is built, so a shown
                        // 400-123-4567 becomes tel:4001234567; ACTION_DIAL opens the dialer with
                        // the number filled in rather than placing the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                        startActivity(intent);
                    }
                } else {
                    Log.e("aaa", "cccccccccccccccc");
                    tel = tvPhone.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                }
                break;
        }
    }
    private String tel;
    /**
     * Copies the text of tvWx1, tvWx2 or tvWx3, chosen by which button was tapped; hezuo does not
     * fill these views, so they carry the layout's text.
     */
    @OnClick({R.id.fuzhiText1_1, R.id.fuzhiText2_1, R.id.fuzhiText3_1})
    public void on1Click(View view) {
        // 找到剪贴板管理器
        switch (view.getId()) {
            case R.id.fuzhiText1_1:
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置文本内容到剪贴板
                cm1.setText(tvWx1.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText2_1:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置文本内容到剪贴板
                cm2.setText(tvWx2.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText3_1:
                ClipboardManager cm3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置文本内容到剪贴板
                cm3.setText(tvWx3.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // An empty grantResults array means the request was interrupted, so it is treated
                // like a denial and only the toast shows.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tel = tvPhone.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请允许拨打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The superclass runs first, then the dialog closes, then the reply is routed by request
        // code; codes other than Url_Hezuo are ignored here.
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_Hezuo:
                hezuo(obj);
                break;
        }
    }

    private void hezuo(Object obj) {
        // The cast assumes the Url_Hezuo reply is a HezuoBean; only the first result entry is
        // read, and on failure the server message is toasted instead.
        HezuoBean bean = (HezuoBean) obj;
        if (bean.isSuccess()) {
            tvPhone.setText(bean.getResult().get(0).getXqhzlxdh());
            tvWx.setText(bean.getResult().get(0).getXqhzwx());
            tvYx.setText(bean.getResult().get(0).getXqhzyx());
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Only the dialog is closed; the text views keep whatever they showed before.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
