/*
 * Drives a screen with a location label, a banner carousel, a fading top bar and one list that
 * shows either getseszsy results or zhaoGuanJiaList results, chosen by the tab state held in
 * number ("2" or "3"). Tab clicks, pull-to-refresh and the "shuaxin" broadcast all call
 * ShenghuoPre with the shared nation, province, city and pageNumber fields. The presenters reply
 * through success, which fills or appends to the matching list and swaps that list's adapter in.
 * An address returned to onActivityResult is geocoded through FabucenterPre, and that reply writes
 * nation and province back to preferences. The scroll offset sets the top bar's background alpha,
 * using the height of rl measured after layout.
 */
package com.dalvirex.yizufang.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.MyScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.home.HomeWebActivity;
import com.dalvirex.yizufang.activity.home.HouseshenghuoMapActivity;
import com.dalvirex.yizufang.activity.home.SousuoActivity;
import com.dalvirex.yizufang.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.yizufang.adapter.GuanJiaListAdapter;
import com.dalvirex.yizufang.adapter.JiaoliuershouAdapter1;
import com.dalvirex.yizufang.base.YizufangFragment;
import com.dalvirex.yizufang.bean.GuanJiaListBean;
import com.dalvirex.yizufang.bean.LatBean;
import com.dalvirex.yizufang.bean.ShengErshouBean;
import com.dalvirex.yizufang.bean.ShenghuofuwuBean;
import com.dalvirex.yizufang.callback.ShXqCallBack;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.myview.MyListView;
import com.dalvirex.yizufang.myview.ObservableScrollView;
import com.dalvirex.yizufang.pre.FabucenterPre;
import com.dalvirex.yizufang.pre.ShenghuoPre;
import com.dalvirex.yizufang.utils.ImageCycleView1;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the ShXqCallBack given to both list adapters, which report a tapped row position
 * through shxq.
 */
public class ZhaoGuanjiaFragment extends YizufangFragment implements ObservableScrollView.ScrollViewListener, ShXqCallBack {
    //顶部栏
    @Bind(R.id.rl)
    LinearLayout rl;
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Bind(R.id.dingweiText)
    TextView dingweiText;
    /**
     * Height of rl in pixels, captured once after the first layout pass. It stays 0 until then,
     * and the scroll listener uses it as the distance over which the top bar fades in.
     */
    private int imageHeight;
    /**
     * Found by id in initData rather than bound, so it is null until initData runs. changeTab and
     * success use it directly.
     */
    PullToRefreshMyScrollView scrollView;
    @Bind(R.id.kcBtn2)
    RelativeLayout kcBtn2;
    @Bind(R.id.kcBtn3)
    RelativeLayout kcBtn3;

    @Bind(R.id.xbanner)
    XBanner mXBanner;
    /**
     * Current page of whichever list is shown. Tab changes, pull-down and the refresh broadcast
     * reset it to 1, and pull-up increments it. success clears the list only when it is 1;
     * otherwise it appends.
     */
    private int pageNumber = 1;
    ShenghuoPre shenghuoPre;
    List<String> topList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    FabucenterPre fabucenterPre;


    private String nation = "";
    private String province = "";
    private String city = "";
    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String jiedaoText = "";
    private String gongyuEdit = "";
    private String hidMidCity = "";

