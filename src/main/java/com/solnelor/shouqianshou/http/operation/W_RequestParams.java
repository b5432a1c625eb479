package com.solnelor.shouqianshou.http.operation;

import com.loopj.android.http.RequestParams;

/**
 * 请求参数: the form fields of the account, order, points and mine requests. Keys follow
 * Z_RequestParams (user_id, id, page, mobile, smscode, password, ...); a page size goes under
 * "pagesize".
 */
public class W_RequestParams {

    private static RequestParams user(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    private static RequestParams page(String user_id, String page) {
        RequestParams params = user(user_id);
        params.put("page", page);
        return params;
    }

    private static RequestParams page(String user_id, String page, String pagesize) {
        RequestParams params = page(user_id, page);
        params.put("pagesize", pagesize);
        return params;
    }

    /** login/app_login: 微信/QQ登录 (type 2 微信, 3 QQ; sex 1 男, 2 女). */
    public static RequestParams weixinQqLoginRegister(String openId, String type, String sex, String nickname, String img) {
        RequestParams params = new RequestParams();
        params.put("openId", openId);
        params.put("type", type);
        params.put("sex", sex);
        params.put("nickname", nickname);
        params.put("img", img);
        return params;
    }

    /** user/index (个人信息), index/new_coupon (新人红包), medicine/index. */
    public static RequestParams personal(String user_id) {
        return user(user_id);
    }

    /** user/userinfo: 个人资料. */
    public static RequestParams personalDetails(String user_id) {
        return user(user_id);
    }

    /** user/useredit: the value goes under the key named (nickname, sex, email, birthday). */
    public static RequestParams alterXinxi(String user_id, String key, String value) {
        RequestParams params = user(user_id);
        params.put(key, value);
        return params;
    }

    /** user/ajaximg: 修改头像 (the uploaded image key). */
    public static RequestParams alterIcon(String user_id, String img) {
        RequestParams params = user(user_id);
        params.put("img", img);
        return params;
    }

    /** user/doeditpwd: 修改密码. */
    public static RequestParams alterPass(String user_id, String mobile, String smscode, String password) {
        RequestParams params = user(user_id);
        params.put("mobile", mobile);
        params.put("smscode", smscode);
        params.put("password", password);
        return params;
    }

    /** user/dochangemobile: 更换手机 step 1, the current phone and its code. */
    public static RequestParams changePhoneFrist(String user_id, String mobile, String smscode) {
        RequestParams params = user(user_id);
        params.put("mobile", mobile);
        params.put("smscode", smscode);
        return params;
    }

    /** user/dochangemobile2: 更换手机 step 2, the new phone and its code. */
    public static RequestParams changePhoneScened(String user_id, String mobile, String smscode) {
        RequestParams params = user(user_id);
        params.put("mobile", mobile);
        params.put("smscode", smscode);
        return params;
    }

    /** user/yaoqing: 绑定邀请码. */
    public static RequestParams yaoqingma(String user_id, String yaoqingma) {
        RequestParams params = user(user_id);
        params.put("yaoqingma", yaoqingma);
        return params;
    }

    /** user/myuser: 我的会员, paged. */
    public static RequestParams getVip(String user_id, String page, String pagesize) {
        return page(user_id, page, pagesize);
    }

    /** user/message: 我的消息, paged. */
    public static RequestParams myMessage(String user_id, String page, String pagesize) {
        return page(user_id, page, pagesize);
    }

    /** index/zixun: 资讯 of one tab. */
    public static RequestParams myZixun(String type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        return params;
    }

    /** user/collect: 我的收藏, paged. */
    public static RequestParams getCollect(String user_id, String page, String pagesize) {
        return page(user_id, page, pagesize);
    }

    /** user/collecthandle: 收藏 / 取消收藏 a goods (toggles). */
    public static RequestParams myCancelCollection(String goods_id, String user_id) {
        RequestParams params = user(user_id);
        params.put("goods_id", goods_id);
        return params;
    }

    /** user/browsegoods: 最近浏览, paged. */
    public static RequestParams getZuiJin(String user_id, String page, String pagesize) {
        return page(user_id, page, pagesize);
    }

    /** user/address: 收货地址列表. */
    public static RequestParams myAddress(String user_id) {
        return user(user_id);
    }

    /** user/delAddress: 删除地址. */
    public static RequestParams myDeleteAddress(String id, String user_id) {
        RequestParams params = user(user_id);
        params.put("id", id);
        return params;
    }

    /** user/defaultAddress: 设为默认地址. */
    public static RequestParams myDefaultAddress(String id, String user_id) {
        RequestParams params = user(user_id);
        params.put("id", id);
        return params;
    }

    /** user/feedback: 意见反馈. */
    public static RequestParams getAdvice(String user_id, String content) {
        RequestParams params = user(user_id);
        params.put("content", content);
        return params;
    }

    /** order/convert: 兑换优惠券 by its code. */
    public static RequestParams getCoupon(String user_id, String cdkey) {
        RequestParams params = user(user_id);
        params.put("cdkey", cdkey);
        return params;
    }

    /** order/coupon: coupons usable for an order of this price, paged. */
    public static RequestParams couPon(String user_id, String price, String page, String pagesize) {
        RequestParams params = page(user_id, page, pagesize);
        params.put("price", price);
        return params;
    }

    /** user/usercoupon: 我的优惠券, paged. */
    public static RequestParams couPons(String user_id, String page, String pagesize) {
        return page(user_id, page, pagesize);
    }

    /** user/jifenlist: 我的积分 record, paged. */
    public static RequestParams getJifen(String user_id, String page) {
        return page(user_id, page);
    }

    /** jifenshop/index: 积分商城 goods, paged. */
    public static RequestParams myJifen_shop(String user_id, String page) {
        return page(user_id, page);
    }

    /** jifenshop/order: 积分兑换确认 of goods id with spec, to address_id ("" = default). */
    public static RequestParams getJifenAffirm(String user_id, String address_id, String id, String spec) {
        RequestParams params = user(user_id);
        params.put("address_id", address_id);
        params.put("id", id);
        params.put("spec", spec);
        return params;
    }

    /** jifenshop/doorder: 积分兑换下单. */
    public static RequestParams getJifenOrder(String user_id, String id, String spec, String num, String remark, String address_id) {
        RequestParams params = user(user_id);
        params.put("id", id);
        params.put("spec", spec);
        params.put("num", num);
        params.put("remark", remark);
        params.put("address_id", address_id);
        return params;
    }

    /** jifenshop/orderlist: 积分订单, paged. */
    public static RequestParams getJifenList(String user_id, String page) {
        return page(user_id, page);
    }

    /** jifenshop/orderdetails: 积分订单详情. */
    public static RequestParams getJiFenOrderDetails(String user_id, String order_id) {
        RequestParams params = user(user_id);
        params.put("order_id", order_id);
        return params;
    }

    /** user/dostatus: 改变订单状态 (order id and the new status). */
    public static RequestParams getChangeState(String user_id, String id, String status) {
        RequestParams params = user(user_id);
        params.put("id", id);
        params.put("status", status);
        return params;
    }

    /** user/myorder: 我的订单 of one status type, paged. */
    public static RequestParams myOrder(String user_id, String page, String pagesize, String type) {
        RequestParams params = page(user_id, page, pagesize);
        params.put("type", type);
        return params;
    }

    /** user/orderdetail: 订单详情. */
    public static RequestParams getOrderDetails(String user_id, String order_id) {
        RequestParams params = user(user_id);
        params.put("order_id", order_id);
        return params;
    }

    /** user/parcel: 物流信息 of an order, paged. */
    public static RequestParams getLogistics(String user_id, String order_id, String pagesize, String page) {
        RequestParams params = page(user_id, page, pagesize);
        params.put("order_id", order_id);
        return params;
    }

    /** user/ordercomment: 评价订单; comment is a JSON array of {id, stars, content}, one per goods. */
    public static RequestParams orderComment(String user_id, String order_id, String comment) {
        RequestParams params = user(user_id);
        params.put("order_id", order_id);
        params.put("comment", comment);
        return params;
    }

    /** cart/index: 购物车. */
    public static RequestParams myCart(String user_id) {
        return user(user_id);
    }

    /** cart/delete: 删除购物车商品 (ids joined by ","). */
    public static RequestParams getDelCart(String id, String user_id) {
        RequestParams params = user(user_id);
        params.put("id", id);
        return params;
    }

    /** order/index: 确认订单 of cart lines, with address and coupon ("" / 0 = default). */
    public static RequestParams getOrderAffirm(String user_id, String address_id, String cart_id, String num, String coupon_id) {
        RequestParams params = user(user_id);
        params.put("address_id", address_id);
        params.put("cart_id", cart_id);
        params.put("num", num);
        params.put("coupon_id", coupon_id);
        return params;
    }

    /** order/pay: 提交订单 (delivery way, 留言 memo, 发票抬头 invoice_title). */
    public static RequestParams getOrderCreate(String user_id, String cart_id, String address_id, String coupon_id, String delivery_id, String memo, String invoice_title) {
        RequestParams params = user(user_id);
        params.put("cart_id", cart_id);
        params.put("address_id", address_id);
        params.put("coupon_id", coupon_id);
        params.put("delivery_id", delivery_id);
        params.put("memo", memo);
        params.put("invoice_title", invoice_title);
        return params;
    }

    /** weixin/index: 微信预支付 of an order number. */
    public static RequestParams weiXinPay(String snid) {
        RequestParams params = new RequestParams();
        params.put("snid", snid);
        return params;
    }

    /** order/payment: 余额支付 of an order number. */
    public static RequestParams getBalance(String user_id, String snid) {
        RequestParams params = user(user_id);
        params.put("snid", snid);
        return params;
    }

    /** user/mymoney: 我的钱包 record, paged. */
    public static RequestParams getYue(String user_id, String page) {
        return page(user_id, page);
    }

    /** user/withdrawal: 提现 (pay password, amount, account type and account). */
    public static RequestParams getTixian(String user_id, String password, String money, String type, String account) {
        RequestParams params = user(user_id);
        params.put("password", password);
        params.put("money", money);
        params.put("type", type);
        params.put("account", account);
        return params;
    }

    /** index/android: 版本更新. */
    public static RequestParams updateApp(String user_id) {
        return user(user_id);
    }

    /** medicine/goodslist: 对症 goods of one entry. */
    public static RequestParams duizheng(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        return params;
    }

    /** user/editAddress: one address of the user, to edit. */
    public static RequestParams addressDetails(String user_id, String id) {
        RequestParams params = user(user_id);
        params.put("id", id);
        return params;
    }

    /** user/addressModify: 新增 (id "") or 修改 an address. */
    public static RequestParams alterAddress(String user_id, String id, String username, String mobile,
                                             String province_id, String city_id, String area_id, String detail) {
        RequestParams params = user(user_id);
        params.put("id", id);
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        params.put("detail", detail);
        return params;
    }

    /** index/area: the areas under pid ("0" = the provinces). */
    public static RequestParams getAreo(String pid) {
        RequestParams params = new RequestParams();
        params.put("pid", pid);
        return params;
    }
}
