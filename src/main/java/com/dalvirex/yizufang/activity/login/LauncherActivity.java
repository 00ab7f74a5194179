/*
 * Runs the splash screen. On start it requests a one-shot location fix, then after roughly two
 * seconds sends the user to a guide screen on the first launch or to the main screen afterwards.
 * Network replies arrive in success and onFaild. A geocoding reply stores nation, province, city
 * and coordinates in shared preferences before the same routing. A version reply either reposts
 * the splash timer or starts a forced or optional update. Every navigation goes through callbacks
 * posted to handler, so removing them on back or destroy stops the screen change. Updates pass
 * through checkAndUpdate, which gets storage permission before realUpdate downloads the package.
 */
package com.dalvirex.yizufang.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.BeanVersion;
import com.dalvirex.yizufang.bean.LatBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.myview.WinDialog;
import com.dalvirex.yizufang.myview.wheeldialog.OnCommonDiaClick;
import com.dalvirex.yizufang.utils.APKVersionCodeUtils;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

import customview.ConfirmDialog;

import feature.Callback;

import util.DownloadAppUtils;
import util.UpdateAppUtils;

/**
 * 欢迎页
 */
public class LauncherActivity extends YizufangActivity {

    /**
     * Tapping tv_ceshi starts a non-forced update: isQiangZhi 0 makes realUpdate download apkPath
     * directly instead of using the forced flow. apkPath stays empty until VersionSuccess has
     * handled a successful reply.
     */
    @OnClick(R.id.tv_ceshi)
    public void toceShi() {
        isQiangZhi = 0;
        checkAndUpdate();


    }

    /**
     * Splash timer body. initView posts it, and VersionSuccess posts it again when no update is
     * needed, when the user declines the update, or when the reply is unsuccessful. Each run ends
     * in actionImage.
     */
    Runnable runnable;
    Handler handler = new Handler();
    /**
     * Set when the splash runnable starts; being public static, it keeps the last value across
     * instances of this activity.
     */
    public static long currentTiem;
    /**
     * Reloaded from the isFirstIn0 preference right before each routing decision, so its
     * initializer never decides where the user goes.
     */
    private boolean isFirst = true;
    /**
     * Address parts filled by the geocoding reply in success. An empty string means the part was
     * not found, and these emptiness checks drive the province fallback order.
     */
    private String guojiaText = "";
    private String administrative_area_level_1 = "";
    private String administrative_area_level_2 = "";
    private String jiedaoText = "";
    private String gongyuEdit = "";
    private String hidMidCity = "";
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Fixes delivered by the location client land here; the body is empty, so this activity
        // does not keep the coordinates or address passed in.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Location starts before the splash delay so the client runs while the timer counts down;
        // onDestroy relies on getaddress having created mLocationClient.
        getaddress();
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                currentTiem = System.currentTimeMillis();

