/*
 * Displays one listing, identified by the "lifeId" intent extra. initData and every onResume
 * request its details through ShenghuoPre. The response comes back through success, which
 * dispatches on the request code into shenghuofuwulistxq, and that method fills the text, image
 * banner, ad block, contact section and favourite checkbox. The status value from that response
 * gates both sharing and favouriting, and bean supplies the chat partner for toSiXin. initView
 * must run before initData, because initData uses the presenters and scroll view created there. A
 * scroll listener fades the top bar's background in proportion to the scroll offset against the
 * header height, which is measured after the first layout.
 */
package com.dalvirex.yizufang.activity.shenghuo;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.yizufang.MyApp;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.home.HomeWeb2Activity;
import com.dalvirex.yizufang.activity.login.LoginActivity;
import com.dalvirex.yizufang.adapter.BannerAdapter;
import com.dalvirex.yizufang.adapter.SheshiAdapter;
import com.dalvirex.yizufang.base.YizufangActivity;
import com.dalvirex.yizufang.bean.ShfwXqBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.myview.CircleImageView;
import com.dalvirex.yizufang.myview.ImageView1Activity;
import com.dalvirex.yizufang.myview.ObservableScrollView;
import com.dalvirex.yizufang.pre.ShenghuoPre;
import com.dalvirex.yizufang.pre.UserSq;
import com.dalvirex.yizufang.utils.DateUtils;
import com.dalvirex.yizufang.utils.ImageCycleView2;
import com.dalvirex.yizufang.utils.LjUtils;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.rong.imkit.RongIM;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own ObservableScrollView listener, but it is registered only after the
 * header height has been measured.
 */
