/*
 * Builds the form parameters for the shop server's requests. Each static method creates a new
 * RequestParams, puts its string arguments under fixed field names and returns it for the caller
 * to send. Nothing is shared between calls, so the methods can be called in any order and each
 * result stands alone. Every value arrives as a String, so no number or range is checked here.
 */
package com.solnelor.shouqianshou.http.operation;

import com.loopj.android.http.RequestParams;

public class Z_RequestParams {
    /**
     * All four fields are put unconditionally, so no argument is dropped when it is empty, unlike
     * the optional field in goRegister.
     */
    public static RequestParams toLogin(String phone, String password, String smscode, String type) {

        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("smscode", smscode);
        params.put("type", type);
        return params;
    }


    public static RequestParams sendCode(String mobile, String note) {

        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("note", note);
        return params;
    }


    public static RequestParams goRegister(String mobile, String password, String smscode, String yaoqingma) {

        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("smscode", smscode);
        // An empty yaoqingma leaves that key out, so the request carries three fields instead of
        // four. A null yaoqingma throws NullPointerException at this equals call before any
        // parameters are returned.
        if (!yaoqingma.equals("")) {
            params.put("yaoqingma", yaoqingma);
        }

        return params;
    }

    public static RequestParams seckill(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    /**
     * Builds the same single user_id field as seckill, classify and cancelHistory; only the
     * address the caller sends it to sets these requests apart.
     */
    public static RequestParams seek(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    public static RequestParams seekList(String user_id, String key, String sort, String dir) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("key", key);
        params.put("sort", sort);
        params.put("dir", dir);
        return params;
    }

    public static RequestParams classify(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    public static RequestParams brand(String id, String page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("id", id);
        return params;
    }

    public static RequestParams ad(String ids, String type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("ids", ids);
        return params;
    }

    /**
     * The goods_id argument goes out under the key id, while goodsGroupSpec, addShopCart and
     * getGuiGe send the same kind of value under goods_id.
     */
    public static RequestParams goods(String user_id, String goods_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("id", goods_id);
        return params;
    }

    /**
     * specJSON is put as one plain string field and is not encoded here, so the caller must pass
     * text already in the form the server reads.
     */
    public static RequestParams goodsGroupSpec(String goods_id, String group_id, String specJSON) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        params.put("group_id", group_id);
        params.put("specJSON", specJSON);
        return params;
    }

    /**
     * num is text, so a value such as "0" or "-1" passes through unchecked; any limit on quantity
     * has to be applied by the caller or the server.
     */
    public static RequestParams addShopCart(String user_id, String goods_id, String goods_spec_md5, String group_list, String num) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("goods_id", goods_id);
        params.put("goods_spec_md5", goods_spec_md5);
        params.put("group_list", group_list);
        params.put("num", num);
        return params;
    }

    public static RequestParams getGuiGe(String goods_id, String specJSON) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        params.put("specJSON", specJSON);
        return params;
    }

    /**
     * page is passed as text here, as in brand and getClassifyGoodsList, so the caller keeps the
     * page count.
     */
    public static RequestParams getGoodsEvaluate(String goods_id, String classify, String page) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        params.put("classify", classify);
        params.put("page", page);
        return params;
    }

    public static RequestParams getClassifyGoodsList(String id, String page) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("page", page);
        return params;
    }

    public static RequestParams cancelHistory(String user_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        return params;
    }

    public static RequestParams nowCoupons(String user_id, String id) {

        RequestParams params =new RequestParams();
        params.put("user_id",user_id);
        params.put("id",id);
        return params;
    }
    /**
     * Pairs ids with a separate id, much as ad pairs ids with type; both values are put exactly as
     * given.
     */
    public static RequestParams zhuTi(String ids, String id) {

        RequestParams params =new RequestParams();
        params.put("ids",ids);
        params.put("id",id);
        return params;
    }
}
