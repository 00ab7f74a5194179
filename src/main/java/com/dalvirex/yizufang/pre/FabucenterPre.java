/*
 * Sends the app's posting and location requests to the backend. Each public method fills an xUtils
 * RequestParams, obtained from the inherited getParamas, with form fields. It then passes those
 * parameters, a ReturnCode constant and a bean class to the inherited post. success and onFaild
 * first run the superclass handling, then forward the result or error, with its request code, to
 * the callback given at construction, so the calling screen tells replies apart by code. The
 * location lookups form a chain: a nation id feeds the province lookup and a province id feeds the
 * city lookups. The posting methods share one image loop that passes each non-empty path through
 * ToImg.scal before attaching it.
 */
package com.dalvirex.yizufang.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.bean.BeanVersion;
import com.dalvirex.yizufang.bean.FabuzhizuBean;
import com.dalvirex.yizufang.bean.GuojiaBean;
import com.dalvirex.yizufang.bean.LatBean;
import com.dalvirex.yizufang.bean.MyfabusheghuolistBean;
import com.dalvirex.yizufang.bean.SearchAddressListBean;
import com.dalvirex.yizufang.bean.ShengzhouBean;
import com.dalvirex.yizufang.bean.ShfwXqBean;
import com.dalvirex.yizufang.bean.ShiBean;
import com.dalvirex.yizufang.bean.ShiNewBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.utils.ToImg;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Declares no fields of its own, so each request method is independent and its parameters live
 * only inside that call. All reply routing goes through the two overrides at the end.
 */
public class FabucenterPre extends BasePre {
    /**
     * The callback goes only to the superclass; the overrides below reach it as callback, which is
     * not declared here, so it must be non-null by the time a reply or error is forwarded.
     */
    public FabucenterPre(GActivityCallback callback) {
        super(callback);
    }
    public void umengUpdateToken(String access_id, String token) {
        // Registers the device token for an account: access_id, the token and the fixed device
        // value android are posted, and the reply is parsed only as a BaseBean.
        final int requestCode = ReturnCode.UmengUpdateToken;
        String url = "https://app.housing.example/tenement//api/youmeng/updateToken";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        // An empty or null token returns before post, so no request goes out under
        // UmengUpdateToken and the already-added access_id is dropped with the unused params. The
        // empty check comes first and uses "".equals, so a null token does not throw here.
        if ("".equals(token) || token == null)return;
        params.addBodyParameter("token", token);
        params.addBodyParameter("shebei", "android");
        post(params, requestCode, BaseBean.class);
    }
    //根据经纬度获取地址
    public void latName(String latLng) {
        // Turns a coordinate string into an address. latLng is sent whole under latlng and the
        // reply parses as LatBean, the same bean the forward lookups use; only the request code
        // LatName separates this reply from theirs.
        final int requestCode = ReturnCode.LatName;
        String url = "https://app.housing.example/tenement//api/common/getMapAddressLatAndLng";
        RequestParams params = getParamas(url);
        params.addBodyParameter("latlng", latLng);
        post(params, requestCode, LatBean.class);
    }
    //刷新房主信息
    public void refreshHouseOwner(String access_id, String houseOwnerId, String type) {
        // Refreshes one house-owner entry by houseOwnerId. type is forwarded unchanged and the
        // reply is parsed only as BaseBean, so no listing data comes back through this call.
        final int requestCode = ReturnCode.ShuaXin;
        String url = "https://app.housing.example/tenement/api/house/refreshHouseOwner";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("houseOwnerId", houseOwnerId);
        params.addBodyParameter("type", type);
        post(params, requestCode, BaseBean.class);
    }
    //    删除某一个房租信息
    public void getdeletemyfabuzhizu(String access_id, String itemId, String type) {
        // Deletes one of the user's own posts. itemId and type are forwarded exactly as given;
        // nothing here checks them, and the reply is a plain BaseBean.
        final int requestCode = ReturnCode.Url_GetDeleteFabu;
        String url = "https://app.housing.example/tenement/api/member/other/delMyLifeAndHousePush";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("itemId", itemId);
        params.addBodyParameter("type", type);
        post(params, requestCode, BaseBean.class);
    }

//    生活信息详情
    public void getlistxq(String access_id, String lifeId) {
        // Loads the detail of one life-info post by lifeId and parses it into ShfwXqBean under
        // Url_Shenghuolistxq.
        final int requestCode = ReturnCode.Url_Shenghuolistxq;
        String url = "https://app.housing.example/tenement/api/lifeInfo/getLifeDetailById";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("lifeId", lifeId);
        post(params, requestCode, ShfwXqBean.class);
    }

