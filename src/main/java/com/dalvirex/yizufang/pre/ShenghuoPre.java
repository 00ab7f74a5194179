/*
 * Sends the life-service requests (housekeeper search, the life-help home list, lists by life
 * type, item detail and collecting). Each goes through the base class's post with its own
 * ReturnCode constant and reply bean class. Replies and failures go through the two overrides at
 * the end, which run the base handling and then pass the result and its request code to the
 * GActivityCallback passed to the constructor.
 */
package com.dalvirex.yizufang.pre;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.bean.GuanJiaListBean;
import com.dalvirex.yizufang.bean.ShengErshouBean;
import com.dalvirex.yizufang.bean.ShenghuofuwuBean;
import com.dalvirex.yizufang.bean.ShfwXqBean;
import com.dalvirex.yizufang.inter.ReturnCode;

import org.xutils.http.RequestParams;

public class ShenghuoPre extends BasePre {
    public ShenghuoPre(GActivityCallback callback) {
        super(callback);
    }

    //找管家列表
    public void zhaoGuanJiaList(String nation, String province, String city, int pageNumber, String pageSize, String searchName){
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/lifeInfo/getSearchKeeperInfo");
        paramas.addBodyParameter("nation", nation);
        paramas.addBodyParameter("province", province);
        paramas.addBodyParameter("city", city);
        // pageNumber is an int turned into text, while pageSize is passed on as the caller's
        // string.
        paramas.addBodyParameter("pageNumber", pageNumber + "");
        paramas.addBodyParameter("pageSize", pageSize);
        paramas.addBodyParameter("searchName", searchName);
        post(paramas,ReturnCode.ZhaoGuanJiaList, GuanJiaListBean.class);
    }

    //生活帮
    public void getshenghuolist(String nation, String province, String city, int pageNumber, String pageSize, String searchName) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/lifeInfo/getLifeFirstPageInfo");
        paramas.addBodyParameter("nation", nation);
        paramas.addBodyParameter("province", province);
        paramas.addBodyParameter("city", city);
        paramas.addBodyParameter("pageNumber", pageNumber + "");
        paramas.addBodyParameter("pageSize", pageSize);
        paramas.addBodyParameter("searchName", searchName);
        post(paramas,ReturnCode.Url_ShenghuofuwuList, ShenghuofuwuBean.class);
    }

    //按生活类型获取列表
    public void getseszsy(String lifeType, String nation, String province, String city, int pageNumber, String pageSize, String searchName) {
        // This takes the same region, search and paging fields as getshenghuolist, plus lifeType,
        // which selects which life list the server returns.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/lifeInfo/getOtherLifeList");
        paramas.addBodyParameter("lifeType", lifeType);
        paramas.addBodyParameter("nation", nation);
        paramas.addBodyParameter("province", province);
        paramas.addBodyParameter("city", city);
        paramas.addBodyParameter("pageNumber", pageNumber + "");
        paramas.addBodyParameter("pageSize", pageSize);
        paramas.addBodyParameter("searchName", searchName);
        post(paramas,ReturnCode.Url_ErshouzhaoshiyouList, ShengErshouBean.class);
    }

    //生活帮详情
    public void getlistxq(String access_id, String lifeId) {
        // Shares its name with MainPre.getlistxq, but it posts lifeId to the life detail endpoint
        // and reads the reply into ShfwXqBean.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/lifeInfo/getLifeDetailById");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("lifeId", lifeId);
        post(paramas,ReturnCode.Url_Shenghuolistxq, ShfwXqBean.class);
    }

    //生活帮收藏
    public void getshenghuoshoucang(String access_id, String type, String itemId) {
        // Posts to the same endpoint with the same request code as MainPre.getshoucang, so replies
        // from either class look alike to a callback.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/collectOrDisCollect");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("type", type);
        paramas.addBodyParameter("itemId", itemId);
        post(paramas, ReturnCode.Url_Shenghuoshoucang, BaseBean.class);
    }



    @Override
    public void success(Object obj, int requestCode) {
        // The base class handles the reply before the callback receives it.
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Failures reach the callback only after the base class has handled them, and the cancel
        // flag is passed along unchanged.
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
