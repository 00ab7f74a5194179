/*
 * Reuses the shared life-post form, sending type "2" under its own title.
 */
package com.dalvirex.yizufang.activity.fabu;

public class FabuErshouActivity extends FabuLifeActivity {

    @Override
    protected String getLifeType() {
        return "2";
    }

    @Override
    protected String getTitleName() {
        return "发布二手";
    }
}
