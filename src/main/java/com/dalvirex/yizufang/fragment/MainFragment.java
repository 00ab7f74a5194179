/*
 * Fragment that shows a banner carousel, a paged list and a photo-and-text submission form,
 * switching sections with three tab buttons. Requests go through MainPre and FabucenterPre, and
 * their replies come back to success or onFaild keyed by ReturnCode. Location strings are kept in
 * SharePreferenceUtil under "nation", "province", "city" and "city1". When "nation" is empty, a
 * geocode of "city1" fills those keys and then broadcasts "shuaxin", whose receiver reloads page
 * 1. Pull-to-refresh and the connectivity receiver both drive that same geocode-or-reload step,
 * and granted permissions start a location fix.
 */
package com.dalvirex.yizufang.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.MyScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.home.HomeWebActivity;
import com.dalvirex.yizufang.activity.home.HouseMap1Activity;
import com.dalvirex.yizufang.activity.home.SousuoshouyeActivity;
import com.dalvirex.yizufang.activity.home.ZhizuXqActivity;
import com.dalvirex.yizufang.activity.login.LoginActivity;
import com.dalvirex.yizufang.adapter.Banner1Adapter;
import com.dalvirex.yizufang.adapter.ZhizuAdapter;
import com.dalvirex.yizufang.base.NKLTakePhotoFragment;
import com.dalvirex.yizufang.bean.HomeZhizuBean;
import com.dalvirex.yizufang.bean.HomepageListBean;
import com.dalvirex.yizufang.bean.LatBean;
import com.dalvirex.yizufang.bean.RYTokenBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.myview.ActionSheetDialog;
import com.dalvirex.yizufang.myview.MyListView;
import com.dalvirex.yizufang.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.yizufang.pre.FabucenterPre;
import com.dalvirex.yizufang.pre.MainPre;
import com.dalvirex.yizufang.utils.ImageCycleView1;
import com.dalvirex.yizufang.utils.NetWorkStateReceiver;
import com.dalvirex.yizufang.utils.NetworkUtil;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.stx.xhb.xbanner.XBanner;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainFragment extends NKLTakePhotoFragment {

    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Bind(R.id.kcBtn1)
    RelativeLayout kcBtn1;
    @Bind(R.id.kcBtn2)
    RelativeLayout kcBtn2;
    @Bind(R.id.kcBtn3)
    RelativeLayout kcBtn3;
    @Bind(R.id.banner)
    ImageView banner;
    @Bind(R.id.dingweiText)
    TextView dingweiText1;
    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    @Bind(R.id.home_vp_yuandian_ll)
    LinearLayout home_vp_yuandian_ll;
    @Bind(R.id.xbanner)
    XBanner mXBanner;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;//无数据布局
    @Bind(R.id.ll_tuoguan)
    LinearLayout ll_tuoguan;
    @Bind(R.id.rl_zhizu)
    RelativeLayout rl_zhizu;

    private ArrayList<View> vpCircleList;//存放轮播图的 点集合
    MainPre mainPre;
    /**
     * Height of rl in pixels, captured after its first layout, and the distance over which the
     * title bar fades in. While it is still 0, any positive scroll takes the final branch and
     * draws the bar fully opaque.
     */
    private int imageHeight;
    PullToRefreshMyScrollView scrollView;
    /**
     * The 1-based page sent to gethomezhizulist. zhizulist replaces the list when the reply is for
     * page 1 and appends it for later pages.
     */
    private int pageNumber = 1;
    /**
     * number and number1 always hold the swapped pair "1"/"2" or "2"/"1": they start that way and
     * changeTab only ever assigns such pairs. The list is reloaded only when number is "1", and
     * both values are passed on to the search and map screens.
     */
    private String number = "1";
    private String number1 = "2";
    /**
     * Request code checked in onActivityResult together with result code 2.
     */
    private int ADDRESS = 2;
    ZhizuAdapter adapter;
    FabucenterPre fabucenterPre;
    NetWorkStateReceiver netWorkStateReceiver;
    private String nation = "";
    private String province = "";
    /**
     * toOnRefresh reloads nation, province and city from preferences before every list request, so
     * this initial value is replaced before it is ever sent.
     */
    private String city = "墨尔本";
    /**
     * Sent unchanged as a string with each list request, giving ten rows per page.
     */
    private String pageSize = "10";
    private String searchName = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Stays empty when nothing is stored. onClick1 checks the stored preference directly before
     * submitting, but sends this field with the request.
     */
    String access_id = "";

    @Override
    public void initData(View view) {
        // pathList always keeps a placeholder "" at index 0, so it holds a real photo only when
        // its size is above 1. istijiao relies on this, and onActivityResult puts the placeholder
        // back after clearing.
        pathList.add("");
        // Read here and again on each resume, so a login made meanwhile is sent with the submit request.
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        zhuangtai_v();
        setJiaodian(rl);
        scrollView = (PullToRefreshMyScrollView) view.findViewById(R.id.pullto1);
        //设置上下拉加载模式
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置监听事件
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<MyScrollView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<MyScrollView> refreshView) {
                // The spinner is closed after a fixed 1000 ms whether or not a request is still
                // running, so it never waits for a network reply.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    UIUtils.showToastSafe("请检查您的网络");
                } else {
                    // Banners are requested again only while none are loaded, so a failed first
                    // load is retried on the next pull.
                    if (homeimage.size() == 0) {
                        mainPre.gethomepagelist();
                    }
                    // An empty "nation" means no geocoded location yet. In that case "city1" is
                    // geocoded instead of loading the list, and the geocode reply triggers the
                    // list load through the "shuaxin" broadcast.
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        // Only when number is "1" (after kcBtn1 or kcBtn2) is the list reloaded.
                        // Otherwise the pull just resets pageNumber.
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }
                }

            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<MyScrollView> refreshView) {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    UIUtils.showToastSafe("请检查您的网络");
                } else {
                    if (homeimage.size() == 0) {
                        mainPre.gethomepagelist();
                    }
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        //如果当前是知足，上拉加载可以用
                        pageNumber++;
                        // pageNumber was already advanced above, for example from 1 to 2. Page 2
                        // is then requested, and zhizulist appends it because the page is not 1.
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }
                }

            }
        });


        // position indexes bannerList, which homelist fills in the same order as homeimage, so the
        // clicked slide and its link come from the same entry.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(context, HomeWebActivity.class);
                intent.putExtra("homeurl", bannerList.get(position).getLink());
                intent.putExtra("hometitle", bannerList.get(position).getTitle());
                // The image extra is built as the server's image base path plus the entry's
                // relative image path, the same form homelist uses for the carousel.
                intent.putExtra("homeimage", "https://app.rental.example/tenement/" + bannerList.get(position).getImagePath());
                context.startActivity(intent);
            }
        });

        // Gives "city1" a default city the first time, so later geocode requests and the location
        // label have a value to use.
        if ("".equals(SharePreferenceUtil.getSharedStringData(getContext(), "city1"))) {
            SharePreferenceUtil.setSharedStringData(getActivity(), "city1", "墨尔本");
        }

        int displayWidth = UIUtils.getDisplayWidth(getActivity());
        ViewGroup.LayoutParams para;
        para = rl.getLayoutParams();
        para.width = displayWidth;
        // Sizes rl to the full display width at a 375:210 aspect ratio. For example, a 1080-pixel
        // display gives 1080*210/375 = 604, because integer division drops the .8.
        para.height = displayWidth * 210 / 375;
        rl.setLayoutParams(para);
        initListeners();

        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }

        // homezhizubean is never reassigned. zhizulist and onFaild change it in place and then
        // call notifyDataSetChanged.
        adapter = new ZhizuAdapter(homezhizubean);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ZhizuXqActivity.class);
                Log.e("aaaa", homezhizubean.get(i).getId());
                intent.putExtra("fabu", "shouye");
                // i is the row position and indexes homezhizubean directly, matching the order the
                // adapter was given.
                intent.putExtra("houseOwnerd", homezhizubean.get(i).getId());
                startActivity(intent);
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering here delivers the current
        // state at once. receiver then starts the first banner load and the first list or geocode
        // request. onDestroy must unregister this receiver and receiver1.
        getActivity().registerReceiver(receiver, filter);

        //定位发送的广播
        IntentFilter filter1 = new IntentFilter("shuaxin");
        // Registered here in initData, so a "shuaxin" sent before this line runs is not received.
        getActivity().registerReceiver(receiver1, filter1);

        // Starts on the kcBtn2 tab, which shows the list section and allows pulling in both
        // directions.
        changeTab(R.id.kcBtn2);

    }

    @Override
    public void initView(View view) {
        // initData, the refresh listeners and both receivers call these presenters, so they must
        // exist before any of those run.
        mainPre = new MainPre(this);
        fabucenterPre = new FabucenterPre(this);
        mAdView = (ImageCycleView1) view.findViewById(R.id.ad_view);
        // If granted, the request leads through listener1 to getaddress, which starts location.
        requestPermission();
    }

    @OnClick({R.id.kcBtn2, R.id.kcBtn1, R.id.kcBtn3})
    public void tabClick(View view) {
        changeTab(view.getId());
    }

    /**
     * kcBtn2 shows the list section and enables pulling both ways, and kcBtn1 shows the form
     * section with pulling off. kcBtn3 only disables pulling and swaps number and number1, leaving
     * section visibility as it was. An id matching no case changes no state but still deselects
     * all three buttons.
     */
    public void changeTab(int id) {
        switch (id) {
            case R.id.kcBtn2:
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                number = "1";
                number1 = "2";
                ll_tuoguan.setVisibility(View.GONE);
                rl_zhizu.setVisibility(View.VISIBLE);
                break;
            case R.id.kcBtn1:
                scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                number = "1";
                number1 = "2";
                ll_tuoguan.setVisibility(View.VISIBLE);
                rl_zhizu.setVisibility(View.GONE);
                break;
            case R.id.kcBtn3:
                scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                number = "2";
                number1 = "1";
                break;
        }


        // Selection follows id, so exactly one button is selected for any of the three tab ids.
        kcBtn1.setSelected(id == R.id.kcBtn1);
        kcBtn2.setSelected(id == R.id.kcBtn2);
        kcBtn3.setSelected(id == R.id.kcBtn3);
    }


    /**
     * Reads nation, province and city fresh on every call, so a geocode that finished meanwhile is
     * used. With a stored nation, it shows the loading dialog and requests the page; success or
     * onFaild closes the dialog. With no nation, it geocodes "city1" instead, and the reply's
     * "shuaxin" broadcast calls back here with page 1.
     */
    public void toOnRefresh(int pageNumber) {
        nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
        province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
        city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
        // Stored so that zhizulist can tell whether the reply belongs to page 1 (replace) or a
        // later page (append).
        this.pageNumber = pageNumber;
        if (!"".equals(nation)) {
            showDialog(null);
            mainPre.gethomezhizulist(nation, province, city, pageNumber, pageSize, searchName);
        } else {
            fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login id or "city1" value stored while the fragment was
        // paused is used and shown.
        access_id = SharePreferenceUtil.getSharedStringData(getActivity(), "access_id");
        dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
    }

    /**
     * rl's height is known only after layout. A one-shot global layout listener stores it and
     * removes itself so it does not run on every later layout.
     */
    private void initListeners() {
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(
                        this);
                imageHeight = rl.getHeight();

            }
        });
        // Fades topLinear's background from transparent to opaque as the scroll goes from 0 to
        // imageHeight, keeping the same RGB. For example, imageHeight 600 and y 150 give scale
        // 0.25 and alpha 63.75, which is cast to 63.
        scrollView.getRefreshableView().setListener(new MyScrollView.MyScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldl, int oldt) {
                if (y <= 0) {
                    topLinear.setBackgroundColor(Color.argb(0, 115, 142, 181));
                } else if (y > 0 && y <= imageHeight) {
                    float scale = (float) y / imageHeight;
                    float alpha = (255 * scale);
                    topLinear.setBackgroundColor(Color.argb((int) alpha, 115, 142, 181));
                } else {
                    topLinear.setBackgroundColor(Color.argb(255, 115, 142, 181));
                }
            }
        });
    }


    /**
     * Asks for nine permissions under request code 1001. listener1 handles the outcome, and
     * mRationaleListener shows an explanation before asking again.
     */
    public void requestPermission() {
        AndPermission.with(this).requestCode(1001).permission(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).callback(listener1)
                .rationale(mRationaleListener).start();
    }

    @OnClick({R.id.sousuoText, R.id.dituImg, R.id.dingweiText, R.id.banner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sousuoText:
                Intent intent1 = new Intent(getActivity(), SousuoshouyeActivity.class);
                // Passes number, the tab flag set by changeTab, to the search screen.
                intent1.putExtra("number", number);
                startActivity(intent1);
                break;
            case R.id.dituImg:
                // On Android 6.0 and above, the map opens only if coarse location is already
                // granted; otherwise the click is ignored without a prompt. Earlier versions grant
                // permissions at install, so the map opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkLocationPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (checkLocationPermission == PackageManager.PERMISSION_GRANTED) {//有定位权限
                        toMap();
                    }
                } else {
                    toMap();
                }
                break;

        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_Gethomezhizulist:
                zhizulist(obj);
                break;
            case ReturnCode.Url_HomeList:
                homelist(obj);
                break;
            case ReturnCode.Url_GetMapLatAndLng:
                // Reads only the first geocode result. Each address component may carry several
                // type strings, and a component is stored as country, locality, route or
                // first-level area by any one of them. A later match of the same type overwrites
                // an earlier one.
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size() > 0) {
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {

                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();
                                }
                            }
                        }

                        // When hidMidCity is set, it is stored as "province". Otherwise an empty
                        // first-level area falls back to the country name, so "province" is filled
                        // whenever a country was found.
                        if ("".equals(hidMidCity)) {
                            if ("".equals(administrative_area_level_1)) {
                                administrative_area_level_1 = guojiaText;
                                //如果省会为空，则省会用国家
                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_1);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "city", jiedaoText);
                            } else {
                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_1);//省会
                                SharePreferenceUtil.setSharedStringData(getActivity(), "city", jiedaoText);
                            }
                        } else {
                            SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                            SharePreferenceUtil.setSharedStringData(getActivity(), "province", hidMidCity);
                            SharePreferenceUtil.setSharedStringData(getActivity(), "city", jiedaoText);
                        }

                        // Coordinates are stored as strings under the keys "latitue1" and
                        // "longitude1", spelled as the code has them.
                        SharePreferenceUtil.setSharedStringData(getActivity(), "latitue1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLat()));
                        SharePreferenceUtil.setSharedStringData(getActivity(), "longitude1", String.valueOf(latBean.getResult().getResults().get(0).getGeometry().getLocation().getLng()));


                        //发送广播
                        Intent i = new Intent();
                        // receiver1 receives this broadcast and reloads page 1 using the values
                        // just stored.
                        i.setAction("shuaxin");
                        getActivity().sendBroadcast(i);
                    }

                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }

                break;
            case ReturnCode.Url_RYToken:
                RYTokenBean bean = (RYTokenBean) obj;
                if (bean.isSuccess()) {
                    //融云token
                    SharePreferenceUtil.setSharedStringData(getContext(), "ryToken", bean.getResult().getToken());
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case ReturnCode.Url_Lingguotuoguan:
                tuoguan(obj);
                break;
        }

    }

    /**
     * Page 1 replaces the rows and later pages append to them. For example, after pages 1 and 2 of
     * ten rows each, 20 rows show. The empty layout is shown whenever no rows remain.
     */
    private void zhizulist(Object obj) {
        HomeZhizuBean bean = (HomeZhizuBean) obj;
        if (bean.isSuccess()) {
            if (pageNumber == 1) {
                homezhizubean.clear();
            }
            homezhizubean.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
            if (homezhizubean.size() < 1) {
                ll_kongbaiye.setVisibility(View.VISIBLE);
            } else {
                ll_kongbaiye.setVisibility(View.GONE);
            }

            dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Rebuilds bannerList and homeimage together, so index i refers to the same banner in both
     * lists, which the click handlers rely on. It then broadcasts "shuaxin" when nation, province
     * and city are all stored, or geocodes "city1" first otherwise.
     */
    private void homelist(Object obj) {
        HomepageListBean bean = (HomepageListBean) obj;
        if (bean.isSuccess()) {
            bannerList.clear();
            homeimage.clear();
            bannerList.addAll(bean.getResult());
            for (int i = 0; i < bannerList.size(); i++) {
                homeimage.add("https://app.rental.example/tenement/" + bannerList.get(i).getImagePath());
            }
            mXBanner.setData(homeimage, null);
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Reads homeimage at load time, so a later rebuild in homelist changes which
                    // URL each position loads.
                    Glide.with(getActivity()).load(homeimage.get(position)).centerCrop().into((ImageView) view);
                }
            });

            if (!"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation")) && !"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "province"))
                    && !"".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "city"))) {
                //发送广播
                Intent i = new Intent();
                i.setAction("shuaxin");
                getActivity().sendBroadcast(i);
            } else {
                fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_Gethomezhizulist:
                Toast.makeText(getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                pageNumber = 1;
                homezhizubean.clear();
                adapter.notifyDataSetChanged();
                if (homezhizubean.size() < 1) {
                    ll_kongbaiye.setVisibility(View.VISIBLE);
                } else {
                    ll_kongbaiye.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void toMap() {
        // Opens the map screen with both tab flags and an empty search name.
        Intent intent = new Intent(getContext(), HouseMap1Activity.class);
        intent.putExtra("number1", number1);
        intent.putExtra("number", number);
        intent.putExtra("searchName", "");
        startActivity(intent);
    }

    /**
     * Request code 100 opens the map when the first result is granted and shows a toast otherwise.
     * Any other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toMap();
                } else {
                    Toast.makeText(getContext(), "您已拒绝获取位置信息权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // resume continues the pending request and cancel abandons it. In both cases the
            // dialog is closed first.
            new AlertDialog.Builder(getActivity())
                    .setTitle("友好提醒")
                    .setMessage("没有权限信息，就不能正常使用了呢，还是把权限给我吧！")
                    .setPositiveButton("好，给你", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果是继续使用。
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("不给", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };


    /**
     * On success, hasPermission checks the granted list again, and only request 1001 starts
     * location. If the check fails, a settings dialog is shown under request code 1002.
     */
    public PermissionListener listener1 = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            if (AndPermission.hasPermission(getActivity(), grantPermissions)) {

                if (requestCode == 1001) {
                    getaddress();
                }

            } else {
                AndPermission.defaultSettingDialog(getActivity(), 1002).setTitle("权限申请失败")
                        .setMessage("您拒绝了权限，已经没法愉快的玩耍了，请在设置中授权！").setPositiveButton("好，去设置")
                        .show();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                AndPermission.defaultSettingDialog(getActivity(), 1002).setTitle("权限申请失败")
                        .setMessage("您拒绝了权限，已经没法愉快的玩耍了，请在设置中授权！").setPositiveButton("好，去设置")
                        .show();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == ADDRESS) {
            String address1 = data.getStringExtra("address1");
        }
        if (resultCode == 111) {
            pathList.clear();
            pathList.add("");
            ArrayList<String> list = data.getStringArrayListExtra("list");
            for (int i = 0; i < list.size(); i++) {
                if(!list.get(i).equals("")){
                    pathList.add(list.get(i));
                    String pic = list.get(1);
                    try (FileInputStream fis = new FileInputStream(pic)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        iv_homeimage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }


    }

    /**
     * Created in getaddress, and destroyed in onDestroy when not null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * A successful fix (error code 0) stores its country under "nation1", a key separate from the
     * geocoded "nation". Other error codes are only logged, and a null location is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    SharePreferenceUtil.setSharedStringData(getActivity(), "nation1", aMapLocation.getCountry());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * The client is first started with an option whose purpose is SignIn, after stopping any
     * earlier run. It is then started again once mLocationOption (high accuracy, with address,
     * single fix, latest fix, 20-second network timeout) has been set. Results from both starts
     * reach mLocationListener.
     */
    public void getaddress() {
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位的监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //停止定位后重新启动
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否获取最近的高精度定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置联网超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    //banner轮播图
    private ImageCycleView1 mAdView;
    /**
     * Follows the same path as the XBanner click in initData: position indexes bannerList and
     * opens the web screen for that entry.
     */
    private ImageCycleView1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView1.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent(context, HomeWebActivity.class);
            intent.putExtra("homeurl", bannerList.get(position).getLink());
            intent.putExtra("hometitle", bannerList.get(position).getTitle());
            intent.putExtra("homeimage", "https://app.rental.example/tenement/" + bannerList.get(position).getImagePath());
            context.startActivity(intent);
        }

    };

    /**
     * Builds the pager and its dots from bannerList, so call it after the list is filled. It
     * schedules the first auto-advance after 5000 ms, and mhandler repeats every 3000 ms after
     * that.
     */
    public void getBanner() {
        vp_banner.setAdapter(new Banner1Adapter(getActivity(), bannerList));
        addCircle();
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        mhandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Makes one 15-pixel dot per banner. The first dot uses circle_orange1, the drawable
     * onPageSelected uses for the current page, and has no margin; the rest use circle_orange with
     * a 15-pixel gap. With three banners they sit at x = 0, 30 and 60. An empty bannerList still
     * gets the first dot.
     */
    private void addCircle() {
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList = new ArrayList<>();
        View first = new View(getContext());
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(15, 15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.circle_orange1);
        home_vp_yuandian_ll.addView(first);
        vpCircleList.add(first);
        for (int i = 1; i < bannerList.size(); i++) {
            View vpcircle = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.circle_orange);

            home_vp_yuandian_ll.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }
    }


    /**
     * Page index for auto-advance. It rises by one while below bannerList.size() and is set to 0
     * otherwise, so with three banners the sequence is 1, 2, 3, 0, 1.
     */
    private int vp_item = 0;
    private List<HomepageListBean.ResultBean> bannerList = new ArrayList<>();//轮播图集合
    private ArrayList<String> homeurl = new ArrayList<>();
    private ArrayList<String> hometitle = new ArrayList<>();
    /**
     * Full image URLs parallel to bannerList. When it is empty, the refresh listeners and receiver
     * request the banners again.
     */
    private ArrayList<String> homeimage = new ArrayList<>();

    /**
     * Reposts message 0 to itself every 3000 ms, so once started the cycle runs until onDestroy
     * removes message 0.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (vp_item < bannerList.size()) {
                vp_item++;
            } else {
                vp_item = 0;
            }
            vp_banner.setCurrentItem(vp_item);
            mhandler.sendEmptyMessageDelayed(0, 3000);
        }
    };
    /**
     * Index of the dot currently drawn as selected. onPageSelected restores that dot before
     * marking the new page.
     */
    private int previousItem = 0;

    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {

            vpCircleList.get(previousItem).setBackgroundResource(
                    R.drawable.circle_orange);
            vpCircleList.get(position).setBackgroundResource(
                    R.drawable.circle_orange1);
            previousItem = position;

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // 页面滚动时执行

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mhandler.removeMessages(0);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        getActivity().unregisterReceiver(receiver);
        getActivity().unregisterReceiver(receiver1);
    }


    /**
     * Below Lollipop, wifi and mobile are checked separately, and each connected combination runs
     * the same step: geocode when "nation" is empty, otherwise reload page 1 if number is "1".
     * From Lollipop on, that step runs on every broadcast without a connection check, and the loop
     * only builds a status string. On both paths, banners are requested again while homeimage is
     * empty.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                ConnectivityManager connMgr = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetworkInfo.isConnected() && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                    //"wifi与移动数据同时连接" ;
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }
                } else if (wifiNetworkInfo.isConnected() && (dataNetworkInfo == null || !dataNetworkInfo.isConnected())) {
                    //仅仅wifi连接 ;
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }
                } else if (!wifiNetworkInfo.isConnected() && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                    //仅仅数据连接 ;
                    if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                        fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                    } else {
                        pageNumber = 1;
                        if ("1".equals(number)) {
                            toOnRefresh(pageNumber);
                        }
                    }
                }

                if (homeimage.size() == 0) {
                    mainPre.gethomepagelist();
                }
            } else {
                System.out.println("API level 大于23");
                ConnectivityManager connMgr = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = connMgr.getAllNetworks();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo networkInfo = connMgr.getNetworkInfo(networks[i]);
                    sb.append(networkInfo.getTypeName() + " connect is "
                            + networkInfo.isConnected());
                }
                if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "nation"))) {
                    fabucenterPre.getMapLatAndLng(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
                } else {
                    pageNumber = 1;
                    if ("1".equals(number)) {
                        toOnRefresh(pageNumber);
                    }
                }

                if (homeimage.size() == 0) {
                    mainPre.gethomepagelist();
                }
            }

        }
    };

    /**
     * Listens for "shuaxin", sent after geocoding or banner loading. It reloads from page 1, so a
     * page already requested by a pull is not appended twice.
     */
    BroadcastReceiver receiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The label is refreshed from "city1" before the reload. toOnRefresh(1) also resets
            // pageNumber to 1.
            dingweiText1.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
            toOnRefresh(1);
        }
    };


    @Bind(R.id.iv_homeimage)
    ImageView iv_homeimage;
    @Bind(R.id.et_miaoshu)
    EditText etMiaoshu;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_weixin)
    EditText etWeixin;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Paths sent with the form. Index 0 holds the "" placeholder set in initData, and real photo
     * paths follow it.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    @OnClick({R.id.tv_submit, R.id.iv_homeimage})
    public void onClick1(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if ("".equals(SharePreferenceUtil.getSharedStringData(getActivity(), "access_id"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (istijiao()) {
                        String descript = etMiaoshu.getText().toString();
                        String contact = etName.getText().toString();
                        String phone = etPhone.getText().toString();
                        String otherMethod = etWeixin.getText().toString();
                        showDialog(null);

                        mainPre.gettuoguanxinxi(access_id, pathList, descript, contact, phone, otherMethod);
                    }
                }

                break;
            case R.id.iv_homeimage:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("albums", pathList);
                bundle.putString("type", "add");
                // Opens the album picker with the current paths under "albums" and request code
                // 100. Its result is handled in onActivityResult.
                gotoActivityForResult(AlbumPhotoBaseActivity.class, bundle, 100);
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first gap with a single toast: a photo beyond the
     * placeholder, then description, contact, phone and the last field. Only exactly empty strings
     * fail; text made of spaces passes.
     */
    private boolean istijiao() {
        if (pathList.size() <= 1) {
            UIUtils.showToastSafe("请选择照片");
            return false;
        } else if ("".equals(etMiaoshu.getText().toString())) {
            UIUtils.showToastSafe("请输入描述信息");
            return false;
        } else if ("".equals(etName.getText().toString())) {
            UIUtils.showToastSafe("请输入联系人");
            return false;
        } else if ("".equals(etPhone.getText().toString())) {
            UIUtils.showToastSafe("请输入联系电话");
            return false;
        } else if ("".equals(etWeixin.getText().toString())) {
            UIUtils.showToastSafe("请输入微信或邮箱");
            return false;
        } else {
            return true;
        }
    }

    /**
     * On success, clears the four inputs, empties pathList and puts the default picture back in
     * the preview. On failure, only the server message is shown.
     */
    private void tuoguan(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            etMiaoshu.setText("");
            etName.setText("");
            etPhone.setText("");
            etWeixin.setText("");
            UIUtils.showToastSafe("发布成功");
            pathList.clear();
            iv_homeimage.setImageResource(R.drawable.paizhao);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private String path;

    @Override
    public void takeSuccess(TResult result) {
        path = result.getImage().getPath();
        Log.e("Size", "" + new File(path).length() / 1024);
        Log.e("suss", "takephoto:" + path);
        Bitmap bm = BitmapFactory.decodeFile(path);
        iv_homeimage.setImageBitmap(bm);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Offers two choices: capture into imageUri, or pick from the gallery. Both turn on
     * compression with compressConfig first, and the outcome arrives in takeSuccess, takeFail or
     * takeCancel.
     */
    public void paizhao() {
        new ActionSheetDialog(getActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                TakePhoto takePhoto = getTakePhoto();
                takePhoto.onEnableCompress(compressConfig, true);
                takePhoto.onPickFromCapture(imageUri);
            }
        }).addSheetItem("相册选择", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                TakePhoto takePhoto = getTakePhoto();
                takePhoto.onEnableCompress(compressConfig, true);
                takePhoto.onPickFromGallery();
            }
        }).show();
    }


    /**
     * Filled by the geocode loop in success and never cleared. A reply that lacks a component
     * keeps the value from an earlier reply.
     */
    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String jiedaoText = "";
    private String gongyuEdit = "";

    private String hidMidCity = "";//省和街道中的中间位置的名字

    List<HomeZhizuBean.ResultBean> homezhizubean = new ArrayList<>();

    /**
     * Upper-cases the SIM country ISO code and scans CountryCodes, splitting each entry on commas:
     * field 0 is returned when field 1 matches. For example, an entry "44,GB" with SIM ISO "gb"
     * returns "44". It returns "" when no entry matches.
     */
    public static String getCountryZipCode(Context context) {
        String CountryZipCode = "";
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // 获取国家代码
        String CountryID = manager.getSimCountryIso().toUpperCase();
        Log.d("ss", "CountryID--->>>" + CountryID);
        // 获取国家代码对应的区号
        String[] rl = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < rl.length; i++) {
            String[] g = rl[i].split(",");
            if (g[1].trim().equals(CountryID.trim())) {
                CountryZipCode = g[0];
                break;
            }
        }
        return CountryZipCode;
    }
}
