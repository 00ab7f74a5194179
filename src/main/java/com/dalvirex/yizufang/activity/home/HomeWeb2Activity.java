package com.dalvirex.yizufang.activity.home;

import com.dalvirex.yizufang.pre.MainPre;

/**
 * The ad page of a life post: the same page as HomeWebActivity, and each opening counts one ad
 * click ("avdId" is sent as the advId parameter).
 */
public class HomeWeb2Activity extends HomeWebActivity {

    @Override
    public void initData() {
        super.initData();
        new MainPre(this).saveGuangGaoSize(getIntent().getStringExtra("avdId"));
    }
}
