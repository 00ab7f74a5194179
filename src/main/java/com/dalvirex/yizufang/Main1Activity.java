/*
 * Hosts the app's five-tab main screen and a pop-up publish panel. initData builds the tabs,
 * subscribes to the chat library's unread total, and registers a broadcast that returns to the
 * first tab. When a network is present, it also asks MainPre and FabucenterPre for chat tokens and
 * the server version, whose replies arrive in success() keyed by request code. initView binds the
 * panel views, requests a Google map and connects a Google Play services client. Panel buttons
 * check the stored access_id before opening a publish screen, and a version reply can start an
 * optional or forced APK update through a storage-permission check.
 */
package com.dalvirex.yizufang;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.activity.fabu.FabuErshouActivity;
import com.dalvirex.yizufang.activity.fabu.FabuFuwuActivity;
import com.dalvirex.yizufang.activity.fabu.FabuGsActivity;
import com.dalvirex.yizufang.activity.fabu.FabuGuanJiaActivity;
import com.dalvirex.yizufang.activity.fabu.FabuZhizuEnglishActivity;
import com.dalvirex.yizufang.activity.login.LoginActivity;
import com.dalvirex.yizufang.activity.my.BaojieActivity;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.BeanVersion;
import com.dalvirex.yizufang.bean.HuoquziliaoBean;
import com.dalvirex.yizufang.bean.MemberStatusBean;
import com.dalvirex.yizufang.bean.RYTokenBean;
import com.dalvirex.yizufang.fragment.LiaoTianFragment;
import com.dalvirex.yizufang.fragment.MainFragment;
import com.dalvirex.yizufang.fragment.MyFragment;
import com.dalvirex.yizufang.fragment.ZhaoGuanjiaFragment;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.myview.WinDialog;
import com.dalvirex.yizufang.myview.wheeldialog.OnCommonDiaClick;
import com.dalvirex.yizufang.pre.FabucenterPre;
import com.dalvirex.yizufang.pre.MainPre;
import com.dalvirex.yizufang.rongyun.ConversationListAdapterEx;
import com.dalvirex.yizufang.utils.APKVersionCodeUtils;
import com.dalvirex.yizufang.utils.ActivityStack;
import com.dalvirex.yizufang.utils.ChangeFragmentHelper;
import com.dalvirex.yizufang.utils.ImagePanDuanUtils;
import com.dalvirex.yizufang.utils.NetworkUtil;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.jauker.widget.BadgeView;

import customview.ConfirmDialog;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import util.UpdateAppUtils;

/**
 * Implements the map, permission-result, Play services connection and unread-count callbacks
 * itself, so each of those APIs calls back into this activity.
 */
public class Main1Activity extends YizufangActivity implements OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, IUnReadMessageObserver {

    /**
     * Request code given to startResolutionForResult when a failed Play services connection has a
     * resolution. onActivityResult here only reacts to code 66, not this one.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private MainFragment homeFragment;
    private Animation mButtonInAnimation;
    private Animation mButtonOutAnimation;
    private Animation mCloseRotateAnimation;
    /**
     * Time of the last back press that showed the exit toast. onKeyDown compares the current time
     * against it for a 2000 ms double-press window; it starts at 0.
     */
    private long mExitTime;
    /**
     * The publish panel. Its visibility decides whether a back press closes it or counts toward
     * exiting.
     */
    private LinearLayout mPanelView;
    private FragmentManager manager;
    private ChangeFragmentHelper helper;


    private ZhaoGuanjiaFragment framgnet2;
    private MainFragment framgnet1;
    private LiaoTianFragment framgnet3;
    private MyFragment framgnet4;
    private ZhaoGuanjiaFragment fragment2_1;
    private LiaoTianFragment fragment3_1;

    private TextView xuqiuBtn;
    private TextView fuwuBtn;
    private TextView xianzhiBtn;
    private TextView shBtn;
    private TextView gsBtn;
    private ImageView guanbiBtn;