                // shiyong is measured right after currentTiem is set, so it is close to 0 and the
                // inner delay is close to 1800 ms. Adding the 300 ms outer delay, actionImage runs
                // about 2.1 s after initView.
                long shiyong = System.currentTimeMillis() - currentTiem;
                // 补足剩余的停留时间
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        actionImage();
                    }
                }, 1800 - shiyong);
            }
        };
        handler.postDelayed(runnable, 300);
    }


    @Override
    protected void onDestroy() {
        // Clears every pending timer and routing runnable first so none fires after the activity
        // is gone, then releases the location client.
        handler.removeCallbacksAndMessages(null);
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back cancels the pending timer and any posted routing, so leaving during the splash
            // does not open the guide or main screen afterwards.
            handler.removeCallbacksAndMessages(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the user to the home screen in a new task and then ends the process with
     * System.exit(0), so no code after this call runs.
     */
    public void Tuichu() {
        Intent exit = new Intent(Intent.ACTION_MAIN);
        exit.addCategory(Intent.CATEGORY_HOME);
        exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(exit);
        System.exit(0);                   // 完全退出APP
    }

    @Override
    public void success(Object obj, int requestCode) {

        super.success(obj, requestCode);
        // The progress dialog is dismissed for every request code, including codes the switch
        // below does not handle.
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_GetMapLatAndLng://经纬度
                // The cast assumes the reply for this code is a LatBean; any other object type
                // throws ClassCastException.
                LatBean latBean = (LatBean) obj;
                if (latBean.isSuccess()) {

                    // Only the first geocoding result is read. When the list is empty, nothing is
                    // stored and this branch posts no screen change.
                    if (latBean.getResult().getResults().size() > 0) {
                        // A component can carry several types, and every type is checked, so a
                        // later component of the same type overwrites an earlier value. Types
                        // other than country, locality, route and administrative_area_level_1
                        // change nothing, including the ones with empty branches.
                        for (int i = 0; i < latBean.getResult().getResults().get(0).getAddress_components().size(); i++) {
                            for (int k = 0; k < latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().size(); k++) {
                                if ("country".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(k))) {
                                    guojiaText = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("administrative_area_level_2".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(k))) {
                                } else if ("locality".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(k))) {
                                    jiedaoText = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("route".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(k))) {
                                    gongyuEdit = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                } else if ("neighborhood".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(k))) {
                                } else if ("administrative_area_level_1".equals(latBean.getResult().getResults().get(0).getAddress_components().get(i).getTypes().get(k))) {
                                    administrative_area_level_1 = latBean.getResult().getResults().get(0).getAddress_components().get(i).getLong_name();
                                }

                            }

                        }

                        // Province fallback order: hidMidCity if set, else
                        // administrative_area_level_2, else administrative_area_level_1, else the
                        // country name. Example: if the first result has only country and locality
                        // components, both nation and province get the country's long name and
                        // city gets the locality.
                        if ("".equals(hidMidCity)) {
                            if ("".equals(administrative_area_level_2)) {
                                if ("".equals(administrative_area_level_1)) {
                                    administrative_area_level_1 = guojiaText;
                                    SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "nation", guojiaText);
                                    SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "province", administrative_area_level_1);
                                    SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "city", jiedaoText);
                                } else {
                                    SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "nation", guojiaText);
                                    SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "province", administrative_area_level_1);
                                    SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "city", jiedaoText);
                                }
                            } else {
                                SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "nation", guojiaText);
                                SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "province", administrative_area_level_2);
                                SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "city", jiedaoText);

                            }

                        } else {
                            SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "nation", guojiaText);
                            SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "province", hidMidCity);
                            SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "city", jiedaoText);
                        }
                        // Coordinates are stored as strings by appending an empty string, so
                        // readers must parse them back into numbers.
                        SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "latitue1", latBean.getResult().getResults().get(0).getGeometry().getLocation().getLat() + "");
                        SharePreferenceUtil.setSharedStringData(LauncherActivity.this, "longitude1", latBean.getResult().getResults().get(0).getGeometry().getLocation().getLng() + "");


                        // Same routing as actionImage but delayed 1000 ms. The preference is read
                        // now, while the flag is written only when the runnable runs.
                        SharedPreferences shared = getSharedPreferences("Haizhu", MODE_PRIVATE);
                        isFirst = shared.getBoolean("isFirstIn0", true);
                        SharedPreferences.Editor editor = shared.edit();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFirst) {
                                    Intent in = new Intent(LauncherActivity.this, GuideActivity.class);
                                    startActivity(in);
                                    finish();
                                    // The flag is cleared only after the guide starts, so the
                                    // guide appears once; commit writes the preference
                                    // synchronously.
                                    editor.putBoolean("isFirstIn0", false);
                                    editor.commit();
                                } else {
                                    startActivity(new Intent(LauncherActivity.this, Main1Activity.class));
                                    finish();
                                }
                            }
                        }, 1000);

                    }


                } else {
                    // An unsuccessful geocoding reply only shows its message as a toast; this path
                    // posts no navigation.
                    UIUtils.showToastSafe(latBean.getMsg());
                }

                break;
            case ReturnCode.Url_Version: {

                VersionSuccess(obj);

            }
            break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        SharedPreferences shared = getSharedPreferences("Haizhu", MODE_PRIVATE);
        isFirst = shared.getBoolean("isFirstIn0", true);
        SharedPreferences.Editor editor = shared.edit();
        // Any failed request, whatever its code, falls back to actionImage after 1000 ms, so the
        // splash still moves on without address or version data.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                actionImage();

            }
        }, 1000);
    }

    /**
     * Routes by the isFirstIn0 flag in the Haizhu preferences. An absent or true flag opens
     * GuideActivity and then stores false; a false flag opens Main1Activity. Either way this
     * screen finishes.
     */
    public void actionImage() {
        SharedPreferences shared = getSharedPreferences("Haizhu", MODE_PRIVATE);
        isFirst = shared.getBoolean("isFirstIn0", true);
        SharedPreferences.Editor editor = shared.edit();
        if (isFirst) {
            Intent in = new Intent(LauncherActivity.this, GuideActivity.class);
            startActivity(in);
            finish();
            editor.putBoolean("isFirstIn0", false);
            editor.commit();
        } else {
            startActivity(new Intent(LauncherActivity.this, Main1Activity.class));
            finish();
        }
    }

    /**
     * Configures the client twice. First it uses an option with the SignIn purpose and restarts
     * with stop then start. It then passes mLocationOption, which sets no purpose, asking for a
     * single high-accuracy fix with address and a 20000 ms HTTP timeout, and starts again.
     */
    public void getaddress() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化AMapLocationClientOption对象

        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效

            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否单次定位
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置定位超时时间
        mLocationOption.setHttpTimeOut(20000);


