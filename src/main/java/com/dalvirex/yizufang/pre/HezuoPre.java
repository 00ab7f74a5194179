/*
 * Fetches one list from a member/other endpoint and forwards the result or failure to the screen
 * callback after the base handling. Apart from what getParamas adds, it sends no body fields.
 */
package com.dalvirex.yizufang.pre;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.bean.HezuoBean;
import com.dalvirex.yizufang.inter.ReturnCode;

import org.xutils.http.RequestParams;

public class HezuoPre extends BasePre {
	public HezuoPre(GActivityCallback callback) {
		super(callback);
	}
	/**
	 * Takes no arguments; the screen matches the response by ReturnCode.Url_Hezuo.
	 */
	public void gethezuo(){
		RequestParams p = getParamas("https://app.host.example/tenement/api/member/other/getAllInfoList");
		post(p, ReturnCode.Url_Hezuo, HezuoBean.class);
	}
	/**
	 * Base handling runs before the callback, the same order as HaiwaiPre and LoginPre.
	 */
	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		callback.success(obj, requestCode);
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		callback.onFaild(requestCode, isCancell, ex);
	}
}
