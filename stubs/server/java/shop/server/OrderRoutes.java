/*
 * Part of the shop server stand-in: the routes of order confirmation, coupons, addresses and payment.
 *
 * Data it keeps: "coupons" {id, user_id ("" = not yet given out, redeemable by its cdkey), cdkey,
 * money, cost_money (the goods total it needs), type (1 新人红包: no member discount with it,
 * otherwise 商品代金券), start_time, stop_time (yyyy-MM-dd), used}; "addresses" {id, user_id,
 * username, mobile, status (1 = default), province_id, province, city_id, city, area_id, area,
 * detail}; "areas" {id, pid (0 = province), name}; "delivery" {id, name, first_price,
 * exemption_price (free postage from this amount after discount)}; "orders" {id, snid, user_id,
 * created_at, pay_type, invoice_title, status (1 unpaid, 2 paid ...), total_price (to pay),
 * online_price, postage_price, coupon_price, integral, comment_status, memo, accept_name,
 * accept_address, phone, trade_no, coupon_id, delivery_id, order_goods [{id, goods_id, goods_img,
 * goods_name, goods_price, goods_num, spec_array}]}.
 * Cart lines are GoodsRoutes' (read through GoodsRoutes.cartLine); a line's total is (its price +
 * its bundled goods' prices) x its quantity.
 */
package shop.server;

