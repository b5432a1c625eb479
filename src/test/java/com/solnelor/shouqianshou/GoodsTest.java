/*
 * Drives the goods detail screen and its pop-ups against the test server: tests open
 * GoodsDetailsActivity for a goods id, wait for the name to load, then check texts, prices, stock
 * rules, favourites, reviews and what lands in the store's cart. The quantity pop-up is read from
 * the latest popup window Robolectric has recorded, and bundle choice continues in
 * SelectGroupGoodsSpecActivity started from the detail screen's intent. withText and click search
 * a view tree for a text and are shared with CartTest for dialog buttons. lastCartLine reads the
 * newest cart line, which is how buy and add actions are checked on the server side.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.solnelor.activity.ImageActivity;
import com.solnelor.shouqianshou.shop.activity.SelectGroupGoodsSpecActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.view.horizontallistView.HorizontalListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import solnelor.com.asyhttp.AsyHttpClicenUtils;

/** Goods details, specs and bundles, reviews and favourites. */
@Config(qualifiers = "w400dp-h1600dp")
public class GoodsTest extends AppTestBase {

    private static GoodsDetailsActivity openGoods(String id) {
        // The goods id travels as a string extra named goodsId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", id);
        GoodsDetailsActivity a = start(GoodsDetailsActivity.class, intent);
        // The name view may not exist until the content is set, so both the null and the empty
        // text count as not loaded.
        waitFor(() -> a.findViewById(R.id.m_goods_name) != null
                && ((TextView) a.findViewById(R.id.m_goods_name)).length() > 0);
        return a;
    }

    private static String shown(GoodsDetailsActivity a) {
        // Reads all text of the window, including views outside the activity's content layout.
        return textOf(a.getWindow().getDecorView());
    }

