/*
 * Reuses the shared life-post form, sending type "1" under its own title.
 */
package com.dalvirex.yizufang.activity.fabu;

public class FabuFuwuActivity extends FabuLifeActivity {

    @Override
    protected String getLifeType() {
        return "1";
    }

    @Override
    protected String getTitleName() {
        return "发布生活服务";
    }
}
