/*
 * Reuses the shared life-post form with type "3", but overrides fabu to send through
 * getfabuGuanJia instead of getfabuershou.
 */
package com.dalvirex.yizufang.activity.fabu;

import com.dalvirex.yizufang.utils.SharePreferenceUtil;

public class FabuGuanJiaActivity extends FabuLifeActivity {

    @Override
    protected String getLifeType() {
        return "3";
    }

    @Override
    protected String getTitleName() {
        return "发布管家";
    }

    @Override
    protected void fabu(String access_id, String title, String content, String contact, String phone, String wechat, String email, String nation, String province, String city) {
        // Coordinates come from the stored longitude1 and latitue1 keys; the empty strings fill
        // the optional fields, and this call passes one more trailing empty string than the base
        // class's request.
        fabucenterPre.getfabuGuanJia(access_id, getLifeType(), pathList, title, content, contact, phone, wechat, email,
                nation, province, city, "", "", SharePreferenceUtil.getSharedStringData(this, "longitude1"),
                SharePreferenceUtil.getSharedStringData(this, "latitue1"), "", "", "", "", "");
    }
}
