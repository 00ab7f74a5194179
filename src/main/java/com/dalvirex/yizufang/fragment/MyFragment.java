/*
 * Shows the "my" tab in one of two states, chosen by whether the stored "access_id" is empty.
 * Logged out, it shows only the login entry; logged in, it shows the nickname, logout and a child
 * Home10Fragment in fl_fabu. shuaxin applies the state and runs on each onResume, on each
 * "shuaxin1" broadcast and right after logout.
 */
package com.dalvirex.yizufang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.login.LoginActivity;
import com.dalvirex.yizufang.activity.my.HezuoActivity;
import com.dalvirex.yizufang.activity.my.Home10Fragment;
import com.dalvirex.yizufang.base.YizufangFragment;
import com.dalvirex.yizufang.pre.LoginPre;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;

/**
 * 我的：登录入口或昵称、寻求合作、我的发布、退出登录
 */
public class MyFragment extends YizufangFragment implements View.OnClickListener {

    TextView tv_denglu;
    TextView tv_nickname;
    TextView tv_hezuo;
    TextView tv_tuichu;
    View fl_fabu;
    LoginPre loginPre;
    /**
     * Non-null exactly while shuaxin has added the child fragment; it is set back to null when
     * logout removes it.
     */
    Home10Fragment home10Fragment;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        loginPre = new LoginPre(this);
        tv_denglu = (TextView) view.findViewById(R.id.tv_denglu);
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
        tv_hezuo = (TextView) view.findViewById(R.id.tv_hezuo);
        tv_tuichu = (TextView) view.findViewById(R.id.tv_tuichu);
        fl_fabu = view.findViewById(R.id.fl_fabu);
        tv_denglu.setOnClickListener(this);
        tv_hezuo.setOnClickListener(this);
        tv_tuichu.setOnClickListener(this);
        // The receiver field is assigned when the fragment is constructed, so it is already set
        // here; onDestroy unregisters it from the same activity.
        getActivity().registerReceiver(receiver, new IntentFilter("shuaxin1"));
    }

    @Override
    public void initData(View view) {
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            shuaxin();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_denglu:
                gotoActivity(LoginActivity.class, null);
                break;
            case R.id.tv_hezuo:
                gotoActivity(HezuoActivity.class, null);
                break;
            case R.id.tv_tuichu:
                // The logout request sends the current access_id, so it must run before the next
                // line clears that key to "".
                loginPre.getexitlogin(SharePreferenceUtil.getSharedStringData(getContext(), "access_id"));
                // Clearing these four keys is what makes shuaxin see the user as logged out, and
                // the nickname view then gets the empty nickName.
                SharePreferenceUtil.setSharedStringData(getContext(), "access_id", "");
                SharePreferenceUtil.setSharedStringData(getContext(), "nickName", "");
                SharePreferenceUtil.setSharedStringData(getContext(), "touxiang", "");
                SharePreferenceUtil.setSharedStringData(getContext(), "ryToken", "");
                shuaxin();
                break;
        }
    }

    /**
     * 按登录状态刷新：已登录显示昵称、退出和我的发布
     */
    private void shuaxin() {
        // Logged in means a non-empty access_id; a key that was never saved also reads as "" and
        // counts as logged out.
        boolean denglu = !"".equals(SharePreferenceUtil.getSharedStringData(getContext(), "access_id"));
        tv_denglu.setVisibility(denglu ? View.GONE : View.VISIBLE);
        tv_nickname.setVisibility(denglu ? View.VISIBLE : View.GONE);
        tv_tuichu.setVisibility(denglu ? View.VISIBLE : View.GONE);
        fl_fabu.setVisibility(denglu ? View.VISIBLE : View.GONE);
        tv_nickname.setText(SharePreferenceUtil.getSharedStringData(getContext(), "nickName"));
        if (denglu && home10Fragment == null) {
            home10Fragment = new Home10Fragment();
            // commitAllowingStateLoss lets this run when a broadcast arrives after the fragment
            // state was saved, where commit would throw IllegalStateException.
            getChildFragmentManager().beginTransaction().add(R.id.fl_fabu, home10Fragment).commitAllowingStateLoss();
        } else if (!denglu && home10Fragment != null) {
            getChildFragmentManager().beginTransaction().remove(home10Fragment).commitAllowingStateLoss();
            home10Fragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shuaxin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }
}
