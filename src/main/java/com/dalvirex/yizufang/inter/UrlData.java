/*
 * Endpoint address strings for the app's server calls, held as interface constants that are
 * implicitly public static final. Most are Url_Base plus a path, so they share one host and the
 * tenement/ prefix, while Url_Login and Url_version are full literals. Each value is a constant
 * expression, so classes that read these names must be rebuilt for a change here to reach them.
 * Several names, such as Url_Login, LatName and ShuaXin, match names in ReturnCode.
 */
package com.dalvirex.yizufang.inter;

public interface UrlData {
    /**
     * Written in full rather than built from Url_Base, so editing Url_Base leaves this address
     * unchanged.
     */
    String Url_Login = "https://app.lodging.example/tenement/api/authorize";
    /**
     * Ends with '/', so appended paths start without one: Url_Yanzhengma becomes
     * .../tenement/api/member/getEmailVerificationCode.
     */
    String Url_Base = "https://app.lodging.example/tenement/";
    /**
     * Points at a different host and port over plain HTTP, independent of Url_Base.
     */
    String Url_version = "http://203.0.113.10:7070/APP/api/app/getAppVersion";//app版本

    String Url_Yanzhengma = Url_Base + "api/member/getEmailVerificationCode";//获取邮箱验证码
    String Url_Zhuce = Url_Base + "api/member/emailRegister";//邮箱注册
    String Url_threelogin = Url_Base + "api/thirdPartyAuthorize";//第三方登录
    String Url_threeyoulogin = Url_Base + "api/emailAuthorize";//第三方邮箱登录
    String Url_threewulogin = Url_Base + "api/emailAuthorizeBindPassWord";//第三方邮箱登录
    String Url_forget = Url_Base + "api/member/resetPwd";//忘记密码
    String Url_logOut = Url_Base + "api/member/logout";//登出
    String Url_renzhengyanzheng=Url_Base + "api/member/getVerificationCode";//发送邮箱验证
    String Url_getmypinglunlist=Url_Base + "api/member/other/getMyCommentList";//我的评论列表
    String Url_deletepinglun=Url_Base + "api/member/other/deleteMyComment";//删除我的评论

    /**
     * Region lookup paths from nation down to county, all under api/common/.
     */
    String Url_Nation = Url_Base + "api/common/getAllNation";//获取所有国家
    String Url_Province = Url_Base + "api/common/getAllProvince";//获取所有省份
    String Url_CityByProvinceId = Url_Base + "api/common/getCityByProvinceId";//获取所有城市
    String Url_CountyByCityId = Url_Base + "api/common/getCountyByCityId";//获取所有区县

    String Url_guanshui = Url_Base + "api/lifeInfo/getOverSeaList";//寰宇观水列表
    String Url_pinglunlist = Url_Base + "api/lifeInfo/getOverSeaCommentList";//寰宇观水评论列表
    String Url_suggestionBack = Url_Base + "api/member/other/saveMemberFeedBack";//意见反馈
    String Url_pinglun = Url_Base + "api/lifeInfo/comment";//评论或匿名评论或回复
    String Url_messagelist = Url_Base + "api/lifeInfo/getMyMsgList";//我的消息列表
    String Url_huifu = Url_Base + "api/lifeInfo/reply";//用户回复消息
    String Url_yzYanzhengma = Url_Base + "api/member/memberCheckCode";//修改手机验证验证码获取前验证邮箱
    String Url_updMemberInfo = Url_Base + "api/member/updMemberInfo";//完善注册后用户信息
    String Url_changePwd = Url_Base + "api/member/changePwd";//修改密码
    String Url_Fabu_address = Url_Base + "api/common/getMapReturnInfo";//发布，获取定位地址

    String Url_Fabu_zhizuxinxi = Url_Base + "api/house/publishHouseOwner";//第一次发布
    String Url_Fabu_zhizujbxx = Url_Base + "api/house/getZZBasicInfoList";//制作业主价格获取基本信息
    String Url_Fabu_baocunzhizu = Url_Base + "api/house/saveHouseOwner";//基本信息发布制作业主并保存草稿
    String Url_xunqiuhezuo = Url_Base + "api/member/other/getAllInfoList";//寻求合作
    String Url_Fabu_haiwai = Url_Base + "api/lifeInfo/publishLifeInfo";//发布寰宇观水
    String Url_zhizushuaxin = Url_Base + "api/house/refreshHouseOwner";//制作业主刷新
    String Url_ZhizuXiajia = Url_Base + "api/member/other/downMyHousePush";//制作业主下架

