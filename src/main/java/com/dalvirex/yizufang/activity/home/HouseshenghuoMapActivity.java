package com.dalvirex.yizufang.activity.home;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.HouseshenghuoListBean;
import com.dalvirex.yizufang.pre.MainPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The life posts of the stored location on a map, one marker each. "number" is the active tab of
 * ZhaoGuanjiaFragment: "2" second-hand posts, "3" housekeepers.
 */
public class HouseshenghuoMapActivity extends YizufangActivity implements OnMapReadyCallback {

    MainPre mainPre;
    GoogleMap googleMap;
    List<HouseshenghuoListBean.ResultBean> dataList = new ArrayList<>();
    private String number;
    private String searchName;

    @Override
    public int setLayoutId() {
        return R.layout.activity_houseshenghuomap;
    }

    @Override
    public void initView() {
        mainPre = new MainPre(this);
        number = getIntent().getStringExtra("number");
        searchName = getIntent().getStringExtra("searchName");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void initData() {
        showDialog(null);
        mainPre.getHouseshenghuoMapList(SharePreferenceUtil.getSharedStringData(this, "nation"),
                SharePreferenceUtil.getSharedStringData(this, "province"),
                SharePreferenceUtil.getSharedStringData(this, "city"), searchName, number);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        addMarkers();
    }

    /**
     * Runs when both the map and the list are there, whichever comes last.
     */
    private void addMarkers() {
        if (googleMap == null) {
            return;
        }
        for (HouseshenghuoListBean.ResultBean item : dataList) {
            googleMap.addMarker(new MarkerOptions().title(item.getTitle()).position(
                    new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()))));
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 152:
                HouseshenghuoListBean bean = (HouseshenghuoListBean) obj;
                if (bean.isSuccess()) {
                    dataList.addAll(bean.getResult());
                    addMarkers();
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
    }
}