    //    我的发布生活信息列表
    public void getmyfabushenghuolist(String access_id, String type, int pageNumber, String pageSize) {
        // Fetches one page of the user's own life-info posts into MyfabusheghuolistBean.
        final int requestCode = ReturnCode.Url_Myfabushenghuolist;
        String url = "https://app.housing.example/tenement/api/member/other/getMyLifePushList";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("type", type);
        // pageNumber is an int turned into text by concatenation, so 3 becomes "3"; pageSize is
        // already a String and goes through as the caller wrote it.
        params.addBodyParameter("pageNumber", pageNumber + "");
        params.addBodyParameter("pageSize", pageSize);
        post(params, requestCode, MyfabusheghuolistBean.class);
    }

       //版本升级
    public void version(int code) {
        // Version check against a separate server from every other method here; the reply parses
        // as BeanVersion under Url_Version.
        final int requestCode = ReturnCode.Url_Version;
        String url = "http://203.0.113.10:7070/APP/api/app/getAppVersion";
        RequestParams params = getParamas(url);
        params.addBodyParameter("appId","YOUR_APP_ID");
        // The current version number goes out as text, so a code of 12 is sent as "12".
        params.addBodyParameter("versionNo",code+"");
        post(params, requestCode, BeanVersion.class);
    }

