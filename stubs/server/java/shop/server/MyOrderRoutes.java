/*
 * Part of the shop server stand-in: the routes of my orders, their actions, parcels and reviews.
 *
 * Reads and moves the "orders" OrderRoutes keeps (its shape); a shipped order also has
 * express_name (the express company) and express_account (its waybill), and user/parcel lists one
 * parcel per goods line of it. A review goes to the reviewed goods' "reviews" (GoodsRoutes' shape;
 * of "jifen_goods" for a points order).
 * Points orders ("jifen_orders", PointsRoutes' shape: order_status in place of status, kuaidi_name, kuaidi_no,
 * delivery_time, goods_name) are found as well by user/dostatus, user/parcel and user/ordercomment.
 */
package shop.server;

import static shop.server.Store.str;
import static shop.server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class MyOrderRoutes {
    /** The moves the order screens offer, {from, to}: cancel, refund (paid or received), receive. */
    private static final int[][] MOVES = {{1, 11}, {2, 5}, {4, 5}, {3, 4}};

    static void register(ShopServer s) {
        Store st = s.store;
        s.route("user/myorder", r -> st.user(r.param("user_id")) == null ? ShopServer.fail("请先登录")
                : ShopServer.ok(Store.page(orders(st, r.param("user_id"), r.param("type")),
                r.intParam("page", 1), r.intParam("pagesize", 6))));
        s.route("user/orderdetail", r -> detail(st, r.param("user_id"), r.param("order_id")));
        s.route("user/dostatus", r -> move(st, r.param("user_id"), r.param("id"), r.intParam("status", 0)));
        s.route("user/parcel", r -> parcels(st, r.param("user_id"), r.param("order_id"),
                r.intParam("page", 1), r.intParam("pagesize", 6)));
        s.route("user/ordercomment", r -> comment(st, r.param("user_id"), r.param("order_id"), r.param("comment")));
    }

    /**
     * The status group of a badge (MyOrderActivity's "type"): 1 unpaid, 2 to ship, 3 shipped, 4 to
     * review (received or done, not reviewed), 5 refund (requested, refunding, to refund); "" all.
     */
    private static boolean inGroup(JsonObject o, String type) {
        int status = (int) num(o, "status");
        switch (type) {
            case "":
                return true;
            case "1":
            case "2":
            case "3":
                return status == Integer.parseInt(type);
            case "4":
                return (status == 4 || status == 10) && num(o, "comment_status") == 0;
            case "5":
                return status >= 5 && status <= 7;
            default:
                return false;
        }
    }

    /** The user's orders of the group, newest (created_at, then last added) first. */
    private static JsonArray orders(Store st, String userId, String type) {
        List<JsonObject> mine = new ArrayList<>();
        JsonArray all = st.list("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (str(o, "user_id").equals(userId) && inGroup(o, type)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return out;
    }

    /** user/orderdetail: [{order_info, order_goods}]. */
    private static Object detail(Store st, String userId, String orderId) {
        JsonObject o = find(st, "orders", userId, orderId);
        if (o == null) {
            return ShopServer.fail("订单不存在");
        }
        JsonObject info = o.deepCopy();
        info.remove("order_goods");
        JsonObject d = new JsonObject();
        d.add("order_info", info);
        d.add("order_goods", o.get("order_goods"));
        JsonArray a = new JsonArray();
        a.add(d);
        return ShopServer.ok(a);
    }

    /** user/dostatus: one of MOVES, on an order or a points order of the user. */
    private static Object move(Store st, String userId, String id, int to) {
        JsonObject o = find(st, "orders", userId, id);
        String field = "status";
        if (o == null) {
            o = find(st, "jifen_orders", userId, id);
            field = "order_status";
        }
        if (o == null) {
            return ShopServer.fail("订单不存在");
        }
        int from = (int) num(o, field);
        for (int[] m : MOVES) {
            if (m[0] == from && m[1] == to) {
                o.addProperty(field, to);
                return ShopServer.ok(to == 11 ? "订单已取消" : to == 5 ? "已申请退款" : "已确认收货", null);
            }
        }
        return ShopServer.fail("订单当前状态不能进行此操作");
    }

    /** user/parcel: the parcels of a shipped order (one per goods line) or points order, paged. */
    private static Object parcels(Store st, String userId, String orderId, int page, int size) {
        JsonArray list = new JsonArray();
        JsonObject o = find(st, "orders", userId, orderId);
        if (o != null) {
            JsonObject delivery = st.find("delivery", "id", str(o, "delivery_id"));
            for (JsonElement e : str(o, "express_account").isEmpty() ? new JsonArray() : o.getAsJsonArray("order_goods")) {
                list.add(parcel(delivery == null ? "" : str(delivery, "name"), str(o, "express_account"),
                        str(o, "express_name"), str(e.getAsJsonObject(), "goods_name")));
            }
        } else {
            o = find(st, "jifen_orders", userId, orderId);
            if (o == null) {
                return ShopServer.fail("订单不存在");
            }
            if (!str(o, "kuaidi_no").isEmpty()) {
                list.add(parcel(str(o, "delivery_time"), str(o, "kuaidi_no"), str(o, "kuaidi_name"), str(o, "goods_name")));
            }
        }
        return ShopServer.ok(Store.page(list, page, size));
    }

    private static JsonObject parcel(String delivery, String account, String express, String goods) {
        JsonObject p = new JsonObject();
        p.addProperty("delivery_name", delivery);
        p.addProperty("express_account", account);
        p.addProperty("express_name", express);
        p.addProperty("goods_name", goods);
        return p;
    }

    /**
     * user/ordercomment: comment is [{id, stars, content}], id an order goods line (a points order:
     * its "jifen_goods" id). Each review goes to its goods; the order becomes reviewed.
     */
    private static Object comment(Store st, String userId, String orderId, String comment) {
        JsonObject user = st.user(userId);
        JsonObject o = find(st, "orders", userId, orderId);
        boolean points = o == null;
        if (points) {
            o = find(st, "jifen_orders", userId, orderId);
        }
        if (user == null || o == null) {
            return ShopServer.fail("订单不存在");
        }
        int status = (int) num(o, points ? "order_status" : "status");
        if (num(o, "comment_status") != 0 || !(status == 4 || status == 10)) {
            return ShopServer.fail("该订单不能评价");
        }
        JsonArray items = JsonParser.parseString(comment.isEmpty() ? "[]" : comment).getAsJsonArray();
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), "content").trim().isEmpty()) {
                return ShopServer.fail("请填写评价内容");
            }
        }
        for (JsonElement e : items) {
            JsonObject c = e.getAsJsonObject();
            JsonObject goods = points ? st.find("jifen_goods", "id", str(c, "id")) : null;
            for (JsonElement g : points ? new JsonArray() : o.getAsJsonArray("order_goods")) {
                if (str(g.getAsJsonObject(), "id").equals(str(c, "id"))) {
                    goods = st.goods(str(g.getAsJsonObject(), "goods_id"));
                }
            }
            if (goods != null) {
                int stars = (int) num(c, "stars");
                JsonObject rv = new JsonObject();
                rv.addProperty("user_name", str(user, "nickname").isEmpty() ? str(user, "mobile") : str(user, "nickname"));
                rv.addProperty("classify", stars >= 4 ? "good" : stars == 3 ? "middle" : "poor");
                rv.addProperty("stars", stars);
                rv.addProperty("content", str(c, "content").trim());
                rv.addProperty("comment_img", "");
                rv.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                if (!goods.has("reviews")) {
                    goods.add("reviews", new JsonArray());
                }
                goods.getAsJsonArray("reviews").add(rv);
            }
        }
        o.addProperty("comment_status", 1);
        return ShopServer.ok("评价成功", null);
    }

    /** The user's entry of the list with that id, or null. */
    private static JsonObject find(Store st, String list, String userId, String id) {
        for (JsonElement e : st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(id) && str(o, "user_id").equals(userId)) {
                return o;
            }
        }
        return null;
    }

}
