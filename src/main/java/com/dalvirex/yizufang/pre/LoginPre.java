/*
 * Sends account requests to the app server: email code requests and checks, registration, password
 * reset, email login, logout, third-party login with its email binding steps, and two token
 * updates. Each method builds parameters for one endpoint, adds form fields and posts them with a
 * request code and a bean class. success and onFaild run the base handling, then pass the outcome
 * to the screen callback under that code. umengUpdateToken is the one call that can return without
 * sending anything.
 */
package com.dalvirex.yizufang.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.bean.LoginBean;
import com.dalvirex.yizufang.bean.RYTokenBean;
import com.dalvirex.yizufang.bean.YzmBean;
import com.dalvirex.yizufang.bean.ZhuceBean;
import com.dalvirex.yizufang.inter.ReturnCode;

import org.xutils.http.RequestParams;

public class LoginPre extends BasePre {
	public LoginPre(GActivityCallback callback) {
		super(callback);
	}

	/**
	 * An empty or null token sends no request, so neither success nor onFaild fires and the caller
	 * gets no reply.
	 */
	public void umengUpdateToken(String access_id,String token){
		RequestParams p = getParamas("https://app.host.example/tenement//api/youmeng/updateToken");
		p.addBodyParameter("access_id", access_id);
		// "".equals(token) cannot throw on null, so a null token safely reaches the second test.
		if("".equals(token)||token == null){
			return;
		}
		p.addBodyParameter("token", token);
		// Device type is always sent as the fixed value android.
		p.addBodyParameter("shebei","android");
		post(p, ReturnCode.UmengUpdateToken, BaseBean.class);
	}

	/**
	 * Sends only access_id; the reply comes back under Url_RYToken as RYTokenBean.
	 */
	public void updateRYToken(String access_id){
		RequestParams p = getParamas("https://app.host.example/tenement/api/common/refreshToken");
		p.addBodyParameter("access_id", access_id);
		post(p, ReturnCode.Url_RYToken, RYTokenBean.class);
	}

	/**
	 * type is sent as given, next to the email.
	 */
	public void getYzm(String email, String type) {
		RequestParams p = getParamas("https://app.host.example/tenement/api/member/getEmailVerificationCode");
		p.addBodyParameter("email", email);
		p.addBodyParameter("type", type);
		post(p, ReturnCode.Url_Yanzhengma, YzmBean.class);
	}
	/**
	 * Sends email, code and password in one request; the reply comes back under Url_Zhuce as
	 * ZhuceBean.
	 */
	public void getzhuce(String email, String code,String password){
		RequestParams p = getParamas("https://app.host.example/tenement/api/member/emailRegister");
		p.addBodyParameter("email", email);
		p.addBodyParameter("code", code);
		p.addBodyParameter("password", password);
		post(p, ReturnCode.Url_Zhuce, ZhuceBean.class);
	}
	/**
	 * Checks an email code on its own, with no password; the reply is a plain BaseBean.
	 */
	public void getyanzhengma(String email, String code){
		RequestParams p = getParamas("https://app.host.example/tenement/api/member/memberCheckCode");
		p.addBodyParameter("email", email);
		p.addBodyParameter("code", code);
		post(p, ReturnCode.Url_Yanzhengyzm, BaseBean.class);
	}
	public void getzhaohuimima(String email, String password,String code){
		RequestParams p = getParamas("https://app.host.example/tenement/api/member/resetPwd");
		p.addBodyParameter("email", email);
		p.addBodyParameter("password", password);
		p.addBodyParameter("code", code);
		post(p, ReturnCode.Url_Zhaohuimima, BaseBean.class);
	}
	/**
	 * Device id, name and model go along with the credentials; the reply is a LoginBean, the same
	 * type the third-party calls use.
	 */
	public void getlogin(String email, String password,String device_id,String device_name,String device_model){
		RequestParams p = getParamas("https://app.host.example/tenement/api/authorize");
		p.addBodyParameter("email", email);
		p.addBodyParameter("password", password);
		p.addBodyParameter("device_id", device_id);
		p.addBodyParameter("device_name", device_name);
		p.addBodyParameter("device_model", device_model);
		post(p, ReturnCode.Url_Login, LoginBean.class);
	}

	public void getexitlogin(String access_id){
		RequestParams p = getParamas("https://app.host.example/tenement/api/member/logout");
		p.addBodyParameter("access_id", access_id);
		// Logs the parameters under the tag aaaaa:.
		Log.e("aaaaa:", p + "");
		post(p, ReturnCode.Url_exitLogin, BaseBean.class);
	}

	/**
	 * No access_id here; the user is identified by thirdUserId and loginType, with headImg and
	 * nickName sent alongside.
	 */
	public void threelogin(String device_id,String device_name,String device_model,String thirdUserId,String loginType,String headImg,String nickName){
		RequestParams p = getParamas("https://app.host.example/tenement/api/thirdPartyAuthorize");
		p.addBodyParameter("device_id", device_id);
		p.addBodyParameter("device_name", device_name);
		p.addBodyParameter("device_model", device_model);
		p.addBodyParameter("thirdUserId", thirdUserId);
		p.addBodyParameter("loginType", loginType);
		p.addBodyParameter("headImg", headImg);
		p.addBodyParameter("nickName", nickName);
		Log.e("aaaaa:", p + "");
		post(p, ReturnCode.Url_GetThreelogin, LoginBean.class);
	}

	/**
	 * Sends access_id with email and code; threewulogin sends a password instead of the code. Both
	 * reply with LoginBean, each under its own request code.
	 */
	public void threeynzlogin(String access_id,String email,String code){
		RequestParams p = getParamas("https://app.host.example/tenement/api/emailAuthorize");
		p.addBodyParameter("access_id", access_id);
		p.addBodyParameter("email", email);
		p.addBodyParameter("code", code);
		Log.e("aaaaa:", p + "");
		post(p, ReturnCode.Url_GetThreeyoulogin, LoginBean.class);
	}


	public void threewulogin(String access_id,String email,String password){
		RequestParams p = getParamas("https://app.host.example/tenement/api/emailAuthorizeBindPassWord");
		p.addBodyParameter("access_id", access_id);
		p.addBodyParameter("email", email);
		p.addBodyParameter("password", password);
		post(p, ReturnCode.Url_GetThreewulogin, LoginBean.class);
	}

	/**
	 * Base handling runs first, then the screen callback gets the same object and code.
	 */
	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
	}

	/**
	 * Failures pass through with their request code and exception unchanged.
	 */
	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		callback.onFaild(requestCode, isCancell, ex);
	}
}
