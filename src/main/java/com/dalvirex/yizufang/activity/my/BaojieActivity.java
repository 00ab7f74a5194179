/*
 * Collects identity details and two document photos for a verification request. The get-code
 * button requests a code for the entered phone. Each image opens AlbumPhotoBaseActivity with its
 * own request code, and onActivityResult stores and previews the chosen path. Submit checks the
 * five text fields, then both photo paths, in order, and toasts the first one missing. Only when
 * all are present does it send the request with the stored access_id and nickName. Both responses
 * arrive in success keyed by request code; any failure shows one generic network toast.
 */
package com.dalvirex.yizufang.activity.my;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.yizufang.pre.UserSq;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import java.util.ArrayList;

/**
 * 诚信认证
 */
public class BaojieActivity extends YizufangActivity implements View.OnClickListener {

    EditText et_realname;
    EditText et_phone;
    EditText et_code;
    EditText et_cardtype;
    EditText et_cardnum;
    ImageView iv_front;
    ImageView iv_back;
    /**
     * An empty string means no photo has been chosen yet, and submit will not proceed while either
     * path is empty.
     */
    String frontPath = "";
    String backPath = "";
    UserSq userSq;

    @Override
    public int setLayoutId() {
        return R.layout.activity_baojie;
    }

    @Override
    public void initView() {
        setTitleText("诚信认证");
        et_realname = (EditText) findViewById(R.id.et_realname);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_cardtype = (EditText) findViewById(R.id.et_cardtype);
        et_cardnum = (EditText) findViewById(R.id.et_cardnum);
        iv_front = (ImageView) findViewById(R.id.iv_front);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_front.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        findViewById(R.id.tv_getcode).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);
        userSq = new UserSq(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getcode:
                if ("".equals(et_phone.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入手机号");
                } else {
                    // No dialog is shown for the code request, though success and onFaild still
                    // call dismissDialog.
                    userSq.getcxrzyanzheng(et_phone.getText().toString().trim());
                }
                break;
            case R.id.iv_front:
                toAlbum(100);
                break;
            case R.id.iv_back:
                toAlbum(101);
                break;
            case R.id.tv_tijiao:
                // The checks stop at the first empty field, so each press shows at most one toast.
                if ("".equals(et_realname.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入真实姓名");
                } else if ("".equals(et_phone.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入手机号");
                } else if ("".equals(et_code.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入验证码");
                } else if ("".equals(et_cardtype.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入证件类型");
                } else if ("".equals(et_cardnum.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入证件号码");
                } else if ("".equals(frontPath) || "".equals(backPath)) {
                    UIUtils.showToastSafe("请上传证件照片");
                } else {
                    showDialog("提交中...");
                    // The two empty strings are sent in fixed argument positions, next to the
                    // stored access_id and nickName and the trimmed field values.
                    userSq.getrenzheng(SharePreferenceUtil.getSharedStringData(this, "access_id"), "",
                            SharePreferenceUtil.getSharedStringData(this, "nickName"), "", et_realname.getText().toString().trim(),
                            et_phone.getText().toString().trim(), et_cardtype.getText().toString().trim(), et_cardnum.getText().toString().trim(),
                            et_code.getText().toString().trim(), frontPath, backPath);
                }
                break;
        }
    }

    private void toAlbum(int requestCode) {
        ArrayList<String> albums = new ArrayList<>();
        // The picker receives one empty entry in "albums" with type "add". onActivityResult then
        // takes the chosen photo from index 1 of the returned list.
        albums.add("");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("albums", albums);
        bundle.putString("type", "add");
        Intent intent = new Intent(this, AlbumPhotoBaseActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is handled; any other result, including a cancel, keeps the earlier
        // photo.
        if (resultCode == 111) {
            ArrayList<String> list = data.getStringArrayListExtra("list");
            // Index 0 is skipped and the path is read from index 1, so a list of size 1 changes
            // nothing. For example, ["", "/sdcard/a.jpg"] sets the path to "/sdcard/a.jpg".
            if (list.size() > 1) {
                if (requestCode == 100) {
                    frontPath = list.get(1);
                    // decodeFile returns null for a file it cannot decode, and setting null clears
                    // the preview while the path stays stored.
                    iv_front.setImageBitmap(BitmapFactory.decodeFile(frontPath));
                } else if (requestCode == 101) {
                    backPath = list.get(1);
                    iv_back.setImageBitmap(BitmapFactory.decodeFile(backPath));
                }
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Both request codes return a BaseBean, so the cast is done once before the switch.
        BaseBean bean = (BaseBean) obj;
        switch (requestCode) {
            case ReturnCode.Url_CxYanzhengma:
                UIUtils.showToastSafe(bean.isSuccess() ? "验证码已发送" : bean.getMsg());
                break;
            case ReturnCode.Url_Renzheng:
                if (bean.isSuccess()) {
                    UIUtils.showToastSafe("提交成功，请等待审核");
                    // Finishes only after a successful submission; an error keeps the entered data
                    // for another try.
                    finish();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // The same toast is shown whether the code request or the submission failed.
        UIUtils.showToastSafe("网络异常，请稍后重试");
    }
}
