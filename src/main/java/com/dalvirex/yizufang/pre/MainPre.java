/*
 * Sends the app's home page, listing, map, booking, order, guest, message and account requests to
 * the rental server, with one public method per endpoint. Each method fills a RequestParams with
 * body fields and hands it to post, along with a ReturnCode constant and the bean class the reply
 * should be read into. The success and onFaild overrides run the base handling first. They then
 * pass the result and its request code on to the GActivityCallback given to the constructor, so
 * the owning screen tells replies apart by that code. The class adds no fields of its own.
 */
package com.dalvirex.yizufang.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.bean.BeanVersion;
import com.dalvirex.yizufang.bean.CreateOrderBean;
import com.dalvirex.yizufang.bean.FbjiluListBean;
import com.dalvirex.yizufang.bean.HomeMinsuBean;
import com.dalvirex.yizufang.bean.HomeZhizuBean;
import com.dalvirex.yizufang.bean.HomepageListBean;
import com.dalvirex.yizufang.bean.HouseshenghuoListBean;
import com.dalvirex.yizufang.bean.LatBean;
import com.dalvirex.yizufang.bean.LianxirenBean;
import com.dalvirex.yizufang.bean.MainGetHouseMaplistBean;
import com.dalvirex.yizufang.bean.MemberStatusBean;
import com.dalvirex.yizufang.bean.MinsuIslookbean;
import com.dalvirex.yizufang.bean.MinsuxqBean;
import com.dalvirex.yizufang.bean.OrderQuerenBean;
import com.dalvirex.yizufang.bean.RYTokenBean;
import com.dalvirex.yizufang.bean.XTXXListBean;
import com.dalvirex.yizufang.bean.ZhizuDingjinBean;
import com.dalvirex.yizufang.bean.ZhizuxqBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.utils.ToImg;

import java.util.List;

import org.xutils.http.RequestParams;

public class MainPre extends BasePre {

