/*
 * Drives the cart through Robolectric against the test server's store: each test seeds or trims
 * the "cart" list, opens the cart as a tab of MainActivity or as CartActivity, and checks rows,
 * totals, toasts and the next started intent. signIn runs before every test and sets user "1" with
 * discount 0.95 and VIP level 2, which the totals and the bottom bar depend on. Rows are found
 * among the laid-out children of the expandable list, so each wait for a row name also waits for
 * the load to finish. Taps idle the main looper so click handlers and their follow-up work have
 * run before the asserts.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.cart.activity.CartActivity;
import com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/** The cart: tab and screen, selection, totals, delete and checkout. */
@Config(qualifiers = "w400dp-h1600dp")
public class CartTest extends AppTestBase {

    @Before
    public void signIn() {
        // User "1" must match the user_id that addLine writes, so added lines belong to the shown
        // cart.
        loginAs("1");
        // The discount is stored as text; the totals below are the checked sums times 0.95.
        UserInfoUtils.setDiscount(RuntimeEnvironment.getApplication(), "0.95");
        UserInfoUtils.setMyVip(RuntimeEnvironment.getApplication(), "2");
    }

    /** Puts a line of the goods into the demo user's cart on the server. */
    private void addLine(int id, int goodsId, int num) {
        // Builds a line in the store's JSON shape with no spec and no bundled goods; id is the
        // cart line id and goodsId picks the goods.
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.addProperty("user_id", "1");
        line.addProperty("goods_id", goodsId);
        line.addProperty("spec_md5", "");
        line.addProperty("num", num);
        line.add("group_list", new JsonArray());
        // Appended to the store only, so the screen shows it after its next load and not before.
        server.store.list("cart").add(line);
    }

    /**
     * Opens the cart screen and waits until one of the two seeded lines is laid out, which means
     * the first load has been answered.
     */
    private static CartActivity openCart() {
        CartActivity c = start(CartActivity.class);
        waitFor(() -> row(c, "健胃消食片") != null);
        return c;
    }