    private GoogleMap mMap;
    private Location mLastLocation;

    // Provides the entry point to Google Play services.
    public GoogleApiClient mGoogleApiClient;

    private RadioGroup radioGroup;
    private String city2;

    /**
     * Tab host whose tab 0 is the home tab. The broadcast receiver, the login gate on tab 3 and
     * onActivityResult all reset to it.
     */
    FragmentTabHost mTabHost;
    MainPre mainPre;
    FabucenterPre fabucenterPre;

    @Override
    public int setLayoutId() {
        // Layout that must contain the tab host, the panel views, the map fragment, fl_content and
        // tv_bg looked up elsewhere in this class.
        return R.layout.activity_fabu_tabhost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initData() {
        // The presenter is created first because the token calls below and xianzhi_v later use it.
        mainPre = new MainPre(this);

        helper = new ChangeFragmentHelper();
        manager = getSupportFragmentManager();

        // Order matters. initFragment assigns mTabHost, fl_content and tv_bg, which the receiver
        // registered below and the version handling rely on.
        initFragment();
        initData2();
        initAnimation();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fabushuaxin1");
        // Unregistered in onDestroy. Any "fabushuaxin1" broadcast received while registered
        // switches to the first tab.
        registerReceiver(receiver, intentFilter);

        // With no network, the token refresh and version check are skipped for this instance. The
        // tabs, the chat observer, the animations and the receiver are already set up by this
        // point.
        if (!NetworkUtil.isNetworkAvailable(Main1Activity.this)) {
            UIUtils.showToastSafe("请检查您的网络");
            return;
        }
        // An empty stored access_id means not logged in; the tab-3 gate and the panel buttons use
        // the same test.
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");

        if (!"".equals(access_id)) {
            // Refreshes the chat token and sends the stored device token for this user. The
            // chat-token reply is saved under "ryToken" in success().
            mainPre.updateRYToken(access_id);
            mainPre.umengUpdateToken(access_id, SharePreferenceUtil.getSharedStringData(this, "deviceToken"));

        }


        fabucenterPre = new FabucenterPre(this);
        // Sends the installed version code. The Url_Version reply handled in success() goes on to
        // VersionSuccess.
        fabucenterPre.version(APKVersionCodeUtils.getVersionCode(this));

    }

    /**
     * Depends on mTabHost, which initFragment sets before this receiver is registered in initData.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mTabHost.setCurrentTab(0);
        }
    };


    /**
     * Adds five tabs in the order home (0), zhaoguanjia (1), config (2), liaotian (3) and wode
     * (4). The indices 0, 2 and 3 used below and elsewhere follow this order.
     */
    private void initFragment() {
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        tv_bg = (ImageView) findViewById(R.id.tv_bg);
        //找到控件
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);


        //初始化控件
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(R.color.white);

        //第一个页签
        View indicator1 = getLayoutInflater().inflate(R.layout.indicator_main_home, null);
        mTabHost.addTab(mTabHost.newTabSpec("home").setIndicator(indicator1),
                MainFragment.class, null);

        //第二个页签
        View indicator2_1 = getLayoutInflater().inflate(R.layout.indicator_main_guanjia, null);
        mTabHost.addTab(mTabHost.newTabSpec("zhaoguanjia").setIndicator(indicator2_1),
                ZhaoGuanjiaFragment.class, null);
        //第三个页签
        View indicator2 = getLayoutInflater().inflate(R.layout.indicator_main_bai, null);
        mTabHost.addTab(mTabHost.newTabSpec("config").setIndicator(indicator2),
                LiaoTianFragment.class, null);


        //第四个页签
        View indicator3 = getLayoutInflater().inflate(R.layout.indicator_main_liaotian, null);
        mTabHost.addTab(mTabHost.newTabSpec("liaotian").setIndicator(indicator3),
                LiaoTianFragment.class, null);

        //第五个页签
        View indicator5 = getLayoutInflater().inflate(R.layout.indicator_main_wode, null);
        mTabHost.addTab(mTabHost.newTabSpec("wode").setIndicator(indicator5),
                MyFragment.class, null);

        // The tab view's own click listener is replaced, so tapping tab 2 never switches content.
        // It only opens the publish panel, and the current tab stays selected.
        mTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPanelView();

            }
        });

        // Tab 3 is gated on login. With no stored access_id, the user sees a toast, LoginActivity
        // is opened and the host falls back to tab 0. Otherwise the listener selects tab 3 itself,
        // since the replaced listener no longer does.
        mTabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(SharePreferenceUtil.getSharedStringData(Main1Activity.this, "access_id"))) {
                    Toast.makeText(Main1Activity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Main1Activity.this, LoginActivity.class);
                    startActivity(intent);
                    mTabHost.setCurrentTab(0);
                } else {
                    mTabHost.setCurrentTab(3);
                }
            }
        });

    }


    /**
     * Only the persistable-bundle variant is overridden, and its body is empty. The one-argument
     * onSaveInstanceState is left to the base class.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from initData and initData2, so the receiver and the
        // unread-count observer no longer call into this destroyed activity.
        unregisterReceiver(receiver);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);

    }


    /**
     * Returns the country part of the current configuration's locale, e.g. "CN" for zh_CN. It is
     * an empty string when the locale has no country.
     */
    public static String getCountryZipCode(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getCountry();
    }

    /**
     * Cached login id. An empty string means logged out.
     */
    String access_id = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a login completed in LoginActivity is seen on return. The
        // panel handlers still read the preference directly each time.
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_Version:
                VersionSuccess(obj);
                break;
            case ReturnCode.Url_RYToken:
                RYTokenBean ryTokenBean = (RYTokenBean) obj;
                if (ryTokenBean.isSuccess()) {
                    // Stores the chat token that getPushMessage reads under "ryToken" the next
                    // time it runs.
                    SharePreferenceUtil.setSharedStringData(Main1Activity.this, "ryToken", ryTokenBean.getResult().getToken());

                } else {
                    UIUtils.showToastSafe(ryTokenBean.getMsg());
                }
                break;

            case ReturnCode.GetMyMemberStatus:
                final MemberStatusBean bean = (MemberStatusBean) obj;
                // On a successful reply, the panel is closed first whatever the outcome. The isCx
                // checks come before the isGoldKeep checks: isCx values "1", "2" and "3" each end
                // at a dialog, so isGoldKeep is only examined when isCx is something else,
                // including null.
                if (bean.isSuccess()) {
                    closePanelView();
                    if ("1".equals(bean.getResult().getIsCx())) {
                        // The right button goes to BaojieActivity. The dialogs with a single "确定"
                        // button and an empty right label take no action on either click.
                        WinDialog.showCommenDialog(Main1Activity.this, "您还没有诚信认证，无法使用找管家功能！", "", " 取消", "去认证", new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                gotoActivity(BaojieActivity.class, null);
                            }
                        }, false);

                    } else if ("2".equals(bean.getResult().getIsCx())) {
                        WinDialog.showCommenDialog(Main1Activity.this, "诚信认证中，请耐心等待！", "", "确定", "", new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {
                            }

                            @Override
                            public void onRightClick() {

                            }

                        }, true);
                    } else if ("3".equals(bean.getResult().getIsCx())) {
                        WinDialog.showCommenDialog(Main1Activity.this, "诚信认证失败，请重新认证！", "", " 取消", "重新认证", new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                gotoActivity(BaojieActivity.class, null);
                            }
                        }, false);
                    } else if ("0".equals(bean.getResult().getIsGoldKeep())) {
                        WinDialog.showCommenDialog(Main1Activity.this, "您还没有申请成为金牌管家，无法使用找管家功能！", "", " 取消", "去申请", new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                gotoActivity(BaojieActivity.class, null);
                            }
                        }, false);

                    } else if ("1".equals(bean.getResult().getIsGoldKeep())) {
                        WinDialog.showCommenDialog(Main1Activity.this, "金牌管家审核中，请耐心等待！", "", "确定", "", new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {

                            }

                            @Override
                            public void onRightClick() {

                            }

                        }, true);
                    } else if ("3".equals(bean.getResult().getIsGoldKeep())) {
                        WinDialog.showCommenDialog(Main1Activity.this, "申请金牌管家失败，请重新提交资料！", "", " 取消", "重新提交", new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                gotoActivity(BaojieActivity.class, null);
                            }
                        }, false);
                    } else {
                        // Reached when neither field matched. For example, isCx "0" with
                        // isGoldKeep "2" opens FabuGuanJiaActivity, carrying "isGoldKeep" = "2" in
                        // its bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("isGoldKeep", bean.getResult().getIsGoldKeep());
                        gotoActivity(FabuGuanJiaActivity.class, bundle);
                    }
                } else {
                    // A failed status reply shows the server message and opens nothing.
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


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
        }

    };


    /**
     * Builds an AMap client and applies two option sets. A sign-in-purpose option is applied and
     * the client is stopped and restarted with it. Then a one-shot, high-accuracy option with
     * address lookup and a 20000 ms HTTP timeout replaces it before a second start. Fixes are
     * delivered to mLocationListener.
     */
    public void getaddress() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位场景为签到
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


    }


    /**
     * Swapped on a forced update: tv_bg is shown and the fl_content frame is hidden.
     */
    FrameLayout fl_content;
    ImageView tv_bg;

    @Override
    public void initView() {
        mPanelView = (LinearLayout) findViewById(R.id.panel);
        xuqiuBtn = (TextView) findViewById(R.id.xuqiuBtn);
        fuwuBtn = (TextView) findViewById(R.id.fuwuBtn);
        xianzhiBtn = (TextView) findViewById(R.id.xianzhiBtn);
        shBtn = (TextView) findViewById(R.id.shBtn);
        gsBtn = (TextView) findViewById(R.id.guanshuiBtn);
        tv_shuliang = (TextView) findViewById(R.id.tv_shuliang);
        guanbiBtn = (ImageView) findViewById(R.id.guanbi);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The Play services client is built and connected only once per activity instance. The
        // outcome arrives in onConnected or onConnectionFailed.
        if (mGoogleApiClient == null) {

            // Create a GoogleApiClient instance
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }


    @OnClick(R.id.fabuImg)
    public void fabu_v() {
        openPanelView();
    }

    @OnClick(R.id.guanbi)
    public void guanbi_v() {
        closePanelView();
    }

    @OnClick(R.id.panel)
    public void panel_v() {
        closePanelView();
    }

    @OnClick(R.id.xuqiuBtn)
    public void xuqiu_v() {
        if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
            Intent intent = new Intent(Main1Activity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            closePanelView();

            Intent intent = new Intent(this, FabuZhizuEnglishActivity.class);
            startActivityForResult(intent,66);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==66){
            mTabHost.setCurrentTab(0);
        }
    }

    @OnClick(R.id.fuwuBtn)
    public void fuwu_v() {
        if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
            Intent intent = new Intent(Main1Activity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            closePanelView();
            gotoActivity(FabuErshouActivity.class, null);
        }
    }

    @OnClick(R.id.xianzhiBtn)
    public void xianzhi_v() {
        String userid = SharePreferenceUtil.getSharedStringData(this, "access_id");

        if ("".equals(userid)) {
            Intent intent = new Intent(Main1Activity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            mainPre.getMyMemberStatus(SharePreferenceUtil.getSharedStringData(this, "access_id"));

        }

    }

    @OnClick(R.id.shBtn)
    public void sh_v() {
        if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
            Intent intent = new Intent(Main1Activity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            closePanelView();
            gotoActivity(FabuFuwuActivity.class, null);
        }
    }

    @OnClick(R.id.guanshuiBtn)
    public void guanshui_v() {
        if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
            Intent intent = new Intent(Main1Activity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            closePanelView();
            gotoActivity(FabuGsActivity.class, null);
        }
    }

    /**
     * Loads the three panel animations once. openPanelView and closePanelView share these
     * instances across all the buttons.
     */
    private void initAnimation() {
        mButtonInAnimation = AnimationUtils.loadAnimation(this, R.anim.button_in);
        mButtonOutAnimation = AnimationUtils.loadAnimation(this, R.anim.button_out);
        mCloseRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.close_rotate);
        mButtonOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            // The panel is hidden when the out animation ends rather than when closing starts, so
            // the buttons stay visible while they animate out.
            public void onAnimationEnd(Animation animation) {
                mPanelView.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (mPanelView.getVisibility() == View.VISIBLE) {
            closePanelView();
            return;
        }
        super.onBackPressed();
    }

    private void openPanelView() {
        // The panel is made visible before the animations start so they can be seen. Five buttons
        // share the in-animation, and the close icon rotates.
        mPanelView.setVisibility(View.VISIBLE);
        xuqiuBtn.startAnimation(mButtonInAnimation);
        fuwuBtn.startAnimation(mButtonInAnimation);
        xianzhiBtn.startAnimation(mButtonInAnimation);
        shBtn.startAnimation(mButtonInAnimation);
        gsBtn.startAnimation(mButtonInAnimation);
        guanbiBtn.startAnimation(mCloseRotateAnimation);
    }

    private void closePanelView() {
        // Visibility is not changed here; the end listener set in initAnimation hides the panel.
        // The close icon gets the out animation too, rather than the rotation used on open.
        xuqiuBtn.startAnimation(mButtonOutAnimation);
        fuwuBtn.startAnimation(mButtonOutAnimation);
        xianzhiBtn.startAnimation(mButtonOutAnimation);
        guanbiBtn.startAnimation(mButtonOutAnimation);
        shBtn.startAnimation(mButtonOutAnimation);
        gsBtn.startAnimation(mButtonOutAnimation);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK && mPanelView.getVisibility() != View.VISIBLE) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityStack.getScreenManager().clearAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());

            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i("address", "位置服务已连接");
        connect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {

                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {

                // Log the error
                e.printStackTrace();
            }
        } else {
            Log.e("address", "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Only show the own location when a location permission is granted
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.stopAnimation();

        }
    }



    /**
     * 0 until the first Play services connection, after which connect() sets it to 1 and it stays
     * 1.
     */
    int connectFlag = 0;


    public void connect() {

        if (connectFlag == 0) {
            connectFlag = 1;
        }
    }


    Double latStart = 0.0;
    Double lngStart = 0.0;
    Double latStop = 0.0;
    Double lngStop = 0.0;
    BadgeView badgeView;
    /**
     * Holds the last profile parsed by findUserById; it is replaced by each response.
     */
    HuoquziliaoBean bean;


    /**
     * Registers this activity for the unread total across the five listed conversation types. It
     * then handles a chat push carried by the launching intent and connects the chat client if
     * needed.
     */
    protected void initData2() {

        Conversation.ConversationType[] conversationTypes = {
                Conversation.ConversationType.PRIVATE,              /*单聊*/
                Conversation.ConversationType.GROUP,                /*群组*/
                Conversation.ConversationType.SYSTEM,               /*系统*/
                Conversation.ConversationType.PUBLIC_SERVICE,       /*公共服务号*/
                Conversation.ConversationType.APP_PUBLIC_SERVICE    /*应用内公共服务号*/
        };

        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, conversationTypes);

        getConversationPush();
        getPushMessage();


    }

    /**
     * Posts the id to the member-info endpoint. On a success response, it refreshes the chat
     * library's user cache with the id, nickname and the head image URL built by
     * ImagePanDuanUtils.
     */
    public UserInfo findUserById(String userId) {

        RequestParams paramas = new RequestParams("https://app.rental.example/tenement/api/member/getMemberInfo");

        paramas.addBodyParameter("access_id", userId);
        x.http().post(paramas, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                bean = gson.fromJson(result, HuoquziliaoBean.class);
                if (bean.isSuccess()) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getResult().getAccess_id(), bean.getResult().getNickName(), Uri.parse(ImagePanDuanUtils.getUrl(bean.getResult().getHeadImage()))));
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


        // the answer comes later and goes to the chat's user cache
        return null;
    }

    Fragment conversationList;

    /**
     * Creates the conversation list fragment on the first call and caches it in
     * mConversationListFragment. Later calls return that same instance without rebuilding the
     * adapter or URI.
     */
    private Fragment initConversationList() {
        if (mConversationListFragment == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            listFragment.setAdapter(new ConversationListAdapterEx(RongContext.getInstance()));
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                    .build();
            mConversationsTypes = new Conversation.ConversationType[]{
                    Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.PUBLIC_SERVICE,
                    Conversation.ConversationType.APP_PUBLIC_SERVICE,
                    Conversation.ConversationType.SYSTEM
            };
            listFragment.setUri(uri);
            return mConversationListFragment = listFragment;
        } else {
            return mConversationListFragment;
        }
    }

    private ConversationListFragment mConversationListFragment = null;

    private Conversation.ConversationType[] mConversationsTypes = null;

    /**
     * Acts only when the launching intent carries both PUSH_CONVERSATIONTYPE and PUSH_TARGETID.
     * The type string must be a ConversationType constant name, or valueOf throws
     * IllegalArgumentException.
     */
    private void getConversationPush() {
        //push 推送相关
        if (getIntent() != null && getIntent().hasExtra("PUSH_CONVERSATIONTYPE") && getIntent().hasExtra("PUSH_TARGETID")) {

            final String conversationType = getIntent().getStringExtra("PUSH_CONVERSATIONTYPE");
            final String targetId = getIntent().getStringExtra("PUSH_TARGETID");

            RongIM.getInstance().getConversation(Conversation.ConversationType.valueOf(conversationType), targetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null) {
                        Uri uri = Uri.parse("rong://" + Main1Activity.this.getApplicationInfo().packageName).buildUpon()
                                .appendPath("conversation")
                                .appendPath(conversationType)
                                .appendQueryParameter("targetId", targetId).build();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        Main1Activity.this.startActivity(intent);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }


    private TextView tv_shuliang;

    @Override
    public void onCountChanged(int count) {
        if (count != 0) {
            tv_shuliang.setVisibility(View.VISIBLE);
            tv_shuliang.setText(count + "");
        } else {
            tv_shuliang.setVisibility(View.GONE);
        }
    }


    /**
     * Connects only with a cached token and when the client is not already CONNECTED; an empty
     * token does nothing. This runs from initData2, before the Url_RYToken reply from initData
     * arrives, so a token saved by that reply is used on a later run.
     */
    private void getPushMessage() {
        String cacheToken = SharePreferenceUtil.getSharedStringData(this, "ryToken");
        if (TextUtils.isEmpty(cacheToken)) {
        } else if (!RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIM.connect(cacheToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String s) {
                    Log.e("MainActivity", "——onSuccess—-" + s);

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("MainActivity", "——onError—-" + errorCode);
                }
            });
        }
    }


    /**
     * Filled from the version reply, then read by the update dialogs and realUpdate.
     */
    String apkPath = "";
    int serverCode;
    String serverName = "";


    /**
     * Only updateType "ignoreUpdate" or "forceUpdate" acts. A null or any other value stores the
     * server fields and changes nothing on screen.
     */
    private void VersionSuccess(Object obj) {
        BeanVersion bean = (BeanVersion) obj;
        if (bean.isSuccess()) {
            apkPath = bean.getResult().getAppInfo().getDownloadUrl();
            serverCode = bean.getResult().getAppInfo().getVersionNo();
            serverName = bean.getResult().getAppInfo().getVersionName();
            if (bean.getResult().getUpdateType() != null) {
                switch (bean.getResult().getUpdateType()) {
                    case "ignoreUpdate":
                        // Optional update. The left button sets isQiangZhi to 0, then updates
                        // in-app when apkPath contains ".apk", or otherwise hands apkPath to
                        // ACTION_VIEW. The right button dismisses.
                        WinDialog.showCommenDialog(this, getResources().getString(R.string.keyi_gengxin), getResources().getString(R.string.opera), getResources().getString(R.string.gengxin), getResources().getString(R.string.hulue), new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {
                                isQiangZhi = 0;
                                if (apkPath.contains(".apk")) {
                                    checkAndUpdate();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(apkPath);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                            }

                            @Override
                            public void onRightClick() {
                                dismissDialog();
                            }
                        }, false);

                        break;
                    case "forceUpdate":
                        // Forced update. The content frame is hidden behind tv_bg first. An ".apk"
                        // path then goes straight to checkAndUpdate without a dialog; any other
                        // path gets a dialog whose right button exits through Tuichu.
                        isQiangZhi = 1;
                        tv_bg.setVisibility(View.VISIBLE);
                        fl_content.setVisibility(View.GONE);
                        if (apkPath.contains(".apk")) {
                            checkAndUpdate();
                        } else {
                            WinDialog.showCommenDialog(this, getResources().getString(R.string.keyi_gengxin), getResources().getString(R.string.opera), getResources().getString(R.string.gengxin), getResources().getString(R.string.tuichu), new OnCommonDiaClick() {
                                @Override
                                public void onleftClick() {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(apkPath);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                                @Override
                                public void onRightClick() {
                                    Tuichu();
                                }
                            }, false);
                        }
                        break;
                }
            }

        }
    }


    /**
     * 1 means forced. Because it starts at 1, realUpdate forces the update unless the optional
     * dialog's left button has set it to 0.
     */
    int isQiangZhi = 1;

    private void checkAndUpdate() {
        // Below API 23, storage permission is granted at install, so the update starts at once.
        // From API 23, WRITE_EXTERNAL_STORAGE is requested with code 1 if missing, and the flow
        // continues in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            realUpdate();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                realUpdate();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Code 1 is the storage request. If granted, realUpdate runs. If denied or the
                // results are empty (a cancelled request), a dialog appears whose position-1
                // choice opens this app's settings page.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    realUpdate();
                } else {
                    new ConfirmDialog(this, new feature.Callback() {
                        @Override
                        public void callback(int position) {
                            if (position == 1) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }
                        }
                    }).setContent("暂无读写SD卡权限\n是否前往设置？").show();
                }
                break;
        }
    }

    public void realUpdate() {
        // Both branches pass the same server code, name and apkPath. Only isForce differs, taken
        // from isQiangZhi.
        if (isQiangZhi == 1) {
            UpdateAppUtils.from(this)
                    .serverVersionCode(serverCode)//apk version(apk版本)
                    .serverVersionName(serverName)//apk versionName(apk版本名称)
                    .apkPath(apkPath)//apk path(下载地址)
                    .isForce(true)
                    .update();
        } else {
            UpdateAppUtils.from(this)
                    .serverVersionCode(serverCode)//apk version(apk版本)
                    .serverVersionName(serverName)//apk versionName(apk版本名称)
                    .apkPath(apkPath)//apk path(下载地址)
                    .isForce(false)
                    .update();
        }

    }

    public void Tuichu() {
        // Sends the user to the home screen, then ends the whole process with System.exit(0).
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        System.exit(0);
    }


}