    /** The view under root showing exactly this text. */
    static View withText(View root, String text) {
        // Matches the whole text, not a part of it; the first match in depth-first order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View firstImage(View root) {
        if (root instanceof ImageView) {
            return root;
        }
        // The loop condition checks the type on each pass, so a leaf that is not an ImageView ends
        // the search in that branch.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = firstImage(((ViewGroup) root).getChildAt(i));
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static void click(View root, String text) {
        View v = withText(root, text);
        // Fails with the searched text as message when no view shows it.
        assertNotNull(text, v);
        v.performClick();
        // Idles so that the click's posted work has run before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The quantity pop-up of the goods screen, opened with "加入购物车" or "立即购买". */
    private static View buyPopup(GoodsDetailsActivity a, int button) {
        a.findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The pop-up is not an activity view, so its content is taken from the latest popup window
        // the shadow application recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static JsonObject lastCartLine(GoodsTest t) {
        JsonArray cart = t.server.store.list("cart");
        // Fails with an index error on an empty cart; callers use it after a line has been added.
        return cart.get(cart.size() - 1).getAsJsonObject();
    }

    @Test
    public void detailShowsTheGoods() {
        GoodsDetailsActivity a = openGoods("1");
        String shown = shown(a);
        // A goods with several specs shows its price as the lowest and highest spec price.
        assertTrue(shown.contains("999感冒灵颗粒\n￥15.80~78.00\n"));
        assertTrue(shown.contains("解热镇痛"));
        assertTrue(shown.contains("优惠套餐"));
        assertEquals("收藏", ((TextView) a.findViewById(R.id.m_isCollect)).getText().toString());
        // Goods 1 offers three bundles in the horizontal strip.
        assertEquals(3, ((HorizontalListView) a.findViewById(R.id.m_group_list)).getAdapter().getCount());
        firstImage(a.findViewById(R.id.m_banner)).performClick();
        Intent images = nextStarted(a);
        assertEquals(ImageActivity.class.getName(), images.getComponent().getClassName());
        // The viewer gets all banner images of the goods as one string joined by semicolons.
        assertEquals("goods_1.png;goods_1_b.png;goods_1_c.png", images.getStringExtra("url"));
    }

    @Test
    public void detailsTabShowsTheGoodsText() {
        GoodsDetailsActivity a = openGoods("2");
        waitFor(() -> shown(a).contains("口服，一次15ml，一日3次。"));
    }

    @Test
    public void reviewsShowCountsPraiseAndRows() {
        GoodsDetailsActivity a = openGoods("1");
        // The review counts are loaded after the details, so this waits for them separately.
        waitFor(() -> shown(a).contains("好评(3)"));
        String shown = shown(a);
        // 3 good reviews out of 3 + 1 + 1 = 5 gives the 60% praise rate.
        assertTrue(shown.contains("60%\n"));
        assertTrue(shown.contains("中评(1)\n差评(1)\n"));
        // Phone numbers of reviewers are shown masked.
        assertTrue(shown.contains("138*****002\n喝了两天就好多了"));
        ListView list = a.findViewById(R.id.m_evaluate_list);
        // Climbs two levels from the reviewer's name text to reach the row that holds the image
        // grid.
        View noImages = (View) withText(list, "小红").getParent().getParent();
        assertEquals(View.GONE, noImages.findViewById(R.id.m_grid).getVisibility());
        View sixImages = (View) withText(list, "138*****003").getParent().getParent();
        // This reviewer's image grid shows four cells.
        assertEquals(4, ((GridView) sixImages.findViewById(R.id.m_grid)).getAdapter().getCount());

        click(a.getWindow().getDecorView(), "中评(1)");
        // Tapping the middle-review filter loads the list for that filter.
        waitFor(() -> shown(a).contains("味道有点甜"));
    }

    @Test
    public void lateReviewAnswerAndClosedScreenChangeNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", "1");
        ActivityController<GoodsDetailsActivity> screen = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        GoodsDetailsActivity a = screen.get();
        waitFor(() -> shown(a).contains("好评(3)"));
        // A slow network: 中评 then 差评 tapped quickly, and the 中评 answer comes last.
        AsyncHttpClient client = ReflectionHelpers.getStaticField(AsyHttpClicenUtils.class, "CLIENT");
        ExecutorService pool = client.getThreadPool();
        List<Runnable> held = new ArrayList<>();
        // A pool whose execute only stores the task; submit on an AbstractExecutorService goes
        // through execute, so every request made now is held unrun.
        client.setThreadPool(new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new SynchronousQueue<>()) {
            @Override
            public void execute(Runnable r) {
                held.add(r);
            }
        });
        // The two taps queue two requests in order: index 0 for the middle filter, index 1 for the
        // bad filter.
        click(a.getWindow().getDecorView(), "中评(1)");
        click(a.getWindow().getDecorView(), "差评(1)");
        // The real pool is put back before the held tasks are run on it.
        client.setThreadPool(pool);
        // The later tap is answered first, and its reviews are shown.
        pool.execute(held.get(1));
        waitFor(() -> shown(a).contains("快递太慢"));
        // The earlier tap's answer now arrives last and must not replace the list.
        pool.execute(held.get(0));
        waitFor(() -> true);
        assertTrue(shown(a).contains("快递太慢"));
        assertFalse(shown(a).contains("味道有点甜"));
        // Closed, the screen is off the event bus.
        screen.pause().stop().destroy();
        // Destroying the screen must unregister it from the bus so no later event reaches it.
        assertFalse(EventBus.getDefault().isRegistered(a));
    }

    private boolean favourite() {
        // Matches the JSON text of the store list, so it relies on user_id being written before
        // goods_id in a favourite.
        return server.store.list("favourites").toString().contains("{\"user_id\":\"1\",\"goods_id\":\"2\"}");
    }

    @Test
    public void collectToggles() {
        loginAs("1");
        GoodsDetailsActivity a = openGoods("2");
        TextView label = a.findViewById(R.id.m_isCollect);
        // Each tap on the favourite area sends a request; the label flips only after the answer.
        a.findViewById(R.id.m_collect_click).performClick();
        waitFor(() -> label.getText().toString().equals("取消收藏"));
        assertTrue(favourite());
        a.findViewById(R.id.m_collect_click).performClick();
        waitFor(() -> label.getText().toString().equals("收藏"));
        assertFalse(favourite());
    }

