package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity;
import com.solnelor.shouqianshou.payment.activity.PaymentActivity;
import com.solnelor.shouqianshou.personage.activity.mine.ChangeCdkeyActivity;
import com.solnelor.shouqianshou.personage.activity.mine.CouponActivity;
import com.solnelor.shouqianshou.personage.activity.order.AddAdressActivity;
import com.solnelor.shouqianshou.personage.activity.order.AddDeatilsActivity;
import com.solnelor.shouqianshou.personage.activity.order.CouponWebActivity;
import com.solnelor.shouqianshou.personage.bean.AdressEventBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Order confirmation, coupons and shipping addresses. Seed: cart line 1 = goods 3 x2 at
 * 29.90, line 2 = goods 1 (15.80) with bundled goods 5 (20.00) x1, so the goods total is 95.60;
 * the user's discount is 0.95; coupon 2 is a 新人红包 of 15 (the best, picked by default), coupon
 * 1 a voucher of 10 from 80; 普通快递 costs 10 below 99, EMS 20 below 299.
 */
@Config(qualifiers = "w400dp-h1400dp")
public class OrderTest extends AppTestBase {
    /** The order screen openOrder opened, to end it as the system does. */
    private ActivityController<OrderAffirmActivity> screen;

    private OrderAffirmActivity openOrder() {
        loginAs("1");
        // Set before the screen opens, so the first computed amount already uses the 0.95 member
        // discount.
        UserInfoUtils.setDiscount(RuntimeEnvironment.getApplication(), "0.95");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAffirmActivity.class);
        intent.putExtra("cart_id", "1,2");
        intent.putExtra("num", "2,1");
        // setup runs create, start, postCreate, resume and visible in one call.
        screen = Robolectric.buildActivity(OrderAffirmActivity.class, intent).setup();
        final OrderAffirmActivity a = screen.get();
        // The amount field stays empty until the order answer arrives, so a filled field means the
        // screen is ready.
        waitFor(() -> text(a, R.id.m_jifen_moeny).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Position 0 picks 普通快递 and position 1 EMS, as the 10 and 20 postage in the tests show.
     */
    private static void pickDelivery(Activity a, int position) {
        a.findViewById(R.id.m_youji_style).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) pop.getContentView().findViewById(R.id.item_popupwindows_list)).performItemClick(null, position, position);
    }

    /**
     * Polls because this start follows a server answer, unlike the screen changes that happen at
     * once on a tap.
     */
    private static Intent waitStarted(Activity a) {
        Intent[] next = {null};
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    private JsonObject stored(String list, String id) {
        return server.store.find(list, "id", id);
    }

    // Lines with bundle goods, masked address, default coupon, delivery, submit to payment.
    @Test
    public void confirmAndSubmitOpensPayment() {
        OrderAffirmActivity a = openOrder();
        String shown = textOf(a.getWindow().getDecorView());
        // Name and phone are shown masked, as 王** and 138****0001.
        assertTrue(shown, shown.contains("联系人：王**\n138****0001\n详细地址：广东省深圳市南山区 科技园路1号"));
        assertTrue(shown, shown.contains("健胃消食片") && shown.contains("汤臣倍健维生素C片") && shown.contains("共3件"));
        // 29.90 x 2 + 15.80 + 20.00 = 95.60, less the 15 of coupon 2, gives 80.6, with no member
        // discount applied.
        assertEquals("80.6", text(a, R.id.m_jifen_moeny));
        pickDelivery(a, 0);
        // A 新人红包 is already off the amount: only the postage is added, and it earns no points.
        assertEquals("90.6", text(a, R.id.m_jifen_moeny));
        // The 新人红包 also sets the points returned to 0.
        assertTrue(text(a, R.id.m_fan_ticket).contains("返 0 积分"));
        ((EditText) a.findViewById(R.id.m_buy_message)).setText("请尽快发货");
        ((EditText) a.findViewById(R.id.m_orderdetails_goods_freight)).setText("某公司");
        a.findViewById(R.id.btnSettle).performClick();
        Intent pay = waitStarted(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("90.6", pay.getStringExtra("price"));
        // The payment intent carries the new order's snid as "sina"; the test finds the stored
        // order by it.
        JsonObject order = server.store.find("orders", "snid", pay.getStringExtra("sina"));
        assertEquals(90.6, order.get("total_price").getAsDouble(), 0.001);
        assertEquals("请尽快发货", order.get("memo").getAsString());
        assertEquals("某公司", order.get("invoice_title").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        // Submitting empties the cart and marks coupon 2 as used.
        assertEquals(0, server.store.list("cart").size());
        assertEquals(1, stored("coupons", "2").get("used").getAsInt());
        // The finished screen is off the event bus: a new address reloads no spent order.
        assertTrue(a.isFinishing());
        screen.pause().stop().destroy();
        // The cart is now empty, so a screen still subscribed would reload and end in the
        // 商品不存在或已失效 toast that the last assert rules out.
        EventBus.getDefault().post(new AdressEventBean("1"));
        waitFor(() -> true);
        assertFalse("商品不存在或已失效".equals(lastToast()));
    }

    // Order coupons: only usable ones pick; the pick and "取消使用" reach the open order screen.
    @Test
    public void pickAndCancelCouponRecomputesTheOrder() throws Exception {
        OrderAffirmActivity a = openOrder();
        a.findViewById(R.id.m_youhui_ticket).performClick();
        Intent toCoupons = nextStarted(a);
        // The coupon list gets the goods total before any coupon or discount, 95.6, to judge which
        // coupons are usable.
        assertEquals("95.6", toCoupons.getStringExtra("price"));
        CouponActivity c = start(CouponActivity.class, toCoupons);
        ListView list = c.findViewById(R.id.m_coupon_list);
        // Six entries for this user.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        list.performItemClick(null, 3, 3); // coupon 3 needs 500: not usable
        assertNull(nextStarted(c));
        list.performItemClick(null, 1, 1); // coupon 1, a voucher
        // A usable pick does not just finish; it starts the order screen, which is why the launch
        // mode is checked below.
        assertEquals(OrderAffirmActivity.class.getName(), nextStarted(c).getComponent().getClassName());
        assertTrue(c.isFinishing());
        // With the voucher the member discount applies: 95.6 x 0.95 = 90.82, less 10, gives 80.82.
        waitFor(() -> text(a, R.id.m_jifen_moeny).equals("80.82"));
        assertEquals("你选择了满80.0元可用的优惠券", text(a, R.id.m_youhui_ticket));

        // The same intent again, so the screen is in picking mode with price 95.6.
        CouponActivity again = start(CouponActivity.class, toCoupons);
        again.findViewById(R.id.m_right).performClick();
        assertTrue(again.isFinishing());
        waitFor(() -> text(a, R.id.m_youhui_ticket).equals("未使用优惠券"));
        // Without a coupon the amount is the discounted 90.82; no delivery way is picked yet, so
        // no postage is added.
        assertEquals("90.82", text(a, R.id.m_jifen_moeny));
        // The return starts the order screen: it must come back to the one open, not a new one.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), OrderAffirmActivity.class), 0);
        // Read from the manifest: with singleTask the start from the coupon list reaches the
        // screen already open.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    // Member discount, voucher and postage by the delivery way's free-postage line.
    @Test
    public void discountVoucherAndPostageMakeTheAmount() {
        OrderAffirmActivity a = openOrder();
        EventBus.getDefault().post(new AdressEventBean(1, "2"));
        // After this event the amount is the discounted 90.82 less 10, and the points returned
        // equal the amount.
        waitFor(() -> text(a, R.id.m_jifen_moeny).equals("80.82"));
        assertEquals("￥90.82", text(a, R.id.m_discount_price));
        assertTrue(text(a, R.id.m_fan_ticket).contains("返 80.82 积分"));
        pickDelivery(a, 1);
        // EMS costs 20 because 80.82 is below its 299 free-postage line.
        assertEquals("￥20.0", text(a, R.id.m_yunshu_fei));
        // 80.82 + 20 = 100.82, and the points returned follow the amount including postage.
        assertEquals("100.82", text(a, R.id.m_jifen_moeny));
        assertTrue(text(a, R.id.m_fan_ticket).contains("返 100.82 积分"));
        // The chosen way stays through the next order answer and is the one the order is stored with.
        EventBus.getDefault().post(new AdressEventBean(1, "2"));
        waitFor(() -> true);
        a.findViewById(R.id.btnSettle).performClick();
        Intent pay = waitStarted(a);
        assertEquals("100.82", pay.getStringExtra("price"));
        JsonObject order = server.store.find("orders", "snid", pay.getStringExtra("sina"));
        // The stored delivery id is 2 for the EMS pick at position 1.
        assertEquals(2, order.get("delivery_id").getAsInt());
        assertEquals(100.82, order.get("total_price").getAsDouble(), 0.001);
    }

    // The stored total is rounded exactly, as the screen rounds it (39.90 x 0.95 = 37.905).
    @Test
    public void storedTotalIsRoundedAsTheScreenRoundsIt() {
        // With goods 3 at 2.05 the goods total is 2.05 x 2 + 15.80 + 20.00 = 39.90.
        server.store.goods("3").addProperty("buy_price", 2.05);
        OrderAffirmActivity a = openOrder();
        EventBus.getDefault().post(new AdressEventBean(-1, ""));
        // This event leaves the order without a coupon, so only the 0.95 discount applies.
        waitFor(() -> text(a, R.id.m_youhui_ticket).equals("未使用优惠券"));
        pickDelivery(a, 0);
        // 37.905 rounds up to 37.91, plus 10 postage for 普通快递 below 99, gives 47.91.
        assertEquals("47.91", text(a, R.id.m_jifen_moeny));
        a.findViewById(R.id.btnSettle).performClick();
        JsonObject order = server.store.find("orders", "snid", waitStarted(a).getStringExtra("sina"));
        assertEquals(47.91, order.get("total_price").getAsDouble(), 0.001);
    }

    // A shop offering no delivery way still shows the order; submitting asks for one.
    @Test
    public void orderWithoutDeliveryWaysAsksForOne() {
        // Empties the shop's delivery ways before the screen loads them.
        while (server.store.list("delivery").size() > 0) {
            server.store.list("delivery").remove(0);
        }
        OrderAffirmActivity a = openOrder();
        a.findViewById(R.id.btnSettle).performClick();
        // The check runs before any request, so the toast is there right after the click.
        assertEquals("请选择邮寄方式", lastToast());
    }

    // The submit checks (delivery way first, then the address the server requires).
    @Test
    public void submitNeedsDeliveryAndAddress() {
        // With both of user 1's addresses gone, the screen shows the new-address entry instead of
        // an address.
        server.store.list("addresses").remove(stored("addresses", "1"));
        server.store.list("addresses").remove(stored("addresses", "2"));
        int orders = server.store.list("orders").size();
        OrderAffirmActivity a = openOrder();
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_new_adress).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.m_adress).getVisibility());
        a.findViewById(R.id.btnSettle).performClick();
        // The delivery way is checked before the address.
        assertEquals("请选择邮寄方式", lastToast());
        pickDelivery(a, 0);
        a.findViewById(R.id.btnSettle).performClick();
        waitFor(() -> "请填写收货地址！".equals(lastToast()));
        // The server refuses the order without an address, so no order is stored.
        assertEquals(orders, server.store.list("orders").size());
        a.findViewById(R.id.m_new_adress).performClick();
        // The new-address entry opens the address screen with zhizhi "1", as the order screen's
        // address link does.
        assertEquals("1", nextStarted(a).getStringExtra("zhizhi"));
    }

    // My coupons with stamps, paging; a pull-down keeps the same list.
    @Test
    public void myCouponsShowStampsAndPage() {
        loginAs("1");
        for (int i = 0; i < 8; i++) {
            // Eight copies of coupon 1 with ids 100 to 107, to give the list a second page.
            JsonObject c = stored("coupons", "1").deepCopy();
            c.addProperty("id", 100 + i);
            server.store.list("coupons").add(c);
        }
        ActivityController<CouponActivity> screen = Robolectric.buildActivity(CouponActivity.class).setup();
        CouponActivity c = screen.get();
        ListView list = c.findViewById(R.id.m_coupon_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
        // Opened without order extras, the 取消使用 button is hidden.
        assertEquals(View.INVISIBLE, c.findViewById(R.id.m_right).getVisibility());
        // Built through getView, so the check works for positions that are not laid out.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.m_top_view).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.m_stast).getVisibility()); // used
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.m_stast).getVisibility()); // expired
        // Null is passed for the layout, so the callbacks work without one.
        c.onBGARefreshLayoutBeginLoadingMore(null);
        waitFor(() -> list.getAdapter().getCount() == 14);
        c.onBGARefreshLayoutBeginRefreshing(null);
        // A pull-down replaces the list with page 1: back to 9 entries, not 14 plus more.
        waitFor(() -> list.getAdapter().getCount() == 9);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.m_top_view).getVisibility());
        // Back from another screen after a load-more: the list starts again at page 1, no page twice.
        c.onBGARefreshLayoutBeginLoadingMore(null);
        waitFor(() -> list.getAdapter().getCount() == 14);
        // The restart reload must replace the rows, giving 9 again and not page 1 added after 14.
        screen.pause().stop().restart().resume();
        waitFor(() -> list.getAdapter().getCount() == 9);
    }

    private static View row(ListView list, int position) {
        // A fresh view for the position, with no view to reuse.
        return list.getAdapter().getView(position, null, list);
    }

    // Redeem a code; the rules page.
    @Test
    public void redeemCodeAndRulesPage() throws Exception {
        loginAs("1");
        CouponActivity c = start(CouponActivity.class);
        ListView list = c.findViewById(R.id.m_coupon_list);
        waitFor(() -> list.getAdapter() != null);
        // Position 0 is a header holding the redeem and rules links, not a coupon.
        View header = list.getAdapter().getView(0, null, list);
        header.findViewById(R.id.m_change_coupon).performClick();
        ChangeCdkeyActivity k = start(ChangeCdkeyActivity.class, nextStarted(c));
        ((EditText) k.findViewById(R.id.m_input_edt)).setText("sqs2016");
        k.findViewById(R.id.m_change_btn).performClick();
        waitFor(() -> "领取成功".equals(lastToast()));
        assertTrue(k.isFinishing());
        assertEquals("1", stored("coupons", "6").get("user_id").getAsString());
        ChangeCdkeyActivity twice = start(ChangeCdkeyActivity.class);
        ((EditText) twice.findViewById(R.id.m_input_edt)).setText("SQS2016");
        twice.findViewById(R.id.m_change_btn).performClick();
        waitFor(() -> "兑换码无效或已被领取".equals(lastToast()));

        header.findViewById(R.id.m_coupon_shuo).performClick();
        CouponWebActivity web = start(CouponWebActivity.class, nextStarted(c));
        String url = shadowOf((WebView) web.findViewById(R.id.m_webView)).getLastLoadedUrl();
        // The rules page is a server page loaded into a WebView at /api/index/coupon.
        assertEquals(server.baseUrl() + "/api/index/coupon", url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("优惠券使用说明"));
        }
    }

    // Address list, delete with confirm.
    @Test
    public void addressListAndDelete() {
        loginAs("1");
        AddAdressActivity a = start(AddAdressActivity.class);
        RecyclerView list = a.findViewById(R.id.m_mine_message_list);
        // Both conditions, so the rows are laid out and not only counted.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(textOf(list.getChildAt(0)).contains("王小明\n13800000001\n科技园路1号\n默认地址"));
        list.getChildAt(1).findViewById(R.id.m_item_delete).performClick();
        // The delete asks first; the right dialog button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_alert_right).performClick();
        waitFor(() -> "删除成功".equals(lastToast()) && list.getAdapter().getItemCount() == 1);
        // The address is removed from the store, not only from the list.
        assertNull(stored("addresses", "2"));
    }

    // From an order screen, "set default" keeps picking mode and a tap picks for the order.
    @Test
    public void defaultAndPickFromTheOrder() {
        OrderAffirmActivity o = openOrder();
        o.findViewById(R.id.m_goin).performClick();
        Intent toList = nextStarted(o);
        assertEquals("1", toList.getStringExtra("zhizhi"));
        AddAdressActivity a = start(AddAdressActivity.class, toList);
        RecyclerView list = a.findViewById(R.id.m_mine_message_list);
        waitFor(() -> list.getChildCount() == 2);
        // Setting a default makes the second address the only one with status 1. The screen then
        // starts itself again, keeping picking mode.
        list.getChildAt(1).findViewById(R.id.m_item_default).performClick();
        Intent reopened = waitStarted(a);
        assertEquals("设置成功", lastToast());
        assertEquals(1, stored("addresses", "2").get("status").getAsInt());
        assertEquals(0, stored("addresses", "1").get("status").getAsInt());
        // Started with the intent the screen sent, so the reopened screen still picks for the
        // order.
        AddAdressActivity b = start(AddAdressActivity.class, reopened);
        RecyclerView list2 = b.findViewById(R.id.m_mine_message_list);
        waitFor(() -> list2.getChildCount() == 2);
        // In picking mode a row tap chooses that address for the order and closes the list.
        list2.getChildAt(1).performClick();
        assertTrue(b.isFinishing());
        // The order screen shows the chosen address masked, as 李* and 139****0002.
        waitFor(() -> text(o, R.id.m_name).equals("联系人：李*"));
        assertEquals("139****0002", text(o, R.id.m_phone));
    }

    // Add (areas chosen level by level) and edit.
    @Test
    public void addAndEditAddress() {
        loginAs("1");
        AddAdressActivity list = start(AddAdressActivity.class);
        list.findViewById(R.id.m_new_adress).performClick();
        Intent add = nextStarted(list);
        AddDeatilsActivity d = start(AddDeatilsActivity.class, add);
        assertEquals("新增收货地址", text(d, R.id.m_title));
        ((EditText) d.findViewById(R.id.m_name_edt)).setText("赵六");
        ((EditText) d.findViewById(R.id.m_phone_edt)).setText("13700000003");
        ((EditText) d.findViewById(R.id.m_detail_edt)).setText("深南大道2号");
        d.findViewById(R.id.m_area).performClick();
        // One pick per level: province, city, then district; the third pick, index 1, gives 福田区.
        for (int pick : new int[]{0, 0, 1}) {
            AlertDialog[] dialog = {null};
            // Each level's dialog appears after its list loads, so the test waits for a showing
            // dialog.
            waitFor(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && dialog[0].isShowing());
            shadowOf(dialog[0]).clickOnItem(pick);
            // Dismissing the used dialog lets the wait above tell it from the next level's dialog.
            dialog[0].dismiss();
        }
        assertEquals("广东省 深圳市 福田区", text(d, R.id.m_area));
        d.findViewById(R.id.m_save).performClick();
        waitFor(() -> "保存成功".equals(lastToast()));
        assertTrue(d.isFinishing());
        JsonObject added = null;
        for (JsonElement e : server.store.list("addresses")) {
            // Keeps the last address named 赵六, which is the one just added.
            added = "赵六".equals(e.getAsJsonObject().get("username").getAsString()) ? e.getAsJsonObject() : added;
        }
        assertEquals("福田区", added.get("area").getAsString());
        // A new address is not made the default.
        assertEquals(0, added.get("status").getAsInt());

        // An id and a title switch the same screen to editing that address.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddDeatilsActivity.class)
                .putExtra("id", "2").putExtra("title", "修改收货地址");
        AddDeatilsActivity e = start(AddDeatilsActivity.class, edit);
        // The form fills from the stored address after an answer, so the test waits for the name.
        waitFor(() -> text(e, R.id.m_name_edt).equals("李四"));
        assertEquals("北京市 北京市 朝阳区", text(e, R.id.m_area));
        ((EditText) e.findViewById(R.id.m_name_edt)).setText("李小四");
        e.findViewById(R.id.m_save).performClick();
        waitFor(() -> e.isFinishing());
        assertEquals("李小四", stored("addresses", "2").get("username").getAsString());
    }
}
