/*
 * Reuses the shared life-post form, sending type "4" under its own title.
 */
package com.dalvirex.yizufang.activity.fabu;

public class FabuGsActivity extends FabuLifeActivity {

    @Override
    protected String getLifeType() {
        return "4";
    }

    @Override
    protected String getTitleName() {
        return "发布海外";
    }
}