     //    发布而生活信息管家 二手 求租
    public void getfabuershou(String access_id, String lifeType, List<String> images, String title, String content, String contact, String phone, String wechat, String email, String nation, String province, String city, String county, String address, String longitude, String latitude, String hidNation, String hidProvince, String hidCity, String hidMidCity) {
        // Posts a life-info entry with contact and location fields. All three getfabuershou
        // overloads and getfabuGuanJia use this endpoint and the request code Url_Fabuershou, so
        // the callback cannot tell their replies apart by code alone.
        final int requestCode = ReturnCode.Url_Fabuershou;
        String url = "https://app.housing.example/tenement/api/lifeInfo/publishLifeInfo";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("lifeType", lifeType);
        // images must not be null, since size() is read before anything else. Empty strings are
        // skipped. A null entry is not skipped, because "".equals(null) is false, so it reaches
        // ToImg.scal. Example: with [a, "", b] the size is 3, so a and b each add one scaled
        // images part and the empty entry adds nothing.
        for (int i=0;i<images.size();i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa",""+images.size());
                // Only a list of exactly two entries takes this branch. Each non-empty entry's
                // scaled value is added under images twice, and flag 1 is added once per such
                // entry, so [a, b] yields four images parts and two flag parts.
                if (images.size()==2){
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("flag", "1");
                }else {
                    // In this branch ToImg.scal runs a second time for the log line, so each image
                    // is scaled twice per pass.
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags",""+ToImg.scal(images.get(i)));
                }
            }
        }
        // The text, contact and location fields follow in a fixed order. Any null argument is
        // handed to addBodyParameter as it is, because nothing here checks them.
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        params.addBodyParameter("contact", contact);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("wechat", wechat);
        params.addBodyParameter("email", email);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("address", address);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        // The hid fields are sent separately from nation, province and city and are passed through
        // unchanged. This overload includes hidMidCity.
        params.addBodyParameter("hidNation", hidNation);
        params.addBodyParameter("hidProvince", hidProvince);
        params.addBodyParameter("hidCity", hidCity);
        params.addBodyParameter("hidMidCity", hidMidCity);
        post(params, requestCode, BaseBean.class);
    }

    //    发布而生活信息管家 二手 求租
    public void getfabuershou(String access_id, String lifeType, List<String> images, String title, String content, String contact, String phone, String wechat, String email, String nation, String province, String city, String county, String address, String longitude, String latitude, String hidNation, String hidProvince, String hidCity, String hidMidCity, String imgPaths) {
        // Same request as the 20-argument overload, with imgPaths appended last. images still runs
        // through the same scaling loop, so one request can carry both the scaled images and the
        // imgPaths string.
        final int requestCode = ReturnCode.Url_Fabuershou;
        String url = "https://app.housing.example/tenement/api/lifeInfo/publishLifeInfo";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("lifeType", lifeType);
        for (int i=0;i<images.size();i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa",""+images.size());
                if (images.size()==2){
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("flag", "1");
                }else {
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags",""+ToImg.scal(images.get(i)));
                }
            }
        }
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        params.addBodyParameter("contact", contact);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("wechat", wechat);
        params.addBodyParameter("email", email);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("address", address);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("hidNation", hidNation);
        params.addBodyParameter("hidProvince", hidProvince);
        params.addBodyParameter("hidCity", hidCity);
        params.addBodyParameter("hidMidCity", hidMidCity);
        // imgPaths is added unconditionally, so an empty or null value is still sent.
        params.addBodyParameter("imgPaths", imgPaths);
        post(params, requestCode, BaseBean.class);
    }
    //    发布而生活信息管家 二手 求租
    public void getfabuGuanJia(String access_id, String lifeType, List<String> images, String title, String content, String contact, String phone, String wechat, String email, String nation, String province, String city, String county, String address, String longitude, String latitude, String hidNation, String hidProvince, String hidCity, String hidMidCity,String lifeId) {
        // Same fields and request code as the 20-argument getfabuershou, plus lifeId, which is
        // added only under the condition below.
        final int requestCode = ReturnCode.Url_Fabuershou;
        String url = "https://app.housing.example/tenement/api/lifeInfo/publishLifeInfo";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("lifeType", lifeType);
        for (int i=0;i<images.size();i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa",""+images.size());
                if (images.size()==2){
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("flag", "1");
                }else {
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags",""+ToImg.scal(images.get(i)));
                }
            }
        }
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        params.addBodyParameter("contact", contact);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("wechat", wechat);
        params.addBodyParameter("email", email);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("address", address);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("hidNation", hidNation);
        params.addBodyParameter("hidProvince", hidProvince);
        params.addBodyParameter("hidCity", hidCity);
        params.addBodyParameter("hidMidCity", hidMidCity);
        // Only an empty lifeId is left out. A null lifeId passes this check, because
        // "".equals(null) is false, and is then added as null.
        if (!"".equals(lifeId)){
            params.addBodyParameter("lifeId", lifeId);
        }
        post(params, requestCode, BaseBean.class);
    }

    //    发布住到哪信息
    public void getfabuershou(String access_id, String lifeType, List<String> images, String title, String content, String contact, String phone, String wechat, String email, String nation, String province, String city, String county, String address, String longitude, String latitude, String hidNation, String hidProvince, String hidCity) {
        // Same as the 20-argument overload but without hidMidCity. That field is never added here,
        // so only three hid fields reach the server.
        final int requestCode = ReturnCode.Url_Fabuershou;
        String url = "https://app.housing.example/tenement/api/lifeInfo/publishLifeInfo";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("lifeType", lifeType);
        for (int i=0;i<images.size();i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa",""+images.size());
                if (images.size()==2){
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("flag", "1");
                }else {
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags",""+ToImg.scal(images.get(i)));
                }
            }
        }
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        params.addBodyParameter("contact", contact);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("wechat", wechat);
        params.addBodyParameter("email", email);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("address", address);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("hidNation", hidNation);
        params.addBodyParameter("hidProvince", hidProvince);
        params.addBodyParameter("hidCity", hidCity);
        // This overload shares Url_Fabuershou with the other posting methods, so its reply arrives
        // under the same code.
        post(params, requestCode, BaseBean.class);
    }

    //    发布住到哪 出租出售
    public void saveHouseOwner(String access_id, List<String> images, String rentType, String title, String nation, String province, String city, String county, String address, String longitude, String latitude, String houseType, String bedroomNum, String washroomNum, String startDate, String endDate, String money, String moneyType, String moneyUnit, String otherFea, String publisherType, String contact, String contactPhone, String wechat, String email, String facility, String checkIn, String addContent, String houseOwnerId, String hidNation, String hidProvince, String hidCity, String hidMidCity) {
        // Saves a rental listing under Url_Savezhizu. Unlike the life-info posts it sends no
        // lifeType; the rent type, room counts, dates, money, facility and contact fields follow
        // the images.
        final int requestCode = ReturnCode.Url_Savezhizu;
        String url = "https://app.housing.example/tenement/api/house/saveHouseOwner";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        // Uses the same image loop as the posting methods: empty paths are skipped, null entries
        // reach ToImg.scal, and a two-entry list takes the branch that adds flag.
        for (int i=0;i<images.size();i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa",""+images.size());
                if (images.size()==2){
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("flag", "1");
                }else {
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags",""+ToImg.scal(images.get(i)));
                }
            }
        }
        params.addBodyParameter("rentType", rentType);
        params.addBodyParameter("title", title);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("address", address);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("houseType", houseType);
        params.addBodyParameter("bedroomNum", bedroomNum);
        params.addBodyParameter("washroomNum", washroomNum);
        params.addBodyParameter("startDate", startDate);
        params.addBodyParameter("endDate", endDate);
        params.addBodyParameter("money", money);
        params.addBodyParameter("moneyType", moneyType);
        params.addBodyParameter("moneyUnit", moneyUnit);
        params.addBodyParameter("otherFea", otherFea);
        params.addBodyParameter("publisherType", publisherType);
        params.addBodyParameter("contact", contact);
        params.addBodyParameter("contactPhone", contactPhone);
        params.addBodyParameter("wechat", wechat);
        params.addBodyParameter("email", email);
        params.addBodyParameter("facility", facility);
        params.addBodyParameter("checkIn", checkIn);
        params.addBodyParameter("addContent", addContent);
        // houseOwnerId is added unconditionally, unlike lifeId in getfabuGuanJia, so an empty or
        // null value still goes out.
        params.addBodyParameter("houseOwnerId", houseOwnerId);
        params.addBodyParameter("hidNation", hidNation);
        params.addBodyParameter("hidProvince", hidProvince);
        params.addBodyParameter("hidCity", hidCity);
        params.addBodyParameter("hidMidCity", hidMidCity);
        post(params, requestCode, BaseBean.class);
    }
    // 保存草稿
    public void saveHouseOwner(String access_id, List<String> images, String rentType, String title, String nation, String province, String city, String county, String address, String longitude, String latitude, String houseType, String bedroomNum, String washroomNum, String startDate, String endDate, String money, String moneyType, String moneyUnit, String otherFea, String publisherType, String contact, String contactPhone, String wechat, String email, String facility, String checkIn, String addContent, String houseOwnerId, String hidNation, String hidProvince, String hidCity, String hidMidCity, String imgs) {
        // This draft-save overload matches the one above field for field and appends imgs last.
        // Both use Url_Savezhizu, so the callback sees the same code for either overload.
        final int requestCode = ReturnCode.Url_Savezhizu;
        String url = "https://app.housing.example/tenement/api/house/saveHouseOwner";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        for (int i=0;i<images.size();i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa",""+images.size());
                if (images.size()==2){
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("flag", "1");
                }else {
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags",""+ToImg.scal(images.get(i)));
                }
            }
        }
        params.addBodyParameter("rentType", rentType);
        params.addBodyParameter("title", title);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("address", address);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("houseType", houseType);
        params.addBodyParameter("bedroomNum", bedroomNum);
        params.addBodyParameter("washroomNum", washroomNum);
        params.addBodyParameter("startDate", startDate);
        params.addBodyParameter("endDate", endDate);
        params.addBodyParameter("money", money);
        params.addBodyParameter("moneyType", moneyType);
        params.addBodyParameter("moneyUnit", moneyUnit);
        params.addBodyParameter("otherFea", otherFea);
        params.addBodyParameter("publisherType", publisherType);
        params.addBodyParameter("contact", contact);
        params.addBodyParameter("contactPhone", contactPhone);
        params.addBodyParameter("wechat", wechat);
        params.addBodyParameter("email", email);
        params.addBodyParameter("facility", facility);
        params.addBodyParameter("checkIn", checkIn);
        params.addBodyParameter("addContent", addContent);
        params.addBodyParameter("houseOwnerId", houseOwnerId);
        params.addBodyParameter("hidNation", hidNation);
        params.addBodyParameter("hidProvince", hidProvince);
        params.addBodyParameter("hidCity", hidCity);
        params.addBodyParameter("hidMidCity", hidMidCity);
        // imgs is the only field this overload adds beyond the one above; it is sent even when
        // empty.
        params.addBodyParameter("imgs", imgs);
        post(params, requestCode, BaseBean.class);
    }