import static shop.server.ShopServer.page;
import static shop.server.Store.one;
import static shop.server.Store.str;
import static shop.server.Store.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class OrderRoutes {
    /** Points returned per yuan paid (the confirm screen's integral_bilv). */
    private static final double INTEGRAL_BILV = 1;

    static void register(ShopServer s) {
        Store st = s.store;
        s.route("order/index", r -> affirm(st, r));
        s.route("order/pay", r -> create(st, r));
        s.route("order/coupon", r -> coupons(st, r.param("user_id"), r.param("price"), r.intParam("page", 1), r.intParam("pagesize", 8)));
        s.route("user/usercoupon", r -> coupons(st, r.param("user_id"), null, r.intParam("page", 1), r.intParam("pagesize", 8)));
        s.route("order/convert", r -> convert(st, r.param("user_id"), r.param("cdkey").trim()));
        s.route("index/coupon", r -> page("优惠券说明", st.object("coupon_rules").has("html")
                ? str(st.object("coupon_rules"), "html") : ""));
        s.route("user/address", r -> st.user(r.param("user_id")) == null ? ShopServer.fail("请先登录")
                : ShopServer.ok(addresses(st, r.param("user_id"))));
        s.route("user/editAddress", r -> {
            JsonObject a = address(st, r.param("user_id"), r.param("id"));
            return a == null ? ShopServer.fail("地址不存在") : ShopServer.ok(one(a));
        });
        s.route("user/addressModify", r -> saveAddress(st, r));
        s.route("user/delAddress", r -> {
            JsonObject a = address(st, r.param("user_id"), r.param("id"));
            if (a == null) {
                return ShopServer.fail("地址不存在");
            }
            st.list("addresses").remove(a);
            return ShopServer.ok("删除成功", null);
        });
        s.route("user/defaultAddress", r -> {
            JsonObject a = address(st, r.param("user_id"), r.param("id"));
            if (a == null) {
                return ShopServer.fail("地址不存在");
            }
            for (JsonElement e : addresses(st, r.param("user_id"))) {
                e.getAsJsonObject().addProperty("status", 0);
            }
            a.addProperty("status", 1);
            return ShopServer.ok("设置成功", null);
        });
        s.route("index/area", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "pid").equals(r.param("pid").isEmpty() ? "0" : r.param("pid"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", a.get("id"));
                    o.add("name", a.get("name"));
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("province", list);
            return ShopServer.ok(one(d));
        });
        s.route("weixin/index", r -> {
            JsonObject o = st.find("orders", "snid", r.param("snid"));
            if (o == null || num(o, "status") != 1) {
                return ShopServer.fail("订单不存在或已支付");
            }
            JsonObject d = new JsonObject();
            d.addProperty("prepay_id", "wx" + str(o, "snid"));
            return ShopServer.ok(one(d));
        });
        s.route("order/payment", r -> payment(st, r.param("user_id"), r.param("snid")));
    }

    /** order/index: the lines of the given cart ids (taking the given quantities), address, coupons, delivery ways. */
    private static Object affirm(Store st, ShopServer.Request r) {
        String userId = r.param("user_id");
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        List<JsonObject> lines = cartLines(st, userId, r.param("cart_id"));
        if (lines == null) {
            return ShopServer.fail("商品不存在或已失效");
        }
        String[] nums = r.param("num").split(",");
        for (int i = 0; i < lines.size() && i < nums.length; i++) {
            if (!nums[i].trim().isEmpty() && Integer.parseInt(nums[i].trim()) > 0) {
                lines.get(i).addProperty("num", Integer.parseInt(nums[i].trim()));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject cl = GoodsRoutes.cartLine(st, line);
            JsonObject info = cl.getAsJsonObject("goods_info");
            info.add("group_goods", cl.get("group_goods"));
            JsonObject o = new JsonObject();
            o.add("goods_info", info);
            list.add(o);
        }
        double price = goodsTotal(st, lines);
        JsonObject address = orderAddress(st, userId, r.param("address_id"));
        if (address == null) {
            address = new JsonObject();
            for (String k : new String[]{"username", "mobile", "province", "city", "area", "detail"}) {
                address.addProperty(k, "");
            }
        }
        JsonArray coupon = new JsonArray();
        int couponId = r.intParam("coupon_id", 0);
        List<JsonObject> usable = new ArrayList<>();
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "user_id").equals(userId) && couponStatus(c, String.valueOf(price)) == 1
                    && (couponId == 0 || num(c, "id") == couponId)) {
                usable.add(c);
            }
        }
        usable.sort((a, b) -> Double.compare(num(b, "money"), num(a, "money")));
        for (JsonObject c : usable) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("money", c.get("money"));
            o.add("cost_money", c.get("cost_money"));
            o.addProperty("ticket", "满" + str(c, "cost_money") + "减" + str(c, "money"));
            o.addProperty("type", str(c, "type"));
            coupon.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("ids", r.param("cart_id"));
        d.add("address", address);
        d.addProperty("integral_bilv", INTEGRAL_BILV);
        d.add("coupon", coupon);
        d.add("list", list);
        d.add("delivery", st.list("delivery"));
        return ShopServer.ok(one(d));
    }

    /** order/pay: the order of those cart lines, priced as the confirm screen prices it; the lines leave the cart. */
    private static Object create(Store st, ShopServer.Request r) {
        String userId = r.param("user_id");
        JsonObject user = st.user(userId);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        List<JsonObject> lines = cartLines(st, userId, r.param("cart_id"));
        if (lines == null) {
            return ShopServer.fail("商品不存在或已失效");
        }
        JsonObject address = address(st, userId, r.param("address_id"));
        if (address == null) {
            return ShopServer.fail("请填写收货地址！");
        }
        JsonObject delivery = st.find("delivery", "id", r.param("delivery_id"));
        if (delivery == null) {
            return ShopServer.fail("请选择邮寄方式");
        }
        double price = goodsTotal(st, lines);
        JsonObject coupon = st.find("coupons", "id", r.param("coupon_id"));
        if (coupon != null && (!str(coupon, "user_id").equals(userId) || couponStatus(coupon, String.valueOf(price)) != 1)) {
            return ShopServer.fail("优惠券不可用");
        }
        double couponMoney = coupon == null ? 0 : num(coupon, "money");
        boolean newcomer = coupon != null && str(coupon, "type").equals("1");
        // As OrderAffirmActivity: a 新人红包 comes off the goods total instead of the member discount.
        double amount = newcomer ? round(price - couponMoney) : BigDecimal.valueOf(price)
                .multiply(BigDecimal.valueOf(num(user, "discount"))).setScale(2, RoundingMode.HALF_UP).doubleValue();
        double postage = num(delivery, "exemption_price") > amount ? num(delivery, "first_price") : 0;
        double pay = newcomer ? round(amount + postage) : round(amount + postage - couponMoney);

        JsonArray goods = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject cl = GoodsRoutes.cartLine(st, line);
            JsonObject info = cl.getAsJsonObject("goods_info");
            goods.add(orderGoods(st, info.get("goods_id"), info.get("goods_name"), info.get("goods_img"),
                    info.get("sell_price"), line.get("num"), str(info, "spec")));
            for (JsonElement e : cl.getAsJsonArray("group_goods")) {
                JsonObject b = e.getAsJsonObject();
                goods.add(orderGoods(st, b.get("group_goods_id"), b.get("group_goods_name"), b.get("group_goods_img"),
                        b.get("sell_price"), line.get("num"), str(b, "goods_group_spec")));
            }
        }
        int id = st.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("snid", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("user_id", userId);
        o.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("pay_type", "");
        o.addProperty("invoice_title", r.param("invoice_title"));
        o.addProperty("status", 1);
        o.addProperty("total_price", pay);
        o.addProperty("online_price", pay);
        o.addProperty("postage_price", postage);
        o.addProperty("coupon_price", couponMoney);
        o.addProperty("integral", newcomer ? 0 : (int) (pay * INTEGRAL_BILV));
        o.addProperty("comment_status", 0);
        o.addProperty("memo", r.param("memo"));
        o.addProperty("accept_name", str(address, "username"));
        o.addProperty("accept_address", str(address, "province") + str(address, "city") + str(address, "area")
                + " " + str(address, "detail"));
        o.addProperty("phone", str(address, "mobile"));
        o.addProperty("trade_no", "");
        o.addProperty("coupon_id", coupon == null ? 0 : (int) num(coupon, "id"));
        o.addProperty("delivery_id", (int) num(delivery, "id"));
        o.add("order_goods", goods);
        st.list("orders").add(o);
        if (coupon != null) {
            coupon.addProperty("used", 1);
        }
        for (JsonObject line : lines) {
            st.list("cart").remove(line);
        }
        JsonObject d = new JsonObject();
        d.add("snid", o.get("snid"));
        d.addProperty("money", pay);
        return ShopServer.ok("提交成功", one(d));
    }

    /** order/payment: pays an unpaid order of the user from the balance. */
    private static Object payment(Store st, String userId, String snid) {
        JsonObject user = st.user(userId);
        JsonObject o = st.find("orders", "snid", snid);
        if (user == null || o == null || !str(o, "user_id").equals(userId)) {
            return ShopServer.fail("订单不存在");
        }
        if (num(o, "status") != 1) {
            return ShopServer.fail("订单已支付");
        }
        BigDecimal money = new BigDecimal(str(user, "money").isEmpty() ? "0" : str(user, "money"));
        BigDecimal price = BigDecimal.valueOf(num(o, "total_price"));
        if (money.compareTo(price) < 0) {
            return ShopServer.fail("余额不足");
        }
        user.addProperty("money", money.subtract(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("status", 2);
        o.addProperty("pay_type", "余额支付");
        return ShopServer.ok("支付成功", null);
    }

    /** order/coupon (price given: status 3 below its cost_money) and user/usercoupon: the user's coupons, paged. */
    private static Object coupons(Store st, String userId, String price, int page, int size) {
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "user_id").equals(userId)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "money", "cost_money", "type", "start_time", "stop_time"}) {
                    o.add(k, c.get(k));
                }
                o.addProperty("status", couponStatus(c, price));
                list.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", Store.page(list, page, size));
        return ShopServer.ok(one(d));
    }

    /** 1 usable, 2 used, 3 the order's price (when given) below cost_money, 4 expired, 5 not started. */
    private static int couponStatus(JsonObject c, String price) {
        String today = LocalDate.now().toString();
        if (num(c, "used") == 1) {
            return 2;
        }
        if (str(c, "stop_time").compareTo(today) < 0) {
            return 4;
        }
        if (str(c, "start_time").compareTo(today) > 0) {
            return 5;
        }
        if (price != null && num(c, "cost_money") > Double.parseDouble(price.isEmpty() ? "0" : price)) {
            return 3;
        }
        return 1;
    }

    /** order/convert: gives the user the coupon that has not been given out under this code. */
    private static Object convert(Store st, String userId, String cdkey) {
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        if (cdkey.isEmpty()) {
            return ShopServer.fail("请输入兑换码");
        }
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "cdkey").equalsIgnoreCase(cdkey) && str(c, "user_id").isEmpty()) {
                c.addProperty("user_id", userId);
                return ShopServer.ok("领取成功", null);
            }
        }
        return ShopServer.fail("兑换码无效或已被领取");
    }

    /** user/addressModify: adds (no id) or changes an address; a user's first address is the default. */
    private static Object saveAddress(Store st, ShopServer.Request r) {
        String userId = r.param("user_id");
        if (st.user(userId) == null) {
            return ShopServer.fail("请先登录");
        }
        JsonObject a = r.param("id").isEmpty() ? new JsonObject() : address(st, userId, r.param("id"));
        if (a == null) {
            return ShopServer.fail("地址不存在");
        }
        JsonObject province = st.find("areas", "id", r.param("province_id"));
        JsonObject city = st.find("areas", "id", r.param("city_id"));
        JsonObject area = st.find("areas", "id", r.param("area_id"));
        if (r.param("username").trim().isEmpty() || r.param("detail").trim().isEmpty()
                || province == null || city == null || area == null) {
            return ShopServer.fail("请填写完整的收货信息");
        }
        if (!r.param("mobile").matches("1\\d{10}")) {
            return ShopServer.fail("请输入正确的手机号");
        }
        if (!a.has("id")) {
            a.addProperty("id", st.nextId());
            a.addProperty("user_id", userId);
            a.addProperty("status", addresses(st, userId).size() == 0 ? 1 : 0);
            st.list("addresses").add(a);
        }
        a.addProperty("username", r.param("username").trim());
        a.addProperty("mobile", r.param("mobile"));
        a.addProperty("province_id", (int) num(province, "id"));
        a.addProperty("province", str(province, "name"));
        a.addProperty("city_id", (int) num(city, "id"));
        a.addProperty("city", str(city, "name"));
        a.addProperty("area_id", (int) num(area, "id"));
        a.addProperty("area", str(area, "name"));
        a.addProperty("detail", r.param("detail").trim());
        return ShopServer.ok("保存成功", one(a));
    }

    /** The user's addresses, in the order they were added. */
    private static JsonArray addresses(Store st, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("addresses")) {
            if (str(e.getAsJsonObject(), "user_id").equals(userId)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject address(Store st, String userId, String id) {
        for (JsonElement e : addresses(st, userId)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The given address of the user, else their default one, else their first one, else null. */
    private static JsonObject orderAddress(Store st, String userId, String id) {
        JsonObject a = address(st, userId, id);
        JsonArray all = addresses(st, userId);
        for (JsonElement e : all) {
            if (a == null && num(e.getAsJsonObject(), "status") == 1) {
                a = e.getAsJsonObject();
            }
        }
        return a != null || all.size() == 0 ? a : all.get(0).getAsJsonObject();
    }

    /** The user's cart lines of the ids ("1,2"), in that order; null when one is missing or no longer valid. */
    private static List<JsonObject> cartLines(Store st, String userId, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject line = null;
            for (JsonElement e : st.list("cart")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "user_id").equals(userId) && str(c, "id").equals(id.trim())) {
                    line = c;
                }
            }
            if (line == null || !GoodsRoutes.cartLine(st, line).getAsJsonObject("goods_info").get("state").getAsBoolean()) {
                return null;
            }
            out.add(line);
        }
        return out;
    }

    /** The goods total: each line's (price + bundled goods' prices) x quantity. */
    private static double goodsTotal(Store st, List<JsonObject> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            JsonObject cl = GoodsRoutes.cartLine(st, line);
            BigDecimal unit = BigDecimal.valueOf(num(cl.getAsJsonObject("goods_info"), "sell_price"));
            for (JsonElement e : cl.getAsJsonArray("group_goods")) {
                unit = unit.add(new BigDecimal(str(e.getAsJsonObject(), "sell_price")));
            }
            total = total.add(unit.multiply(BigDecimal.valueOf(num(line, "num"))));
        }
        return round(total.doubleValue());
    }

    private static JsonObject orderGoods(Store st, JsonElement goodsId, JsonElement name, JsonElement img,
                                         JsonElement price, JsonElement num, String spec) {
        JsonObject o = new JsonObject();
        o.addProperty("id", st.nextId());
        o.add("goods_id", goodsId);
        o.add("goods_name", name);
        o.add("goods_img", img);
        o.addProperty("goods_price", Double.parseDouble(price.getAsString()));
        o.add("goods_num", num);
        o.addProperty("spec_array", spec);
        return o;
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
