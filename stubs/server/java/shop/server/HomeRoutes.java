/*
 * Part of the shop server stand-in: the routes of home, category and information tabs.
 * Data it keeps: "home" {medicine, new_coupon_price, banner, zhuti, bikan, bottom}, "categories"
 * (three levels: list1, list2), "brands" {id, name, img, banner}, "seckill" {date, banner},
 * "medicine" {background, symptoms [{id, name, content (its web page), goods}]}, "search_terms",
 * "search_history" {user_id, key}, "articles" {id, type (2 产品, 1 其他), title, memo, img,
 * is_goods}, "campaigns" {id, name, money, cost_money, start_time, stop_time}, "app_version".
 * Goods lists are cut from "goods" on the shelves (status 1) by their category, brand and sales
 * fields; the seckill list is the goods with buy_type 2 until buy_end_time. Coupons claimed here
 * go to OrderRoutes' "coupons".
 */
package shop.server;

import static shop.server.Store.one;
import static shop.server.Store.str;
import static shop.server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    /** Goods per page of the category and brand lists. */
    static final int PAGE = 8;

    static void register(ShopServer s) {
        final Store st = s.store;
        s.route("index/index", r -> index(st, r.param("user_id")));
        s.route("index/new_coupon", r -> newCoupon(st, r.param("user_id")));
        s.route("index/android", r -> {
            JsonObject app = st.object("app_version");
            JsonObject d = new JsonObject();
            d.add("Androidversion", app.get("android_version"));
            d.add("Androidurl", app.get("android_url"));
            d.add("Androiddiscribe", app.get("android_describe"));
            return ShopServer.ok(d);
        });
        s.route("index/miaosha", r -> {
            JsonObject d = new JsonObject();
            d.add("banner", st.object("seckill").get("banner"));
            d.add("miaosha", seckillGoods(st));
            return ShopServer.ok(one(d));
        });
        s.route("search/index", r -> {
            JsonObject d = new JsonObject();
            d.add("searchList", st.list("search_terms"));
            d.add("searchRecord", history(st, r.param("user_id")));
            return ShopServer.ok(one(d));
        });
        s.route("search/searchresult", r -> search(st, r));
        s.route("search/clearresult", r -> {
            JsonArray all = st.list("search_history");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (str(all.get(i).getAsJsonObject(), "user_id").equals(r.param("user_id"))) {
                    all.remove(i);
                }
            }
            return ShopServer.ok("清除成功", null);
        });
        s.route("goods/goodscategory", r -> ShopServer.ok(st.list("categories")));
        s.route("goods/index", r -> {
            List<String> ids = new ArrayList<>();
            subtree(st.list("categories"), r.param("id"), false, ids);
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("goods")) {
                if (onSale(e.getAsJsonObject()) && ids.contains(str(e.getAsJsonObject(), "category"))) {
                    list.add(card(e.getAsJsonObject()));
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", Store.page(list, r.intParam("page", 1), PAGE));
            return ShopServer.ok(one(d));
        });
        s.route("index/brand", r -> {
            JsonObject brand = st.find("brands", "id", r.param("id"));
            if (brand == null) {
                return ShopServer.fail("品牌不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("goods")) {
                if (onSale(e.getAsJsonObject()) && str(e.getAsJsonObject(), "brand").equals(r.param("id"))) {
                    list.add(card(e.getAsJsonObject()));
                }
            }
            JsonObject d = new JsonObject();
            d.add("banner", brand.get("banner"));
            d.add("list", Store.page(list, r.intParam("page", 1), PAGE));
            return ShopServer.ok(one(d));
        });
        s.route("goods/adgoods", r -> {
            JsonArray ads = st.object("home").getAsJsonArray("bikan");
            int slot = r.intParam("type", 0) - 1;
            JsonObject d = new JsonObject();
            d.add("banner", slot >= 0 && slot < ads.size()
                    ? ads.get(slot).getAsJsonObject().get("banner") : new JsonArray());
            d.add("list", goodsOf(st, r.param("ids")));
            return ShopServer.ok(one(d));
        });
        s.route("goods/zhutigoods", r -> {
            JsonObject topic = null;
            for (JsonElement e : st.object("home").getAsJsonArray("zhuti")) {
                if (str(e.getAsJsonObject(), "id").equals(r.param("id"))) {
                    topic = e.getAsJsonObject();
                }
            }
            JsonObject d = new JsonObject();
            d.add("banner", topic == null ? new JsonArray() : topic.get("banner"));
            d.add("list", goodsOf(st, r.param("ids")));
            return ShopServer.ok(one(d));
        });
        s.route("medicine/index", r -> {
            JsonObject med = st.object("medicine");
            JsonArray list = new JsonArray();
            for (JsonElement e : med.getAsJsonArray("symptoms")) {
                JsonObject o = new JsonObject();
                o.add("id", e.getAsJsonObject().get("id"));
                o.add("name", e.getAsJsonObject().get("name"));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("background", med.get("background"));
            d.add("list", list);
            return ShopServer.ok(d);
        });
        s.route("medicine/goodslist", r -> {
            for (JsonElement e : st.object("medicine").getAsJsonArray("symptoms")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "id").equals(r.param("id"))) {
                    return ShopServer.ok(goodsOf(st, join(o.getAsJsonArray("goods"))));
                }
            }
            return ShopServer.fail("没有该症状");
        });
        s.route("user/rob_coupon", r -> robCoupon(st, r.param("user_id"), r.param("id")));
        // The web pages of an article, a symptom and a campaign.
        s.route("index/article", r -> {
            JsonObject a = st.find("articles", "id", r.param("id"));
            return a == null ? ShopServer.page("资讯", "<p>文章不存在</p>")
                    : ShopServer.page(str(a, "title"), "<h3>" + str(a, "title") + "</h3><p>" + str(a, "memo") + "</p>");
        });
        s.route("medicine/detail", r -> {
            for (JsonElement e : st.object("medicine").getAsJsonArray("symptoms")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "id").equals(r.param("id"))) {
                    return ShopServer.page(str(o, "name"), "<h3>" + str(o, "name") + "</h3><p>" + str(o, "content") + "</p>");
                }
            }
            return ShopServer.page("对症用药", "<p>没有该症状</p>");
        });
        s.route("index/saleshow", r -> {
            JsonObject c = st.find("campaigns", "id", r.param("id"));
            return c == null ? ShopServer.page("活动", "<p>活动不存在</p>")
                    : ShopServer.page(str(c, "name"), "<h3>" + str(c, "name") + "</h3><p>满" + str(c, "cost_money")
                    + "元减" + str(c, "money") + "元，" + str(c, "start_time") + " 至 " + str(c, "stop_time") + "</p>");
        });
        s.route("index/zixun", r -> {
            String type = r.param("type");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("articles")) {
                if (type.equals("0") || str(e.getAsJsonObject(), "type").equals(type)) {
                    list.add(e);
                }
            }
            return ShopServer.ok(list);
        });
    }

    private static Object index(Store st, String userId) {
        JsonObject home = st.object("home");
        JsonObject d = new JsonObject();
        d.add("date", st.object("seckill").get("date"));
        d.add("medicine", home.get("medicine"));
        d.add("banner", home.get("banner"));
        d.add("miaosha", Store.page(seckillGoods(st), 1, 4));
        JsonArray brands = new JsonArray();
        for (JsonElement e : st.list("brands")) {
            JsonObject b = new JsonObject();
            for (String k : new String[]{"id", "name", "img"}) {
                b.add(k, e.getAsJsonObject().get(k));
            }
            brands.add(b);
        }
        d.add("brand", brands);
        d.add("zhuti", home.get("zhuti"));
        // 热销: the best-selling goods first.
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : st.list("goods")) {
            if (onSale(e.getAsJsonObject())) {
                goods.add(e.getAsJsonObject());
            }
        }
        goods.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "sales")).reversed());
        JsonArray hot = new JsonArray();
        for (int i = 0; i < goods.size() && i < 6; i++) {
            hot.add(card(goods.get(i)));
        }
        d.add("hos_goods", hot);
        d.add("bikan", home.get("bikan"));
        d.add("bottom", home.get("bottom"));
        // The new-user red packet is offered to a signed-in user who has not taken it yet.
        boolean offered = st.user(userId) != null && !hasNewCoupon(st, userId);
        d.addProperty("coupon_price", offered ? str(home, "new_coupon_price") : "0");
        return ShopServer.ok(one(d));
    }

    private static Object newCoupon(Store st, String userId) {
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        if (hasNewCoupon(st, userId)) {
            return ShopServer.fail("您已领取过新人红包");
        }
        LocalDate today = LocalDate.now();
        addCoupon(st, userId, "1", str(st.object("home"), "new_coupon_price"), "0",
                today.toString(), today.plusDays(30).toString());
        return ShopServer.ok("领取成功", null);
    }

    /** A user has had the new-user red packet once a 新人红包 (type 1) coupon is theirs. */
    private static boolean hasNewCoupon(Store st, String userId) {
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "user_id").equals(userId) && str(c, "type").equals("1")) {
                return true;
            }
        }
        return false;
    }

    private static Object robCoupon(Store st, String userId, String id) {
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        JsonObject campaign = st.find("campaigns", "id", id);
        if (campaign == null) {
            return ShopServer.fail("活动不存在");
        }
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "user_id").equals(userId) && str(c, "campaign_id").equals(id)) {
                return ShopServer.fail("您已领取过该优惠券");
            }
        }
        addCoupon(st, userId, "2", str(campaign, "money"), str(campaign, "cost_money"),
                str(campaign, "start_time"), str(campaign, "stop_time")).addProperty("campaign_id", id);
        return ShopServer.ok("领取成功", null);
    }

    /** A coupon of the user in the "coupons" list (its fields as OrderRoutes keeps them). */
    private static JsonObject addCoupon(Store st, String userId, String type, String money, String costMoney,
                                        String start, String stop) {
        JsonObject c = new JsonObject();
        c.addProperty("id", st.nextId());
        c.addProperty("user_id", userId);
        c.addProperty("cdkey", "");
        c.addProperty("money", Double.parseDouble(money));
        c.addProperty("cost_money", Double.parseDouble(costMoney));
        c.addProperty("type", Integer.parseInt(type));
        c.addProperty("start_time", start);
        c.addProperty("stop_time", stop);
        c.addProperty("used", 0);
        st.list("coupons").add(c);
        return c;
    }

    private static Object search(Store st, ShopServer.Request r) {
        String key = r.param("key").trim();
        String userId = r.param("user_id");
        if (!key.isEmpty() && st.user(userId) != null) {
            JsonArray all = st.list("search_history");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject h = all.get(i).getAsJsonObject();
                if (str(h, "user_id").equals(userId) && str(h, "key").equals(key)) {
                    all.remove(i);
                }
            }
            JsonObject h = new JsonObject();
            h.addProperty("user_id", userId);
            h.addProperty("key", key);
            all.add(h);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.list("goods")) {
            if (onSale(e.getAsJsonObject()) && str(e.getAsJsonObject(), "name").contains(key)) {
                found.add(e.getAsJsonObject());
            }
        }
        // "sort" is the shop's own order, "sell_price" the price, "pre_num" the sales.
        String sort = r.param("sort");
        final String field = sort.equals("sell_price") ? "sell_price" : sort.equals("pre_num") ? "sales" : "sort";
        Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.has(field) ? num(g, field) : num(g, "id"));
        found.sort(r.param("dir").equals("desc") ? by.reversed() : by);
        JsonArray goods = new JsonArray();
        for (JsonObject g : found) {
            goods.add(card(g));
        }
        JsonObject d = new JsonObject();
        d.add("goods", goods);
        return ShopServer.ok(one(d));
    }

    /** The user's own search terms, the latest first. */
    private static JsonArray history(Store st, String userId) {
        JsonArray out = new JsonArray();
        JsonArray all = st.list("search_history");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject h = all.get(i).getAsJsonObject();
            if (str(h, "user_id").equals(userId)) {
                out.add(h.get("key"));
            }
        }
        return out;
    }

    /** The goods on seckill now (buy_type 2 until buy_end_time): pre_num is sold, store_num left. */
    private static JsonArray seckillGoods(Store st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (onSale(g) && num(g, "buy_type") == 2 && System.currentTimeMillis() / 1000 < num(g, "buy_end_time")) {
                JsonObject o = card(g);
                o.add("buy_price", g.get("buy_price"));
                o.add("store_num", g.get("store_num"));
                out.add(o);
            }
        }
        return out;
    }

    /** The goods of a comma-separated id list, in its order. */
    private static JsonArray goodsOf(Store st, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject g = st.goods(id.trim());
            if (g != null && onSale(g)) {
                out.add(card(g));
            }
        }
        return out;
    }

    /** Goods on the shelves (status 1). */
    private static boolean onSale(JsonObject g) {
        return num(g, "status") == 1;
    }

    /** The fields a goods grid shows. */
    private static JsonObject card(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "sell_price", "market_price", "list_img"}) {
            o.add(k, g.get(k));
        }
        o.addProperty("pre_num", (int) num(g, "sales"));
        return o;
    }

    /** Adds to out the ids of the category id and all under it (when under is set). */
    private static void subtree(JsonArray level, String id, boolean under, List<String> out) {
        if (level == null) {
            return;
        }
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            boolean in = under || str(c, "id").equals(id);
            if (in) {
                out.add(str(c, "id"));
            }
            subtree(c.has("list1") ? c.getAsJsonArray("list1") : c.getAsJsonArray("list2"), id, in, out);
        }
    }

    private static String join(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return String.join(",", out);
    }

}