    String Url_Shenghuofuwulist = Url_Base + "api/lifeInfo/getLifeFirstPageInfo";//获取观水服务列表
    String Url_Ershouhaoshiyoulist = Url_Base + "api/lifeInfo/getOtherLifeList";//其他生活信息列表
    String Url_GetZzlist = Url_Base + "api/main/getHousingOwnerInfoList";//获取制作业主列表
    String Url_Getzzxq = Url_Base + "api/main/getHousingOwnerDetailById";//获取制作业主详情
    String Url_ShenghuoListxq = Url_Base + "api/lifeInfo/getLifeDetailById";//获取生活详情
    String Url_Getminsulist = Url_Base + "api/main/getHousingBedInfoList";//获取民宿列表
    String Url_Minsuxq = Url_Base + "api/main/getHousingBedDetailById";//获取民宿详情
    /**
     * Ends with '/', so an appended segment joins directly after .../tenement/news/lifeInfo/;
     * unlike most entries it sits under news/ rather than api/.
     */
    String Url_ShenghuoShare = Url_Base + "news/lifeInfo/";//分享观水
    String Url_ShenghuoZhaofuwu = Url_Base + "api/lifeInfo/getServiceMapList";//观水找服务（地图）
    String Url_MainList = Url_Base + "api/main/getFirstPageInfo";//首页列表
    String Url_Occupantlist = Url_Base + "api/main/getRZRList";//入住人列表
    String Url_AddOccupant = Url_Base + "api/main/saveTenant";//添加入住人
    String Url_DeleteOccupant = Url_Base + "api/main/deleteTenant";//删除入住人
    String Url_Iskeding = Url_Base + "api/main/checkIsBook";//是否可订
    String Url_MinsuCreateanorder = Url_Base + "api/main/makeBedOrder";//生成一个民宿订单
    String Url_Pay = Url_Base + "api/main/owmerPay";//获取支付订单号
    String Url_Deleteapply = Url_Base + "api/member/other/deleteOrder";//删除订单
    String Url_Tuiyajin = Url_Base + "api/member/other/applyReturnDeposit";//退押金
    String Url_Savelhtg = Url_Base + "api/main/saveFlexibleHosting";//灵活托管（底部第三项分享内容）

    String Url_MyFabuzhizulist = Url_Base + "api/member/other/getMyHousePushList";//我的制作业主列表
    String Url_Myfabushenghuolist = Url_Base + "api/member/other/getMyLifePushList";//我的二手交易+观水丨找服务
    String Url_ershouzsyshShoucang = Url_Base + "api/member/other/getMyLifeCollectList";//二手制作业主观水+收藏
    String Url_MyBedorderList = Url_Base + "api/member/other/getMyBedOrderList";//我的民宿订单列表
    String Url_MyBedorderxq = Url_Base + "api/member/other/getMyBedOrderDetailByOrderSn";//我的民宿订单详情
    String Url_zhizuminsuShoucang = Url_Base + "api/member/other/getMyHouseCollectList";//制作业主民宿收藏
    String Url_Myorderlist = Url_Base + "api/member/other/getMyOwnerOrderList";//我的制作业主订单列表
    String Url_Myorderxq = Url_Base + "api/member/other/getMyOwnerOrderDetailByOrderSn";//我的制作业主订单详情
    String Url_DeleteMyFabuzhizu = Url_Base + "api/member/other/delMyLifeAndHousePush";//制作业主观水删除
    String Url_fabuJilulist = Url_Base + "api/member/other/getMyHouseOrderListByHouseId";//发布记录列表

    String Url_ZhifuXiadan = Url_Base + "api/main/makeOwnerOrder";//支付宝下单
    String Url_Confirmationoforder = Url_Base + "api/main/goConfirmOrder";//下单前确认订单信息
    String Url_zuyong = Url_Base + "api/member/other/saveAllInfo";//资源租用
    String Url_Zhifubao = Url_Base + "api/aliPay/asynNotify";//支付宝回调
    String Url_Collectioncancel = Url_Base + "api/main/collectOrDisCollect";//添加／取消收藏
    String Url_weixin = Url_Base + "api/weixinPay/weixinPay";//微信回调
    /**
     * Same pattern as Url_ShenghuoShare, but under news/housingOwner/.
     */
    String Url_ZhizuShare = Url_Base + "news/housingOwner/";//分享制作业主
    /**
     * The path begins with '/', and Url_Base already ends with one, so the result reads
     * .../tenement//api/common/getMapAddressLatAndLng with two slashes.
     */
    String LatName = Url_Base + "/api/common/getMapAddressLatAndLng";//获取经纬度
    String ZhaoGuanJiaList = Url_Base + "api/lifeInfo/getSearchKeeperInfo";//找管家列表
    String SaveGuangGaoSize = Url_Base + "api/main/saveAdvOpenNum";//保存广告点击个数
    /**
     * Same string as Url_zhizushuaxin; both hold the refreshHouseOwner path, so editing one leaves
     * the other unchanged.
     */
    String ShuaXin = Url_Base + "api/house/refreshHouseOwner";//刷新
    String ToSubYaJin = Url_Base + "api/member/other/confirmOrder";//提交押金
    /**
     * Built like LatName, so this value also contains two slashes after tenement.
     */
    String UmengUpdateToken = Url_Base + "/api/youmeng/updateToken";//友盟手机token上传

    /**
     * These two paths differ only by the Mp in the method name; both sit under api/main/.
     */
    String Url_GetHouseMapList = Url_Base + "api/main/getHouseMapList";//房源地图列表
    String Url_GetMpHouseMapList=Url_Base + "api/main/getMpHouseMapList";//地图
    String getMemberInfo = Url_Base + "api/member/getMemberInfo";//获取用户信息
}