    public MainPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * Sends only the advId, with no access_id, and reads the reply as a plain BaseBean, so the
     * caller gets nothing back but the base result fields.
     */
    public void saveGuangGaoSize(String advId) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/saveAdvOpenNum");
        paramas.addBodyParameter("advId", advId);
        post(paramas, ReturnCode.SaveGuangGaoSize, BaseBean.class);
    }

    //请求服务器判断成员的状态（我的发布页面）
    public void getMyMemberStatus(String access_id){
        // This request is built with the RequestParams constructor instead of getParamas. The
        // password, message list and message delete requests below are built the same way, so
        // whatever getParamas adds to a request is not part of these four.
        RequestParams params = new RequestParams("https://app.rental.example/tenement/api/member/getMyMemberStatus");
        params.addBodyParameter("access_id",access_id);
        post(params, ReturnCode.GetMyMemberStatus, MemberStatusBean.class);
    }

    //修改登录密码
    public void updatePassword(String access_id,String oldPassword,String newPassword){
        RequestParams params = new RequestParams("https://app.rental.example/tenement/api/member/changePwd");
        params.addBodyParameter("access_id",access_id);
        // Appending an empty string turns a null password into the text "null" instead of a
        // missing field. Every other +"" field in this class behaves the same way.
        params.addBodyParameter("oldPassword",oldPassword+"");
        params.addBodyParameter("newPassword",newPassword+"");
        post(params, ReturnCode.UpdatePassword, BaseBean.class);
    }

    //获取消息中心列表
    public void getMyMsgList(String access_id,int pageNumber,int pageSize,String isIn){
        RequestParams params = new RequestParams("https://app.rental.example/tenement/api/member/other/getMyNoticeList");
        params.addBodyParameter("access_id",access_id);
        // The int page values are turned into text here. For example, pageNumber 3 and pageSize 10
        // are sent as "3" and "10".
        params.addBodyParameter("pageNumber",pageNumber+"");
        params.addBodyParameter("pageSize",pageSize+"");
        params.addBodyParameter("isIn", isIn+"");
        post(params, ReturnCode.getMyMsgList, XTXXListBean.class);
    }

    //删除消息中心信息
    public void deleteMsg(String access_id,String noticeId){
        RequestParams params = new RequestParams("https://app.rental.example/tenement/api/member/other/delMyNotice");
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("noticeId",noticeId+"");
        post(params, ReturnCode.Request_Code_DeleteMsg, BaseBean.class);
    }

    //友盟更新token
    public void umengUpdateToken(String access_id,String token){
        RequestParams paramas = getParamas("https://app.rental.example/tenement//api/youmeng/updateToken");
        paramas.addBodyParameter("access_id",access_id);
        // The literal comes first in the equals call, so a null token doesn't throw there and is
        // then rejected by the null test. When the token is null or empty, nothing is posted and
        // no callback ever fires for this request code.
        if(!"".equals(token) && token!=null){
            paramas.addBodyParameter("token",token);
            paramas.addBodyParameter("shebei", "android");
            post(paramas, ReturnCode.UmengUpdateToken, BaseBean.class);
        }
    }
    //请求服务获取融云的token
    public void updateRYToken(String access_id){
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/common/refreshToken");
        paramas.addBodyParameter("access_id",access_id);
        post(paramas, ReturnCode.Url_RYToken, RYTokenBean.class);
    }

    //根据具体地址返回对应的经纬度
    public void getMapLatAndLng(String address){
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/common/getMapLatAndLng");
        paramas.addBodyParameter("address",address);
        post(paramas,ReturnCode.Url_GetMapLatAndLng, LatBean.class);
    }

    //首页列表
    public void gethomepagelist() {
        // No body fields are added, so the reply depends only on what getParamas puts into the
        // request.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/getFirstPageInfo");
        post(paramas, ReturnCode.Url_HomeList, HomepageListBean.class);
    }

    //托管信息
    public void gettuoguanxinxi(String access_id, List<String> images, String descript, String contact, String phone, String otherMethod) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/saveFlexibleHosting");
        paramas.addBodyParameter("access_id", access_id);
        // Empty strings in the list are skipped, so they add no images field. A null list throws a
        // NullPointerException at size().
        for(int i=0;i<images.size();i++){
            if(!"".equals(images.get(i))){
                Log.e("aaaa",images.size()+"");
                // When the list holds exactly two entries, each non-empty entry is added twice
                // under "images" and adds one "flag" of "1". For example, ["a",""] gives two
                // images fields and one flag, and ["a","b"] gives four images fields and two
                // flags. Any other size adds each non-empty entry once, with no flag.
                if(images.size()==2){
                    paramas.addBodyParameter("images", ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("images",ToImg.scal(images.get(i)));
                    paramas.addBodyParameter("flag","1");
                }else{
                    paramas.addBodyParameter("images",ToImg.scal(images.get(i)));
                    // The log line calls ToImg.scal a second time on the same entry, after its
                    // result has already been added as a field.
                    Log.e("imags",ToImg.scal(images.get(i))+"");
                }

            }
        }
        paramas.addBodyParameter("descript", descript);
        paramas.addBodyParameter("contact", contact);
        paramas.addBodyParameter("phone", phone);
        paramas.addBodyParameter("otherMethod", otherMethod);
        post(paramas,ReturnCode.Url_Lingguotuoguan, BaseBean.class);
    }

    //房东专区
    public void gethomezhizulist(String nation, String province, String city, int pageNumber, String pageSize, String searchName) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/getHousingOwnerInfoList");
        paramas.addBodyParameter("nation", nation);
        paramas.addBodyParameter("province", province);
        paramas.addBodyParameter("city", city);
        // pageNumber is an int converted to text, while pageSize is already a String and goes out
        // unchanged.
        paramas.addBodyParameter("pageNumber", pageNumber + "");
        paramas.addBodyParameter("pageSize", pageSize);
        paramas.addBodyParameter("searchName", searchName);
        post(paramas,ReturnCode.Url_Gethomezhizulist, HomeZhizuBean.class);
    }

    //版本更新
    public void version() {
        // The appId and versionNo sent here are fixed literals, not values read from the installed
        // app, so the server always sees the same version number.
        RequestParams paramas = getParamas("http://203.0.113.10:7070/APP/api/app/getAppVersion");
        paramas.addBodyParameter("appId","YOUR_APP_ID");
        paramas.addBodyParameter("versionNo","2");
        post(paramas,ReturnCode.Url_Version,BeanVersion.class);
    }

    //住约下架
    public void getzhizuxiajia(String access_id, String houseId){
        // Uses the local name params but still goes through getParamas, unlike the earlier
        // requests that build RequestParams directly.
        RequestParams params = getParamas("https://app.rental.example/tenement/api/member/other/downMyHousePush");
        params.addBodyParameter("access_id",access_id);
        params.addBodyParameter("houseId",houseId);
        post(params, ReturnCode.Url_GetZhizuxiajia, BaseBean.class);
    }

    //民宿专区
    public void gethomeminsulist(String nation, String province, String city, int pageNumber, String pageSize, String searchName) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/getHousingBedInfoList");
        paramas.addBodyParameter("nation", nation);
        paramas.addBodyParameter("province", province);
        paramas.addBodyParameter("city", city);
        // The fields and conversions are the same as in gethomezhizulist; only the endpoint, the
        // ReturnCode and the reply bean differ.
        paramas.addBodyParameter("pageNumber", pageNumber + "");
        paramas.addBodyParameter("pageSize", pageSize);
        paramas.addBodyParameter("searchName", searchName);
        post(paramas,ReturnCode.Url_Gethomeminsulist, HomeMinsuBean.class);
    }

    //住约详情
    public void getlistxq(String access_id, String houseOwnerId) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/getHousingOwnerDetailById");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("houseOwnerId", houseOwnerId);
        post(paramas,ReturnCode.Url_Zhizuxq, ZhizuxqBean.class);
    }

    //刷新信息
    public void getshuaxin(String access_id, String houseOwnerId) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/house/refreshHouseOwner");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("houseOwnerId", houseOwnerId);
        post(paramas,ReturnCode.Url_Zhizushuaxin, BaseBean.class);
    }

    //民宿详情
    public void getminsulistxq(String access_id, String houseBedId) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/getHousingBedDetailById");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("houseBedId", houseBedId);
        post(paramas,ReturnCode.Url_Minsuxq, MinsuxqBean.class);
    }

    //详情收藏
    public void getshoucang(String access_id, String type, String itemId) {
        // The same endpoint and ReturnCode.Url_Shenghuoshoucang are used by
        // ShenghuoPre.getshenghuoshoucang, so a callback can't tell from the code which of the two
        // sent the request.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/collectOrDisCollect");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("type", type);
        paramas.addBodyParameter("itemId", itemId);
        post(paramas,ReturnCode.Url_Shenghuoshoucang, BaseBean.class);
    }

    //是否可预订
    public void getislook(String access_id, String houseBedId) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/checkIsBook");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("houseBedId", houseBedId);
        post(paramas,ReturnCode.Url_Islook, MinsuIslookbean.class);
    }

    //房东订单
    public void getpayorderxiadan(String access_id, String houseOwnerId, String price) {
        // This builds the same request as getpayorderxiadan1. Only the request code differs
        // (Url_PayXiadan here, Url_PayXiadana there), so the callback can take different paths for
        // the two uses.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/makeOwnerOrder");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("houseOwnerId", houseOwnerId);
        paramas.addBodyParameter("price", price);
        post(paramas,ReturnCode.Url_PayXiadan, ZhizuDingjinBean.class);
    }

    //房东定金
    public void getpayorderxiadan1(String access_id, String houseOwnerId, String price) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/makeOwnerOrder");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("houseOwnerId", houseOwnerId);
        paramas.addBodyParameter("price", price);
        post(paramas,ReturnCode.Url_PayXiadana, ZhizuDingjinBean.class);
    }

    //支付订单
    public void getpayorder(String orderSn, String price) {
        // Carries only the order number and the price, with no access_id.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/owmerPay");
        paramas.addBodyParameter("orderSn", orderSn);
        paramas.addBodyParameter("price", price);
        post(paramas,ReturnCode.Url_Pay, BaseBean.class);
    }

    //订单确认
    public void getpayorderqueren() {
        // Sends no body fields beyond whatever getParamas supplies.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/goConfirmOrder");
        post(paramas,ReturnCode.Url_OrderQueren, OrderQuerenBean.class);
    }

    //入住人列表
    public void getruzhurenlist(String access_id) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/getRZRList");
        paramas.addBodyParameter("access_id", access_id);
        post(paramas,ReturnCode.Url_RuzhurenList, LianxirenBean.class);
    }

    //删除入住人
    public void deleteruzhuren(String access_id, String tenantId) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/deleteTenant");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("tenantId", tenantId);
        post(paramas,ReturnCode.Url_Deleteruzhuren, BaseBean.class);
    }

    //添加入住人
    public void getaddruzhuren(String access_id, String name, String sex, String phone, String idCard, String tenantId) {
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/saveTenant");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("name", name);
        paramas.addBodyParameter("sex", sex);
        paramas.addBodyParameter("phone", phone);
        paramas.addBodyParameter("idCard", idCard);
        paramas.addBodyParameter("tenantId", tenantId);
        post(paramas,ReturnCode.Url_Addruzhuren, BaseBean.class);
    }

    //生成订单
    public void creatorder(String access_id, String houseBedId, String startDate, String endDate, String days,String tenantId,String phone){
        // Dates, day count and tenant are passed as the caller's strings. No format, range or
        // consistency check is made between startDate, endDate and days.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/makeBedOrder");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("houseBedId",houseBedId);
        paramas.addBodyParameter("startDate",startDate);
        paramas.addBodyParameter("endDate",endDate);
        paramas.addBodyParameter("days",days);
        paramas.addBodyParameter("tenantId",tenantId);
        paramas.addBodyParameter("phone",phone);
        post(paramas,ReturnCode.Url_Createorder, CreateOrderBean.class);
    }


    //首页地图所有民宿住约功能列表
    public void getMpHouseMapList(String lngCenter, String latCenter, String lngLeft,
                                  String latLeft, String lngRight, String latRight, String pageNumber, String pageSize){
        // Sends the map centre and two corner points as separate longitude and latitude strings,
        // plus paging. Replies use the same request code and bean as getHouseMapList, so both
        // arrive in the callback under Url_GetHouseMapList.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/getMpHouseMapList");
        paramas.addBodyParameter("lngCenter",lngCenter);
        paramas.addBodyParameter("latCenter",latCenter);
        paramas.addBodyParameter("lngLeft",lngLeft);
        paramas.addBodyParameter("latLeft",latLeft);
        paramas.addBodyParameter("lngRight",lngRight);
        paramas.addBodyParameter("latRight",latRight);
        paramas.addBodyParameter("pageNumber",pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        post(paramas, ReturnCode.Url_GetHouseMapList, MainGetHouseMaplistBean.class);
    }

    //民宿住约列表地图
    public void getHouseMapList(String nation, String province, String city, String searchName, String type) {
        // Filters by region, search text and type rather than by map bounds. Its reply shares the
        // request code of getMpHouseMapList.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/main/getHouseMapList");
        paramas.addBodyParameter("nation", nation);
        paramas.addBodyParameter("province", province);
        paramas.addBodyParameter("city", city);
        paramas.addBodyParameter("searchName", searchName);
        paramas.addBodyParameter("type", type);
        post(paramas, ReturnCode.Url_GetHouseMapList, MainGetHouseMaplistBean.class);
    }

    //生活帮地图列表
    public void getHouseshenghuoMapList(String nation, String province, String city, String searchName, String type) {
        // Uses the life-info service map endpoint with the same filter fields as getHouseMapList,
        // but it has its own request code and reply bean.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/lifeInfo/getServiceMapList");
        paramas.addBodyParameter("nation", nation);
        paramas.addBodyParameter("province", province);
        paramas.addBodyParameter("city", city);
        paramas.addBodyParameter("searchName", searchName);
        paramas.addBodyParameter("type", type);
        post(paramas, ReturnCode.Url_GetHouseshenghuoMapList, HouseshenghuoListBean.class);
    }

    //发布纪录列表
    public void getfabujilulist(String access_id, String houseId, String pageNumber, String pageSize){
        // Paging values arrive as strings here and are sent without conversion.
        RequestParams paramas = getParamas("https://app.rental.example/tenement/api/member/other/getMyHouseOrderListByHouseId");
        paramas.addBodyParameter("access_id",access_id);
        paramas.addBodyParameter("houseId",houseId);
        paramas.addBodyParameter("pageNumber",pageNumber);
        paramas.addBodyParameter("pageSize",pageSize);
        post(paramas, ReturnCode.Url_GetJiluList, FbjiluListBean.class);
    }



    @Override
    public void success(Object obj, int requestCode) {
        // The base handling runs before the callback, so anything the base does with the reply is
        // already done when the screen sees it.
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Forwards the failure unchanged, including the cancel flag and the throwable, after the
        // base class has handled it.
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