public class ShfwXqActivity extends YizufangActivity implements ObservableScrollView.ScrollViewListener {
    /**
     * Header layout. Its measured height is the scroll distance over which the top bar fades from
     * transparent to opaque.
     */
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Top bar whose background alpha onScrollChanged rewrites on every scroll.
     */
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    @Override
    public int setLayoutId() {
        return R.layout.activity_shfw_xq;
    }

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_wx)
    TextView tv_wx;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_yx)
    TextView tv_yx;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_xqimage)
    ImageView iv_xqimage;
    @Bind(R.id.iv_touxiang)
    CircleImageView iv_touxiang;
    @Bind(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    /**
     * Being a CheckBox, this view flips its checked state before onClick runs. onClick and
     * shenghuoshoucang both work from that already-toggled state.
     */
    @Bind(R.id.scImg)
    CheckBox scImg;
    @Bind(R.id.tv_denglu)
    TextView tv_denglu;
    @Bind(R.id.ll_lianxi)
    LinearLayout ll_lianxi;
    @Bind(R.id.iv_txhuiyuan)
    ImageView iv_txhuiyuan;

    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    @Bind(R.id.home_vp_yuandian_ll)
    LinearLayout home_vp_yuandian_ll;
    @Bind(R.id.tv_delete)
    TextView tv_delete;

    @Bind(R.id.xbanner)
    XBanner mXBanner;
    @Bind(R.id.tv_sixin)
    TextView tv_sixin;
    /**
     * Reads the ids and sends the first detail request, wires the delete and copy actions, and
     * sizes the ad image.
     */
    @Override
    public void initData() {
        // 将窗口设置为全透明状态栏
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        zhuangtai_v();
        // Installs the one-shot layout listener that measures rl and then starts scroll tracking.
        initListeners();
        // Replaces the "" default. It becomes null if the extra is missing.
        lifeId = getIntent().getStringExtra("lifeId");
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // A progress dialog is shown before each request. Both success and onFaild dismiss it.
        showDialog(null);
        shenghuoPre.getlistxq(access_id, lifeId);
        tv_delete.setVisibility(View.GONE);
        // Only screens opened with "fabu" = "delete" offer deletion. The result arrives in success
        // under Url_GetDeleteFabu, which closes the screen on success.
        if ("delete".equals(getIntent().getStringExtra("fabu"))) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(null);
                    userSq.getdeletemyfabuzhizu(access_id, lifeId, "2");
                }
            });
        } else {
            tv_delete.setVisibility(View.GONE);
        }
        // A long press copies the description text to the clipboard and shows a centred toast.
        tv_miaoshu.setOnLongClickListener(new View.OnLongClickListener() {
                                              @Override
                                              public boolean onLongClick(View v) {
                                                  ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                  // 将文本内容放到系统剪贴板里。
                                                  cm.setText(tv_miaoshu.getText().toString());
                                                  Toast toast = Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_LONG);
                                                  toast.setGravity(Gravity.CENTER, 0, 0);
                                                  toast.show();
                                                  // Returning false reports the long press as
                                                  // unconsumed, so other long-click handling can still
                                                  // run.
                                                  return false;
                                              }
                                          }
        );
        // Gives the ad image the full display width and a 160:90 aspect. Multiplying before
        // dividing keeps precision: a width of 1080 gives 1080*90/160 = 607, whereas 90/160
        // evaluated first would truncate to 0.
        int displayWidth = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams para;
        para = iv_guanggao.getLayoutParams();
        para.width = displayWidth;
        para.height = displayWidth * 90 / 160;
        iv_guanggao.setLayoutParams(para);

    }

    /**
     * Runs after initData on first start as well as on each return to the screen. Re-reading
     * access_id means that coming back from LoginActivity refetches the details and reveals the
     * contact section.
     */
    @Override
    protected void onResume() {
        super.onResume();
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        showDialog(null);
        shenghuoPre.getlistxq(access_id, lifeId);
    }

    /**
     * Creates the scroll view, presenters and share board that initData and the click handlers
     * rely on. It also sets the initial logged-in or logged-out contact state.
     */
    @Override
    public void initView() {
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        shenghuoPre = new ShenghuoPre(this);
        mAdView = (ImageCycleView2) findViewById(R.id.ad_view);
        userSq = new UserSq(this);
        // An empty stored access_id is treated as logged out. Contacts are hidden, and a tappable
        // prompt leads to LoginActivity.
        if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
            ll_lianxi.setVisibility(View.GONE);
            tv_denglu.setVisibility(View.VISIBLE);
            String content_zhi = "<font color='#3D527B'>登录</font>查看全部联系方式";
            tv_denglu.setText(Html.fromHtml(content_zhi));
            tv_denglu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShfwXqActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            ll_lianxi.setVisibility(View.VISIBLE);
            tv_denglu.setVisibility(View.GONE);
        }

        // The share callback holds the activity only weakly, so a pending share result does not
        // keep a finished activity alive.
        mShareListener = new CustomShareListener(this);
        // The board lists five platforms. When one is tapped, a web share is built from the
        // current share fields and sent to that platform alone.
        mShareAction = new ShareAction(ShfwXqActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                // The shared page address is a fixed base followed by lifeId.
                UMWeb web = new UMWeb("https://app.rental.example/tenement/news/lifeInfo/" + lifeId);
                // The title prefix depends on the "type" extra: "1", "2" and "3" each have their
                // own prefix, and any other value, including a missing extra, gets the default
                // prefix.
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    web.setTitle("【生活服务】 " + fenxiangtitle);
                } else if ("2".equals(getIntent().getStringExtra("type"))) {
                    web.setTitle("【海猪二手】 " + fenxiangtitle);
                } else if ("3".equals(getIntent().getStringExtra("type"))) {
                    web.setTitle("【找室友】 " + fenxiangtitle);
                } else {
                    web.setTitle("【海猪APP】 " + fenxiangtitle);
                }
                // fenxiangcontent and fenxiangimage stay "" until a detail response has arrived.
                // The share button itself is refused until status is "1".
                web.setDescription(fenxiangcontent);
                web.setThumb(new UMImage(ShfwXqActivity.this, fenxiangimage));
                new ShareAction(ShfwXqActivity.this).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(mShareListener)
                        .share();

            }
        });
        // Opens the full-screen viewer at the tapped position. It passes bannerList1, the image
        // paths as returned by the server, not the prefixed URLs in bannerList.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Intent intent = new Intent(ShfwXqActivity.this, ImageView1Activity.class);
                intent.putExtra("imagePositionKey", position);
                intent.putStringArrayListExtra("images", bannerList1);
                startActivity(intent);

            }
        });
    }

    /**
     * One handler serves the six views listed, switching on the id of the clicked view.
     */
    @OnClick({R.id.fuzhiText1, R.id.fuzhiText2, R.id.btnBack, R.id.shareImg, R.id.scImg, R.id.callPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fuzhiText1:
                // Copies the WeChat text view's content. fuzhiText2 does the same for the email
                // text view.
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm1.setText(tv_wx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.fuzhiText2:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm2.setText(tv_yx.getText().toString());
                UIUtils.showToastSafe("复制成功");
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.shareImg:
                // status comes from the last detail response. Until a response arrives it is "",
                // so sharing is refused.
                if (!"1".equals(status)) {
                    UIUtils.showToastSafe("审核成功的信息才能分享");
                    return;
                }
                mShareAction.open();
                break;
            case R.id.scImg:
                // Favouriting requires login. The tap has already toggled the checkbox, but no
                // request is sent.
                if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // For a listing whose status is not "1", the checkbox is forced back to unchecked,
                // undoing the tap's toggle.
                if (!"1".equals(status)) {
                    UIUtils.showToastSafe("审核成功的信息才能收藏");
                    scImg.setChecked(false);
                    return;

                }
                showDialog(null);

                // The presenter gets the fixed argument "1" and the listing id. The reply is
                // handled by shenghuoshoucang through Url_Shenghuoshoucang.
                shenghuoPre.getshenghuoshoucang(access_id, "1", lifeId);
                break;
            case R.id.callPhone:
                // An empty phone field ends the action with a toast.
                if ("".equals(tv_phone.getText().toString())) {
                    UIUtils.showToastSafe("暂无电话拨打");
                    return;
                }
                // From Android M onward, CALL_PHONE is checked at runtime. If it is missing, a
                // request is made with code 200, and onRequestPermissionsResult resumes the dial.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(ShfwXqActivity.this, android.Manifest.permission.CALL_PHONE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {//若果没有授权
                        //申请权限
                        requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 200);
                        return;
                    } else {
                        tel = tv_phone.getText().toString();
                        // Hyphens are stripped before building the tel: URI, so "010-1234-5678"
                        // becomes "tel:01012345678". ACTION_DIAL opens the dialer prefilled and
                        // does not place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                        startActivity(intent);
                        return;
                    }
                } else {
                    tel = tv_phone.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                }
                break;
        }
    }

    private String dataList = "";
    private String lifeId = "";
    private String access_id = "";
    private String tel = "";
    /**
     * Favourite flag copied from the response's getIsCololect. It is written but not read in this
     * class.
     */
    private String shoucang = "0";
    SheshiAdapter adapter;
    List<ShfwXqBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Last detail response, assigned in shenghuofuwulistxq. toSiXin reads the poster's memberId
     * and nickName from it.
     */
    ShfwXqBean bean;
    ShenghuoPre shenghuoPre;
    UserSq userSq;

    /**
     * Logged-out users are sent to LoginActivity. Otherwise the app connects to RongIM with the
     * stored "ryToken" and opens a private chat with the poster.
     */
    @OnClick(R.id.tv_sixin)
    public void toSiXin() {
        if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            MyApp.getMyApp().connect(SharePreferenceUtil.getSharedStringData(this, "ryToken"));
            RongIM.getInstance().startPrivateChat(ShfwXqActivity.this, bean.getResult().getMemberId(), bean.getResult().getNickName());
        }
    }


    /**
     * Every response dismisses the dialog first, then dispatches on the request code. Codes not
     * listed here are left to the superclass call.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);

        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Url_Shenghuolistxq:
                shenghuofuwulistxq(obj);
                break;
            case ReturnCode.Url_Shenghuoshoucang:
                shenghuoshoucang(obj);
                break;
            case ReturnCode.Url_GetDeleteFabu:
                // The delete reply is treated as a BaseBean. On success the activity finishes;
                // otherwise the server message is shown.
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean.isSuccess()) {
                    UIUtils.showToastSafe("删除成功");
                    finish();
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
        }
    }

    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * These share fields are filled from the detail response and read by the share-board callback.
     */
    private String fenxiangtitle = "";
    private String fenxiangcontent = "";
    private String fenxiangimage = "";
    /**
     * Listing status from the detail response. Only "1" allows sharing and favouriting.
     */
    private String status = "";

    /**
     * Forwards activity results to UMShareAPI, which the Umeng share flow relies on to receive
     * each platform's outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static nested class holding only a WeakReference, so it keeps no strong link to the
     * activity.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<ShfwXqActivity> mActivity;

        private CustomShareListener(ShfwXqActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        /**
         * WEIXIN_FAVORITE is matched by enum name and gets its own toast. Every other platform
         * except the excluded list gets the share-success toast.
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UIUtils.showToastSafe("收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    UIUtils.showToastSafe("分享成功啦");
                }
            }

        }

        /**
         * The same excluded platforms as onResult get no failure toast. For the others, the
         * throwable's message is logged when one is present.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                UIUtils.showToastSafe("分享失败啦");
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

        }

        /**
         * Cancellation shows a toast whatever the platform.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("分享取消了");
        }
    }

    /**
     * Assumes that Url_Shenghuolistxq responses are ShfwXqBean. On a failed response, only the
     * server message is shown.
     */
    private void shenghuofuwulistxq(Object obj) {
        bean = (ShfwXqBean) obj;

        if (bean.isSuccess()) {
            tv_phone.setText(bean.getResult().getPhone());
            tv_wx.setText(bean.getResult().getWechat());
            tv_name.setText(bean.getResult().getNickName());
            // Concatenating with "" turns the returned email value into a String for setText.
            tv_yx.setText("" + bean.getResult().getEmail());

            title.setText(bean.getResult().getTitle());
            tv_miaoshu.setText(bean.getResult().getContent());
            status = bean.getResult().getStatus();
            fenxiangtitle = bean.getResult().getTitle();
            fenxiangcontent = bean.getResult().getContent();
            // The first image becomes the share thumbnail. A path containing "http" is used as is,
            // and any other path is appended to the fixed base: "upload/a.jpg" becomes base +
            // "upload/a.jpg".
            if (bean.getResult().getImages().size() > 0) {
                if (bean.getResult().getImages().get(0) != null && bean.getResult().getImages().get(0).contains("http")) {
                    fenxiangimage = bean.getResult().getImages().get(0);
                } else {
                    fenxiangimage = "https://app.rental.example/tenement/" + bean.getResult().getImages().get(0);
                }
            }
            // Cleared before rebuilding, because every onResume re-requests the details and would
            // otherwise append the same images again.
            bannerList.clear();
            tv_lilanliang.setText("" + bean.getResult().getViewNum());
            time.setText("发布于" + DateUtils.getTimeFormatText(bean.getResult().getCreateDate()));
            // The ad image uses the same rule: a path containing "http" is used as is, anything
            // else is prefixed with the base.
            if (bean.getResult().getAdvInfo().getImagePath() != null && bean.getResult().getAdvInfo().getImagePath().contains("http")) {
                ImagLoaderUtils.showImage5(bean.getResult().getAdvInfo().getImagePath(), iv_guanggao);
            } else {
                ImagLoaderUtils.showImage5("https://app.rental.example/tenement/" + bean.getResult().getAdvInfo().getImagePath(), iv_guanggao);
            }
            // A blank ad title falls back to a fixed placeholder text.
            if (!"".equals(bean.getResult().getAdvInfo().getTitle())&&bean.getResult().getAdvInfo().getTitle()!=null) {
                tv_guanggao_neirong.setText(bean.getResult().getAdvInfo().getTitle());
            }else {
                tv_guanggao_neirong.setText("广告首选 虚位以待");
            }
            // Saved for toClick. An empty or null link makes the ad block do nothing when tapped.
            link = bean.getResult().getAdvInfo().getLink();
            guanggaoTitle = bean.getResult().getAdvInfo().getTitle();
            avdId = "" + bean.getResult().getAdvInfo().getId();
            if ("".equals(SharePreferenceUtil.getSharedStringData(this, "access_id"))) {
                ll_lianxi.setVisibility(View.GONE);
                tv_denglu.setVisibility(View.VISIBLE);
                String content_zhi = "<font color='#3D527B'>登录</font>查看全部联系方式";
                tv_denglu.setText(Html.fromHtml(content_zhi));
                tv_denglu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShfwXqActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                // The private-message button is hidden when the viewer's stored access_id equals
                // the poster's memberId.
                if (access_id.equals(bean.getResult().getMemberId())) {
                    tv_sixin.setVisibility(View.GONE);
                } else {
                    tv_sixin.setVisibility(View.VISIBLE);
                }
                ll_lianxi.setVisibility(View.VISIBLE);
                tv_denglu.setVisibility(View.GONE);
            }
            // bannerList1 keeps the raw paths for the image viewer, while bannerList gets full
            // URLs built with the same "http" rule for display.
            bannerList1.clear();
            bannerList1.addAll(bean.getResult().getImages());
            for (int i = 0; i < bean.getResult().getImages().size(); i++) {
                if (bean.getResult().getImages().get(i) != null && bean.getResult().getImages().get(i).contains("http")) {
                    bannerList.add(bean.getResult().getImages().get(i));
                } else {
                    bannerList.add("https://app.rental.example/tenement/" + bean.getResult().getImages().get(i));
                }
            }
            // The XBanner adapter loads bannerList by position with Glide, centre-cropped, so
            // bannerList must already hold the URLs when the data is set.
            mXBanner.setData(bannerList, null);
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(ShfwXqActivity.this).load(bannerList.get(position)).centerCrop().into((ImageView) view);
                }
            });
            ImagLoaderUtils.showImage(bean.getResult().getHeadImage(), iv_touxiang);
            shoucang = bean.getResult().getIsCololect();
            // Only "0" means not favourited. Any other value, null included, checks the box.
            if ("0".equals(bean.getResult().getIsCololect())) {
                scImg.setChecked(false);
            } else {
                scImg.setChecked(true);
            }
            // A vStatus of "4" shows the badge image next to the avatar.
            if ("4".equals(bean.getResult().getvStatus())) {
                iv_txhuiyuan.setVisibility(View.VISIBLE);
            } else {
                iv_txhuiyuan.setVisibility(View.GONE);
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board on rotation or other configuration changes.
        mShareAction.close();
    }

    @Bind(R.id.time)
    TextView time;

    /**
     * Stays 0 until the header's first layout, which is why the scroll listener is attached only
     * after measurement.
     */
    private int imageHeight;
    private ObservableScrollView scrollView;


    /**
     * Scroll position is mapped to top-bar alpha in three bands. At 0 or above it, the bar is
     * transparent. Within the header height, alpha is proportional: with imageHeight 200 and y 50,
     * 255*0.25 = 63.75, which truncates to 63. Past the header, the bar is fully opaque. The RGB
     * values stay fixed.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            topLinear.setBackgroundColor(Color.argb(0, 117, 143, 179));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            // 这里使背景渐变
            topLinear.setBackgroundColor(Color.argb((int) alpha, 117, 143, 179));
        } else {
            topLinear.setBackgroundColor(Color.argb(255, 117, 143, 179));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 200 is the request made by the callPhone branch. When granted, the dial it
            // deferred is performed; otherwise a toast asks for the permission.
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tel = tv_phone.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replaceAll("-", "")));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请允许拨打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private ArrayList<String> bannerList = new ArrayList<>();
    private ArrayList<String> bannerList1 = new ArrayList<>();

    /**
     * Sets up the ViewPager banner from the raw paths, builds the indicator dots, tracks page
     * changes and starts auto-advance after 3000 ms.
     */
    public void getBanner() {
        vp_banner.setAdapter(new BannerAdapter(this, bannerList1));
        addCircle();
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        mhandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Each message advances vp_item by one, or resets it to 0 once vp_item reaches bannerList's
     * size. It then shows that page and posts the next message 3000 ms later, so the loop runs
     * until onDestroy removes pending messages.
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
    private int vp_item = 0;

    /**
     * The tap has already toggled the checkbox, so its state picks the toast: checked shows the
     * "added" text, unchecked the "removed" text.
     */
    private void shenghuoshoucang(Object obj) {
        BaseBean bean = (BaseBean) obj;

        if (bean.isSuccess()) {
            if (scImg.isChecked()) {
                UIUtils.showToastSafe("收藏成功");
            } else {
                UIUtils.showToastSafe("取消成功");
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * The dot at previousItem is reset to the plain drawable and the selected dot is
         * highlighted. previousItem then records the new position for the next swap.
         */
        @Override
        public void onPageSelected(int position) {
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.circle_orange);
            vpCircleList.get(position).setBackgroundResource(R.drawable.circle_orange1);
            previousItem = position;

        }

    }

    /**
     * 可点击轮播图
     */
    private ImageCycleView2 mAdView;
    /**
     * One dot per banner image, rebuilt by addCircle. onPageSelected indexes this list by page
     * position.
     */
    private ArrayList<View> vpCircleList;

    /**
     * 轮播图的监听方法
     */
    private ImageCycleView2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView2.ImageCycleViewListener() {

        // Opens the full-screen viewer in the same way as the XBanner click handler, using the
        // position and the raw path list.
        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent(ShfwXqActivity.this, ImageView1Activity.class);
            intent.putExtra("imagePositionKey", position);
            intent.putStringArrayListExtra("images", bannerList1);
            startActivity(intent);
        }

    };

    /**
     * 添加小黑点
     */
    private void addCircle() {
        // Existing dots are removed first, so repeated calls do not accumulate indicators.
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList = new ArrayList<View>();
        // 动态添加小圆点
        // 第一个圆点
        View first = new View(this);
        // Dots are 15x15 pixels. The first is highlighted and each later dot gets a 15-pixel left
        // gap. Three images give one highlighted dot followed by two plain ones. With no images,
        // the first dot is still added.
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(15, 15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.circle_orange1);
        home_vp_yuandian_ll.addView(first);
        vpCircleList.add(first);
        // 添加其他的圆点
        for (int i = 1; i < bannerList.size(); i++) {
            View vpcircle = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.circle_orange);
            home_vp_yuandian_ll.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }

    }

    /**
     * Starts at 0 to match the dot that addCircle highlights first.
     */
    private int previousItem = 0;


    /**
     * A failed request only dismisses the progress dialog after the superclass has handled the
     * failure.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();

    }

    String guanggaoTitle;
    String avdId;
    String link;

    @OnClick(R.id.ll_guanggao)
    public void toClick() {
        // Opens the ad link in HomeWeb2Activity, passing its title and id, only when the detail
        // response supplied a non-empty link.
        if (link != null && !"".equals(link)) {
            Intent intent = new Intent(ShfwXqActivity.this, HomeWeb2Activity.class);
            intent.putExtra("homeurl", link);
            intent.putExtra("hometitle", guanggaoTitle);
            intent.putExtra("avdId", avdId);
            startActivity(intent);
        }
    }

    @Bind(R.id.tv_guanggao_neirong)
    TextView tv_guanggao_neirong;
    @Bind(R.id.iv_guanggao)
    ImageView iv_guanggao;
    @Bind(R.id.tv_lilanliang)
    TextView tv_lilanliang;

    /**
     * 初始化滑动图片的监听
     */
    private void initListeners() {
        rl.setLayoutParams(LjUtils.setWidth_v(this, rl, 0, 64));
        // The layout listener removes itself on its first call, reads rl's height into imageHeight
        // and only then registers the scroll listener. Scroll callbacks therefore start only once
        // the fade distance is known.
        ViewTreeObserver vto = rl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressWarnings("deprecation")
            public void onGlobalLayout() {
                rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rl.getHeight();
                scrollView.setScrollViewListener(ShfwXqActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-advance message so the self-reposting loop stops with the
        // activity.
        mhandler.removeMessages(0);
        mhandler = null;

    }
}
