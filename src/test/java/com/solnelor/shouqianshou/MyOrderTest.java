/*
 * Drives the order list, order details, parcel tracking and review screens against the test
 * server, for user 1's seeded orders. Each test opens a screen, either through openList or through
 * the base class's start. It then acts on views found by id, or by order number through row and
 * state, and waits for the asynchronous answer. Last, it checks both the views and the records in
 * server.store. openList keeps its controller in opened so a test can take the list through pause,
 * stop and restart. Several tests change the store directly, by editing a status or adding orders,
 * to set up the case they check.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.payment.activity.PaymentActivity;
import com.solnelor.shouqianshou.personage.activity.order.AssessActivity;
import com.solnelor.shouqianshou.personage.activity.order.LogisticsActivity;
import com.solnelor.shouqianshou.personage.activity.order.MyOrderActivity;
import com.solnelor.shouqianshou.personage.activity.order.OrderDetailsActivity;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * My orders. Seed orders of user 1, newest first: 201605120002 待发货, 201605100001
 * 待付款 (84.10), 201605080003 已发货 (two lines, 顺丰速运 SF1001234567), 201605050004 已收货 not
 * reviewed (goods lines 5 and 6), 201605030006 申请退款中, 201605010005 已完成 and reviewed.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class MyOrderTest extends AppTestBase {

    /** The list openList opened, to take it through the lifecycle. */
    private ActivityController<MyOrderActivity> opened;

    /**
     * A null type puts no extras on the intent, which gives the all-orders list titled 全部订单. Rows
     * is the number of row views expected once both loads have answered.
     */
    private MyOrderActivity openList(String type, String title, int rows) {
        loginAs("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        if (type != null) {
            intent.putExtra("type", type).putExtra("title", title);
        }
        // The list loads in onCreate and again in onStart: wait for both answers, or the second
        // can land after the test's next action (e.g. a load-more, and page 1 is appended).
        ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class, intent).create();
        // The adapter exists only after the first answer, so the observer can be registered only
        // once this wait ends.
        waitFor(() -> list(c.get()).getAdapter() != null);
        // A one-element array, because the lambdas can only capture effectively final locals but
        // must still record the callback.
        boolean[] again = {false};
        // Registered after the first load, so onChanged reports the onStart load or a later one,
        // never the onCreate one.
        list(c.get()).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                again[0] = true;
            }
        });
        opened = c;
        // Only start is needed for the second load; postCreate, resume and visible complete a
        // normal launch so rows get laid out.
        MyOrderActivity a = c.start().postCreate(null).resume().visible().get();
        // ListView creates child views only for rows that fit, so comparing getChildCount relies
        // on the tall screen set in @Config.
        waitFor(() -> again[0] && list(a).getChildCount() == rows);
        return a;
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.m_order_listview);
    }

    /** The order's row, or null while the list does not show it (as during a reload). */
    private static View row(Activity a, String snid) {
        ListView list = list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The number view shows a prefix, as in "订单号：201605080003", so the match is by suffix
            // rather than equality.
            if (((TextView) list.getChildAt(i).findViewById(R.id.m_item_order_number)).getText().toString().endsWith(snid)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The status the order's row shows, "" while it is not shown. */
    private static String state(Activity a, String snid) {
        View r = row(a, snid);
        // Returning "" instead of null lets callers put state(...) straight into equals inside
        // waitFor while the list reloads.
        return r == null ? "" : ((TextView) r.findViewById(R.id.m_order_state)).getText().toString();
    }

    /** Taps the button, then the confirm dialog's right button ("确定"). */
    private static void confirm(View button) {
        button.performClick();
        // The right button confirms; the left one (m_alert_left) declines, as
        // actionsMoveTheOrdersBetweenTheBadgeLists uses.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_alert_right).performClick();
    }

    private JsonObject order(String id) {
        return server.store.find("orders", "id", id);
    }

    /**
     * Polls because this start only happens after a server answer; nextStarted alone is used where
     * the start follows the tap at once.
     */
    private static Intent waitStarted(Activity a) {
        Intent[] next = {null};
        // The assignment inside the condition keeps the first non-null intent for the return.
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    // A badge's list shows its orders' rows; a goods tap opens the order's details.
    @Test
    public void badgeListShowsItsOrders() {
        // Badge "3" holds the single shipped order, 201605080003.
        MyOrderActivity a = openList("3", "待收货", 1);
        assertEquals("待收货", ((TextView) a.findViewById(R.id.m_title)).getText().toString());
        assertEquals("订单号：201605080003\n已发货\n999感冒灵颗粒\n规格 : 10袋,单盒\n￥15.8\n数量2\n"
                + "一次性医用口罩\n规格 : 无\n￥9.9\n数量1\n运费：￥10.0\n共3件商品，商家合计\n￥49.43\n物流信息\n确认收货\n", textOf(list(a)));
        // Each order row holds its own ListView of goods lines.
        ListView goods = row(a, "201605080003").findViewById(R.id.m_order_itme_child);
        // A tap on the second goods line opens the order, not the goods: the intent carries the
        // order's id "3", not its snid.
        goods.performItemClick(goods.getChildAt(1), 1, 0);
        Intent details = nextStarted(a);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("order_id"));
    }

    // 6 a page; a short page stops load-more (no request); a pull-down starts again at page 1.
    @Test
    public void pagingStopsAfterAShortPage() {
        // A copy of order 1 with a new id, snid and an older date sorts last, so seven orders make
        // a full page of 6 and a short page of 1.
        JsonObject old = order("1").deepCopy();
        old.addProperty("id", 7);
        old.addProperty("snid", "201604010007");
        old.addProperty("created_at", "2016-04-01 08:00:00");
        server.store.list("orders").add(old);
        MyOrderActivity a = openList(null, null, 6);
        assertEquals("全部订单", ((TextView) a.findViewById(R.id.m_title)).getText().toString());
        BGARefreshLayout refresh = a.findViewById(R.id.m_refresh);
        // Calls the refresh layout's callback directly, as a load-more gesture would.
        a.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitFor(() -> list(a).getChildCount() == 7);
        // Back from an order, the list reloads from page 1: no page repeated.
        opened.pause().stop().restart().start().resume();
        // Adapter count 6 and not 7 or 13: the reload replaces the rows with page 1 instead of
        // appending to them.
        waitFor(() -> list(a).getAdapter().getCount() == 6);
        a.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitFor(() -> list(a).getAdapter().getCount() == 7);
        // An action on page 2 also reloads from page 1: no row lost.
        confirm(row(a, "201605100001").findViewById(R.id.m_item_goos_canle));
        // Both conditions, because the toast comes before the reload that drops the list back to
        // page 1.
        waitFor(() -> "订单已取消".equals(lastToast()) && list(a).getAdapter().getCount() == 6);
        a.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitFor(() -> list(a).getAdapter().getCount() == 7);
        // Six more orders give a page 3, which a load-more after the short page does not ask for.
        for (int i = 0; i < 6; i++) {
            // The six copies share id 7; they only serve to make page 2 full and create a page 3
            // on the server.
            server.store.list("orders").add(old.deepCopy());
        }
        a.onBGARefreshLayoutBeginLoadingMore(refresh);
        // A fixed half-second wait: with no request expected there is no answer to wait for.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        // Still 7, because the last page returned had one row, which ends paging.
        assertEquals(7, list(a).getAdapter().getCount());
        // A pull-down resets paging and shows page 1 only: 6 of the now 13 orders.
        a.onBGARefreshLayoutBeginRefreshing(refresh);
        waitFor(() -> list(a).getAdapter().getCount() == 6);
    }

    // Each action asks first, moves the order and reloads the list; pay opens the payment.
    @Test
    public void actionsMoveTheOrdersBetweenTheBadgeLists() {
        MyOrderActivity a = openList(null, null, 6);
        // On a 待付款 row the m_item_goos_payment button is 付款; the payment intent carries the snid
        // as "sina" and the amount as "price".
        row(a, "201605100001").findViewById(R.id.m_item_goos_payment).performClick();
        Intent pay = waitStarted(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("201605100001", pay.getStringExtra("sina"));
        assertEquals("84.1", pay.getStringExtra("price"));

        View cancel = row(a, "201605100001").findViewById(R.id.m_item_goos_canle);
        cancel.performClick();
        // The left dialog button declines: no request is sent and the order keeps status 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_alert_left).performClick();
        assertEquals(1, order("1").get("status").getAsInt());
        confirm(cancel);
        // The cancelled order stays in the all-orders list, now showing 已关闭, and the store holds
        // status 11.
        waitFor(() -> "已关闭".equals(state(a, "201605100001")));
        assertEquals("订单已取消", lastToast());
        assertEquals(11, order("1").get("status").getAsInt());

        // The same button id carries a different action per status; on the 待发货 row it is 申请退款,
        // which moves the order to status 5.
        confirm(row(a, "201605120002").findViewById(R.id.m_item_goos_payment));
        waitFor(() -> "申请退款中".equals(state(a, "201605120002")));
        assertEquals(5, order("2").get("status").getAsInt());
        // On the 已发货 row the button is 确认收货, which moves the order to status 4, shown as 已收货.
        confirm(row(a, "201605080003").findViewById(R.id.m_item_goos_payment));
        waitFor(() -> "已收货".equals(state(a, "201605080003")));
        assertEquals(4, order("3").get("status").getAsInt());

        // On the 已收货 row the button is 去评价: it opens the review with the goods lines' images and
        // ids, plus the order id.
        confirm(row(a, "201605050004").findViewById(R.id.m_item_goos_payment));
        Intent review = waitStarted(a);
        assertEquals(AssessActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("goods_5.png,goods_7.png", review.getStringExtra("imgs"));
        assertEquals("5,6", review.getStringExtra("id"));
        assertEquals("4", review.getStringExtra("order_id"));

        // After the actions, badge 4 (待评价) shows order 4 and the newly received order 3. Badge 5
        // (待退款) shows the refund just requested and the seeded 201605030006.
        openList("4", "待评价", 2);
        openList("5", "待退款", 2);
    }

    // The buttons each status shows, in the list and in the details.
    @Test
    public void eachStatusShowsItsButtons() {
        MyOrderActivity a = openList(null, null, 6);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            View r = list(a).getChildAt(i);
            // Joins, for each row, its status and its button bar as "status:buttons |", so one
            // assert covers all six rows.
            shown.append(((TextView) r.findViewById(R.id.m_order_state)).getText()).append(':')
                    .append(textOf(r.findViewById(R.id.m_last_lin)).replace('\n', ' ')).append('|');
        }
        assertEquals("待发货:申请退款 |待付款:取消订单 付款 |已发货:物流信息 确认收货 |已收货:申请退款 去评价 |申请退款中:|已完成:已评价 |",
                shown.toString());
        // Setting status 3 on the received order 4 makes the details show the 已发货 buttons, so
        // those buttons follow the stored status alone.
        order("4").addProperty("status", 3);
        OrderDetailsActivity d = start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("order_id", "4"));
        waitFor(() -> ((TextView) d.findViewById(R.id.m_orderdetails_num)).getText().length() > 0);
        assertEquals("已发货:物流信息 确认收货 ", ((TextView) d.findViewById(R.id.m_orderdetails_num)).getText() + ":"
                + textOf(d.findViewById(R.id.m_lin_gone)).replace('\n', ' '));
    }

    // The details of an order, a goods tap, the review from the details, a refund request.
    @Test
    public void detailsShowTheOrderAndItsActions() {
        loginAs("1");
        OrderDetailsActivity d = start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("order_id", "4"));
        waitFor(() -> ((TextView) d.findViewById(R.id.m_tick_num)).getText().length() > 0);
        String shown = textOf(d.findViewById(R.id.m_lie));
        // startsWith, because the details go on after the 备注 and button lines.
        assertTrue(shown, shown.startsWith("联系人：王**\n138****0001\n详细地址：广东省深圳市南山区 科技园路1号\n"
                + "订单号：201605050004\n已收货\n汤臣倍健维生素C片\n规格 : 橙味\n￥25.0\n数量1\n电子体温计\n规格 :  无\n￥19.9\n数量1\n"
                + "运费：￥10.0\n共2件商品，商家合计\n￥52.65\n商品总额\n￥52.65\n运费\n￥10.0\n优惠券\n-￥0.0\n实付款\n￥52.65\n返积分52.0\n"
                + "下单时间：2016-05-05 14:00:00\n支付方式：余额支付\n支付流水号：\n发票：\n备注：\n申请退款\n去评价\n"));
        ListView goods = d.findViewById(R.id.m_details_googs);
        // In the details a goods tap opens that goods: the second line of order 4 is goods 7.
        goods.performItemClick(goods.getChildAt(1), 1, 0);
        Intent next = nextStarted(d);
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("goodsId"));

        // m_item_pay_ment is the details' 去评价; it opens the same review as the list does, with
        // goods ids "5,6".
        confirm(d.findViewById(R.id.m_item_pay_ment));
        next = nextStarted(d);
        assertEquals(AssessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5,6", next.getStringExtra("id"));
        assertEquals("4", next.getStringExtra("order_id"));

        // m_item_canle is 申请退款; once the order is at status 5 the review button is hidden.
        confirm(d.findViewById(R.id.m_item_canle));
        waitFor(() -> "申请退款中".equals(((TextView) d.findViewById(R.id.m_orderdetails_num)).getText().toString()));
        assertEquals(5, order("4").get("status").getAsInt());
        assertEquals(View.GONE, d.findViewById(R.id.m_item_pay_ment).getVisibility());
    }

    // Parcel tracking from a shipped order; a points order (type "1") shows what it was given.
    @Test
    public void parcelsOfAShippedOrder() {
        MyOrderActivity a = openList("3", "待收货", 1);
        // On a shipped row the m_item_goos_canle button is 物流信息; it passes the order id and the
        // first goods line's image.
        row(a, "201605080003").findViewById(R.id.m_item_goos_canle).performClick();
        Intent intent = nextStarted(a);
        assertEquals("3", intent.getStringExtra("order_id"));
        assertEquals("goods_1.png", intent.getStringExtra("goods_img"));
        LogisticsActivity l = start(LogisticsActivity.class, intent);
        ListView parcels = l.findViewById(R.id.m_logistic);
        // One parcel row per goods line; both carry the same waybill.
        waitFor(() -> parcels.getChildCount() == 2);
        assertEquals("999感冒灵颗粒\n邮寄方式：普通快递\n运单号  SF1001234567\n信息来源顺丰速运\n"
                + "一次性医用口罩\n邮寄方式：普通快递\n运单号  SF1001234567\n信息来源顺丰速运\n", textOf(parcels));

        // A points order is stored in jifen_orders, owned by user 1. The tracking screen takes its
        // name, way, number and carrier from the extras, as the expected row text shows.
        JsonObject points = new JsonObject();
        points.addProperty("id", 900);
        points.addProperty("user_id", "1");
        points.addProperty("order_status", 3);
        points.addProperty("kuaidi_no", "EM100");
        server.store.list("jifen_orders").add(points);
        LogisticsActivity p = start(LogisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class)
                .putExtra("order_id", "900").putExtra("type", "1").putExtra("goods_img", "jf.png")
                .putExtra("good_name", "积分好礼").putExtra("no", "EM100").putExtra("style", "EMS").putExtra("name", "中国邮政"));
        waitFor(() -> ((ListView) p.findViewById(R.id.m_logistic)).getChildCount() == 1);
        assertEquals("积分好礼\n邮寄方式：EMS\n运单号  EM100\n信息来源中国邮政\n", textOf(p.findViewById(R.id.m_logistic)));
    }

    // A review with text and score per goods; the text is needed; the order shows 已评价.
    @Test
    public void reviewGoesToTheGoodsAndTheOrderShowsReviewed() {
        loginAs("1");
        AssessActivity r = start(AssessActivity.class, new Intent(RuntimeEnvironment.getApplication(), AssessActivity.class)
                .putExtra("imgs", "goods_5.png,goods_7.png").putExtra("id", "5,6").putExtra("order_id", "4"));
        RecyclerView rows = r.findViewById(R.id.m_assess_list);
        waitFor(() -> rows.getChildCount() == 2);
        ((ViewGroup) rows.getChildAt(1).findViewById(R.id.m_assess_stars)).getChildAt(2).performClick();
        ((EditText) rows.getChildAt(0).findViewById(R.id.m_assess_content)).setText("效果不错");
        // Only the first goods has text, so the submit is refused with 请填写评价内容 and nothing is
        // stored.
        r.findViewById(R.id.m_assess_commit).performClick();
        waitFor(() -> "请填写评价内容".equals(lastToast()));
        ((EditText) rows.getChildAt(1).findViewById(R.id.m_assess_content)).setText("一般般");
        r.findViewById(R.id.m_assess_commit).performClick();
        waitFor(r::isFinishing);
        assertEquals("评价成功", lastToast());
        JsonArray reviews = server.store.goods("7").getAsJsonArray("reviews");
        JsonObject last = reviews.get(reviews.size() - 1).getAsJsonObject();
        assertEquals("小明 3 middle 一般般", last.get("user_name").getAsString() + " " + last.get("stars").getAsInt() + " "
                + last.get("classify").getAsString() + " " + last.get("content").getAsString());
        reviews = server.store.goods("5").getAsJsonArray("reviews");
        // The first goods' stars were never touched and its stored score is 5.
        assertEquals(5, reviews.get(reviews.size() - 1).getAsJsonObject().get("stars").getAsInt());

        MyOrderActivity a = openList(null, null, 6);
        // After the review, order 4's button reads 已评价.
        assertEquals("已评价", ((TextView) row(a, "201605050004").findViewById(R.id.m_item_goos_payment)).getText().toString());
    }

    // Only the moves the screens offer; a stale screen gets the refusal.
    @Test
    public void onlyOfferedMovesAreMade() {
        // The list is loaded while order 1 is 待付款; moving it to status 2 afterwards leaves the row
        // and its 取消订单 button stale.
        MyOrderActivity a = openList("1", "待付款", 1);
        order("1").addProperty("status", 2);
        confirm(row(a, "201605100001").findViewById(R.id.m_item_goos_canle));
        // The server refuses the move and the stored status stays 2.
        waitFor(() -> "订单当前状态不能进行此操作".equals(lastToast()));
        assertEquals(2, order("1").get("status").getAsInt());
    }
}
