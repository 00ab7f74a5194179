package com.dalvirex.yizufang.activity.home;

import com.dalvirex.yizufang.utils.SharePreferenceUtil;

/**
 * The life posts of the stored location on a map, one marker each. "number" is the active tab of
 * ZhaoGuanjiaFragment: "2" second-hand posts, "3" housekeepers.
 */
public class HouseshenghuoMapActivity extends HouseMap1Activity {

    @Override
    public void initData() {
        showDialog(null);
        mainPre.getHouseshenghuoMapList(SharePreferenceUtil.getSharedStringData(this, "nation"),
                SharePreferenceUtil.getSharedStringData(this, "province"),
                SharePreferenceUtil.getSharedStringData(this, "city"), searchName, number);
    }
}
