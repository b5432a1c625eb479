/*
 * Part of the shop server stand-in: the routes of the mine tab and its screens.
 * Seed data: users' yqm (own invite code), consume, growth, money (balance); messages (status "0"
 * unread, "1" read), feedback, favourites {user_id, goods_id} (shared with GoodsRoutes'
 * user/collecthandle), browse_history {user_id, goods_id} (goods/detail adds through browsed()),
 * wallet_log, vip_levels, growth_log, invite_codes. index/android is HomeRoutes'.
 */
package shop.server;

import static shop.server.ShopServer.page;
import static shop.server.Store.one;
import static shop.server.Store.str;
import static shop.server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class MineRoutes {
    static void register(ShopServer s) {
        final Store st = s.store;
        s.route("user/index", r -> index(st, r.param("user_id")));
        s.route("user/feedback", r -> {
            if (st.user(r.param("user_id")) == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", st.nextId());
            f.addProperty("user_id", r.param("user_id"));
            f.addProperty("content", r.param("content"));
            f.addProperty("created_at", now());
            st.list("feedback").add(f);
            return ShopServer.ok("提交成功", null);
        });
        s.route("user/message", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : newestFirst(st, "messages", r.param("user_id"))) {
                JsonObject o = new JsonObject();
                o.add("id", m.get("id"));
                o.add("title", m.get("title"));
                o.add("created_at", m.get("created_at"));
                o.add("status", m.get("status"));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", Store.page(list, r.intParam("page", 1), r.intParam("pagesize", 8)));
            return ShopServer.ok(d);
        });
        s.route("user/msgdetail", r -> {
            JsonObject m = null;
            for (JsonObject e : newestFirst(st, "messages", r.param("user_id"))) {
                if (str(e, "id").equals(r.param("id"))) {
                    m = e;
                }
            }
            if (m == null) {
                return page("消息详情", "<p>消息不存在</p>");
            }
            m.addProperty("status", "1");
            return page(str(m, "title"), "<h3>" + str(m, "title") + "</h3><p>" + str(m, "created_at")
                    + "</p><p>" + str(m, "content") + "</p>");
        });
        s.route("user/myuser", r -> {
            JsonObject u = st.user(r.param("user_id"));
            if (u == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject level = level(st, num(u, "growth"));
            JsonObject userLevel = new JsonObject();
            userLevel.add("level", level.get("level"));
            userLevel.add("max_growth", level.get("max_growth"));
            userLevel.addProperty("user_growth", num(u, "growth"));
            JsonArray levels = new JsonArray();
            levels.add(level);
            JsonArray list = new JsonArray();
            for (JsonObject g : newestFirst(st, "growth_log", r.param("user_id"))) {
                list.add(g);
            }
            JsonObject d = new JsonObject();
            d.add("user_level", userLevel);
            d.add("list", Store.page(list, r.intParam("page", 1), r.intParam("pagesize", 8)));
            d.add("level", levels);
            return ShopServer.ok(one(d));
        });
        s.route("user/yaoqing", r -> {
            JsonObject u = st.user(r.param("user_id"));
            if (u == null) {
                return ShopServer.fail("用户不存在");
            }
            String code = r.param("yaoqingma");
            JsonObject owner = st.find("users", "yqm", code);
            if (st.find("invite_codes", "code", code) == null && (owner == null || owner == u)) {
                return ShopServer.fail("邀请码不存在");
            }
            JsonObject level = level(st, num(u, "growth"));
            u.addProperty("invite_code", code);
            u.addProperty("user_type", "3");
            u.addProperty("level", str(level, "level"));
            u.addProperty("discount", str(level, "discount"));
            return ShopServer.ok("绑定成功", null);
        });
        s.route("user/collect", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : newestFirst(st, "favourites", r.param("user_id"))) {
                JsonObject g = st.goods(str(f, "goods_id"));
                if (g != null) {
                    JsonObject o = new JsonObject();
                    o.add("goods_id", g.get("id"));
                    o.add("goods_name", g.get("name"));
                    o.add("img", g.get("img"));
                    o.add("sell_price", g.get("sell_price"));
                    list.add(o);
                }
            }
            return ShopServer.ok(Store.page(list, r.intParam("page", 1), r.intParam("pagesize", 8)));
        });
        s.route("user/browsegoods", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : newestFirst(st, "browse_history", r.param("user_id"))) {
                JsonObject g = st.goods(str(b, "goods_id"));
                if (g != null) {
                    JsonObject o = new JsonObject();
                    o.add("goods_id", g.get("id"));
                    o.add("name", g.get("name"));
                    o.add("list_img", g.get("list_img"));
                    o.add("sell_price", g.get("sell_price"));
                    o.add("market_price", g.get("market_price"));
                    list.add(o);
                }
            }
            return ShopServer.ok(Store.page(list, r.intParam("page", 1), r.intParam("pagesize", 8)));
        });
        s.route("user/mymoney", r -> {
            JsonObject u = st.user(r.param("user_id"));
            if (u == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("invite_code", str(u, "yqm"));
            user.addProperty("growth", (int) num(u, "growth"));
            user.addProperty("account", (int) num(u, "money"));
            JsonArray list = new JsonArray();
            for (JsonObject w : newestFirst(st, "wallet_log", r.param("user_id"))) {
                list.add(w);
            }
            JsonObject d = new JsonObject();
            d.add("user", user);
            d.add("list", Store.page(list, r.intParam("page", 1), r.intParam("pagesize", 8)));
            return ShopServer.ok(one(d));
        });
        s.route("user/withdrawal", r -> {
            JsonObject u = st.user(r.param("user_id"));
            if (u == null) {
                return ShopServer.fail("用户不存在");
            }
            double money;
            try {
                money = Double.parseDouble(r.param("money").trim());
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0) {
                return ShopServer.fail("请输入正确的提现金额");
            }
            if (money > num(u, "money")) {
                return ShopServer.fail("余额不足");
            }
            if (r.param("account").trim().isEmpty()) {
                return ShopServer.fail("请输入提现账号");
            }
            if (!r.param("password").equals(str(u, "password"))) {
                return ShopServer.fail("密码错误");
            }
            double balance = num(u, "money") - money;
            u.addProperty("money", String.format(Locale.US, "%.2f", balance));
            JsonObject w = new JsonObject();
            w.addProperty("id", st.nextId());
            w.addProperty("user_id", str(u, "id"));
            w.addProperty("snid", "TX" + System.currentTimeMillis());
            w.addProperty("type", 2);
            w.addProperty("memo", "提现到" + r.param("type") + "：" + r.param("account"));
            w.addProperty("created_at", now());
            w.addProperty("money", money);
            w.addProperty("account", Double.parseDouble(String.format(Locale.US, "%.2f", balance)));
            st.list("wallet_log").add(w);
            return ShopServer.ok("提现申请已提交", null);
        });
        s.route("index/vipright", r -> {
            StringBuilder sb = new StringBuilder("<h3>VIP会员权益</h3>");
            for (JsonElement e : st.list("vip_levels")) {
                JsonObject l = e.getAsJsonObject();
                sb.append("<p>VIP").append(str(l, "level")).append("：成长值").append(str(l, "min_growth"))
                        .append("-").append(str(l, "max_growth")).append("，购物享")
                        .append(Math.round(num(l, "discount") * 100) / 10.0).append("折</p>");
            }
            return page("VIP会员权益", sb.toString());
        });
        s.route("index/about", r -> page("关于我们", str(st.object("about"), "html")));
    }

    /** Records that the user opened the goods' details (called by goods/detail). */
    static void browsed(Store st, String userId, String goodsId) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        JsonArray all = st.list("browse_history");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject b = all.get(i).getAsJsonObject();
            if (str(b, "user_id").equals(userId) && str(b, "goods_id").equals(goodsId)) {
                all.remove(i);
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("user_id", userId);
        b.addProperty("goods_id", goodsId);
        all.add(b);
    }

    /** user/index: the user, the counts of their orders by the badges' status groups, kefu. */
    private static Object index(Store st, String userId) {
        JsonObject u = st.user(userId);
        if (u == null) {
            return ShopServer.fail("用户不存在");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", (int) num(u, "id"));
        user.addProperty("mobile", str(u, "mobile"));
        user.addProperty("nickname", str(u, "nickname"));
        user.addProperty("img", str(u, "img"));
        user.addProperty("user_type", (int) num(u, "user_type"));
        user.addProperty("level", (int) num(u, "level"));
        user.addProperty("discount", num(u, "discount"));
        user.addProperty("consume", (int) num(u, "consume"));
        user.addProperty("account", str(u, "money"));
        user.addProperty("jifen", (int) num(u, "jifen"));
        user.addProperty("growth", (int) num(u, "growth"));
        user.addProperty("yqm", str(u, "yqm"));
        int unpay = 0, pay = 0, shouhuo = 0, pingjia = 0, shouhou = 0;
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "user_id").equals(userId)) {
                continue;
            }
            int status = (int) num(o, "status");
            if (status == 1) {
                unpay++;
            } else if (status == 2) {
                pay++;
            } else if (status == 3) {
                shouhuo++;
            } else if ((status == 4 || status == 10) && num(o, "comment_status") == 0) {
                pingjia++;
            } else if (status >= 5 && status <= 7) {
                shouhou++;
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("unpay", unpay);
        order.addProperty("pay", pay);
        order.addProperty("shouhuo", shouhuo);
        order.addProperty("pingjia", pingjia);
        order.addProperty("shouhou", shouhou);
        JsonObject d = new JsonObject();
        d.add("user", user);
        d.add("order", order);
        d.addProperty("kefu", 0);
        return ShopServer.ok(one(d));
    }

    /** The vip_levels entry whose growth range holds the value (the last one above all). */
    private static JsonObject level(Store st, double growth) {
        JsonObject last = null;
        for (JsonElement e : st.list("vip_levels")) {
            last = e.getAsJsonObject();
            if (growth < num(last, "max_growth")) {
                return last;
            }
        }
        return last;
    }

    /** The user's entries of the named list, newest (last added) first. */
    private static java.util.List<JsonObject> newestFirst(Store st, String list, String userId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray all = st.list(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (str(o, "user_id").equals(userId)) {
                out.add(o);
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
