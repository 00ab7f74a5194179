/*
 * Logs in with email and password in two chained requests. The login response stores access_id,
 * nickname and head image in shared preferences, then requests an RY token for that access_id.
 * Only the token step ends the screen. Whether it succeeds, reports an error or fails, it sends
 * the "shuaxin1" broadcast and finishes. A failed login keeps the screen open for another try. The
 * progress dialog stays up across both requests and closes at whichever step ends the flow.
 */
package com.dalvirex.yizufang.activity.login;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.LoginBean;
import com.dalvirex.yizufang.bean.RYTokenBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.pre.LoginPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

/**
 * 邮箱登录：成功后保存 access_id、昵称、头像，取融云 token，发送 shuaxin1 并关闭
 */
public class LoginActivity extends YizufangActivity {

    EditText et_email;
    EditText et_password;
    TextView tv_login;
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        et_email = (EditText) findViewById(R.id.et_email);
        et_password = (EditText) findViewById(R.id.et_password);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    public void initData() {
        setTitleText("登录");
        loginPre = new LoginPre(this);
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // before any request.
        String email = et_email.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if ("".equals(email)) {
            UIUtils.showToastSafe("请输入邮箱");
            return;
        }
        if ("".equals(password)) {
            UIUtils.showToastSafe("请输入密码");
            return;
        }
        showDialog(null);
        // ANDROID_ID may be null; appending "" below turns that into the string "null" instead of
        // passing null.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        loginPre.getlogin(email, password, deviceId + "", Build.MANUFACTURER, Build.MODEL);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case ReturnCode.Url_Login:
                LoginBean bean = (LoginBean) obj;
                if (bean.isSuccess()) {
                    // Other screens read these values back; for example,
                    // MessageSystemDetailActivity reads access_id.
                    SharePreferenceUtil.setSharedStringData(this, "access_id", bean.getResult().getAccess_id());
                    SharePreferenceUtil.setSharedStringData(this, "nickName", bean.getResult().getNickName());
                    SharePreferenceUtil.setSharedStringData(this, "touxiang", bean.getResult().getHeadImage());
                    // The dialog stays open here; it closes when the token response or failure
                    // arrives.
                    loginPre.updateRYToken(bean.getResult().getAccess_id());
                } else {
                    dismissDialog();
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case ReturnCode.Url_RYToken:
                dismissDialog();
                RYTokenBean ryTokenBean = (RYTokenBean) obj;
                if (ryTokenBean.isSuccess()) {
                    SharePreferenceUtil.setSharedStringData(this, "ryToken", ryTokenBean.getResult().getToken());
                } else {
                    UIUtils.showToastSafe(ryTokenBean.getMsg());
                }
                // Sent even when the token response reports failure, so login still completes with
                // the token left unsaved.
                sendBroadcast(new Intent("shuaxin1"));
                finish();
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Only a token failure closes the screen; a failed login request leaves the user here to
        // retry.
        if (requestCode == ReturnCode.Url_RYToken) {
            sendBroadcast(new Intent("shuaxin1"));
            finish();
        }
    }
}
