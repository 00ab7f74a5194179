/*
 * Integer request codes kept in an interface, so every field is implicitly public static final and
 * any implementing class can use the names unqualified. Values run from 101 to 178 and mostly rise
 * by one per name, but three values are each shared by two names, so a code alone does not always
 * identify one request.
 */
package com.dalvirex.yizufang.inter;

public interface ReturnCode {

    int Url_Yanzhengma = 101;

    int Url_Zhuce = 102;

    int Url_Zhaohuimima = 103;

    /**
     * userLogin
     */

    int Url_Login = 104;

    int Url_Hezuo = 105;

    int Url_Djf = 106;

    int Url_Listguanshui = 107;

    int Url_Listguanshuipinglun = 108;

    int Url_Pinglun = 109;

    int Url_Mymessagelist = 110;

    int Url_exitLogin = 111;

    int Url_Huifupinglun = 112;

    int Url_Yanzhengyzm = 113;

    int Url_CxYanzhengma = 114;

    int Url_Renzheng = 115;

    int Url_Xiugaiziliao = 116;

    int Url_Huoquziliao = 117;

    int Url_Fabuershou = 118;

    int Url_Zhizuxinxi = 119;

    int Url_ShenghuofuwuList = 120;

    int Url_Guojia = 121;

    int Url_ErshouzhaoshiyouList = 122;

    int Url_Shengzhou = 123;

    int Url_Shi = 124;

    int Url_Savezhizu = 125;

    int Url_Tijiaozhizu = 126;

    int Url_Zhizuorderlist = 127;

    int Url_Minsuorderlist = 128;

    int Url_HomeList = 129;

    int Url_Lingguotuoguan = 130;

    int Url_Gethomezhizulist = 131;

    int Url_Gethomeminsulist = 132;

    int Url_Shenghuolistxq = 133;

    int Url_Shenghuoshoucang = 134;

    int Url_Zhizuxq = 135;

    int Url_Minsuxq = 136;

    int Url_Pay = 137;

    int Url_PayXiadan = 138;

    int Url_Islook = 139;

    int Url_OrderQueren = 140;

    int Url_RuzhurenList = 141;

    int Url_Addruzhuren = 142;

    /**
     * Holds 142, the same as Url_Addruzhuren, so comparing a code against either name matches both
     * requests, and a switch cannot use both as case labels because duplicate case constants do
     * not compile.
     */
    int Url_Deleteruzhuren = 142;

    int Url_Createorder = 143;

    int Url_Tuiyajin = 144;

    int Url_DeleteOrder = 145;

    int Url_Zhizuorderxq = 146;

    int Url_Minsuorderxq = 147;

    int Url_MyzhizuscList = 148;

    int Url_MyErshouscList = 149;

    int Url_Myfabuzhizulist = 150;

    /**
     * Shares 150 with Url_Myfabuzhizulist, so the same matching and switch rule as for 142 applies
     * here.
     */
    int Url_Myfabushenghuolist = 150;

    int Url_GetHouseMapList = 151;

    int Url_GetHouseshenghuoMapList = 152;

    int Url_GetZhizuxiajia = 153;

    int Url_GetThreelogin = 154;

    int Url_GetThreeyoulogin = 155;

    int Url_GetThreewulogin = 156;

    int Url_GetJiluList = 157;

    int Url_GetDeleteFabu = 158;

    int Url_Zhizushuaxin = 159;

    int Url_getAddress = 160;

    int Url_GetMapLatAndLng = 161;

    int Url_GetMapReturnInfoList = 162;

    int Url_Deletepinglun = 163;

    /**
     * Shares 163 with Url_Deletepinglun, so an equality check on 163 matches both names.
     */
    int Url_PayXiadana = 163;

    int Url_GetmypinglunList = 164;

    int Url_GetMapLatAndLnga = 165;

    int Url_Version = 166;

    int Url_RYToken = 167;//融云Token

    /**
     * Names from here on drop the Url_ prefix but continue the same numbering sequence.
     */
    int getMyMsgList = 168;//收消息

    int Request_Code_DeleteMsg = 169;//删消息

    int UpdatePassword = 170;//修改密码

    int GetMyMemberStatus =  171;

    int ZhaoGuanJiaList = 172;

    int ShuaXin = 173;

    int LatName = 174;

    int ToSubYaJin = 175;

    int SaveGuangGaoSize = 176;

    int Url_GetMpHouseMapList = 177;

    int UmengUpdateToken = 178;
}
