/*
 * Builds and sends the app's server requests. Each static method fills a key-sorted TreeMap of
 * string parameters from its arguments. It then hands that map to the caller's HttpHelper along
 * with a path and a Gson TypeToken naming the expected AmazingHttpResult payload. No method
 * returns a value or keeps state; any result comes back through the HttpHelper under the request
 * id given. Most methods pass the caller's id, but several list fetches fix it at 1. Operations on
 * several items first join ids from a WawaInfo list into one comma-separated parameter.
 */
package com.gallania.amazing.logic;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.gallania.amazing.base.IdConfig;
import com.gallania.amazing.bean.AddressInfo;
import com.gallania.amazing.bean.BeanPromote;
import com.gallania.amazing.bean.BgmInfo;
import com.gallania.amazing.bean.CashInfo;
import com.gallania.amazing.bean.GameInfo;
import com.gallania.amazing.bean.GlobalcfgInfo;
import com.gallania.amazing.bean.GoldListInfo;
import com.gallania.amazing.bean.GradeProductInfo;
import com.gallania.amazing.bean.HelpPayInfo;
import com.gallania.amazing.bean.InviteInfo;
import com.gallania.amazing.bean.MainHeaderInfo;
import com.gallania.amazing.bean.OrderInfo;
import com.gallania.amazing.bean.PayInfo;
import com.gallania.amazing.bean.PhoneCodeInfo;
import com.gallania.amazing.bean.PinBallInMachLoginInfo;
import com.gallania.amazing.bean.RedResultInfo;
import com.gallania.amazing.bean.Redpack;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.bean.ShareInfo;
import com.gallania.amazing.bean.ShopInfo;
import com.gallania.amazing.bean.SignInfo;
import com.gallania.amazing.bean.SignResultInfo;
import com.gallania.amazing.bean.TbPutCoinInfo;
import com.gallania.amazing.bean.TbStartGameInfo;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.bean.VersionInfo;
import com.gallania.amazing.bean.WaWaListStatus;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.bean.WxPayInfo;
import com.gallania.amazing.http.AmazingHttpResult;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lib.frame.bean.RichListInfo;
import lib.frame.module.http.HttpHelper;

/**
 * Has no fields, so each call depends only on its arguments, plus IdConfig.CHANNEL in the two
 * login calls.
 */
public class LogicUser {

    public static void apiGetPromoteList(int id, String app_name, HttpHelper mHttpHelper) {
        // TreeMap keeps keys in sorted order, so the map iterates the same way whatever order the
        // puts run in. TreeMap rejects a null key but accepts null values.
        Map<String, String> params = new TreeMap<>();
        params.put("app_name", app_name);

        // Unlike every other method, this one passes a complete address instead of a short path
        // such as "home/home". The caller's id is passed straight through as the request id.
        mHttpHelper.post(id, "http://promote.example/login/getPromoteList",
                params, -1, false,
                new TypeToken<AmazingHttpResult<BeanPromote>>(){});
    }

    public static void getHomeTab(int id, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();

        // The trailing {} makes an anonymous TypeToken subclass, which is how Gson keeps the full
        // generic type, here AmazingHttpResult<MainHeaderInfo>, after erasure.
        mHttpHelper.post(id, "home/home", params, -1, false,
                new TypeToken<AmazingHttpResult<MainHeaderInfo>>() {});
    }

    /**
     * The long argument named id is sent as the "id" request parameter and is not the request id.
     * The request id is fixed at 1, so getHomeList(42, h) posts id="42" under request id 1.
     */
    public static void getHomeList(long id, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        params.put("id",String.valueOf(id));

        mHttpHelper.post(1, "home/gettablist", params,-1,
                false, new TypeToken<AmazingHttpResult<List<RoomInfo>>>(){});
    }

    public static void loginQQ(int id, String accessToken, String openId, String unionid, HttpHelper mHttpHelper) {
        // Sorted iteration of these keys gives accessToken, channel, openId, unionid. loginWX
        // builds exactly the same map and differs only in the path it posts to.
        Map<String, String> params = new TreeMap<>();
        params.put("accessToken",accessToken);
        params.put("openId", openId);
        params.put("unionid", unionid);
        params.put("channel", IdConfig.CHANNEL);

        // Both login calls pass null as the fourth argument where most methods pass -1, and they
        // pass true.
        mHttpHelper.post(id, "login/qqlog",
                params, null, true,
                new TypeToken<AmazingHttpResult<UserInfo>>(){});
    }