    @Test
    public void chosenSpecsGoIntoTheCart() {
        loginAs("1");
        GoodsDetailsActivity a = openGoods("1");
        View pop = buyPopup(a, R.id.m_add_shopcart_click);
        // A spec value is chosen by tapping the view showing its text; both groups must be set
        // before the stock and price of the pair show.
        click(pop, "20袋");
        click(pop, "单盒");
        waitFor(() -> textOf(pop).contains("库存：5"));
        assertTrue(textOf(pop).contains("￥28.0"));
        // One plus from the default of 1 gives the quantity 2 checked below.
        pop.findViewById(R.id.m_jia_num).performClick();
        pop.findViewById(R.id.m_ok).performClick();
        waitFor(() -> "添加购物车成功".equals(lastToast()));
        JsonObject line = lastCartLine(this);
        // The chosen pair is stored as its spec hash.
        assertEquals("a7ea8a565044c3eb2aebcd7c7777cd30", line.get("spec_md5").getAsString());
        assertEquals(2, line.get("num").getAsInt());
    }

    @Test
    public void buyNowOpensTheOrderWithTheNewLine() {
        loginAs("1");
        GoodsDetailsActivity a = openGoods("3");
        // The buy-now button opens the same pop-up, but confirming adds a line and then opens the
        // order.
        View pop = buyPopup(a, R.id.m_buy_click);
        pop.findViewById(R.id.m_ok).performClick();
        // The order is started after the add is answered, so this waits for it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = nextStarted(a);
        assertEquals(OrderAffirmActivity.class.getName(), order.getComponent().getClassName());
        JsonObject line = lastCartLine(this);
        assertEquals(3, line.get("goods_id").getAsInt());
        // The order screen gets the id of the line just added, as a string.
        assertEquals(line.get("id").getAsString(), order.getStringExtra("cart_id"));
        assertEquals("1", order.getStringExtra("num"));
    }

    @Test
    public void bundleGoodsGoIntoTheCartTogether() {
        loginAs("1");
        GoodsDetailsActivity a = openGoods("1");
        HorizontalListView strip = a.findViewById(R.id.m_group_list);
        // Selects the bundle at position 1 of the strip; with a bundle selected, add-to-cart opens
        // the bundle spec screen.
        strip.performItemClick(null, 1, 1);
        a.findViewById(R.id.m_add_shopcart_click).performClick();
        Intent next = nextStarted(a);
        assertEquals(SelectGroupGoodsSpecActivity.class.getName(), next.getComponent().getClassName());

        // Starts the bundle screen with the exact intent the detail screen sent.
        SelectGroupGoodsSpecActivity s = start(SelectGroupGoodsSpecActivity.class, next);
        View root = s.getWindow().getDecorView();
        click(root, "10袋");
        click(root, "三盒");
        // Specs of the main goods are chosen first; the shown total is the main goods price plus
        // the bundle price.
        waitFor(() -> textOf(root).contains("¥62.0"));       // 42.0 + the bundle price 20.00
        click(root, "柠檬味");
        // A flavour with no stock shows the no-stock text.
        waitFor(() -> textOf(root).contains("暂无库存"));
        click(root, "橙味");
        // Switching to a flavour in stock clears that text and shows its price.
        waitFor(() -> !textOf(root).contains("暂无库存") && textOf(root).contains("¥20.00"));
        click(root, "立即购买");
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent order = nextStarted(s);
        JsonObject line = lastCartLine(this);
        assertEquals(line.get("id").getAsString(), order.getStringExtra("cart_id"));
        assertEquals("1", order.getStringExtra("num"));
        assertEquals(1, line.get("goods_id").getAsInt());
        // The bundled goods and its chosen spec are stored inside the cart line's group_list.
        JsonObject bundled = line.getAsJsonArray("group_list").get(0).getAsJsonObject();
        assertEquals(5, bundled.get("goods_id").getAsInt());
        assertEquals("03614cb83fe2c4291d5871040f8dbde8", bundled.get("spec_md5").getAsString());

        click(root, "加入购物车");
        waitFor(() -> "添加购物车成功".equals(lastToast()));
        // 2 seeded lines, the buy-now line and this one make 4.
        assertEquals(4, server.store.list("cart").size());
        // A successful add finishes the bundle screen.
        assertTrue(s.isFinishing());
    }

