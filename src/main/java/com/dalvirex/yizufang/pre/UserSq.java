/*
 * Builds POST requests for a rental backend's member, order, favorite and listing endpoints. Each
 * public method fills an xUtils RequestParams, usually starting with access_id. It then hands the
 * request to the inherited post together with a ReturnCode request code and the bean class the
 * reply should be parsed into. Replies arrive later through success or onFaild, which forward them
 * to the GActivityCallback given at construction, so a caller tells replies apart only by the
 * request code. Some endpoints are reached by two methods that differ in fields or in request
 * code.
 */
package com.dalvirex.yizufang.pre;

import android.util.Log;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.yizufang.bean.HuoquziliaoBean;
import com.dalvirex.yizufang.bean.MemberStatusBean;
import com.dalvirex.yizufang.bean.MinsuBean;
import com.dalvirex.yizufang.bean.MinsuorderxqBean;
import com.dalvirex.yizufang.bean.MyfabusheghuolistBean;
import com.dalvirex.yizufang.bean.MyfabuzhizulistBean;
import com.dalvirex.yizufang.bean.MysheghuoscListBean;
import com.dalvirex.yizufang.bean.MyzhizuscListBean;
import com.dalvirex.yizufang.bean.ZhizuOrderBean;
import com.dalvirex.yizufang.bean.ZhizuorderxqBean;
import com.dalvirex.yizufang.bean.ZhizuxqBean;
import com.dalvirex.yizufang.inter.ReturnCode;
import com.dalvirex.yizufang.utils.ToImg;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Holds no state of its own; every request relies on the callback that BasePre keeps from the
 * constructor.
 */
public class UserSq extends BasePre {

    /**
     * The callback passed here receives every reply and failure that success and onFaild forward.
     */
    public UserSq(GActivityCallback callback) {
        super(callback);
    }

    /**
     * Registers a push token for the account, tagged with the fixed device value android.
     */
    public void umengUpdateToken(String access_id, String token) {
        RequestParams rp = getParamas("https://api.rental.example/tenement//api/youmeng/updateToken");

        rp.addBodyParameter("access_id", access_id);
        // The request is sent only for a non-null, non-empty token; otherwise nothing is posted
        // and no callback fires. The "".equals form cannot throw on null, so the null check can
        // come after it.
        if (!"".equals(token) && null != token) {
            rp.addBodyParameter("token", token);
            rp.addBodyParameter("shebei", "android");
            post(rp, ReturnCode.UmengUpdateToken, BaseBean.class);
        }
    }

    /**
     * Fetches one listing's detail by houseOwnerId; the reply is parsed as ZhizuxqBean under
     * Url_Zhizuxq.
     */
    public void getlistxq(String access_id, String houseOwnerId) {
        RequestParams rp = getParamas("https://api.rental.example/tenement/api/main/getHousingOwnerDetailById");

        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("houseOwnerId", houseOwnerId);
        post(rp, ReturnCode.Url_Zhizuxq, ZhizuxqBean.class);
    }

    /**
     * Shares its endpoint with refreshHouseOwner but sends no type field and reports under
     * Url_Zhizushuaxin.
     */
    public void getshuaxin(String access_id, String houseOwnerId) {
        RequestParams rp = getParamas("https://api.rental.example/tenement/api/house/refreshHouseOwner");
        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("houseOwnerId", houseOwnerId);
        post(rp, ReturnCode.Url_Zhizushuaxin, BaseBean.class);
    }

    public void getMyMemberStatus(String access_id) {
        // Unlike every other method here, this one builds RequestParams with the constructor
        // directly instead of through getParamas, so it skips whatever setup getParamas performs.
        RequestParams rp = new RequestParams("https://api.rental.example/tenement/api/member/getMyMemberStatus");

        rp.addBodyParameter("access_id", access_id);

        post(rp, ReturnCode.GetMyMemberStatus, MemberStatusBean.class);
    }


