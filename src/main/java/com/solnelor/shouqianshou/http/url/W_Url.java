/*
 * Holds the server addresses for the app's HTTP calls, one public static final String per
 * endpoint, all on the same host under the same api path. The class has no methods or state, and
 * callers read the constants directly. Because each is a compile-time constant, Java inlines its
 * value into every class that uses it, so changing an address means recompiling those classes.
 * Some addresses also appear in Z_Url, and several pairs of similar names point at different
 * paths, so check both before editing.
 */
package com.solnelor.shouqianshou.http.url;

public class W_Url {
    /**
     * Goes to the order module's convert path, not the coupon path held by URL_COUPON; the names
     * are easy to confuse.
     */
    public static final String URL_GETCOUPON = "http://shop-api.example/api/order/convert";
    /**
     * URL_BANG_DING and URL_BANGDING differ only by an underscore but reach different user paths.
     */
    public static final String URL_BANG_DING = "http://shop-api.example/api/user/bindtell";
    /**
     * Holds the same address as Z_Url.URL_SEND_CODE; changing only one leaves the other pointing
     * at the old path.
     */
    public static final String URL_SEND_CODE = "http://shop-api.example/api/sms/send";
    /**
     * This register path is under the login module, while Z_Url.URL_REGISTER uses a separate
     * module, so the two are distinct endpoints.
     */
    public static final String URL_REGIGEST = "http://shop-api.example/api/login/register";
    /**
     * Not the same endpoint as Z_Url.URL_FORTER_PASSWORD, which uses a different module and path.
     */
    public static final String URL_FORGET_PASS = "http://shop-api.example/api/login/lostpwd";
    public static final String URL_CODE_LOGIN = "http://shop-api.example/api/login/loginnote";
    public static final String URL_WEIXIN_QQ_LOGIN = "http://shop-api.example/api/login/app_login";
    /**
     * Holds the same address as Z_Url.URL_QINIU; URL_GET_TOKEN is a different path in the same
     * index module.
     */
    public static final String URL_HOME_GETQINIU = "http://shop-api.example/api/index/qiniu";
    public static final String URL_PERSONAL = "http://shop-api.example/api/user/index";
    public static final String URL_ALTER_SEX = "http://shop-api.example/api/user/doeditsex";
    public static final String URL_ALTER_ICON = "http://shop-api.example/api/user/ajaximg";
    public static final String URL_PERSONAL_DETAILS = "http://shop-api.example/api/user/userinfo";
    public static final String URL_BANGDING = "http://shop-api.example/api/user/yaoqing";
    public static final String URL_CHANGEPHONE_FIRST = "http://shop-api.example/api/user/dochangemobile";
    public static final String URL_CHANGEPHONE_SCOENd = "http://shop-api.example/api/user/dochangemobile2";
    public static final String URL_MYVIP = "http://shop-api.example/api/user/myuser";
    public static final String URL_ALTER_MESSAGE = "http://shop-api.example/api/user/useredit";

    public static final String URL_ABOUT = "http://shop-api.example/api/index/about";
    public static final String URL_ALTER_TIME = "http://shop-api.example/api/user/editfeteday";
    public static final String URL_UPDATA_PASS = "http://shop-api.example/api/user/doeditpwd";
    public static final String URL_MESSAGE = "http://shop-api.example/api/user/message";
    public static final String URL_ZIXUN = "http://shop-api.example/api/index/zixun";
    /**
     * URL_COLLECT and URL_COLLECTION have near-identical names but are separate endpoints.
     */
    public static final String URL_COLLECT = "http://shop-api.example/api/user/collect";
    public static final String URL_COLLECTION = "http://shop-api.example/api/user/collecthandle";
    public static final String URL_ADDRESS = "http://shop-api.example/api/user/address";
    /**
     * URL_ADDRESS_DETAILS and URL_CHANGR_DETAILS both concern an address but reach different
     * paths.
     */
    public static final String URL_ADDRESS_DETAILS = "http://shop-api.example/api/user/editAddress";
    public static final String URL_JOIN_US = "http://shop-api.example/api/join/index";
    public static final String URL_ASSESS = "http://shop-api.example/api/comment/index";
    public static final String URL_ADVICE = "http://shop-api.example/api/user/feedback";
    public static final String URL_MY_UPANDROID= "http://shop-api.example/api/index/android";



