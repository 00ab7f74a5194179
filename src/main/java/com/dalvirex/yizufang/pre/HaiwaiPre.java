/*
 * Sends list, comment, reply, delete and message-list requests to lifeInfo and member endpoints,
 * and relays each outcome to the screen's callback. Each public request method gets parameters for
 * its endpoint from the inherited getParamas, adds form body fields, then posts them with a
 * request code and a bean class. When the base class reports the outcome, success and onFaild run
 * the base handling first and then forward the same arguments. The screen tells responses apart by
 * request code.
 */
package com.dalvirex.yizufang.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.bean.GspinglunBean;
import com.dalvirex.yizufang.bean.HaiwaiGetmypinglunListBean;
import com.dalvirex.yizufang.bean.ListGuanshuiBean;
import com.dalvirex.yizufang.bean.MemessageListBean;
import com.dalvirex.yizufang.inter.ReturnCode;

import org.xutils.http.RequestParams;

public class HaiwaiPre extends BasePre {
	public HaiwaiPre(GActivityCallback callback) {
		super(callback);
	}

	public void getlistguanshui(String access_id,int pageNumber, String pageSize,String city,String nation,String province){
		RequestParams p = getParamas("https://app.host.example/tenement/api/lifeInfo/getOverSeaList");
		p.addBodyParameter("access_id", access_id);
		// pageNumber is sent as text through string concatenation, e.g. 3 becomes "3"; pageSize is
		// already a String.
		p.addBodyParameter("pageNumber", pageNumber + "");
		p.addBodyParameter("pageSize", pageSize);
		p.addBodyParameter("city", city);
		p.addBodyParameter("nation", nation);
		p.addBodyParameter("province", province);
		// The request code is how the callback recognises this response; the bean class is the
		// type handed to post for it.
		post(p, ReturnCode.Url_Listguanshui, ListGuanshuiBean.class);
	}
	public void getlistguanshuipinglun(String overSeaId,int pageNumber, String pageSize){
		RequestParams p = getParamas("https://app.host.example/tenement/api/lifeInfo/getOverSeaCommentList");
		p.addBodyParameter("overSeaId", overSeaId);
		p.addBodyParameter("pageNumber", pageNumber + "");
		p.addBodyParameter("pageSize", pageSize);
		post(p, ReturnCode.Url_Listguanshuipinglun, GspinglunBean.class);
	}
	public void getmymessagelist(String access_id, int pageNumber, String pageSize){
		RequestParams p = getParamas("https://app.host.example/tenement/api/lifeInfo/getMyMsgList");
		p.addBodyParameter("access_id", access_id);
		p.addBodyParameter("pageNumber", pageNumber + "");
		p.addBodyParameter("pageSize", pageSize);
		// Logs the built parameters, access_id included, under the tag aaaa.
		Log.e("aaaa", p + "");
		post(p, ReturnCode.Url_Mymessagelist, MemessageListBean.class);
	}
	public void setlistguanshuipinglun(String overSeaId, String access_id,String content){
		RequestParams p = getParamas("https://app.host.example/tenement/api/lifeInfo/comment");
		p.addBodyParameter("overSeaId", overSeaId);
		p.addBodyParameter("access_id", access_id);
		p.addBodyParameter("content", content);
		Log.e("aaaa", p + "");
		post(p, ReturnCode.Url_Pinglun, BaseBean.class);
	}
	/**
	 * Besides its own content, a reply sends bMemberId and beContent as extra body fields.
	 */
	public void sethuifupinglun(String overSeaId, String access_id,String content,String bMemberId,String beContent){
		RequestParams p = getParamas("https://app.host.example/tenement/api/lifeInfo/reply");
		p.addBodyParameter("overSeaId", overSeaId);
		p.addBodyParameter("access_id", access_id);
		p.addBodyParameter("content", content);
		p.addBodyParameter("bMemberId", bMemberId);
		p.addBodyParameter("beContent", beContent);
		Log.e("aaaa", p + "");
		post(p, ReturnCode.Url_Huifupinglun, BaseBean.class);
	}
	/**
	 * Unlike most calls here, this one goes to the member/other path and sends no paging fields.
	 */
	public void setdeletepinglun(String access_id,String commentId){
		RequestParams p = getParamas("https://app.host.example/tenement/api/member/other/deleteMyComment");
		p.addBodyParameter("access_id", access_id);
		p.addBodyParameter("commentId", commentId);
		Log.e("aaaa", p + "");
		post(p, ReturnCode.Url_Deletepinglun, BaseBean.class);
	}
	public void getmypinglunlist(String access_id, int pageNumber, String pageSize){
		RequestParams p = getParamas("https://app.host.example/tenement/api/member/other/getMyCommentList");
		p.addBodyParameter("access_id", access_id);
		p.addBodyParameter("pageNumber", pageNumber + "");
		p.addBodyParameter("pageSize", pageSize);
		Log.e("aaaa", p + "");
		post(p,ReturnCode.Url_GetmypinglunList, HaiwaiGetmypinglunListBean.class);
	}
	/**
	 * super runs first, so the base handling finishes before the screen sees the result.
	 */
	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
	}

	/**
	 * Failures reach the screen with the same request code, so it can tell which call failed.
	 */
	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		callback.onFaild(requestCode, isCancell, ex);
	}
}