    /**
     * Submits a form to saveAllInfo with at most one image; the list-based variant below posts to
     * the same endpoint under the same request code, Url_Djf.
     */
    public void getsqzyhwdjf(String access_id, String type, String content, String contact, String phone, String wechat, String email, String images) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/saveAllInfo");

        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("type", type);
        rp.addBodyParameter("content", content);
        rp.addBodyParameter("contact", contact);
        rp.addBodyParameter("phone", phone);
        rp.addBodyParameter("wechat", wechat);
        rp.addBodyParameter("email", email);
        // An empty string means no image was picked, so the images field is left out; any other
        // value is sent after passing through ToImg.scal.
        if (!"".equals(images)) {
            rp.addBodyParameter("images", ToImg.scal(images));
        }


        post(rp, ReturnCode.Url_Djf, BaseBean.class);
    }

    /**
     * Same submission as getsqzyhwdjf, but takes several image paths and adds one images field per
     * entry, so the server gets repeated values under one name.
     */
    public void getsqzyhwdjf1(String access_id, String type, String content, String contact, String phone, String wechat, String email, List<String> images) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/saveAllInfo");

        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("type", type);
        rp.addBodyParameter("content", content);
        rp.addBodyParameter("contact", contact);
        rp.addBodyParameter("phone", phone);
        rp.addBodyParameter("wechat", wechat);
        rp.addBodyParameter("email", email);
        // Empty entries are skipped, but the size check below counts the whole list, empty entries
        // included.
        for (int i = 0; i < images.size(); i++) {
            if (!"".equals(images.get(i))) {
                Log.e("aaaa", "" + images.size());
                // With exactly two entries, each non-empty entry is added twice and a flag of 1 is
                // added once per entry. Any other size adds each non-empty entry once with no
                // flag.
                if (images.size() == 2) {
                    rp.addBodyParameter("images", ToImg.scal(images.get(i)));
                    rp.addBodyParameter("images", ToImg.scal(images.get(i)));
                    rp.addBodyParameter("flag", "1");
                } else {
                    rp.addBodyParameter("images", ToImg.scal(images.get(i)));
                    Log.e("imags", "" + ToImg.scal(images.get(i)));
                }
            }
        }
        post(rp, ReturnCode.Url_Djf, BaseBean.class);
    }

    /**
     * Requests a verification code for the phone number; no access_id is sent, so this works
     * before sign-in.
     */
    public void getcxrzyanzheng(String phone) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/getVerificationCode");


        rp.addBodyParameter("phone", phone);

        Log.e("aaaaaaaa", "" + rp);
        post(rp, ReturnCode.Url_CxYanzhengma, BaseBean.class);
    }


    /**
     * Posts identity details and both ID card photos to updMemberInfo under Url_Renzheng. The two
     * card paths become File parameters, so they must be non-null or the File constructor throws
     * before anything is sent.
     */
    public void getrenzheng(String access_id, String headImage, String nickName, String sex, String realName, String phone, String cardType, String cardNum, String code, String cardFrontImg, String cardBackImg) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/updMemberInfo");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("nickName", nickName);
        rp.addBodyParameter("sex", sex);
        rp.addBodyParameter("realName", realName);
        rp.addBodyParameter("phone", phone);
        rp.addBodyParameter("cardType", cardType);
        rp.addBodyParameter("cardNum", cardNum);
        rp.addBodyParameter("code", code);
        rp.addBodyParameter("cardFrontImg", new File(cardFrontImg));
        rp.addBodyParameter("cardBackImg", new File(cardBackImg));

        post(rp, ReturnCode.Url_Renzheng, BaseBean.class);
    }

    /**
     * Uses the same updMemberInfo endpoint as getrenzheng but sends no card photos, and reports
     * under Url_Xiugaiziliao so the callback can tell a profile edit from a verification.
     */
    public void getxiugaiziliao(String access_id, String headImage, String nickName, String sex, String realName, String phone, String cardType, String cardNum, String code, String cardFrontImg, String cardBackImg) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/updMemberInfo");


        rp.addBodyParameter("access_id", access_id);
        // The head image is uploaded as a file only when a path was given; an empty string keeps
        // the current image.
        if (!"".equals(headImage)) {
            rp.addBodyParameter("headImage", new File(headImage));
        }
        rp.addBodyParameter("nickName", nickName);
        rp.addBodyParameter("sex", sex);
        rp.addBodyParameter("realName", realName);
        rp.addBodyParameter("phone", phone);
        rp.addBodyParameter("cardType", cardType);
        rp.addBodyParameter("cardNum", cardNum);
        rp.addBodyParameter("code", code);
        post(rp, ReturnCode.Url_Xiugaiziliao, BaseBean.class);
    }

    /**
     * Loads the signed-in member's profile, parsed as HuoquziliaoBean.
     */
    public void getyonghuxinxi(String access_id) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/getMemberInfo");


        rp.addBodyParameter("access_id", access_id);

        post(rp, ReturnCode.Url_Huoquziliao, HuoquziliaoBean.class);
    }

    /**
     * Pages through the member's orders for whole-home rentals; pageNumber is an int turned into
     * text by the string concatenation, while pageSize is already passed as text.
     */
    public void getzhizumyorderlist(String access_id, int pageNumber, String pageSize) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/getMyOwnerOrderList");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("pageNumber", "" + pageNumber);
        rp.addBodyParameter("pageSize", pageSize);

        post(rp, ReturnCode.Url_Zhizuorderlist, ZhizuOrderBean.class);
    }

    /**
     * Confirms an order by id; the reply carries only the base status fields of BaseBean.
     */
    public void toSubYaJin(String access_id, String orderId) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/confirmOrder");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("orderId", orderId);
        post(rp, ReturnCode.ToSubYaJin, BaseBean.class);
    }

    /**
     * Applies for a deposit refund on an order. Every argument is sent as given with no checks, so
     * the refund method, contact and amount fields are left to the server to validate.
     */
    public void gettuiyajin(String access_id, String orderId, String type, String phone, String wechat, String realName, String bankCard, String tuiYaJinId, String applyPrice) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/applyReturnDeposit");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("orderId", orderId);
        rp.addBodyParameter("type", type);
        rp.addBodyParameter("phone", phone);
        rp.addBodyParameter("wechat", wechat);
        rp.addBodyParameter("realName", realName);
        rp.addBodyParameter("bankCard", bankCard);
        rp.addBodyParameter("tuiYaJinId", tuiYaJinId);
        rp.addBodyParameter("applyPrice", applyPrice);
        post(rp, ReturnCode.Url_Tuiyajin, BaseBean.class);
    }

    /**
     * Deletes an order; type is passed through unchanged and tells the server which kind of order
     * orderId refers to.
     */
    public void getdeleteorder(String access_id, String orderId, String type) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/deleteOrder");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("orderId", orderId);
        rp.addBodyParameter("type", type);
        post(rp, ReturnCode.Url_DeleteOrder, BaseBean.class);
    }

    /**
     * Pages through the member's bed or homestay orders, using the same paging fields as the
     * rental order list.
     */
    public void getminsumyorderlist(String access_id, int pageNumber, String pageSize) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/getMyBedOrderList");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("pageNumber", "" + pageNumber);
        rp.addBodyParameter("pageSize", pageSize);

        post(rp, ReturnCode.Url_Minsuorderlist, MinsuBean.class);
    }

    /**
     * Fetches one rental order by its order number orderSn rather than by orderId.
     */
    public void getzhizuorderxq(String access_id, String orderSn) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/getMyOwnerOrderDetailByOrderSn");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("orderSn", orderSn);

        post(rp, ReturnCode.Url_Zhizuorderxq, ZhizuorderxqBean.class);
    }

    /**
     * Fetches one homestay order by orderSn, parsed as MinsuorderxqBean.
     */
    public void getminsuorderxq(String access_id, String orderSn) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/getMyBedOrderDetailByOrderSn");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("orderSn", orderSn);

        post(rp, ReturnCode.Url_Minsuorderxq, MinsuorderxqBean.class);
    }

    /**
     * Lists the member's saved housing items; type narrows the list, and pageNumber is turned into
     * text as in the other paged calls.
     */
    public void getmyzhizusclist(String access_id, String type, int pageNumber, String pageSize) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/getMyHouseCollectList");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("type", type);
        rp.addBodyParameter("pageNumber", "" + pageNumber);
        rp.addBodyParameter("pageSize", pageSize);

        post(rp, ReturnCode.Url_MyzhizuscList, MyzhizuscListBean.class);
    }

    /**
     * Lists the member's saved life-service items under Url_MyErshouscList, parsed as
     * MysheghuoscListBean.
     */
    public void getmyershousclist(String access_id, String type, int pageNumber, String pageSize) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/getMyLifeCollectList");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("type", type);
        rp.addBodyParameter("pageNumber", "" + pageNumber);
        rp.addBodyParameter("pageSize", pageSize);

        post(rp, ReturnCode.Url_MyErshouscList, MysheghuoscListBean.class);
    }

    /**
     * Lists the housing ads the member has posted; unlike the life-post list below, it takes no
     * type filter.
     */
    public void getmyfabuzhizulist(String access_id, int pageNumber, String pageSize) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/getMyHousePushList");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("pageNumber", "" + pageNumber);
        rp.addBodyParameter("pageSize", pageSize);

        post(rp, ReturnCode.Url_Myfabuzhizulist, MyfabuzhizulistBean.class);
    }

    /**
     * Lists the member's life-service posts, filtered by type and paged.
     */
    public void getmyfabushenghuolist(String access_id, String type, int pageNumber, String pageSize) {

        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/getMyLifePushList");


        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("type", type);
        rp.addBodyParameter("pageNumber", "" + pageNumber);
        rp.addBodyParameter("pageSize", pageSize);

        post(rp, ReturnCode.Url_Myfabushenghuolist, MyfabusheghuolistBean.class);
    }

    /**
     * Same endpoint as getshuaxin with an extra type field, reported under ShuaXin instead of
     * Url_Zhizushuaxin.
     */
    public void refreshHouseOwner(String access_id, String houseOwnerId, String type) {
        RequestParams rp = getParamas("https://api.rental.example/tenement/api/house/refreshHouseOwner");
        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("houseOwnerId", houseOwnerId);
        rp.addBodyParameter("type", type);
        post(rp, ReturnCode.ShuaXin, BaseBean.class);
    }

    /**
     * One endpoint removes both housing and life posts; type tells the server which kind itemId
     * belongs to.
     */
    public void getdeletemyfabuzhizu(String access_id, String itemId, String type) {
        RequestParams rp = getParamas("https://api.rental.example/tenement/api/member/other/delMyLifeAndHousePush");
        rp.addBodyParameter("access_id", access_id);
        rp.addBodyParameter("itemId", itemId);
        rp.addBodyParameter("type", type);

        post(rp, ReturnCode.Url_GetDeleteFabu, BaseBean.class);
    }


    /**
     * Runs the BasePre handling first, then hands the parsed reply and its request code to the
     * caller's callback.
     */
    @Override
    public void success(Object responseInfo, int requestCode) {
        super.success(responseInfo, requestCode);
        callback.success(responseInfo, requestCode);

    }

    /**
     * Failures follow the same order as success: base handling first, then the callback gets the
     * request code, the isOnCallback flag and the exception.
     */
    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        callback.onFaild(requestCode, isOnCallback, ex);
    }
}