    public static void loginWX(int id, String accessToken, String openId, String unionid, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("accessToken",accessToken);
        params.put("openId", openId);
        params.put("unionid", unionid);
        params.put("channel", IdConfig.CHANNEL);

        mHttpHelper.post(id, "login/wechatLogin",
                params, null, true,
                new TypeToken<AmazingHttpResult<UserInfo>>(){});
    }

    public static void getUserinfo(int id, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        // Sends an empty parameter map and asks for a single UserInfo, the same payload type the
        // two login calls expect.
        mHttpHelper.post(id, "user/index",
                params, null,false,
                new TypeToken<AmazingHttpResult<UserInfo>>(){});
    }

    public static void getAddressList(HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // There is no id argument, so this response always arrives under request id 1.
        // getRankList, getInviteList, getMyWawa and the other id-less list calls share that same
        // id.
        mHttpHelper.post(1, "user/getaddress", params,-1,
                false, new TypeToken<AmazingHttpResult<List<AddressInfo>>>(){});
    }

    /**
     * Copies six fields of info and leaves out aid. editAddress sends the same six plus aid, and
     * delAddress sends aid alone. A null info throws NullPointerException at the first getter,
     * before anything is posted.
     */
    public static void addAddress(int id, AddressInfo info, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("aname", info.getAname());
        params.put("amobile", info.getAmobile());
        params.put("province", info.getProvince());
        params.put("city", info.getCity());
        params.put("area", info.getArea());
        params.put("address", info.getAddress());

        mHttpHelper.post(id, "user/addaddress", params,-1,
                true, new TypeToken<AmazingHttpResult<String>>(){});
    }

    public static void editAddress(int id, AddressInfo info, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("aid",String.valueOf(info.getAid()));
        params.put("aname", info.getAname());
        params.put("amobile", info.getAmobile());
        params.put("province", info.getProvince());
        params.put("city", info.getCity());
        params.put("area", info.getArea());
        params.put("address", info.getAddress());

        mHttpHelper.post(id, "user/editaddress", params,-1,
                true, new TypeToken<AmazingHttpResult<String>>(){});
    }

    public static void delAddress(int id, AddressInfo info, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // Only the aid of info is read; every other field of the object is ignored here.
        params.put("aid",String.valueOf(info.getAid()));

        mHttpHelper.post(id, "user/deladdress", params,-1,
                true, new TypeToken<AmazingHttpResult<String>>(){});
    }

    public static void getRankList(HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        mHttpHelper.post(1, "ranking/index", params,-1,
                false, new TypeToken<AmazingHttpResult<List<UserInfo>>>(){});
    }

    public static void getInviteList(HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // RichListInfo takes two type arguments here, ShareInfo and InviteInfo. getHelpPayList
        // uses the same shape with HelpPayInfo in place of InviteInfo.
        mHttpHelper.post(1, "user/invitation", params,-1,
                false, new TypeToken<AmazingHttpResult<RichListInfo<ShareInfo,InviteInfo>>>(){});
    }

    public static void setInviteCode(int id, String code, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // The code string is sent unchanged, and the response is read as a Long.
        params.put("code", code);
        mHttpHelper.post(id, "user/activation", params,-1,
                false, new TypeToken<AmazingHttpResult<Long>>(){});
    }



    public static void enterRoom(int id,long mid,HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        // mid goes out as a decimal string via String.valueOf, the same way as in the coin and
        // pinball calls further down.
        params.put("mid",String.valueOf(mid));

        mHttpHelper.post(id, "Wawaplay/playwawa", params,-1,
                true, new TypeToken<AmazingHttpResult<GameInfo>>(){});
    }

    public static void getMyWawa(HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        mHttpHelper.post(1, "user/mywawa", params,-1,
                false, new TypeToken<AmazingHttpResult<List<WawaInfo>>>(){});
    }

    public static void doCoin(int id, long mid, int cumulative, long pid, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("mid", String.valueOf(mid));
        // The cumulative argument is sent under the key "double". For example, doCoin(id, 12, 2,
        // 5, h) sends double=2, mid=12, pid=5, in that sorted key order.
        params.put("double", String.valueOf(cumulative));
        params.put("pid",String.valueOf(pid));

        mHttpHelper.post(id, "user/CoinOperated", params,-1,
                true, new TypeToken<AmazingHttpResult<PayInfo>>(){});
    }