    public static final String URL_GET_AREO = "http://shop-api.example/api/index/area";
    public static final String URL_DELETE_ADRESS = "http://shop-api.example/api/user/delAddress";
    public static final String URL_DEFAULT_ADRESS = "http://shop-api.example/api/user/defaultAddress";
    public static final String URL_CHANGR_DETAILS = "http://shop-api.example/api/user/addressModify";

    public static final String URL_COMMIT = "http://shop-api.example/api/join/dojoin";
    public static final String URL_QIANYUE = "http://shop-api.example/api/join/doprotocol";

    public static final String URL_GET_JIFEN = "http://shop-api.example/api/user/jifenlist";

    public static final String URL_JIFEN_CHANGE = "http://shop-api.example/api/user/exchange";
    /**
     * URL_JIFEN_ORDER and URL_JIFEN_AFFIRM are both in the jifenshop module but reach different
     * paths.
     */
    public static final String URL_JIFEN_ORDER = "http://shop-api.example/api/jifenshop/doorder";
    public static final String URL_GET_TOKEN = "http://shop-api.example/api/index/qntoken";
    public static final String URL_JIFEN_ORDER_LIST = "http://shop-api.example/api/jifenshop/orderlist";
    public static final String URL_JIFEN_ORDER_LIST_DETAILS = "http://shop-api.example/api/jifenshop/orderdetails";


    public static final String URL_CART = "http://shop-api.example/api/cart/index";
    public static final String URL_DELETE_GOODS = "http://shop-api.example/api/cart/delete";


    /**
     * URL_NOW_BUY and URL_NOW_COMMINT end in a trailing 1, which sets them apart from URL_SUBMIT
     * and URL_ORDER_CREATE; dropping it would send the request to the other endpoint.
     */
    public static final String URL_NOW_BUY = "http://shop-api.example/api/order/index1";
    public static final String URL_NOW_COMMINT = "http://shop-api.example/api/order/pay1";
    public static final String URL_SUBMIT = "http://shop-api.example/api/order/index";
    public static final String URL_COUPON = "http://shop-api.example/api/order/coupon";
    /**
     * Holds the same address as URL_SUBMIT, so either name reaches one endpoint.
     */
    public static final String URL_ORDER_AFFIRM = "http://shop-api.example/api/order/index";
    public static final String URL_ORDER_CREATE = "http://shop-api.example/api/order/pay";
    public static final String URL_USER_COUPON = "http://shop-api.example/api/user/usercoupon";
    public static final String URL_ORDER = "http://shop-api.example/api/user/myorder";
    public static final String URL_ORDER_ASSESS = "http://shop-api.example/api/user/ordercomment";
    public static final String URL_RECORD = "http://shop-api.example/api/user/record";
    public static final String URL_JIFEN_AFFIRM = "http://shop-api.example/api/jifenshop/order";

    public static final String URL_ORDER_DETAILS = "http://shop-api.example/api/user/orderdetail";
    public static final String URL_YUE = "http://shop-api.example/api/user/mymoney";
    public static final String URL_CHONGZHI = "http://shop-api.example/api/user/charge";
    public static final String URL_WEIXIN_PAY = "http://shop-api.example/api/weixin/index";
    public static final String URL_YIHE_TICKET = "http://shop-api.example/api/user/orderticket";
    public static final String URL_ZUIJIN = "http://shop-api.example/api/user/browsegoods";
    public static final String URL_TIXIAN = "http://shop-api.example/api/user/withdrawal";
    public static final String URL_BALANCE = "http://shop-api.example/api/order/payment";
    public static final String URL_LOGISTICS = "http://shop-api.example/api/user/parcel";//物流信息

    public static final String URL_CHANGE_STATE = "http://shop-api.example/api/user/dostatus";
    /**
     * Holds the same address as URL_RECORD; editing one constant does not change the other.
     */
    public static final String URL_CHANGE_LIST = "http://shop-api.example/api/user/record";
    public static final String URL_RECHARGE_RETURN = "http://shop-api.example/api/user/rechargeintegral"; //回调

    public static final String URL_JIFEN_SHOP = "http://shop-api.example/api/jifenshop/index";
}
