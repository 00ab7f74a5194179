/*
 * Loads one rental listing by the id passed in the intent and fills the title and four text views
 * when the response arrives. initView must run before initData, because the id and presenter it
 * sets are what the request uses. The response is matched by request code in success.
 */
package com.dalvirex.yizufang.activity.home;

import android.widget.TextView;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.ZhizuxqBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.pre.MainPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

/**
 * Detail of a rental listing, opened with its id under "houseOwnerd" (the key MainFragment writes).
 */
public class ZhizuXqActivity extends YizufangActivity {

    TextView tv_money;
    TextView tv_address;
    TextView tv_contact;
    TextView tv_phone;
    MainPre mainPre;
    private String houseOwnerId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_zhizuxq;
    }

    @Override
    public void initView() {
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_contact = (TextView) findViewById(R.id.tv_contact);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        mainPre = new MainPre(this);
        // If the extra is missing this is null, and the request is still sent with it.
        houseOwnerId = getIntent().getStringExtra("houseOwnerd");
    }

    @Override
    public void initData() {
        showDialog(null);
        // The request also carries the stored access_id alongside the listing id.
        mainPre.getlistxq(SharePreferenceUtil.getSharedStringData(this, "access_id"), houseOwnerId);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_Zhizuxq:
                ZhizuxqBean bean = (ZhizuxqBean) obj;
                if (bean.isSuccess()) {
                    ZhizuxqBean.ResultBean result = bean.getResult();
                    setTitleText(result.getTitle());
                    // The price is built as money, money type, "/", unit; for example 3000, "元"
                    // and "月" give "3000元/月".
                    tv_money.setText(result.getMoney() + result.getMoneyType() + "/" + result.getMoneyUnit());
                    tv_address.setText(result.getAddress());
                    tv_contact.setText(result.getContact());
                    tv_phone.setText(result.getContactPhone());
                } else {
                    // On an unsuccessful response the views keep their layout defaults and the
                    // server message is toasted.
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed request only closes the dialog, leaving the screen empty.
        dismissDialog();
    }
}
