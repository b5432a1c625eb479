/*
 * Part of the shop server stand-in: the routes of goods details, specs, reviews, favourites and the cart.
 *
 * A goods entry of the data file has its specs ("spec": id, name, value "a,b"), one product per
 * combination of values ("products": spec_values by spec id, sell_price, store_num, spec_md5) and
 * its bundle ("group_goods": group_id, goods_id of the bundled goods, bundle price). A cart line is
 * {id, user_id, goods_id, spec_md5, num, group_list: [{goods_group_id, goods_id, spec_md5}]};
 * cartLine() gives the line as the app's beans read it (also for the order area).
 * Favourites are {user_id, goods_id}; goods/detail notes each view through MineRoutes.browsed().
 */
package shop.server;

import static shop.server.Store.one;
import static shop.server.Store.str;
import static shop.server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class GoodsRoutes {
    /** Reviews per page (the reviews tab takes a page of 8 as "more may follow"). */
    private static final int REVIEW_PAGE = 8;

    static void register(ShopServer s) {
        Store st = s.store;
        s.route("goods/detail", r -> detail(st, r.param("user_id"), r.param("id")));
        s.route("goods/evaluate", r -> evaluate(st, "goods", r.param("goods_id"), r.param("classify"), r.intParam("page", 1)));
        s.route("user/collecthandle", r -> collect(st, r.param("user_id"), r.param("goods_id")));
        s.route("goods/goodsspec", r -> goodsSpec(st, r.param("goods_id"), r.param("specJSON")));
        s.route("goods/goodsgroupspec", r -> groupSpec(st, r.param("goods_id"), r.param("group_id"), r.param("specJSON")));
        s.route("goods/cartadd", r -> cartAdd(st, r));
        s.route("cart/index", r -> cartIndex(st, r.param("user_id")));
        s.route("cart/delete", r -> cartDelete(st, r.param("user_id"), r.param("id")));
    }

    private static Object detail(Store st, String userId, String id) {
        JsonObject g = st.goods(id);
        if (g == null) {
            return ShopServer.fail("商品不存在");
        }
        if (!onSale(g)) {
            return ShopServer.fail("商品已下架");
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "name", "img", "list_img", "small_img", "market_price", "memo", "content",
                "buy_type", "buy_price", "buy_end_time"}) {
            info.add(k, g.get(k));
        }
        // The price range of the goods' combinations, and their stock together.
        double low = num(g, "sell_price"), high = low;
        int stock = (int) num(g, "store_num");
        JsonArray products = g.getAsJsonArray("products");
        if (products.size() > 0) {
            low = Double.MAX_VALUE;
            high = 0;
            stock = 0;
            for (JsonElement e : products) {
                double p = num(e.getAsJsonObject(), "sell_price");
                low = Math.min(low, p);
                high = Math.max(high, p);
                stock += (int) num(e.getAsJsonObject(), "store_num");
            }
        }
        JsonArray range = new JsonArray();
        range.add(low);
        range.add(high);
        info.add("sell_price", range);
        info.addProperty("store_num", stock);

        JsonArray imgs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("imgs")) {
            JsonObject o = new JsonObject();
            o.add("list_img", e);
            imgs.add(o);
        }
        JsonArray groups = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("group_goods")) {
            JsonObject grp = e.getAsJsonObject();
            JsonObject b = st.goods(str(grp, "goods_id"));
            if (b == null || !onSale(b)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("id", b.get("id"));
            o.add("group_id", grp.get("group_id"));
            o.add("name", b.get("name"));
            o.add("list_img", b.get("list_img"));
            o.addProperty("store_num", stockOf(b));
            o.add("price", grp.get("price"));
            o.add("group_spec", b.get("spec"));
            groups.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.addProperty("time", System.currentTimeMillis() / 1000);
        d.addProperty("shoucang", favourite(st, userId, id) == null ? 0 : 1);
        d.add("imgs", imgs);
        d.add("spec", g.get("spec"));
        d.add("group_goods", groups);
        MineRoutes.browsed(st, userId, id);
        return ShopServer.ok(one(d));
    }

    /** The reviews of one class of the goods in the named list, with the counts and praise rate. */
    static Object evaluate(Store st, String goodsList, String goodsId, String classify, int page) {
        JsonObject g = st.find(goodsList, "id", goodsId);
        if (g == null) {
            return ShopServer.fail("商品不存在");
        }
        int good = 0, middle = 0, poor = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("reviews")) {
            JsonObject rv = e.getAsJsonObject();
            String c = str(rv, "classify");
            good += c.equals("good") ? 1 : 0;
            middle += c.equals("middle") ? 1 : 0;
            poor += c.equals("poor") ? 1 : 0;
            if (c.equals(classify)) {
                JsonObject o = new JsonObject();
                o.add("user_name", rv.get("user_name"));
                o.addProperty("is_img", str(rv, "comment_img").isEmpty() ? 0 : 1);
                o.add("goods_num", rv.get("stars"));
                o.add("comment_img", rv.get("comment_img"));
                o.add("content", rv.get("content"));
                o.add("created_at", rv.get("created_at"));
                list.add(o);
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("good", good);
        counts.addProperty("middle", middle);
        counts.addProperty("poor", poor);
        int total = good + middle + poor;
        JsonObject d = new JsonObject();
        d.addProperty("classify", classify);
        d.addProperty("goods_id", goodsId);
        d.add("impression", g.get("impression"));
        d.add("evaluate_number", counts);
        d.addProperty("praise", total == 0 ? 0 : (double) good / total);
        d.add("list", Store.page(list, page, REVIEW_PAGE));
        return ShopServer.ok(one(d));
    }

    private static Object collect(Store st, String userId, String goodsId) {
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        if (st.goods(goodsId) == null) {
            return ShopServer.fail("商品不存在");
        }
        JsonObject f = favourite(st, userId, goodsId);
        if (f != null) {
            st.list("favourites").remove(f);
            return ShopServer.ok("取消收藏成功", null);
        }
        f = new JsonObject();
        f.addProperty("user_id", userId);
        f.addProperty("goods_id", goodsId);
        st.list("favourites").add(f);
        return ShopServer.ok("收藏成功", null);
    }

    /** Price, stock and md5 of the main goods' chosen combination. */
    private static Object goodsSpec(Store st, String goodsId, String specJson) {
        JsonObject g = st.goods(goodsId);
        if (g == null || !onSale(g)) {
            return ShopServer.fail("商品已下架");
        }
        JsonObject p = productOf(g, specJson);
        if (p == null) {
            return ShopServer.fail("请选择规格");
        }
        if (num(p, "store_num") <= 0) {
            return ShopServer.fail("库存不足");
        }
        JsonObject o = productAnswer(g, p, specJson);
        o.add("buy_price", g.get("buy_price"));
        return ShopServer.ok(one(o));
    }

    /** Price (the bundle's), stock and md5 of a bundled goods' chosen combination. */
    private static Object groupSpec(Store st, String goodsId, String groupId, String specJson) {
        JsonObject main = st.goods(goodsId);
        JsonObject grp = main == null ? null : group(main, "group_id", groupId);
        JsonObject b = grp == null ? null : st.goods(str(grp, "goods_id"));
        if (grp == null || b == null || !onSale(b)) {
            return ShopServer.fail("组合商品已失效");
        }
        JsonObject p = productOf(b, specJson);
        if (p == null) {
            return ShopServer.fail("请选择规格");
        }
        if (num(p, "store_num") <= 0) {
            return ShopServer.fail("库存不足");
        }
        JsonObject o = productAnswer(b, p, specJson);
        o.addProperty("market_price", (int) num(p, "market_price"));
        o.add("price", grp.get("price"));
        for (String k : new String[]{"img", "list_img", "small_img", "buy_price", "weight"}) {
            o.add(k, b.get(k));
        }
        return ShopServer.ok(one(o));
    }

    private static Object cartAdd(Store st, ShopServer.Request r) {
        String userId = r.param("user_id");
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        JsonObject g = st.goods(r.param("goods_id"));
        if (g == null || !onSale(g)) {
            return ShopServer.fail("商品已下架");
        }
        String md5 = r.param("goods_spec_md5");
        int num = r.intParam("num", 0);
        if (num < 1) {
            return ShopServer.fail("请选择数量");
        }
        JsonObject p = productByMd5(g, md5);
        if (g.getAsJsonArray("products").size() > 0 && p == null) {
            return ShopServer.fail("请选择规格");
        }
        int stock = p == null ? (int) num(g, "store_num") : (int) num(p, "store_num");
        JsonArray groupList = r.param("group_list").isEmpty() ? new JsonArray()
                : JsonParser.parseString(r.param("group_list")).getAsJsonArray();
        JsonArray bundle = new JsonArray();
        for (JsonElement e : groupList) {
            JsonObject item = e.getAsJsonObject();
            JsonObject b = st.goods(str(item, "goods_id"));
            if (group(g, "goods_id", str(item, "goods_id")) == null || b == null || !onSale(b)) {
                return ShopServer.fail("组合商品已失效");
            }
            JsonObject bp = productByMd5(b, str(item, "spec_md5"));
            if (b.getAsJsonArray("products").size() > 0 && bp == null) {
                return ShopServer.fail("请选择规格");
            }
            stock = Math.min(stock, bp == null ? (int) num(b, "store_num") : (int) num(bp, "store_num"));
            JsonObject o = new JsonObject();
            o.addProperty("goods_group_id", (int) num(item, "goods_group_id"));
            o.addProperty("goods_id", (int) num(item, "goods_id"));
            o.addProperty("spec_md5", str(item, "spec_md5"));
            bundle.add(o);
        }
        if (num > stock) {
            return ShopServer.fail("库存不足");
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", st.nextId());
        line.addProperty("user_id", userId);
        line.addProperty("goods_id", (int) num(g, "id"));
        line.addProperty("spec_md5", md5);
        line.addProperty("num", num);
        line.add("group_list", bundle);
        st.list("cart").add(line);
        JsonObject d = new JsonObject();
        d.add("id", line.get("id"));
        return ShopServer.ok("添加成功", d);
    }

    private static Object cartIndex(Store st, String userId) {
        JsonObject user = st.user(userId);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        JsonArray list = new JsonArray();
        JsonArray all = st.list("cart");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (str(c, "user_id").equals(userId)) {
                list.add(cartLine(st, c));
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("discount", num(user, "discount"));
        JsonObject d = new JsonObject();
        d.add("user", u);
        d.add("list", list);
        return ShopServer.ok(one(d));
    }

    private static Object cartDelete(Store st, String userId, String ids) {
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        List<String> wanted = new ArrayList<>();
        for (String id : ids.split(",")) {
            wanted.add(id.trim());
        }
        JsonArray all = st.list("cart");
        int removed = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (str(c, "user_id").equals(userId) && wanted.contains(str(c, "id"))) {
                all.remove(i);
                removed++;
            }
        }
        return removed == 0 ? ShopServer.fail("请选择商品") : ShopServer.ok("删除成功", null);
    }

    /**
     * A cart line as the cart reads it: "goods_info" (line id, goods, chosen combination, price now,
     * stock, quantity, state = still on sale) and "group_goods" (each bundled goods at its bundle price).
     */
    static JsonObject cartLine(Store st, JsonObject line) {
        JsonObject g = st.goods(str(line, "goods_id"));
        JsonObject p = g == null ? null : productByMd5(g, str(line, "spec_md5"));
        boolean valid = g != null && onSale(g) && (p != null || g.getAsJsonArray("products").size() == 0);
        JsonObject info = new JsonObject();
        info.add("id", line.get("id"));
        info.add("goods_id", line.get("goods_id"));
        info.addProperty("goods_name", g == null ? "" : str(g, "name"));
        info.addProperty("goods_img", g == null ? "" : str(g, "list_img"));
        info.add("num", line.get("num"));
        info.addProperty("state", valid);
        info.addProperty("store_num", !valid ? 0 : p == null ? (int) num(g, "store_num") : (int) num(p, "store_num"));
        info.addProperty("sell_price", !valid ? 0 : priceOf(g, p));
        info.addProperty("spec_id", p == null ? 0 : (int) num(p, "id"));
        info.addProperty("spec", p == null ? "" : specText(p));
        info.addProperty("goods_weight", g == null ? 0 : (int) num(g, "weight"));
        JsonArray children = new JsonArray();
        for (JsonElement e : line.getAsJsonArray("group_list")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject b = st.goods(str(item, "goods_id"));
            JsonObject grp = g == null ? null : group(g, "goods_id", str(item, "goods_id"));
            JsonObject bp = b == null ? null : productByMd5(b, str(item, "spec_md5"));
            JsonObject o = new JsonObject();
            o.addProperty("state", grp != null && b != null && onSale(b)
                    && (bp != null || b.getAsJsonArray("products").size() == 0));
            o.add("group_goods_id", item.get("goods_id"));
            o.addProperty("group_goods_name", b == null ? "" : str(b, "name"));
            o.addProperty("group_goods_img", b == null ? "" : str(b, "list_img"));
            o.addProperty("sell_price", grp == null ? "0" : str(grp, "price"));
            o.addProperty("goods_group_spec_id", bp == null ? 0 : (int) num(bp, "id"));
            o.addProperty("goods_group_spec", bp == null ? "" : specText(bp));
            o.addProperty("group_goods_weight", b == null ? 0 : (int) num(b, "weight"));
            children.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("goods_info", info);
        out.add("group_goods", children);
        return out;
    }

    /** The unit price now: the flash-sale price while the sale runs, else the combination's or the goods'. */
    static double priceOf(JsonObject g, JsonObject product) {
        if (num(g, "buy_type") == 2 && System.currentTimeMillis() / 1000 < num(g, "buy_end_time")) {
            return num(g, "buy_price");
        }
        return num(product == null ? g : product, "sell_price");
    }

    private static JsonObject productAnswer(JsonObject g, JsonObject p, String specJson) {
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("goods_id", g.get("id"));
        o.addProperty("products_no", "P" + str(p, "id"));
        o.addProperty("spec_array", specJson);
        o.add("store_num", p.get("store_num"));
        o.add("true_num", p.get("store_num"));
        o.add("market_price", p.get("market_price"));
        o.add("sell_price", p.get("sell_price"));
        o.add("spec_md5", p.get("spec_md5"));
        return o;
    }

    /** The combination whose values are exactly the chosen ones ([{id, value, ...}]), or null. */
    private static JsonObject productOf(JsonObject g, String specJson) {
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(specJson).getAsJsonArray();
        } catch (RuntimeException e) {
            return null;
        }
        for (JsonElement e : g.getAsJsonArray("products")) {
            JsonObject values = e.getAsJsonObject().getAsJsonObject("spec_values");
            boolean all = values.size() == chosen.size();
            for (JsonElement c : chosen) {
                JsonObject o = c.getAsJsonObject();
                all &= values.has(str(o, "id")) && str(values, str(o, "id")).equals(str(o, "value"));
            }
            if (all) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject productByMd5(JsonObject g, String md5) {
        for (JsonElement e : g.getAsJsonArray("products")) {
            if (!md5.isEmpty() && str(e.getAsJsonObject(), "spec_md5").equals(md5)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The bundle entry of the main goods whose key (goods_id of the bundled goods, or group_id) has this value, or null. */
    private static JsonObject group(JsonObject main, String key, String value) {
        for (JsonElement e : main.getAsJsonArray("group_goods")) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int stockOf(JsonObject g) {
        JsonArray products = g.getAsJsonArray("products");
        if (products.size() == 0) {
            return (int) num(g, "store_num");
        }
        int stock = 0;
        for (JsonElement e : products) {
            stock += (int) num(e.getAsJsonObject(), "store_num");
        }
        return stock;
    }

    private static String specText(JsonObject product) {
        List<String> values = new ArrayList<>();
        for (String k : product.getAsJsonObject("spec_values").keySet()) {
            values.add(str(product.getAsJsonObject("spec_values"), k));
        }
        return String.join(",", values);
    }

    private static JsonObject favourite(Store st, String userId, String goodsId) {
        for (JsonElement e : st.list("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "user_id").equals(userId) && str(f, "goods_id").equals(goodsId)) {
                return f;
            }
        }
        return null;
    }

    private static boolean onSale(JsonObject g) {
        return num(g, "status") == 1;
    }
}