    public static void getGoldList(int id, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();

        mHttpHelper.post(id, "user/getgoldlist", params,-1,
                true, new TypeToken<AmazingHttpResult<GoldListInfo>>(){});
    }

    public static void getSendPrice(int id, List<WawaInfo> list, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // Joins the items' ids into one string, with a comma between neighbours only.
        StringBuilder sb = new StringBuilder();
        for(WawaInfo info: list) {
            // A comma is added only when the builder already holds text, so there is never a
            // leading or trailing comma. An empty list yields ids="" and a null list throws before
            // posting.
            if(!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            // Each item contributes its cid unless cid is 0, in which case its pid is used. Items
            // (cid 4), (cid 0, pid 9), (cid 7) therefore give "4,9,7".
            sb.append(info.getCid() != 0?info.getCid(): info.getPid());
        }

        params.put("ids", sb.toString());
        mHttpHelper.post(id, "user/getPostage", params,-1,
                false, new TypeToken<AmazingHttpResult<Long>>(){});
    }

    /**
     * Unlike getSendPrice, this always uses cid, even when it is 0. Items with cids 3 and 8 plus
     * aid 21 send pids="3,8" and aid="21".
     */
    public static void sendWawa(int id, List<WawaInfo> list, long aid, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        StringBuilder sb = new StringBuilder();
        for(WawaInfo info: list) {
            if(!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(info.getCid());
        }
        params.put("pids", sb.toString());
        params.put("aid", String.valueOf(aid));
        mHttpHelper.post(id, "user/sendwawa", params,-1,
                true, new TypeToken<AmazingHttpResult<Long>>(){});
    }

    public static void wawaToGold(int id, List<WawaInfo> list, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        StringBuilder sb = new StringBuilder();
        // Same cid-joining loop as sendWawa, but this call sends only pids, with no aid.
        for(WawaInfo info: list) {
            if(!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(info.getCid());
        }
        params.put("pids", sb.toString());
        mHttpHelper.post(id, "user/exchangegoldtowawa", params,-1,
                true, new TypeToken<AmazingHttpResult<Long>>(){});
    }

    /**
     * Joins cids into pids as above and expects a RichListInfo of ShopInfo and WawaInfo, always
     * under request id 1. wawaToCash posts the same pids to a related path along with npid and
     * aid.
     */
    public static void wawaToCashList(List<WawaInfo> list, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        StringBuilder sb = new StringBuilder();
        for(WawaInfo info: list) {
            if(!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(info.getCid());
        }
        params.put("pids", sb.toString());
        mHttpHelper.post(1, "user/exchangeCashToWawa", params,-1,
                false, new TypeToken<AmazingHttpResult<RichListInfo<ShopInfo,WawaInfo>>>(){});
    }

    public static void wawaToCash(int id, List<WawaInfo> list, List<WawaInfo> recommend, long aid, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        StringBuilder sb = new StringBuilder();
        // The first list is joined by cid into pids, as in the other exchange calls.
        for(WawaInfo info: list) {
            if(!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(info.getCid());
        }
        params.put("pids", sb.toString());

        StringBuilder sb2 = new StringBuilder();
        // The second list is joined by pid, not cid. For list cids 2 and 5 and one recommended pid
        // 11, this sends pids="2,5" and npid="11". An empty recommend list sends npid="", and a
        // null one throws.
        for(WawaInfo info: recommend) {
            if(!TextUtils.isEmpty(sb2)) {
                sb2.append(",");
            }
            sb2.append(info.getPid());
        }
        params.put("npid", sb2.toString());
        params.put("aid", String.valueOf(aid));
        mHttpHelper.post(id, "user/exchangeCashToWawaFun", params,-1,
                true, new TypeToken<AmazingHttpResult<Long>>(){});
    }

    public static void getOrderList(int id, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // Sends no parameters; the response is a list of OrderInfo.
        mHttpHelper.post(id, "user/getconsumption", params,-1,
                false, new TypeToken<AmazingHttpResult<List<OrderInfo>>>(){});
    }

    /**
     * zfbpay and wxpay send the same rid and type values and differ only in path and payload type:
     * String here, WxPayInfo in wxpay.
     */
    public static void zfbpay(int id, long rid, int type, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("rid", String.valueOf(rid));
        params.put("type", String.valueOf(type));

        mHttpHelper.post(id, "pay/zfbpay", params,-1,
                true, new TypeToken<AmazingHttpResult<String>>(){});
    }

    public static void wxpay(int id, long rid, int type, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("rid", String.valueOf(rid));
        params.put("type", String.valueOf(type));

        mHttpHelper.post(id, "pay/wechatPay", params,-1,
                true, new TypeToken<AmazingHttpResult<WxPayInfo>>(){});
    }

    public static void getSignList(int id, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // Posts with the boolean true, like doSign below; signList returns a list of SignInfo, and
        // saveSign returns a SignResultInfo.
        mHttpHelper.post(id, "user/signList", params,-1,
                true, new TypeToken<AmazingHttpResult<List<SignInfo>>>(){});
    }

    public static void doSign(int id, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();

        mHttpHelper.post(id, "user/saveSign", params,-1,
                true, new TypeToken<AmazingHttpResult<SignResultInfo>>(){});
    }

    /**
     * Despite its name, this changes nothing locally; it sends no parameters and only requests a
     * VersionInfo.
     */
    public static void update(int id, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();

        mHttpHelper.post(id, "home/getEdition", params,-1,
                false, new TypeToken<AmazingHttpResult<VersionInfo>>() {});
    }

    //用户互助列表
    public static void getHelpPayList(HttpHelper mHttpHelper) {
        // The request id is fixed at 1, and the payload is a RichListInfo of ShareInfo and
        // HelpPayInfo.
        Map<String, String> params = new TreeMap<>();
        mHttpHelper.post(1, "User/getGenerationList", params,-1,
                true, new TypeToken<AmazingHttpResult<RichListInfo<ShareInfo,HelpPayInfo>>>(){});
    }


    //获取bgm列表
    public static void getBgmList(int id, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();

        // Expects a single BgmInfo object rather than a list.
        mHttpHelper.post(id, "wawaplay/getMusicList", params,-1,
                false, new TypeToken<AmazingHttpResult<BgmInfo>>() {});
    }

    //分享回调
    public static void shareReport(int id,HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        // Sends no parameters, and the response is read as a Long.
        mHttpHelper.post(id, "wawaplay/shareReport", params,-1,
                false, new TypeToken<AmazingHttpResult<Long>>() {});
    }

    //red包列表
    public static void getRedpackageList(HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        // The request id is fixed at 1, and the payload is a single Redpack object.
        mHttpHelper.post(1, "apply/getlist", params,-1,
                false, new TypeToken<AmazingHttpResult<Redpack>>() {});
    }

    //领取red包
    public static void getRedpackage(int id,long mid,HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        // mid is the only parameter, and the reply is parsed as a RedResultInfo.
        params.put("mid",String.valueOf(mid));
        mHttpHelper.post(id, "user/getRedPack", params,-1,
                false, new TypeToken<AmazingHttpResult<RedResultInfo>>() {});
    }

    //增加提现
    public static void getCash(int id, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        // getCash and getGold both post an empty map and both expect a CashInfo; they differ only
        // in path.
        mHttpHelper.post(id, "apply/applyCash", params,-1,
                false, new TypeToken<AmazingHttpResult<CashInfo>>() {});
    }

    public static void getGold(int id, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        mHttpHelper.post(id, "apply/exchangeCash", params,-1,
                false, new TypeToken<AmazingHttpResult<CashInfo>>() {});
    }

    public static void reportRecord(int id, String url, String csid, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("url", url);
        params.put("csid", csid);

        // The TypeToken here is the raw AmazingHttpResult with no type argument, so no payload
        // type is named. The fourth argument is null rather than -1.
        mHttpHelper.post(id, "wawaplay/nofity_vedio", params,null,
                false, new TypeToken<AmazingHttpResult>() {});
    }

    //(首抽or礼物盒)道具列表
    public static void getGradeProductList(int id, String mid, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        // mid arrives already as a String and is put as is, so a null value would go into the map,
        // which TreeMap accepts.
        params.put("mid", mid);
        mHttpHelper.post(id, "home/getGradeProductList", params,null,
                false, new TypeToken<AmazingHttpResult<GradeProductInfo>>() {});
    }

    //取消首抽
    public static void cancelUpGrade(int id, String mid, HttpHelper mHttpHelper){
        Map<String, String> params = new TreeMap<>();
        // Sends the same mid parameter and expects the same GradeProductInfo type as
        // getGradeProductList, but posts to a different path.
        params.put("mid", mid);

        mHttpHelper.post(id, "home/cancelUpGrade", params,null,
                false, new TypeToken<AmazingHttpResult<GradeProductInfo>>() {});
    }

    /**
     * The three coins_play calls each send only mid. This one passes true and expects a
     * TbStartGameInfo, while tbPutCoin and tbCoinNextPlay pass false and expect a TbPutCoinInfo.
     */
    public static void tbDoCoin(int id, long mid, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("mid", String.valueOf(mid));

        mHttpHelper.post(id, "coins_play/CoinLogin", params,-1,
                true, new TypeToken<AmazingHttpResult<TbStartGameInfo>>(){});
    }

    public static void tbPutCoin(int id, long mid, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("mid", String.valueOf(mid));

        mHttpHelper.post(id, "coins_play/PutCoin", params,-1,
                false, new TypeToken<AmazingHttpResult<TbPutCoinInfo>>(){});
    }

    public static void tbCoinNextPlay(int id, long mid, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        params.put("mid", String.valueOf(mid));

        mHttpHelper.post(id, "coins_play/CoinNextPlay", params,-1,
                false, new TypeToken<AmazingHttpResult<TbPutCoinInfo>>(){});
    }

    /* 获取娃娃状态列表 */
    public static void getWawaStatusList(HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        mHttpHelper.post(1, "user/getWawaList", params,-1,
                false, new TypeToken<AmazingHttpResult<List<WaWaListStatus>>>(){});
    }

    //第三方注册公用配置
    public static void getGlobalcfg(int id, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();

        mHttpHelper.post(id, "third_reg/getGlobalCfg", params,-1,
                false, new TypeToken<AmazingHttpResult<GlobalcfgInfo>>(){});
    }

    //弹珠机登陆接口
    public static void pinballInMachLogin(int id, long mid, int _double, HttpHelper mHttpHelper) {
        // The parameter is spelled _double because double is a reserved word in Java. It is still
        // sent under the key "double", as in doCoin.
        Map<String, String> params = new TreeMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("double", String.valueOf(_double));

        mHttpHelper.post(id, "pinball/inMachLogin", params,-1,
                false, new TypeToken<AmazingHttpResult<PinBallInMachLoginInfo>>(){});
    }
    //落珠接口
    public static void pinballUnderball(int id, long mid, HttpHelper mHttpHelper) {
        // Sends only mid, and the reply is read as a Long.
        Map<String, String> params = new TreeMap<>();
        params.put("mid", String.valueOf(mid));

        mHttpHelper.post(id, "pinball/underBall", params,-1,
                false, new TypeToken<AmazingHttpResult<Long>>(){});
    }
    //发珠接口
    public static void pinballSendBall(int id, long mid, int range, HttpHelper mHttpHelper) {
        // range is sent as a decimal string next to mid, so pinballSendBall(id, 3, 40, h) sends
        // mid=3, range=40.
        Map<String, String> params = new TreeMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("range", String.valueOf(range));

        mHttpHelper.post(id, "pinball/SendBall", params,-1,
                false, new TypeToken<AmazingHttpResult<Long>>(){});
    }

    public static void getValiCode(int id, String phone, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // The phone argument goes out under the key "mobile", and the reply is parsed as a
        // PhoneCodeInfo.
        params.put("mobile", phone);

        mHttpHelper.post(id, "global_config/getValidCode", params,-1,
                false, new TypeToken<AmazingHttpResult<PhoneCodeInfo>>(){});
    }

    public static void bindMobile(int id, String mobile, String valid_sign, String valid_code,
                                  HttpHelper mHttpHelper) {
        // The three values are sent unchanged; sorted key order is mobile, valid_code, valid_sign.
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("valid_sign", valid_sign);
        params.put("valid_code", valid_code);

        mHttpHelper.post(id, "global_config/bindMobile", params,-1,
                false, new TypeToken<AmazingHttpResult<Long>>(){});
    }

    public static void submitfFeedback(int id, String content, HttpHelper mHttpHelper) {
        Map<String, String> params = new TreeMap<>();
        // The feedback text is sent as given under "content", and the response is read as a Long.
        params.put("content", content);

        mHttpHelper.post(id, "user/userFeedBack", params,-1,
                false, new TypeToken<AmazingHttpResult<Long>>(){});
    }
}
