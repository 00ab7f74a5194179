/*
 * A base screen for posting a titled text entry with photos; subclasses only fix the type code and
 * screen title, and may swap the request in fabu. initView finds the fields and creates the
 * presenter with this screen as its callback, and initData seeds the photo list. Tapping the image
 * opens the album picker, whose result replaces the photo list; tapping the publish button checks
 * that title and content are filled, shows a progress dialog and calls fabu. The reply comes back
 * through success or onFaild, both of which close that dialog.
 */
package com.dalvirex.yizufang.activity.fabu;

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
import com.dalvirex.yizufang.pre.FabucenterPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import java.util.ArrayList;

/**
 * 发布生活信息（服务、二手、管家、海外共用的表单）
 */
public abstract class FabuLifeActivity extends YizufangActivity implements View.OnClickListener {

    EditText et_title;
    EditText et_content;
    EditText et_contact;
    EditText et_phone;
    EditText et_wechat;
    EditText et_email;
    ImageView iv_image;
    /**
     * Shared with the album screen in both directions; the first entry is the empty placeholder
     * added in initData, so real photos start at index 1.
     */
    ArrayList<String> pathList = new ArrayList<>();
    FabucenterPre fabucenterPre;

    /**
     * Sent as the type argument of the request, and the only thing that sets the subclasses' posts
     * apart apart from title and, for one, the request.
     */
    protected abstract String getLifeType();

    protected abstract String getTitleName();

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_life;
    }

    @Override
    public void initView() {
        setTitleText(getTitleName());
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_wechat = (EditText) findViewById(R.id.et_wechat);
        et_email = (EditText) findViewById(R.id.et_email);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        iv_image.setOnClickListener(this);
        findViewById(R.id.tv_fabu).setOnClickListener(this);
        // The presenter receives this activity as its callback, which is how success and onFaild
        // below are reached.
        fabucenterPre = new FabucenterPre(this);
    }

    @Override
    public void initData() {
        // The empty first entry stays in the list sent to the presenter and to the album screen.
        pathList.add("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                Intent intent = new Intent(this, AlbumPhotoBaseActivity.class);
                intent.putExtras(bundle);
                // Request code 100 is the one onActivityResult matches.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_fabu:
                // Only title and content are required, checked after trimming; the other fields
                // may be blank, and the values actually sent are the untrimmed texts.
                if ("".equals(et_title.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入标题");
                } else if ("".equals(et_content.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入内容");
                } else {
                    // The dialog stays up until success or onFaild dismisses it.
                    showDialog("发布中...");
                    // access_id and the location (nation, province, city) come from shared
                    // preferences, not from this form.
                    fabu(SharePreferenceUtil.getSharedStringData(this, "access_id"), et_title.getText().toString(), et_content.getText().toString(),
                            et_contact.getText().toString(), et_phone.getText().toString(), et_wechat.getText().toString(), et_email.getText().toString(),
                            SharePreferenceUtil.getSharedStringData(this, "nation"), SharePreferenceUtil.getSharedStringData(this, "province"),
                            SharePreferenceUtil.getSharedStringData(this, "city"));
                }
                break;
        }
    }

    /**
     * Default request for the life form; the empty strings fill optional fields and the
     * coordinates come from the stored longitude1 and latitue1 keys.
     */
    protected void fabu(String access_id, String title, String content, String contact, String phone, String wechat, String email, String nation, String province, String city) {
        fabucenterPre.getfabuershou(access_id, getLifeType(), pathList, title, content, contact, phone, wechat, email,
                nation, province, city, "", "", SharePreferenceUtil.getSharedStringData(this, "longitude1"),
                SharePreferenceUtil.getSharedStringData(this, "latitue1"), "", "", "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 from the album counts; any other result leaves the current photos
        // as they were.
        if (requestCode == 100 && resultCode == 111) {
            pathList.clear();
            // The returned list replaces the old one entirely, so removing photos in the album
            // screen also removes them here.
            pathList.addAll(data.getStringArrayListExtra("list"));
            // The preview shows index 1, the first real photo after the placeholder; with only the
            // placeholder left, the old preview stays.
            if (pathList.size() > 1) {
                iv_image.setImageBitmap(BitmapFactory.decodeFile(pathList.get(1)));
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Only the Url_Fabuershou reply is acted on beyond closing the dialog.
        if (requestCode == ReturnCode.Url_Fabuershou) {
            BaseBean bean = (BaseBean) obj;
            if (bean.isSuccess()) {
                UIUtils.showToastSafe("发布成功");
                // Announces the new post under action fabushuaxin1 before the screen closes; on a
                // refusal the server's msg is shown and the form stays open.
                sendBroadcast(new Intent("fabushuaxin1"));
                finish();
            } else {
                UIUtils.showToastSafe(bean.getMsg());
            }
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Errors and cancellations alike show the same network toast.
        UIUtils.showToastSafe("网络异常，请稍后重试");
    }
}
