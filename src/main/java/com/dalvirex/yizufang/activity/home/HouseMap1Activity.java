/*
 * Starts the map and the listing request together in initView and initData, and the two can
 * complete in either order. onMapReady keeps the map and success appends the listings, and each
 * then calls addMarkers, which does nothing until the map exists. So if the listings arrive first,
 * their markers are drawn when the map becomes ready; if the map is first, they are drawn as the
 * listings arrive. Failures only close the progress dialog.
 */
package com.dalvirex.yizufang.activity.home;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.MainGetHouseMaplistBean;
import com.dalvirex.yizufang.inter.ReturnCode;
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
 * The listings of the stored location on a map, one marker each. "number" is the listing type
 * sent to the server.
 */
public class HouseMap1Activity extends YizufangActivity implements OnMapReadyCallback {

    MainPre mainPre;
    GoogleMap googleMap;
    List<MainGetHouseMaplistBean.ResultBean> dataList = new ArrayList<>();
    String number;
    String searchName;

    @Override
    public int setLayoutId() {
        return R.layout.activity_housemap1;
    }

    @Override
    public void initView() {
        setTitleText("地图");
        mainPre = new MainPre(this);
        number = getIntent().getStringExtra("number");
        searchName = getIntent().getStringExtra("searchName");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void initData() {
        // The dialog is closed by whichever of success or onFaild answers the listing request.
        showDialog(null);
        // The area comes from the stored nation, province and city; searchName and number come
        // from the intent extras and are passed as given.
        mainPre.getHouseMapList(SharePreferenceUtil.getSharedStringData(this, "nation"),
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
        // Before onMapReady there is nowhere to draw, so listings that arrive early wait in
        // dataList.
        if (googleMap == null) {
            return;
        }
        // Walks the whole of dataList each time it is called, not only the newest items.
        for (MainGetHouseMaplistBean.ResultBean item : dataList) {
            // Coordinates arrive as strings and are parsed here; a value that is not a number
            // throws NumberFormatException.
            googleMap.addMarker(new MarkerOptions().title(item.getTitle()).position(
                    new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()))));
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            // Both request codes carry the same bean type and are handled alike.
            case ReturnCode.Url_GetHouseMapList:
            case ReturnCode.Url_GetHouseshenghuoMapList:
                MainGetHouseMaplistBean bean = (MainGetHouseMaplistBean) obj;
                if (bean.isSuccess()) {
                    // Appends to the list rather than replacing it, then draws if the map is
                    // ready.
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
        // No message is shown; the map simply stays without markers.
        dismissDialog();
    }
}
