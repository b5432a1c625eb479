/*
 * Part of the shop server stand-in: the routes of the points shop.
 *
 * Data it keeps: "jifen_goods" {id, name, img, images [..], integral (points each), store_num,
 * memo, content (HTML), spec [{name, value [..]}], impression, reviews (GoodsRoutes' shape)};
 * "jifen_banners" [{img}]; "jifen_rules" {html}; "jifen_log" {id, user_id, snid, type (1 in,
 * 2 out), memo, created_at, jifen (signed)}, the history of the user's "jifen" (users);
 * "jifen_orders" {id, snid, user_id, user_name, goods_id, goods_name, img, spec, num, jifen (each),
 * money, price_jifen (total), pay_status, pay_time, trade_no, order_status (2 to ship, 3 shipped,
 * 4 received, 5 closed), comment_status, accept_name, phone, telephone, accept_address, remark,
 * courier, courier_mobile, kuaidi_com, kuaidi_name, kuaidi_no, created_at, updated_at, pay_type,
 * delivery_time (the way it is sent)}. MyOrderRoutes moves, tracks and reviews the points orders
 * (user/dostatus, user/parcel, user/ordercomment); their ids do not meet the ids of "orders".
 * Addresses are OrderRoutes' "addresses".
 */
package shop.server;

