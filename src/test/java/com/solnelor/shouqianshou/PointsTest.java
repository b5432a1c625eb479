/*
 * Robolectric tests walk the points shop against an in-process server: the goods grid, the points
 * history, the goods and exchange pop-up, the confirm screen, the orders list and details, and the
 * status-driven buttons. Each open helper logs in user "1", starts a screen and waits on a view
 * that is filled only after the server answers, so the checks never run on an empty screen. Tests
 * change server.store before opening a screen and read it again after a tap to prove the request's
 * effect. The tall qualifier gives list views room to create a child for every loaded row, which
 * the child-count waits depend on.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.personage.activity.mine.JifenShopActivity;
import com.solnelor.shouqianshou.personage.activity.order.AddAdressActivity;
import com.solnelor.shouqianshou.personage.activity.order.AssessActivity;
import com.solnelor.shouqianshou.personage.activity.order.JiFenAffirmActivity;
import com.solnelor.shouqianshou.personage.activity.order.JifenOrderActivity;
import com.solnelor.shouqianshou.personage.activity.order.JifenOrderDetailsActivity;
import com.solnelor.shouqianshou.personage.activity.order.JifenWbeActivity;
import com.solnelor.shouqianshou.personage.activity.order.LogisticsActivity;
import com.solnelor.shouqianshou.personage.activity.order.MyjifenActivity;
import com.solnelor.shouqianshou.personage.activity.scoreshop.ScoreGoodsActivity;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;

/**
 * The points shop. Seed: user 1 has 1000 points (7 history records); points goods 1
 * 不锈钢保温杯 200 (colour spec, stock 10, 3 reviews), 2 口罩 50, 3 体温计 300 (spec, no stock),
 * 4 医药箱 1500, 5 泡腾片 120 (stock 2), 6 购物袋 30; points orders, newest first: 504 已收货 not
 * reviewed, 503 已发货 (顺丰 SF1000000001), 502 待发货, 501 已关闭.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class PointsTest extends AppTestBase {
    /** The confirm screen openAffirm opened, to close it as on back. */
    private ActivityController<JiFenAffirmActivity> affirmScreen;

    /**
     * Returns "" when the id is not in the layout yet, so a wait that polls a view which is not
     * yet inflated keeps polling instead of throwing.
     */
    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Polls until some screen has been started, and keeps that intent in a one-slot array because
     * a lambda cannot assign a local.
     */
    private static Intent waitStarted(Activity a) {
        Intent[] next = {null};
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Built through a controller rather than start so the test can later destroy this exact
     * screen; each call replaces affirmScreen. One row in the list means the goods request has
     * been answered.
     */
    private JiFenAffirmActivity openAffirm(String goodsId, String num) {
        loginAs("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiFenAffirmActivity.class);
        intent.putExtra("id", goodsId).putExtra("num", num);
        affirmScreen = Robolectric.buildActivity(JiFenAffirmActivity.class, intent).setup();
        JiFenAffirmActivity a = affirmScreen.get();
        waitFor(() -> ((ListView) a.findViewById(R.id.m_mine_affirm_list)).getChildCount() == 1);
        return a;
    }

    /**
     * The goods name is bound from the goods response, so waiting for it means the page data has
     * arrived.
     */
    private static ScoreGoodsActivity openGoods(String id) {
        loginAs("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreGoodsActivity.class).putExtra("goodsId", id);
        ScoreGoodsActivity a = start(ScoreGoodsActivity.class, intent);
        waitFor(() -> text(a, R.id.m_goods_name).length() > 0);
        return a;
    }

    private static ListView orders(Activity a) {
        return a.findViewById(R.id.m_order_listview);
    }

    private JifenOrderActivity openOrders() {
        loginAs("1");
        JifenOrderActivity a = start(JifenOrderActivity.class);
        // Four rows match the four seeded points orders, so the first page has been bound.
        waitFor(() -> orders(a).getChildCount() == 4);
        return a;
    }

    private static JifenOrderDetailsActivity openOrder(String id) {
        loginAs("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JifenOrderDetailsActivity.class).putExtra("order_id", id);
        JifenOrderDetailsActivity a = start(JifenOrderDetailsActivity.class, intent);
        // m_tick_num carries the order number, which is filled only from the details response.
        waitFor(() -> text(a, R.id.m_tick_num).length() > 0);
        return a;
    }

    /** Taps the button, then the confirm dialog's "确定". */
    private static void confirm(View button) {
        button.performClick();
        // The click has just opened a dialog, so the latest dialog is that one; m_alert_right is
        // its confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_alert_right).performClick();
    }

    private JsonObject order(String id) {
        return server.store.find("jifen_orders", "id", id);
    }

    /** The exchange pop-up of the goods screen, laid out. */
    private static View buyPopup(ScoreGoodsActivity a) {
        a.findViewById(R.id.m_buy_click).performClick();
        // Idling the main looper runs the posted work that shows the pop-up, so its content view
        // exists before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    // From the mine tab: points, goods grid, and the entries to my points, orders, rules, goods.
    @Test
    public void mallShowsPointsGoodsAndEntries() {
        loginAs("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.MINE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The mine tab's fragment is tagged "tab" plus its index, and a non-null view means it has
        // been created and can be clicked.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.MINE).getView() != null);
        main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.MINE).getView()
                .findViewById(R.id.m_integral_shop).performClick();
        Intent toShop = nextStarted(main);
        assertEquals(JifenShopActivity.class.getName(), started(toShop));

        JifenShopActivity a = start(JifenShopActivity.class, toShop);
        GridView grid = a.findViewById(R.id.m_grid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        assertEquals("积分商城", text(a, R.id.m_title));
        // The two trailing spaces are part of the text the screen sets.
        assertEquals("1000.0  ", text(a, R.id.jifen_num));
        String shown = textOf(grid);
        assertTrue(shown, shown.startsWith("不锈钢保温杯\n200.0积分\n医用口罩（10只装）\n50.0积分\n"));
        assertTrue(shown, shown.endsWith("环保购物袋\n30.0积分\n"));
        // Position 3 is the fourth goods in seed order, so the started goods page receives goodsId
        // "4".
        grid.performItemClick(null, 3, 3);
        Intent goods = nextStarted(a);
        assertEquals(ScoreGoodsActivity.class.getName(), started(goods));
        assertEquals("4", goods.getStringExtra("goodsId"));
        a.findViewById(R.id.m_jifen).performClick();
        assertEquals(MyjifenActivity.class.getName(), started(nextStarted(a)));
        a.findViewById(R.id.m_duihuan).performClick();
        assertEquals(JifenOrderActivity.class.getName(), started(nextStarted(a)));
        a.findViewById(R.id.m_jifen_icon2).performClick();
        assertEquals(JifenWbeActivity.class.getName(), started(nextStarted(a)));

        // With eight goods, the load-more after a full page gets an empty page: paging ends.
        for (int id = 7; id <= 8; id++) {
            // Copies goods 6 under ids 7 and 8, so the store holds eight goods.
            JsonObject more = server.store.find("jifen_goods", "id", "6").deepCopy();
            more.addProperty("id", id);
            server.store.list("jifen_goods").add(more);
        }
        BGARefreshLayout refresh = a.findViewById(R.id.m_refresh);
        // The refresh reloads the first page, which now holds all eight goods.
        a.onBGARefreshLayoutBeginRefreshing(refresh);
        waitFor(() -> grid.getAdapter().getCount() == 8);
        a.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitFor(() -> true);
        // Still eight after load-more: the empty second page added nothing and did not clear the
        // grid.
        assertEquals(8, grid.getAdapter().getCount());
    }

    // My points and their history, 8 a page, and the rules page.
    @Test
    public void myPointsShowHistoryPagedAndRules() throws Exception {
        loginAs("1");
        // Builds nine records, two copies of the first seeded record ahead of the seven seeded
        // ones, so the history has a second page.
        JsonArray log = server.store.list("jifen_log");
        JsonArray older = new JsonArray();
        older.add(log.get(0).deepCopy());
        older.add(log.get(0).deepCopy());
        older.addAll(log.deepCopy());
        // The array is emptied in place and refilled because the store owns this instance; a new
        // array would never reach the server.
        while (log.size() > 0) {
            log.remove(0);
        }
        log.addAll(older);
        MyjifenActivity a = start(MyjifenActivity.class);
        ListView list = a.findViewById(R.id.m_jifen_details);
        // The first page holds eight, and the load-more below brings the ninth record.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
        assertEquals("1000.0", text(a, R.id.m_jifen_num));
        assertTrue(textOf(list).startsWith("积分兑换：不锈钢保温杯\n2016-05-01 09:00:00\n-200.0点\n"
                + "积分兑换：环保购物袋\n2016-04-28 09:00:00\n-30.0点\n积分退还\n2016-04-27 15:00:00\n+50.0点\n"));
        a.onBGARefreshLayoutBeginLoadingMore(a.findViewById(R.id.m_bgfresh));
        waitFor(() -> list.getAdapter().getCount() == 9);

        a.findViewById(R.id.m_jifen_rule).performClick();
        Intent rules = nextStarted(a);
        assertEquals(JifenWbeActivity.class.getName(), started(rules));
        JifenWbeActivity w = start(JifenWbeActivity.class, rules);
        // The rules screen loads a server page; the test also fetches that URL and checks the
        // rules text is there.
        String url = shadowOf((WebView) w.findViewById(R.id.m_webView)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/api/jifenshop/jifenrule", url);
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("积分可在积分商城兑换商品"));
    }

    // Goods page, details page, reviews (short names whole), spec and count to the exchange.
    @Test
    public void pointsGoodsShowDetailsReviewsAndGoToExchange() {
        ScoreGoodsActivity a = openGoods("1");
        View root = a.getWindow().getDecorView();
        assertEquals("不锈钢保温杯", text(a, R.id.m_goods_name));
        assertEquals("200积分", text(a, R.id.m_price));
        assertEquals("500ml 大容量，12小时保温", text(a, R.id.m_goods_details));
        // The details text and the reviews arrive after the name, so the test waits for both.
        waitFor(() -> textOf(root).contains("304不锈钢内胆，容量500ml。") && textOf(root).contains("好评(2)"));
        assertTrue(textOf(root).contains("1380****00\n保温效果很好"));
        assertTrue(textOf(root).contains("小红\n颜色好看"));
        // A review without images shows no image grid.
        ListView reviews = a.findViewById(R.id.m_evaluate_list);
        // Child 1 is the second review, whose user name is short enough to be shown whole.
        assertEquals("小红", ((TextView) reviews.getChildAt(1).findViewById(R.id.m_user)).getText().toString());
        assertEquals(View.GONE, reviews.getChildAt(1).findViewById(R.id.m_grid).getVisibility());

        View pop = buyPopup(a);
        assertTrue(textOf(pop).contains("￥200\n库存：10"));
        // Confirm stays disabled until a spec is chosen; the plus then raises the count from 1 to
        // 2, which reaches the confirm screen as num "2".
        assertFalse(pop.findViewById(R.id.m_ok).isEnabled());
        GoodsTest.click(pop, "红色");
        assertTrue(pop.findViewById(R.id.m_ok).isEnabled());
        pop.findViewById(R.id.m_jia_num).performClick();
        pop.findViewById(R.id.m_ok).performClick();
        Intent exchange = nextStarted(a);
        assertEquals(JiFenAffirmActivity.class.getName(), started(exchange));
        assertEquals("1", exchange.getStringExtra("id"));
        assertEquals("2", exchange.getStringExtra("num"));
        // The chosen spec is shown on the confirm screen and kept on the order.
        JiFenAffirmActivity affirm = start(JiFenAffirmActivity.class, exchange);
        waitFor(() -> textOf(affirm.findViewById(R.id.m_mine_affirm_list)).contains("规格：红色"));
        affirm.findViewById(R.id.btnSettle).performClick();
        waitFor(() -> "兑换成功".equals(lastToast()));
        JsonArray all = server.store.list("jifen_orders");
        // The newest order is last in the store's array and keeps the spec "红色".
        assertEquals("红色", all.get(all.size() - 1).getAsJsonObject().get("spec").getAsString());
    }

    // Confirm screen, address picked in the address list, submit takes the points and stock.
    @Test
    public void exchangeTakesPointsAndStockAndGoesToMine() {
        // Two units of goods 1 at 200 each make 400.0 points.
        JiFenAffirmActivity a = openAffirm("1", "2");
        assertEquals("联系人：王**", text(a, R.id.m_name));
        assertEquals("138****0001", text(a, R.id.m_phone));
        assertEquals("详细地址：广东省深圳市南山区 科技园路1号", text(a, R.id.m_details_adress));
        assertEquals("共 2 件", text(a, R.id.m_goods_num));
        assertEquals("400.0积分", text(a, R.id.m_item_jifen));
        // The intent carries no spec, so the row reads "规格：无".
        assertTrue(textOf(a.findViewById(R.id.m_mine_affirm_list)).startsWith("不锈钢保温杯\n规格：无\n"));
        a.findViewById(R.id.m_adress).performClick();
        Intent toList = nextStarted(a);
        // The address list is opened with zhizhi "1"; tapping a row there hands the choice back,
        // and the confirm screen rebinds its fields.
        assertEquals("1", toList.getStringExtra("zhizhi"));
        AddAdressActivity pick = start(AddAdressActivity.class, toList);
        RecyclerView list = pick.findViewById(R.id.m_mine_message_list);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        waitFor(() -> text(a, R.id.m_name).equals("联系人：李*"));
        assertEquals("详细地址：北京市北京市朝阳区 建国路88号", text(a, R.id.m_details_adress));

        ((EditText) a.findViewById(R.id.m_buy_message)).setText("周末送");
        a.findViewById(R.id.btnSettle).performClick();
        Intent mine = waitStarted(a);
        assertEquals("兑换成功", lastToast());
        assertEquals(MainActivity.class.getName(), started(mine));
        assertEquals(MainActivity.MINE, mine.getIntExtra("index", 0));
        // 1000 − 400 = 600 points, and stock goes from 10 to 8 after two units; a -400 history
        // entry is added.
        assertEquals("600", server.store.user("1").get("jifen").getAsString());
        assertEquals(8, server.store.find("jifen_goods", "id", "1").get("store_num").getAsInt());
        JsonArray all = server.store.list("jifen_orders");
        JsonObject made = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(400, made.get("price_jifen").getAsInt());
        assertEquals(2, made.get("order_status").getAsInt());
        assertEquals("李四", made.get("accept_name").getAsString());
        assertEquals("周末送", made.get("remark").getAsString());
        JsonArray log = server.store.list("jifen_log");
        assertEquals(-400, log.get(log.size() - 1).getAsJsonObject().get("jifen").getAsInt());
        // The closed screen is off the event bus.
        affirmScreen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(a));
    }

    // The orders list (6 a page), details, logistics of the order, confirm receipt, back.
    @Test
    public void pointsOrdersListDetailsLogisticsAndReceipt() {
        // Three older orders make a page 2 of one.
        for (int i = 1; i <= 3; i++) {
            // Adds ids 499, 498 and 497, dated from 2016-04-01 to 2016-04-03, older than every
            // seeded order, so seven orders fill a page of six plus one.
            JsonObject old = order("501").deepCopy();
            old.addProperty("id", 500 - i);
            old.addProperty("created_at", "2016-04-0" + i + " 09:00:00");
            server.store.list("jifen_orders").add(old);
        }
        loginAs("1");
        ActivityController<JifenOrderActivity> screen = Robolectric.buildActivity(JifenOrderActivity.class).setup();
        JifenOrderActivity a = screen.get();
        BGARefreshLayout refresh = a.findViewById(R.id.m_refresh);
        waitFor(() -> orders(a).getChildCount() == 6);
        a.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitFor(() -> orders(a).getChildCount() == 7);
        // Back from an order, the list reloads from page 1: no page repeated.
        screen.pause().stop().restart().start().resume();
        waitFor(() -> orders(a).getAdapter().getCount() == 6);
        a.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitFor(() -> orders(a).getChildCount() == 7);
        // Row 0 is order 504, which has been received and not reviewed, so it offers "去评价".
        assertEquals("订单号：J201605010004\n待评价\n不锈钢保温杯\n规格 : 红色\n￥200.0\n数量1\n共1件商品，商家合计\n200.0积分\n去评价\n",
                textOf(orders(a).getChildAt(0)));
        // Row 1 is order 503, which has shipped; its details button and its logistics button both
        // pass id 503, and logistics also gets the waybill number.
        View shipped = orders(a).getChildAt(1);
        shipped.findViewById(R.id.m_go_details).performClick();
        assertEquals("503", nextStarted(a).getStringExtra("order_id"));
        shipped.findViewById(R.id.m_item_goos_canle).performClick();
        Intent parcel = nextStarted(a);
        assertEquals(LogisticsActivity.class.getName(), started(parcel));
        assertEquals("503", parcel.getStringExtra("order_id"));
        assertEquals("SF1000000001", parcel.getStringExtra("no"));
        // Receipt is confirmed while page 2 is loaded; the wait then sees page 1 again, with 503
        // now "待评价".
        confirm(shipped.findViewById(R.id.m_item_goos_payment));
        // The receipt, made on page 2, reloads the list from page 1: no row lost.
        waitFor(() -> "已确认收货".equals(lastToast()) && orders(a).getAdapter().getCount() == 6
                && textOf(orders(a).getChildAt(1)).contains("待评价"));
        // Status 4 is the received state that receipt writes.
        assertEquals(4, order("503").get("order_status").getAsInt());
        a.findViewById(R.id.m_title_return).performClick();
        assertTrue(a.isFinishing());

        // Status 3 makes 502 show as shipped, so the details screen offers logistics and receipt.
        order("502").addProperty("order_status", 3);
        JifenOrderDetailsActivity d = openOrder("502");
        assertEquals("订单号：J201604260002", text(d, R.id.m_tick_num));
        String shown = textOf(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("联系人：王**\n138****0001\n详细地址：广东省深圳市南山区 科技园路1号\n"));
        // Two units at 50 points each make the 100.0 total.
        assertTrue(shown, shown.contains("医用口罩（10只装）\n规格 :  无\n50.0积分\n数量2\n积分合计\n100.0积分\n"));
        assertEquals("已发货", text(d, R.id.m_orderdetails_num));
        d.findViewById(R.id.m_item_canle).performClick();
        assertEquals("502", nextStarted(d).getStringExtra("order_id"));
        confirm(d.findViewById(R.id.m_item_pay_ment));
        // Confirming receipt rebinds the status to "已收货" and turns the button into "去评价".
        waitFor(() -> text(d, R.id.m_orderdetails_num).equals("已收货"));
        assertEquals("去评价", text(d, R.id.m_item_pay_ment));
        d.findViewById(R.id.m_title_return).performClick();
        assertTrue(d.isFinishing());
    }

    // The exchange is refused without enough points or stock, and nothing changes.
    @Test
    public void exchangeRefusedWithoutPointsOrStock() {
        // Goods 4 costs 1500, above the 1000 points; the next call asks for three units of goods
        // 5, which has a stock of two.
        JiFenAffirmActivity a = openAffirm("4", "1");
        a.findViewById(R.id.btnSettle).performClick();
        waitFor(() -> "积分不足".equals(lastToast()));
        JiFenAffirmActivity b = openAffirm("5", "3");
        b.findViewById(R.id.btnSettle).performClick();
        waitFor(() -> "库存不足".equals(lastToast()));
        // Both refusals leave the points at 1000 and the orders still at four.
        assertEquals("1000", server.store.user("1").get("jifen").getAsString());
        assertEquals(4, server.store.list("jifen_orders").size());
        // A spec with no stock says so and keeps the exchange closed.
        ScoreGoodsActivity g = openGoods("3");
        View pop = buyPopup(g);
        GoodsTest.click(pop, "腋下式");
        assertEquals("暂无库存", lastToast());
        assertFalse(pop.findViewById(R.id.m_ok).isEnabled());
        // With one left, the full spec selection opens the exchange at one, not the plus.
        server.store.find("jifen_goods", "id", "1").addProperty("store_num", 1);
        View one = buyPopup(openGoods("1"));
        GoodsTest.click(one, "红色");
        assertTrue(one.findViewById(R.id.m_ok).isEnabled());
        assertFalse(one.findViewById(R.id.m_jia_num).isEnabled());
    }

    // Without an address the screen offers to add one and refuses to submit.
    @Test
    public void exchangeNeedsAnAddress() {
        // Removes both seeded addresses, so the user has none.
        server.store.list("addresses").remove(server.store.find("addresses", "id", "1"));
        server.store.list("addresses").remove(server.store.find("addresses", "id", "2"));
        // Three units at 50 points each make 150.0 points.
        JiFenAffirmActivity a = openAffirm("2", "3");
        assertEquals("共 3 件", text(a, R.id.m_goods_num));
        assertEquals("150.0积分", text(a, R.id.m_item_jifen));
        // With no address, the add entry is shown in place of the address block, and submitting
        // only shows a toast.
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_new_adress).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.m_adress).getVisibility());
        a.findViewById(R.id.btnSettle).performClick();
        assertEquals("请填写收货地址！", lastToast());
        assertEquals(4, server.store.list("jifen_orders").size());
        a.findViewById(R.id.m_new_adress).performClick();
        Intent add = nextStarted(a);
        assertEquals(AddAdressActivity.class.getName(), started(add));
        assertEquals("1", add.getStringExtra("zhizhi"));
    }

    // The status table: 2 and 5 offer nothing, 4 reviews once (then "已评价").
    @Test
    public void statusTableDecidesTheActions() {
        JifenOrderActivity a = openOrders();
        // Newest first, the rows are 504, 503, 502 and 501; 502 has not shipped and shows no
        // buttons, and the closed 501 hides its whole button bar.
        View toShip = orders(a).getChildAt(2);
        assertEquals(View.GONE, toShip.findViewById(R.id.m_item_goos_canle).getVisibility());
        assertEquals(View.GONE, toShip.findViewById(R.id.m_item_goos_payment).getVisibility());
        assertEquals(View.GONE, orders(a).getChildAt(3).findViewById(R.id.m_last_lin).getVisibility());
        View received = orders(a).getChildAt(0);
        assertEquals(View.GONE, received.findViewById(R.id.m_item_goos_canle).getVisibility());
        // The received order's button leads, through the dialog, to the review screen with the
        // order id and goods id "1".
        confirm(received.findViewById(R.id.m_item_goos_payment));
        Intent review = nextStarted(a);
        assertEquals(AssessActivity.class.getName(), started(review));
        assertEquals("504", review.getStringExtra("order_id"));
        assertEquals("1", review.getStringExtra("id"));

        assertEquals("待发货", text(openOrder("502"), R.id.m_orderdetails_num));
        JifenOrderDetailsActivity closed = openOrder("501");
        assertEquals("已关闭", text(closed, R.id.m_orderdetails_num));
        assertEquals(View.GONE, closed.findViewById(R.id.m_item_pay_ment).getVisibility());
        // comment_status 1 marks 504 as reviewed, so the details show "已评价" and no logistics
        // button.
        order("504").addProperty("comment_status", 1);
        JifenOrderDetailsActivity reviewed = openOrder("504");
        assertEquals("已评价", text(reviewed, R.id.m_item_pay_ment));
        assertEquals(View.GONE, reviewed.findViewById(R.id.m_item_canle).getVisibility());

        // A refresh binds the same row views anew: the reviewed order offers no review, the
        // closed row's place shows the shipped order's buttons.
        order("501").addProperty("order_status", 3);
        a.onBGARefreshLayoutBeginRefreshing(a.findViewById(R.id.m_refresh));
        waitFor(() -> textOf(orders(a).getChildAt(0)).contains("已评价"));
        Dialog last = ShadowDialog.getLatestDialog();
        orders(a).getChildAt(0).findViewById(R.id.m_item_goos_payment).performClick();
        // The same latest dialog shows that tapping the reviewed row's button opened no new
        // dialog.
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, orders(a).getChildAt(3).findViewById(R.id.m_last_lin).getVisibility());
    }
}