//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();


    }

    /**
     * Stores the server's download URL, version number and version name for realUpdate, then picks
     * the next step from updateType. forceUpdate starts a forced update and ignoreUpdate asks the
     * user. A null type, any other value or an unsuccessful reply reposts the splash runnable, so
     * the app moves on after about 2.1 s.
     */
    private void VersionSuccess(Object obj) {
        BeanVersion beanVersion = (BeanVersion) obj;
        if (beanVersion.isSuccess()) {
            apkPath = beanVersion.getResult().getAppInfo().getDownloadUrl();
            serverCode = beanVersion.getResult().getAppInfo().getVersionNo();
            serverName = beanVersion.getResult().getAppInfo().getVersionName();
            if (beanVersion.getResult().getUpdateType() == null) {
                handler.postDelayed(runnable, 300);
            } else {
                switch (beanVersion.getResult().getUpdateType()) {
                    case "forceUpdate":
                        // isQiangZhi 1 sends realUpdate to the forced UpdateAppUtils flow.
                        isQiangZhi = 1;
                        checkAndUpdate();
                        break;
                    case "ignoreUpdate":
                        // The left button updates with a plain download. The right button
                        // dismisses the progress dialog and restarts the splash timer, so routing
                        // continues.
                        WinDialog.showCommenDialog(this,
                                getResources().getString(R.string.keyi_gengxin),
                                getResources().getString(R.string.opera),
                                getResources().getString(R.string.gengxin),
                                getResources().getString(R.string.hulue),
                                new OnCommonDiaClick() {

                                    @Override
                                    public void onleftClick() {
                                        isQiangZhi = 0;
                                        checkAndUpdate();
                                    }

                                    @Override
                                    public void onRightClick() {
                                        dismissDialog();
                                        handler.postDelayed(runnable, 300);
                                    }
                                }, false);


                        break;
                    default:
                        handler.postDelayed(runnable, 300);
                        break;
                }

            }

        } else {
            handler.postDelayed(runnable, 300);

        }
    }

    /**
     * 判定当前是否连接WiFi
     *
     * @param context
     * @return true：已连接WiFi，false：未连接WiFi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager and a null active network both give false, so only an active
        // network of Wi-Fi type returns true.
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }


    }


    /**
     * 1 selects the forced update flow in realUpdate and 0 selects a plain download.
     * VersionSuccess, toceShi and the ignoreUpdate dialog set it before calling checkAndUpdate.
     */
    int isQiangZhi = 1;
    /**
     * Filled from a successful version reply; apkPath and serverName stay empty and serverCode
     * stays 0 until then.
     */
    String apkPath = "";
    int serverCode;
    String serverName = "";

    //=======================版本更新=============================

    /**
     * 检查并更新
     */
    private void checkAndUpdate() {
        //判断SDK版本是否大于23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //小于，直接读写SD卡
            realUpdate();
        } else {
            //大于等于，检查是否有权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //有权限，直接读写SD卡
                realUpdate();
            } else {
                //没有权限，申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 matches the request code that checkAndUpdate passes when it asks for the
            // storage permission.
            case 1:
                //判断是否已授权
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    realUpdate();
                } else {
                    // When the permission is denied, a confirm dialog offers the app's settings
                    // page and position 1 opens it. The update is not retried here after the user
                    // comes back.
                    new ConfirmDialog(this, new Callback() {
                        @Override
                        public void callback(int position) {
                            if (position == 1) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
        // The progress dialog is shown before either path. The forced path passes the server
        // version code, name and URL with isForce true. The plain path downloads apkPath together
        // with the value from APKVersionCodeUtils.getVerName.
        showDialog();
        if (isQiangZhi == 1) {
            //强制
            UpdateAppUtils
                    .from(this)
                    .serverVersionCode(serverCode)
                    .serverVersionName(serverName)
                    .apkPath(apkPath)
                    .isForce(true)
                    .update();

        } else {
            //下载
            DownloadAppUtils.download(this, apkPath, APKVersionCodeUtils.getVerName(this));
        }
    }
}