import static shop.server.ShopServer.page;
import static shop.server.Store.one;
import static shop.server.Store.str;
import static shop.server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class PointsRoutes {
    /** The pages the screens read: the mall's goods and my points (8), points orders (6). */
    private static final int GOODS_PAGE = 8;
    private static final int LOG_PAGE = 8;
    private static final int ORDER_PAGE = 6;

    static void register(ShopServer s) {
        Store st = s.store;
        s.route("jifenshop/index", r -> index(st, r.param("user_id"), r.intParam("page", 1)));
        s.route("user/jifenlist", r -> log(st, r.param("user_id"), r.intParam("page", 1)));
        s.route("jifenshop/jifenrule", r -> page("积分规则", str(st.object("jifen_rules"), "html")));
        s.route("jifenshop/details", r -> {
            JsonObject g = st.find("jifen_goods", "id", r.param("id"));
            return g == null ? ShopServer.fail("商品不存在") : ShopServer.ok(one(details(g)));
        });
        s.route("jifenshop/evaluate", r -> GoodsRoutes.evaluate(st, "jifen_goods", r.param("goods_id"), r.param("classify"), r.intParam("page", 1)));
        s.route("jifenshop/order", r -> affirm(st, r));
        s.route("jifenshop/doorder", r -> exchange(st, r));
        s.route("jifenshop/orderlist", r -> st.user(r.param("user_id")) == null ? ShopServer.fail("请先登录")
                : ShopServer.ok(Store.page(orders(st, r.param("user_id")), r.intParam("page", 1), ORDER_PAGE)));
        s.route("jifenshop/orderdetails", r -> {
            JsonObject o = order(st, r.param("user_id"), r.param("order_id"));
            return o == null ? ShopServer.fail("订单不存在") : ShopServer.ok(one(withStatus(o)));
        });
    }

    /**
     * jifenshop/index: one entry per goods of the page, each with the banner, the user's points and
     * the goods of this and the earlier pages (the screen reads entry i's jifenGoods at i).
     */
    private static Object index(Store st, String userId, int page) {
        JsonObject user = st.user(userId);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        JsonArray all = st.list("jifen_goods");
        JsonArray shown = new JsonArray();
        for (int i = 0; i < all.size() && i < page * GOODS_PAGE; i++) {
            JsonObject g = all.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "img", "integral"}) {
                o.add(k, g.get(k));
            }
            shown.add(o);
        }
        JsonArray data = new JsonArray();
        for (JsonElement ignored : Store.page(all, page, GOODS_PAGE)) {
            JsonObject d = new JsonObject();
            d.addProperty("jifen", num(user, "jifen"));
            d.add("banner", st.list("jifen_banners"));
            d.add("jifenGoods", shown);
            data.add(d);
        }
        return ShopServer.ok(data);
    }

    /** user/jifenlist: the user's points and their history, newest first. */
    private static Object log(Store st, String userId, int page) {
        JsonObject user = st.user(userId);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        JsonArray list = new JsonArray();
        JsonArray all = st.list("jifen_log");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (str(all.get(i).getAsJsonObject(), "user_id").equals(userId)) {
                list.add(all.get(i));
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("growth", num(user, "growth"));
        u.addProperty("invite_code", str(user, "yqm"));
        u.addProperty("account", num(user, "money"));
        u.addProperty("jifen", num(user, "jifen"));
        JsonObject d = new JsonObject();
        d.add("user", u);
        d.add("list", Store.page(list, page, LOG_PAGE));
        return ShopServer.ok(one(d));
    }

    /** jifenshop/details: the goods, its pictures joined by ";" and its spec groups as one list. */
    private static JsonObject details(JsonObject g) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "name", "img", "integral", "store_num", "memo", "content"}) {
            d.add(k, g.get(k));
        }
        List<String> images = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("images")) {
            images.add(e.getAsString());
        }
        d.addProperty("images", String.join(";", images));
        JsonArray spec = new JsonArray();
        spec.add(g.getAsJsonArray("spec"));
        d.add("spec", spec);
        return d;
    }


    /** jifenshop/order: the goods with the spec sent, and the given (else default, else first) address or null. */
    private static Object affirm(Store st, ShopServer.Request r) {
        String userId = r.param("user_id");
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        JsonObject g = st.find("jifen_goods", "id", r.param("id"));
        if (g == null) {
            return ShopServer.fail("商品不存在");
        }
        JsonObject goods = new JsonObject();
        for (String k : new String[]{"id", "name", "img", "integral"}) {
            goods.add(k, g.get(k));
        }
        String spec = r.param("spec");
        goods.addProperty("spec", spec);
        goods.addProperty("pay_spec", "规格：" + (spec.isEmpty() ? "无" : spec));
        JsonObject address = address(st, userId, r.param("address_id"));
        if (address == null) {
            for (JsonElement e : st.list("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "user_id").equals(userId) && (address == null || num(a, "status") == 1)) {
                    address = a;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("address", address == null ? JsonNull.INSTANCE : address);
        d.add("goods", goods);
        return ShopServer.ok(one(d));
    }

    /**
     * jifenshop/doorder: to an address of the user, with enough stock and points; takes the points
     * (written to the history) and the stock, and makes a points order to ship.
     */
    private static Object exchange(Store st, ShopServer.Request r) {
        String userId = r.param("user_id");
        JsonObject user = st.user(userId);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        JsonObject g = st.find("jifen_goods", "id", r.param("id"));
        if (g == null) {
            return ShopServer.fail("商品不存在");
        }
        JsonObject address = address(st, userId, r.param("address_id"));
        if (address == null) {
            return ShopServer.fail("请填写收货地址！");
        }
        int num = r.intParam("num", 1);
        if (num(g, "store_num") < num) {
            return ShopServer.fail("库存不足");
        }
        int total = (int) num(g, "integral") * num;
        if (num(user, "jifen") < total) {
            return ShopServer.fail("积分不足");
        }
        user.addProperty("jifen", String.valueOf((int) num(user, "jifen") - total));
        g.addProperty("store_num", (int) num(g, "store_num") - num);
        Date now = new Date();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        String snid = "J" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + st.nextId();

        JsonObject o = new JsonObject();
        o.addProperty("id", st.nextId());
        o.addProperty("snid", snid);
        o.addProperty("user_id", userId);
        o.addProperty("user_name", str(user, "nickname"));
        o.add("goods_id", g.get("id"));
        o.add("goods_name", g.get("name"));
        o.add("img", g.get("img"));
        o.addProperty("spec", r.param("spec"));
        o.addProperty("num", num);
        o.add("jifen", g.get("integral"));
        o.addProperty("money", 0);
        o.addProperty("price_jifen", total);
        o.addProperty("pay_status", 1);
        o.addProperty("pay_time", (int) (now.getTime() / 1000));
        o.addProperty("trade_no", "");
        o.addProperty("order_status", 2);
        o.addProperty("comment_status", 0);
        o.add("accept_name", address.get("username"));
        o.add("phone", address.get("mobile"));
        o.add("telephone", JsonNull.INSTANCE);
        o.addProperty("accept_address", str(address, "province") + str(address, "city") + str(address, "area")
                + " " + str(address, "detail"));
        o.addProperty("remark", r.param("remark"));
        o.add("courier", JsonNull.INSTANCE);
        o.add("courier_mobile", JsonNull.INSTANCE);
        o.addProperty("kuaidi_com", "");
        o.addProperty("kuaidi_name", "");
        o.addProperty("kuaidi_no", "");
        o.addProperty("created_at", time);
        o.addProperty("updated_at", time);
        o.addProperty("pay_type", "积分兑换");
        o.addProperty("delivery_time", "");
        st.list("jifen_orders").add(o);

        JsonObject entry = new JsonObject();
        entry.addProperty("id", st.nextId());
        entry.addProperty("user_id", userId);
        entry.addProperty("snid", snid);
        entry.addProperty("type", 2);
        entry.addProperty("memo", "积分兑换：" + str(g, "name"));
        entry.addProperty("created_at", time);
        entry.addProperty("jifen", -total);
        st.list("jifen_log").add(entry);

        JsonObject d = new JsonObject();
        d.addProperty("snid", snid);
        d.addProperty("money", 0);
        return ShopServer.ok("兑换成功", one(d));
    }

    /** The user's points orders, newest (created_at, then last added) first, with their status text. */
    private static JsonArray orders(Store st, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        JsonArray all = st.list("jifen_orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (str(o, "user_id").equals(userId)) {
                mine.add(withStatus(o));
            }
        }
        mine.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return out;
    }

    private static JsonObject order(Store st, String userId, String id) {
        for (JsonElement e : st.list("jifen_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(id) && str(o, "user_id").equals(userId)) {
                return o;
            }
        }
        return null;
    }

    /** A copy of the order with "status", the text of its order_status. */
    private static JsonObject withStatus(JsonObject o) {
        JsonObject c = o.deepCopy();
        switch ((int) num(o, "order_status")) {
            case 2:
                c.addProperty("status", "待发货");
                break;
            case 3:
                c.addProperty("status", "已发货");
                break;
            case 4:
                c.addProperty("status", num(o, "comment_status") == 0 ? "待评价" : "已完成");
                break;
            case 5:
                c.addProperty("status", "已关闭");
                break;
            default:
                c.addProperty("status", "");
        }
        return c;
    }

    private static JsonObject address(Store st, String userId, String id) {
        for (JsonElement e : st.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "id").equals(id) && str(a, "user_id").equals(userId)) {
                return a;
            }
        }
        return null;
    }
}