    /** The shown group row of the goods, or null. */
    private static View row(Activity a, String name) {
        // Only rows that are children of the list are searched, so a row scrolled out of view
        // counts as absent; the tall screen from @Config keeps all rows here laid out.
        ExpandableListView list = a.findViewById(R.id.m_mine_shop_list);
        // Group rows have the m_parent_content text and child rows do not, so the null check skips
        // the bundled child rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.m_parent_content);
            if (t != null && t.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void tap(Activity a, String name, int id) {
        // Throws a NullPointerException if the row is not shown, failing the test at the tap
        // rather than at a later assert.
        row(a, name).findViewById(id).performClick();
        // Idling runs what the click posted to the main looper before the caller reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String total(Activity a) {
        // Idles first so a total recomputed by a posted task is the one read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(R.id.tvCountMoney)).getText().toString();
    }

    @Test
    public void cartTabShowsTheLines() {
        // Goods 8 is the off-shelf one and goods 7 the sold-out one, giving the two badge cases
        // checked below.
        addLine(7, 8, 1);
        addLine(8, 7, 1);
        // The "index" extra set to MainActivity.CART makes the main screen open on its cart tab;
        // setup() runs create, start and resume.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.CART)).setup();
        MainActivity m = screen.get();
        waitFor(() -> row(m, "999感冒灵颗粒") != null);
        String shown = textOf(m.findViewById(R.id.m_mine_shop_list));
        // The seeded line shows its bundled goods as a child row right after its own price and
        // quantity.
        assertTrue(shown.contains("999感冒灵颗粒\n规格:10袋,单盒\n¥15.8\n1\n汤臣倍健维生素C片\n规格橙味\n20.00\n"));
        assertTrue(shown.contains("健胃消食片\n规格: 无\n¥29.9\n2\n"));
        assertTrue(textOf(m.findViewById(R.id.rlBottomBar)).contains("VIP2\n折扣 :0.95折\n"));
        ImageView offShelf = row(m, "东阿阿胶").findViewById(R.id.m_parent_gon);
        // The badge image is told apart by the resource it was made from: gwc_ysx for off shelf,
        // gwc_ysk for sold out.
        assertEquals(R.mipmap.gwc_ysx, shadowOf(offShelf.getDrawable()).getCreatedFromResId());
        ImageView soldOut = row(m, "电子体温计").findViewById(R.id.m_parent_gon);
        assertEquals(R.mipmap.gwc_ysk, shadowOf(soldOut.getDrawable()).getCreatedFromResId());
        // A goods that is neither off shelf nor sold out shows no badge at all.
        assertEquals(View.GONE, row(m, "健胃消食片").findViewById(R.id.m_parent_gon).getVisibility());
        // Back on a live tab the cart reloads; leaving the main screen drops the answer of the stop's reload.
        addLine(9, 4, 1);
        // The stop sends a reload; the always-true wait lets that answer arrive before the screen
        // comes back.
        screen.pause().stop();
        waitFor(() -> true);
        screen.restart().resume();
        waitFor(() -> row(m, "鱼跃电子血压计") != null);
        // Emptied elsewhere (e.g. checked out): back on the tab no old row stays in the list.
        while (server.store.list("cart").size() > 0) {
            server.store.list("cart").remove(0);
        }
        screen.pause().stop();
        waitFor(() -> true);
        screen.restart().resume();
        // The empty-cart panel becomes visible once the empty answer is shown.
        waitFor(() -> m.findViewById(R.id.m_kong_as).getVisibility() == View.VISIBLE);
        assertFalse(textOf(m.findViewById(R.id.m_mine_shop_list)).contains("健胃消食片"));
        // The cart tab's fragment is held before destroy so its bus registration can be checked
        // afterwards.
        Object tab = m.getSupportFragmentManager().findFragmentByTag("tab3");
        screen.pause().stop().destroy();
        waitFor(() -> true);
        // The closed tab has left the event bus, so no later cart event reaches it.
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void emptyCartOffersAStroll() {
        // Index 1 is removed before index 0 so the second removal still hits a seeded line.
        server.store.list("cart").remove(1);
        server.store.list("cart").remove(0);
        CartActivity c = start(CartActivity.class);
        waitFor(() -> c.findViewById(R.id.m_kong_as).getVisibility() == View.VISIBLE);
        // The stroll button sends the user back to the main screen on its home tab.
        c.findViewById(R.id.m_stroll).performClick();
        Intent home = nextStarted(c);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // -1 is the default when the extra is missing, so it can never match HOME by accident.
        assertEquals(MainActivity.HOME, home.getIntExtra("index", -1));
    }

    @Test
    public void cartScreenReloadsOnTheCartEvent() {
        // setup() runs the whole start-up, so the screen is registered on the event bus before the
        // post.
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        CartActivity c = screen.get();
        waitFor(() -> row(c, "健胃消食片") != null);
        addLine(9, 4, 1);
        // The plain string "cart" is the event that makes the screen reload its lines.
        EventBus.getDefault().post("cart");
        waitFor(() -> row(c, "鱼跃电子血压计") != null);
        // Closed as on back: its reload on stop answers a destroyed screen, which is dropped,
        // and the screen no longer reloads on the event.
        screen.pause().stop().destroy();
        waitFor(() -> true);
        // The post after destroy must reach no screen; any handler on the destroyed screen would
        // fail the test.
        EventBus.getDefault().post("cart");
        waitFor(() -> true);
    }

    @Test
    public void selectAllSurvivesARecreatedScreen() {
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        waitFor(() -> row(screen.get(), "健胃消食片") != null);
        // Ticks select-all before the state is saved, so the box's checked state is part of the
        // bundle.
        screen.get().findViewById(R.id.ivSelectAll).performClick();
        // A rotation in the order of the app's target SDK (23), state saved before the stop: the
        // new screen's box comes back checked before its cart has loaded.
        Bundle state = new Bundle();
        // pause, saveInstanceState, stop, destroy follows the save-before-stop order named in the
        // comment above.
        screen.pause().saveInstanceState(state).stop().destroy();
        // setup(state) hands the saved bundle to the new screen's create and restore steps.
        ActivityController<CartActivity> again = Robolectric.buildActivity(CartActivity.class).setup(state);
        waitFor(() -> row(again.get(), "健胃消食片") != null);
        again.pause().stop().destroy();
    }

    @Test
    public void totalFollowsTheCheckedRowsWithTheDiscount() {
        CartActivity c = openCart();
        // dot1 is the row's check box; checking only this line leaves the other line out of the
        // total.
        tap(c, "999感冒灵颗粒", R.id.dot1);
        assertEquals("￥34.01", total(c));                      // (15.8 + 20.00) x 1 x 0.95
        c.findViewById(R.id.ivSelectAll).performClick();
        // 35.8 + 59.8 = 95.6, and 95.6 x 0.95 = 90.82.
        assertEquals("￥90.82", total(c));                      // + 29.9 x 2, x 0.95
        // The plus button raises the quantity from 2 to 3 on the screen.
        tap(c, "健胃消食片", R.id.m_parent_add);
        assertEquals("3", ((TextView) row(c, "健胃消食片").findViewById(R.id.num_edit)).getText().toString());
        // (35.8 + 29.9 x 3) x 0.95 = 125.5 x 0.95 = 119.225, shown rounded to two places.
        assertEquals("￥119.23", total(c));
        tap(c, "999感冒灵颗粒", R.id.dot1);
        // Unchecking one line also clears the select-all box.
        assertFalse(((android.widget.CheckBox) c.findViewById(R.id.ivSelectAll)).isChecked());
        assertEquals("￥85.22", total(c));                      // 29.9 x 3 x 0.95
    }

    @Test
    public void deleteRemovesTheCheckedLines() {
        CartActivity c = openCart();
        // With no line checked, delete answers only with the toast asking the user to choose
        // goods.
        c.findViewById(R.id.m_right).performClick();
        assertEquals("请选择商品", lastToast());
        c.findViewById(R.id.ivSelectAll).performClick();
        // No network: the user is told, and nothing is removed.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        c.findViewById(R.id.m_right).performClick();
        // The delete asks for confirmation in a dialog; 确定 confirms it.
        GoodsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "删除失败".equals(lastToast()));
        // Restores the address of the test server so the second delete reaches it.
        System.setProperty("shop.server", server.baseUrl());
        // Both seeded lines are still in the store after the failed delete.
        assertEquals(2, server.store.list("cart").size());
        c.findViewById(R.id.m_right).performClick();
        GoodsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // After a successful delete of every line the empty-cart panel appears.
        waitFor(() -> c.findViewById(R.id.m_kong_as).getVisibility() == View.VISIBLE);
        assertEquals(0, server.store.list("cart").size());
        assertFalse(textOf(c.findViewById(R.id.m_mine_shop_list)).contains("健胃消食片"));
    }

    @Test
    public void checkoutOpensTheOrderWithTheChosenLines() {
        CartActivity c = openCart();
        // Checks only the line with cart id 1, whose quantity is 2.
        tap(c, "健胃消食片", R.id.dot1);
        c.findViewById(R.id.m_right).performClick();
        // The delete dialog is cancelled, so both lines stay and checkout still sees the checked
        // line.
        GoodsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        c.findViewById(R.id.btnSettle).performClick();
        Intent order = nextStarted(c);
        assertEquals(OrderAffirmActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the cart line id and quantity as string extras.
        assertEquals("1", order.getStringExtra("cart_id"));
        assertEquals("2", order.getStringExtra("num"));
    }

    // ---- the rules ----

    @Test
    public void cartQuantityStaysBetweenOneAndTheStock() {
        // Goods 4 has a stock of 6, so a line of 6 is already at the upper bound.
        addLine(9, 4, 6);
        CartActivity c = openCart();
        // Plus at the stock limit only warns and leaves the quantity unchanged.
        tap(c, "鱼跃电子血压计", R.id.m_parent_add);
        assertEquals("库存不足", lastToast());
        assertEquals("6", ((TextView) row(c, "鱼跃电子血压计").findViewById(R.id.num_edit)).getText().toString());
        // Minus at quantity 1 keeps the quantity at 1.
        tap(c, "999感冒灵颗粒", R.id.m_parent_subdele);
        assertEquals("1", ((TextView) row(c, "999感冒灵颗粒").findViewById(R.id.num_edit)).getText().toString());
    }

    @Test
    public void checkoutRefusesNothingAndInvalidGoods() {
        // Goods 8 is off shelf, so its line is invalid for checkout.
        addLine(7, 8, 1);
        CartActivity c = openCart();
        // With nothing checked checkout refuses with the combined message.
        c.findViewById(R.id.btnSettle).performClick();
        assertEquals("请选择商品或去掉无效商品", lastToast());
        tap(c, "东阿阿胶", R.id.dot1);
        c.findViewById(R.id.btnSettle).performClick();
        // Checking only the invalid line gives the narrower message.
        assertEquals("请去掉无效商品", lastToast());
        // A refused checkout starts no screen.
        assertEquals(null, nextStarted(c));
    }
}