    @Bind(R.id.tv_sousuo_name)
    TextView tv_sousuo_name;
    @Bind(R.id.ll_kongbaiye)
    LinearLayout ll_kongbaiye;
    @Bind(R.id.listView)
    MyListView listView;
    /**
     * Tab state: "2" selects the getseszsy list with adapterEr, "3" the zhaoGuanJiaList list with
     * adapter. It is also passed as an extra to SousuoActivity and to the map screen.
     */
    private String number = "2";
    private int number1 = 1;
    /**
     * Both adapters are built once in initList over dataList and datalistershou. Those lists are
     * then changed in place, so the adapters show new rows after setAdapter or
     * notifyDataSetChanged.
     */
    GuanJiaListAdapter adapter;
    JiaoliuershouAdapter1 adapterEr;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shenghuo1;
    }

    private ArrayList<String> homeimage = new ArrayList<>();
    /**
     * Filled only from a ZhaoGuanJiaList reply. The banner click handlers index into it with the
     * carousel position, so it must stay in the same order as homeimage.
     */
    private List<GuanJiaListBean.ResultBean.LunboBean> bannerList = new ArrayList<>();


    /**
     * Calls shenghuoPre and uses bound views such as rl and dingweiText, so initView and view
     * binding must have happened first.
     */
    @Override
    public void initData(View view) {
        zhuangtai_v();
        setJiaodian(rl);

        scrollView = (PullToRefreshMyScrollView) view.findViewById(R.id.pullto0);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        //刷新事件
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<MyScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                // If number holds neither "2" nor "3", no request is sent and only the spinner is
                // closed.
                pageNumber = 1;
                if ("2".equals(number)) {
                    shenghuoPre.getseszsy("2", nation, province, city, pageNumber, "10", "");
                }

                if ("3".equals(number)) {
                    shenghuoPre.zhaoGuanJiaList(nation, province, city, pageNumber, "10", "");
                }

                // The spinner is closed after one second whether or not a reply has arrived;
                // success also closes it when the reply comes.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                // No upper page limit is checked. An empty page appends nothing, and the
                // empty-state view depends only on the total list size.
                pageNumber = pageNumber + 1;
                if ("2".equals(number)) {
                    shenghuoPre.getseszsy("2", nation, province, city, pageNumber, "10", "");
                }

                if ("3".equals(number)) {
                    shenghuoPre.zhaoGuanJiaList(nation, province, city, pageNumber, "10", "");
                }
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.onRefreshComplete();
                    }
                }, 1000);
            }
        });

        //图片轮播
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(context, HomeWebActivity.class);
                intent.putExtra("homeurl", bannerList.get(position).getLink());
                intent.putExtra("hometitle", bannerList.get(position).getTitle());
                // The image extra joins the fixed server prefix to the item's relative image path,
                // the same form used to build homeimage.
                intent.putExtra("homeimage", "https://app.rental-host.example/tenement/" + bannerList.get(position).getImagePath());
                context.startActivity(intent);
            }
        });


        //图片轮播
        int displayWidth = UIUtils.getDisplayWidth(getActivity());//得到屏幕的宽度
        ViewGroup.LayoutParams para = rl.getLayoutParams();
        para.width = displayWidth;
        // Keeps a 375:210 aspect ratio with integer math. For a width of 1080 px, 1080 * 210 / 375
        // = 226800 / 375, truncated to 604 px.
        para.height = displayWidth * 210 / 375;
        rl.setLayoutParams(para);

        // Must come after scrollView is assigned above, because initListeners attaches the scroll
        // listener to its refreshable view.
        initListeners();

        //注册广播
        IntentFilter filter1 = new IntentFilter("shuaxin");
        // Registered on the host activity, not the fragment, and paired with the unregister in
        // onDestroy.
        getActivity().registerReceiver(receiver1, filter1);//注意这里注册广播

        initList();
        // Starts on the kcBtn3 tab, which sets number to "3" and requests page 1 of
        // zhaoGuanJiaList, so the list fills without a tap.
        changeTab(R.id.kcBtn3);
    }

    /**
     * On a "shuaxin" broadcast, re-reads the saved location, updates the label and reloads page 1
     * of whichever tab is active.
     */
    BroadcastReceiver receiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            nation = SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
            province = SharePreferenceUtil.getSharedStringData(getActivity(), "province");
            city = SharePreferenceUtil.getSharedStringData(getActivity(), "city");
            // city1 only sets the label text; the requests use nation, province and city.
            dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
            pageNumber = 1;
            if ("2".equals(number)) {
                shenghuoPre.getseszsy("2", nation, province, city, pageNumber, "10", "");
            }

            if ("3".equals(number)) {
                shenghuoPre.zhaoGuanJiaList(nation, province, city, pageNumber, "10", "");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on initData having run for this instance.
        getActivity().unregisterReceiver(receiver1); // 注销广播
    }

    List<ShengErshouBean.ResultBean> datalistershou = new ArrayList<>();//二手
    /**
     * Rows for the "3" tab; success clears it on page 1 and appends to it otherwise.
     */
    List<GuanJiaListBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();


    /**
     * Starts with adapterEr attached even though the first tab shown is kcBtn3. success swaps in
     * adapter when the zhaoGuanJiaList reply arrives.
     */
    public void initList() {
        adapter = new GuanJiaListAdapter(getContext(), dataList, this);
        adapterEr = new JiaoliuershouAdapter1(getContext(), datalistershou, this);
        listView.setAdapter(adapterEr);
    }

    /**
     * position comes from the adapter and indexes the active tab's list, so that row must still be
     * present when this runs.
     */
    @Override
    public void shxq(int position) {
        if ("2".equals(number)) {
            Intent intent = new Intent(getActivity(), ShfwXqActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("lifeId", datalistershou.get(position).getId());
            startActivity(intent);

            // Raises the shown view count by 2 locally, without a reload; for example a viewNum of
            // "5" becomes "7". Integer.valueOf throws NumberFormatException if the text is not a
            // whole number.
            int shuliang = Integer.valueOf(datalistershou.get(position).getViewNum()) + 2;
            datalistershou.get(position).setViewNum(shuliang + "");
            adapterEr.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(getActivity(), ShfwXqActivity.class);
            intent.putExtra("type", "3");
            intent.putExtra("lifeId", dataList.get(position).getId());
            startActivity(intent);

        }
    }

    //tab点击
    @OnClick({R.id.kcBtn2, R.id.kcBtn3})
    public void tabClick(View view) {
        changeTab(view.getId());
    }

    /**
     * Each branch resets pageNumber to 1 before requesting, so the reply replaces rows rather than
     * appending. Any other id only updates the selected states.
     */
    public void changeTab(int id) {
        switch (id) {
            case R.id.kcBtn2:
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                number = "2";
                tv_sousuo_name.setText("请输入二手物品名");
                pageNumber = 1;
                shenghuoPre.getseszsy("2", nation, province, city, pageNumber, "10", "");

                break;
            case R.id.kcBtn3:
                pageNumber = 1;
                shenghuoPre.zhaoGuanJiaList(nation, province, city, pageNumber, "10", "");
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                number = "3";
                tv_sousuo_name.setText("可搜索区域");
                break;
        }
        // For either known id exactly one tab ends up selected; for any other id both are cleared.
        kcBtn2.setSelected(id == R.id.kcBtn2);
        kcBtn3.setSelected(id == R.id.kcBtn3);


    }

    private ImageCycleView1 mAdView;

    /**
     * Creates the two presenters with this fragment as their callback target, so their replies
     * arrive in success and onFaild.
     */
    @Override
    public void initView(View view) {
        shenghuoPre = new ShenghuoPre(this);
        fabucenterPre = new FabucenterPre(this);

        mAdView = (ImageCycleView1) view.findViewById(R.id.ad_view);

        // The fields start as empty strings, so appending yields the saved values themselves. This
        // branch runs only when a nation entry exists.
        if (SharePreferenceUtil.getSharedStringData(getActivity(), "nation") != null) {
            nation += SharePreferenceUtil.getSharedStringData(getActivity(), "nation");
            province += SharePreferenceUtil.getSharedStringData(getActivity(), "province");
            city += SharePreferenceUtil.getSharedStringData(getActivity(), "city");
            dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the label each time the fragment resumes, so a city1 value saved while another
        // screen was in front shows up.
        dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
    }

    /**
     * 轮播图片点击监听
     */
    private ImageCycleView1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView1.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent(context, HomeWebActivity.class);
            intent.putExtra("homeurl", bannerList.get(position).getLink());
            intent.putExtra("hometitle", bannerList.get(position).getTitle());
            intent.putExtra("homeimage", "https://app.rental-host.example/tenement/" + bannerList.get(position).getImagePath());
            context.startActivity(intent);
        }
    };

    /**
     * Handles the search entry, the map icon and the location label. A tap on dingweiText matches
     * no case and does nothing here.
     */
    @OnClick({R.id.sousuoText, R.id.dituImg, R.id.dingweiText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sousuoText:
                Intent intent = new Intent(getActivity(), SousuoActivity.class);
                intent.putExtra("number", number);
                startActivity(intent);
                break;
            case R.id.dituImg:

                // Runtime permission checks exist only from API 23. Below that the install-time
                // grant applies and the map opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //大于23（安卓6.0 是23）系统之开始判断权限
                    int checkLocationPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (checkLocationPermission != PackageManager.PERMISSION_GRANTED) {//如果没有权限，请求相应权限
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100); //检测到没有权限 开始请求权限 第一个参数是 所需权限 ，第二个是传递一个int型，作为和结果回调onRequestPermissionsResult的requestCode凑对
                        return;
                    } else {//用有相应权限从这里写
                        toMap();
                    }
                } else {
                    //小于23系统，从这里写
                    toMap();
                }
                break;
        }
    }

    /**
     * Opens the map screen with number1 fixed at "2", the active tab in number, and an empty
     * search name.
     */
    public void toMap() {
        Intent intent = new Intent(getContext(), HouseshenghuoMapActivity.class);
        intent.putExtra("number1", 2 + "");
        intent.putExtra("number", number);
        intent.putExtra("searchName", "");
        startActivity(intent);
    }


    /**
     * Same alpha ramp as the listener in initListeners but with a different base color; the worked
     * example is there.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (y <= 0) {
            topLinear.setBackgroundColor(Color.argb(0, 255, 189, 76));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            topLinear.setBackgroundColor(Color.argb((int) alpha, 255, 189, 76));
        } else {
            topLinear.setBackgroundColor(Color.argb(255, 255, 189, 76));
        }
    }

    //接收请求权限返回值
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults array, which Android returns when the request is
                // interrupted, counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {   //如果 有权限
                    toMap();
                } else {
                    Toast.makeText(getContext(), "您已拒绝获取位置信息权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        scrollView.onRefreshComplete();
        switch (requestCode) {

            case ReturnCode.Url_ShenghuofuwuList:
                ShenghuofuwuBean bean2 = (ShenghuofuwuBean) obj;
                if (bean2.isSuccess()) {
                    homeimage.clear();
                    // Rebuilds the carousel from bannerList, the banners kept from the last
                    // ZhaoGuanJiaList reply, not from bean2. If no such reply has arrived yet, the
                    // carousel gets an empty list.
                    for (int i=0;i<bannerList.size();i++){
                        homeimage.add("https://app.rental-host.example/tenement/"+bannerList.get(i).getImagePath());
                    }
                    //轮播图
                    mXBanner.setData(homeimage, null);
                    mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            Glide.with(getActivity()).load(homeimage.get(position)).centerCrop().into((ImageView) view);
                        }
                    });

                    //图片轮播
                    int displayWidth = UIUtils.getDisplayWidth(getActivity());//得到屏幕的宽度
                    // Same 375:210 sizing as in initData, applied to the banner view itself here.
                    ViewGroup.LayoutParams para = mXBanner.getLayoutParams();
                    para.width = displayWidth;
                    para.height = displayWidth * 210 / 375;
                    mXBanner.setLayoutParams(para);




                } else {
                    UIUtils.showToastSafe(bean2.getMsg());
                }
                break;

            case ReturnCode.ZhaoGuanJiaList:
                GuanJiaListBean bean = (GuanJiaListBean) obj;
                if (bean.isSuccess()) {
                    // Page 1 replaces the rows and later pages append. For example, a first page
                    // of 10 followed by three pull-ups of 10 rows each leaves 40 rows.
                    if (pageNumber == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(bean.getResult().getServiceList());
                    // Setting the adapter on every reply both switches the list back from
                    // adapterEr after a tab change and redraws the new rows.
                    listView.setAdapter(adapter);
                    if (dataList.size() < 1) {
                        ll_kongbaiye.setVisibility(View.VISIBLE);
                    } else {
                        ll_kongbaiye.setVisibility(View.GONE);
                    }

                    // Banner entries are replaced on every successful reply, later pages included,
                    // and homeimage is rebuilt from them with the server prefix.
                    bannerList.clear();
                    bannerList.addAll(bean.getResult().getLunbo());
                    homeimage.clear();
                    for (int i=0;i<bannerList.size();i++){
                        homeimage.add("https://app.rental-host.example/tenement/"+bannerList.get(i).getImagePath());
                    }
                    //轮播图
                    mXBanner.setData(homeimage, null);
                    mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            Glide.with(getActivity()).load(homeimage.get(position)).centerCrop().into((ImageView) view);
                        }
                    });
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }


                break;
            case ReturnCode.Url_ErshouzhaoshiyouList://二手


                ershou(obj);

                break;
            case ReturnCode.Url_GetMapLatAndLng://地图获取当前信息地址
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {
                    if (latBean.getResult().getResults().size() > 0) {
                        // Walks every type of every address component in the first geocoding
                        // result; a later match overwrites the field. These five fields are not
                        // cleared between replies, so a type missing from this response keeps its
                        // earlier value.
                        for (int b = 0; b < latBean.getResult().getResults().get(0).getAddress_components().size(); b++) {
                            for (int c = 0; c < latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().size(); c++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {//国家

                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {//省
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {//市
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {//街道
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(b).getTypes().get(c))) {//地点字段   中街
                                    hidMidCity = latBean.getResult().getResults().get(0).getAddress_components().get(b).getLong_name();

                                }
                            }
                        }
                        // Province is the neighborhood if one was found, otherwise
                        // administrative_area_level_1, otherwise the country name. Only nation and
                        // province are written to preferences; the city and street values stay in
                        // memory.
                        if ("".equals(hidMidCity)) {
                            if ("".equals(administrative_area_level_1)) {
                                administrative_area_level_1 = guojiaText;
                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_1);
                            } else {
                                SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(getActivity(), "province", administrative_area_level_1);
                            }
                        } else {
                            SharePreferenceUtil.setSharedStringData(getActivity(), "nation", guojiaText);

                            SharePreferenceUtil.setSharedStringData(getActivity(), "province", hidMidCity);
                        }
                    }
                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }

                break;
        }
    }

    /**
     * Handles the getseszsy reply like the ZhaoGuanJiaList branch: page 1 replaces rows and later
     * pages append. adapterEr is attached again, and the empty-state view follows the total size.
     */
    private void ershou(Object obj) {
        ShengErshouBean bean = (ShengErshouBean) obj;
            if (bean.isSuccess()) {
                if (pageNumber == 1) {
                    datalistershou.clear();
                }
                datalistershou.addAll(bean.getResult());
                listView.setAdapter(adapterEr);
                if (datalistershou.size() < 1) {
                    ll_kongbaiye.setVisibility(View.VISIBLE);
                } else {
                    ll_kongbaiye.setVisibility(View.GONE);
                }
            } else {
                UIUtils.showToastSafe(bean.getMsg());
            }
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * Request code that onActivityResult expects, together with a result code of 2.
     */
    private int ADDRESS = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 2. The address extra is saved as city1 and sent to getMapLatAndLng,
        // whose reply updates nation and province in success.
        if (resultCode == 2 && requestCode == ADDRESS) {
            String address = data.getStringExtra("address1");
            dingweiText.setText(SharePreferenceUtil.getSharedStringData(getActivity(), "city1"));
            SharePreferenceUtil.setSharedStringData(getActivity(), "city1", address);
            fabucenterPre.getMapLatAndLng(data.getStringExtra("address1"));
        }
    }

    //设置顶部布局渐变
    private void initListeners() {
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so imageHeight is measured
                // once and later size changes of rl are not picked up.
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
            }
        });
        // getRefreshableView returns the inner MyScrollView, whose offset drives the fade.
        scrollView.getRefreshableView().setListener(new MyScrollView.MyScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // y is the vertical scroll offset; the bar goes from transparent at 0 to opaque
                // once the offset passes imageHeight.
                if (y <= 0) {
                    topLinear.setBackgroundColor(Color.argb(0, 115, 142, 181));
                } else if (y > 0 && y <= imageHeight) {
                    // With imageHeight 400 and y 100, scale is 0.25 and alpha 63.75, cast to 63;
                    // at y 400 alpha reaches 255.
                    float scale = (float) y / imageHeight;
                    float alpha = (255 * scale);
                    topLinear.setBackgroundColor(Color.argb((int) alpha, 115, 142, 181));
                } else {
                    // While imageHeight is still 0, any positive offset skips the middle branch
                    // and lands here, so the bar is fully opaque.
                    topLinear.setBackgroundColor(Color.argb(255, 115, 142, 181));
                }
            }
        });
    }
}