//提交发布住到哪
public void tijiaoHouseOwner(String access_id, List<String> images, String rentType, String title, String nation, String province, String city, String county, String address, String longitude, String latitude, String houseType, String bedroomNum, String washroomNum, String startDate, String endDate, String money, String moneyType, String moneyUnit, String otherFea, String publisherType, String contact, String contactPhone, String wechat, String email, String facility, String checkIn, String addContent, String houseOwnerId, String hidNation, String hidProvince, String hidCity, String hidMidCity, String imgs) {
    // Submits a listing to a different endpoint under Url_Tijiaozhizu. The field list matches
    // saveHouseOwner, so the save and submit paths differ only in endpoint and request code.
    final int requestCode = ReturnCode.Url_Tijiaozhizu;
    String url = "https://app.housing.example/tenement/api/house/publishHouseOwner";
    RequestParams params = getParamas(url);
    params.addBodyParameter("access_id", access_id);
    for (int i=0;i<images.size();i++) {
        if (!"".equals(images.get(i))) {
            Log.e("aaaa",""+images.size());
            if (images.size()==2){
                params.addBodyParameter("images", ToImg.scal(images.get(i)));
                params.addBodyParameter("images", ToImg.scal(images.get(i)));
                params.addBodyParameter("flag", "1");
            }else {
                params.addBodyParameter("images", ToImg.scal(images.get(i)));
                // This loop also logs the raw path before the scaled value; otherwise its image
                // handling matches the other methods.
                Log.e("imags",""+images.get(i));
                Log.e("imags",""+ToImg.scal(images.get(i)));
            }
        }
    }
    params.addBodyParameter("rentType", rentType);
    params.addBodyParameter("title", title);
    params.addBodyParameter("nation", nation);
    params.addBodyParameter("province", province);
    params.addBodyParameter("city", city);
    params.addBodyParameter("county", county);
    params.addBodyParameter("address", address);
    params.addBodyParameter("longitude", longitude);
    params.addBodyParameter("latitude", latitude);
    params.addBodyParameter("houseType", houseType);
    params.addBodyParameter("bedroomNum", bedroomNum);
    params.addBodyParameter("washroomNum", washroomNum);
    params.addBodyParameter("startDate", startDate);
    params.addBodyParameter("endDate", endDate);
    params.addBodyParameter("money", money);
    params.addBodyParameter("moneyType", moneyType);
    params.addBodyParameter("moneyUnit", moneyUnit);
    params.addBodyParameter("otherFea", otherFea);
    params.addBodyParameter("publisherType", publisherType);
    params.addBodyParameter("contact", contact);
    params.addBodyParameter("contactPhone", contactPhone);
    params.addBodyParameter("wechat", wechat);
    params.addBodyParameter("email", email);
    params.addBodyParameter("facility", facility);
    params.addBodyParameter("checkIn", checkIn);
    params.addBodyParameter("addContent", addContent);
    params.addBodyParameter("houseOwnerId", houseOwnerId);
    params.addBodyParameter("hidNation", hidNation);
    params.addBodyParameter("hidProvince", hidProvince);
    params.addBodyParameter("hidCity", hidCity);
    params.addBodyParameter("hidMidCity", hidMidCity);
    params.addBodyParameter("imgs", imgs);
    post(params, requestCode, BaseBean.class);
}
    //提交发布住到哪
    public void tijiaoHouseOwner(String access_id, List<String> images, String rentType, String title, String nation, String province, String city, String county, String address, String longitude, String latitude, String houseType, String bedroomNum, String washroomNum, String startDate, String endDate, String money, String moneyType, String moneyUnit, String otherFea, String publisherType, String contact, String contactPhone, String wechat, String email, String facility, String checkIn, String addContent, String houseOwnerId, String hidNation, String hidProvince, String hidCity, String hidMidCity) {
        // This submit overload has no imgs; otherwise it matches the one above field for field and
        // shares Url_Tijiaozhizu.
        final int requestCode = ReturnCode.Url_Tijiaozhizu;
        String url = "https://app.housing.example/tenement/api/house/publishHouseOwner";
        RequestParams params = getParamas(url);
        params.addBodyParameter("access_id", access_id);
        for (int i=0;i<images.size();i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa",""+images.size());
                if (images.size()==2){
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    params.addBodyParameter("flag", "1");
                }else {
                    params.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags",""+images.get(i));
                    Log.e("imags",""+ToImg.scal(images.get(i)));
                }
            }
        }
        params.addBodyParameter("rentType", rentType);
        params.addBodyParameter("title", title);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("address", address);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("houseType", houseType);
        params.addBodyParameter("bedroomNum", bedroomNum);
        params.addBodyParameter("washroomNum", washroomNum);
        params.addBodyParameter("startDate", startDate);
        params.addBodyParameter("endDate", endDate);
        params.addBodyParameter("money", money);
        params.addBodyParameter("moneyType", moneyType);
        params.addBodyParameter("moneyUnit", moneyUnit);
        params.addBodyParameter("otherFea", otherFea);
        params.addBodyParameter("publisherType", publisherType);
        params.addBodyParameter("contact", contact);
        params.addBodyParameter("contactPhone", contactPhone);
        params.addBodyParameter("wechat", wechat);
        params.addBodyParameter("email", email);
        params.addBodyParameter("facility", facility);
        params.addBodyParameter("checkIn", checkIn);
        params.addBodyParameter("addContent", addContent);
        params.addBodyParameter("houseOwnerId", houseOwnerId);
        params.addBodyParameter("hidNation", hidNation);
        params.addBodyParameter("hidProvince", hidProvince);
        params.addBodyParameter("hidCity", hidCity);
        params.addBodyParameter("hidMidCity", hidMidCity);
        post(params, requestCode, BaseBean.class);
    }

    //    用wangzhi搜索获取地图
    public void getaddress(String input) {
        // Searches addresses by free text and parses the reply only as BaseBean.
        // getMapReturnInfoList calls the same endpoint under its own request code and parses the
        // reply into SearchAddressListBean.
        final int requestCode = ReturnCode.Url_getAddress;
        String url = "https://app.housing.example/tenement/api/common/getMapReturnInfo";
        RequestParams params = getParamas(url);
        params.addBodyParameter("input", input);
        post(params, requestCode, BaseBean.class);
    }
    //    获取租房人的基本信息
    public void getzhizuxinxi() {
        // Takes no input: the endpoint is called with no body fields, and the reply is parsed as
        // FabuzhizuBean under Url_Zhizuxinxi.
        final int requestCode = ReturnCode.Url_Zhizuxinxi;
        String url = "https://app.housing.example/tenement/api/house/getZZBasicInfoList";
        RequestParams params = getParamas(url);
        post(params, requestCode, FabuzhizuBean.class);
    }

    //    获取国家信息
    public void getguojia() {
        // First step of the location chain: it fetches all nations with no input, and getshengzhou
        // then takes a nationId.
        final int requestCode = ReturnCode.Url_Guojia;
        String url = "https://app.housing.example/tenement/api/common/getAllNation";
        RequestParams params = getParamas(url);
        post(params, requestCode, GuojiaBean.class);
    }

    //    获取省州信息
    public void getshengzhou(String nationId) {
        // Second step: it fetches the provinces for one nationId, and getshi or getguojiashi then
        // take a provinceId.
        final int requestCode = ReturnCode.Url_Shengzhou;
        String url = "https://app.housing.example/tenement/api/common/getAllProvince";
        RequestParams params = getParamas(url);
        params.addBodyParameter("nationId", nationId);
        post(params, requestCode, ShengzhouBean.class);
    }


    //    获取城市信息
    public void getshi(String provinceId) {
        // Fetches the cities for one provinceId and parses them as ShiBean.
        final int requestCode = ReturnCode.Url_Shi;
        String url = "https://app.housing.example/tenement/api/common/getCityByProvinceId";
        RequestParams params = getParamas(url);
        params.addBodyParameter("provinceId", provinceId);
        post(params, requestCode, ShiBean.class);
    }
    //    获取城市信息
    public void getguojiashi(String provinceId) {
        // Uses the same endpoint, parameter and request code, Url_Shi, as getshi, but parses the
        // reply as ShiNewBean. A handler for Url_Shi may therefore get either bean and must check
        // the object's type or know which method it called.
        final int requestCode = ReturnCode.Url_Shi;
        String url = "https://app.housing.example/tenement/api/common/getCityByProvinceId";
        RequestParams params = getParamas(url);
        params.addBodyParameter("provinceId", provinceId);
        post(params, requestCode, ShiNewBean.class);
    }

    //    获取经纬度
    public void getMapLatAndLng(String address) {
        // Turns a free-text address into coordinates and parses them as LatBean under
        // Url_GetMapLatAndLng.
        final int requestCode = ReturnCode.Url_GetMapLatAndLng;
        String url = "https://app.housing.example/tenement/api/common/getMapLatAndLng";
        RequestParams params = getParamas(url);
        params.addBodyParameter("address", address);
        post(params, requestCode, LatBean.class);
    }
    //    获取经纬度
    public void getMapLatAndLng1(String address) {
        // Identical to getMapLatAndLng except for the request code Url_GetMapLatAndLnga, which
        // lets one screen run two lookups at once and tell their replies apart.
        final int requestCode = ReturnCode.Url_GetMapLatAndLnga;
        String url = "https://app.housing.example/tenement/api/common/getMapLatAndLng";
        RequestParams params = getParamas(url);
        params.addBodyParameter("address", address);
        post(params, requestCode, LatBean.class);
    }

        //    用wangzhi搜索获取地图
    public void getMapReturnInfoList(String input) {
        // Same endpoint and input as getaddress, but the reply parses into SearchAddressListBean
        // under Url_GetMapReturnInfoList.
        final int requestCode = ReturnCode.Url_GetMapReturnInfoList;
        String url = "https://app.housing.example/tenement/api/common/getMapReturnInfo";
        RequestParams params = getParamas(url);
        params.addBodyParameter("input", input);
        post(params, requestCode, SearchAddressListBean.class);
    }
    /**
     * On success the superclass handling runs first, so whatever it does with the result happens
     * before the screen's callback sees it.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The parsed bean and its request code reach the callback unchanged; the callback chooses
        // its handling by that code.
        callback.success(obj, requestCode);
    }
    /**
     * On failure the steps mirror success: the superclass runs first, then the callback gets the
     * same request code, cancel flag and throwable.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