    // ---- the rules ----

    @Test
    public void soldOutCombinationCannotBeChosen() {
        loginAs("1");
        GoodsDetailsActivity a = openGoods("1");
        View pop = buyPopup(a, R.id.m_add_shopcart_click);
        click(pop, "20袋");
        click(pop, "三盒");
        // Choosing the pair with no stock warns at once.
        waitFor(() -> "库存不足".equals(lastToast()));
        assertTrue(textOf(pop).contains("库存：0"));
        // Confirm is disabled, so the sold-out pair cannot be added.
        assertFalse(pop.findViewById(R.id.m_ok).isEnabled());
    }

    @Test
    public void quantityStaysBetweenOneAndTheStock() {
        loginAs("1");
        GoodsDetailsActivity a = openGoods("4");
        View pop = buyPopup(a, R.id.m_add_shopcart_click);
        View plus = pop.findViewById(R.id.m_jia_num);
        View minus = pop.findViewById(R.id.m_jian_num);
        TextView num = pop.findViewById(R.id.m_num);
        // At the lowest quantity of 1 minus is disabled.
        assertFalse(minus.isEnabled());
        // Plus is pressed until it disables itself, so the loop ends at the stock of goods 4.
        while (plus.isEnabled()) {
            plus.performClick();
        }
        assertEquals("6", num.getText().toString());
        // One step below the top enables plus again.
        minus.performClick();
        assertTrue(plus.isEnabled());

        GoodsDetailsActivity soldOut = openGoods("7");
        View pop7 = buyPopup(soldOut, R.id.m_add_shopcart_click);
        // Goods 7 has no stock, so neither confirm nor plus can be used.
        assertFalse(pop7.findViewById(R.id.m_ok).isEnabled());
        assertFalse(pop7.findViewById(R.id.m_jia_num).isEnabled());
    }

    @Test
    public void bundleTotalAddsTheChosenGoods() {
        loginAs("1");
        GoodsDetailsActivity a = openGoods("1");
        ((HorizontalListView) a.findViewById(R.id.m_group_list)).performItemClick(null, 2, 2);
        // The bundle at position 2 goes through the same bundle spec screen.
        a.findViewById(R.id.m_add_shopcart_click).performClick();
        SelectGroupGoodsSpecActivity s = start(SelectGroupGoodsSpecActivity.class, nextStarted(a));
        TextView total = s.findViewById(R.id.m_price);
        // The total shown before any spec is chosen.
        assertEquals("¥20.8", total.getText().toString());
        click(s.getWindow().getDecorView(), "加入购物车");
        // Adding this bundle is refused with the stock warning.
        assertEquals("请查看商品的库存是否不足", lastToast());
    }

    @Test
    public void flashSaleAndDiscountPrices() {
        // Set before the screen opens, so the discount price uses 0.8.
        UserInfoUtils.setDiscount(RuntimeEnvironment.getApplication(), "0.8");
        GoodsDetailsActivity a = openGoods("3");
        String shown = shown(a);
        assertTrue(shown.contains("￥29.90\n"));
        // 29.90 x 0.8 = 23.92.
        assertTrue(shown.contains("折扣价格：23.92\n"));
        // A flash-sale goods shows a countdown text.
        assertTrue(((TextView) a.findViewById(R.id.m_down_time)).length() > 0);

        GoodsDetailsActivity b = openGoods("2");
        // Both ends of a price range are each multiplied by the discount.
        assertTrue(shown(b).contains("折扣价格：￥25.6~46.4\n"));
    }
}
