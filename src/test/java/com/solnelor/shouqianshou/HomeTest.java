/*
 * Covers the home tab, the category and information tabs and the screens they open, all against
 * the test server's store and Robolectric shadows. Most checks build adapter rows with rows, read
 * their text with textOf, and learn what a click starts with opened, which asserts that something
 * was started. Tests change the store before or while a screen is shown and then trigger a reload
 * through the event bus, a refresh callback or a new start. Network state, alert dialogs, toasts
 * and popups come from the shadows, so each test reads the latest one after the action that made
 * it.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.homepage.activity.ActivityCouponsActivity;
import com.solnelor.shouqianshou.homepage.activity.AdActivity;
import com.solnelor.shouqianshou.homepage.activity.BrandActivity;
import com.solnelor.shouqianshou.homepage.activity.ClassifyActivity;
import com.solnelor.shouqianshou.homepage.activity.MedicineActivity;
import com.solnelor.shouqianshou.homepage.activity.MedicneWebctivity;
import com.solnelor.shouqianshou.homepage.activity.SeckillActivity;
import com.solnelor.shouqianshou.homepage.activity.SeekActivity;
import com.solnelor.shouqianshou.homepage.activity.SeekResultActivity;
import com.solnelor.shouqianshou.homepage.activity.ZhuTiActivity;
import com.solnelor.shouqianshou.solnelor.activity.ImageActivity;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.activity.WebViewActivity;
import com.solnelor.shouqianshou.solnelor.activity.ZiXunWebActivity;
import com.solnelor.shouqianshou.solnelor.fragment.HomePagerFragment;
import com.solnelor.shouqianshou.solnelor.fragment.InforChildFragment;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.tools.HomeGetHongBaoDialog;
import com.solnelor.shouqianshou.utils.tools.HomeHongBaoDialog;
import com.solnelor.shouqianshou.wxapi.WXShareEntryActivity;
import com.tencent.tauth.AuthActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class HomeTest extends AppTestBase {

    private static void setNetwork(int type, String name, boolean connected) {
        // ShadowNetworkInfo builds the info without a real connection; the last argument marks it
        // connected.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        // The type name has no public setter, so the private field is written by reflection.
        ReflectionHelpers.setField(info, "mTypeName", name);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers the info for this type on the shadow connectivity service, where the app reads
        // it.
        shadowOf(cm).setNetworkInfo(type, info);
    }

    // ---- the home tab ----

    private MainActivity startHome() {
        // start returns once the activity is created; the feed arrives later.
        MainActivity main = start(MainActivity.class);
        TextView date = main.findViewById(R.id.m_seckill_date);
        // The flash-sale date is filled from the feed answer, so a non-empty date means the home
        // feed is shown.
        waitFor(() -> date.getText().length() > 0);
        return main;
    }

    private HomePagerFragment home(MainActivity main) {
        // The home tab's fragment is kept under the tag tab0.
        return (HomePagerFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    @Test
    public void homeFeedShowsItsBlocksAndReloads() {
        MainActivity main = startHome();
        assertEquals("今日10:00场", textOf(main.findViewById(R.id.m_seckill_date)).trim());
        assertEquals("￥29.90", textOf(main.findViewById(R.id.m_seckill_current_price1)).trim());
        // Four children in this group with the seeded feed.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.m_view_group)).getChildCount());
        assertEquals("同仁堂\n汤臣倍健\n鱼跃\n999\n", rowsText(main.findViewById(R.id.m_brand_grid)));
        // The topic list shows two rows.
        assertEquals(2, rows(main.findViewById(R.id.m_home_list)).size());
        // 热销: best sellers first, off-shelf goods left out.
        String hot = rowsText(main.findViewById(R.id.m_goods_grid));
        // The message on failure is the whole hot list, which shows the order actually found.
        assertTrue(hot, hot.startsWith("一次性医用口罩\n￥ 9.9\n汤臣倍健维生素C片"));
        assertFalse(hot.contains("东阿阿胶"));
        assertEquals("器械必看", textOf(main.findViewById(R.id.m_ad_text4)).trim());

        // Two ads after the login event: the other icons go; four again after a pull: they come back.
        JsonArray ads = server.store.object("home").getAsJsonArray("bikan");
        // A deep copy is kept so the full list can be put back after the two removals.
        JsonArray all = ads.deepCopy();
        // Index 3 is removed before index 2 so both removals hit the intended entries.
        ads.remove(3);
        ads.remove(2);
        // The string HomePagerFragment is the event that makes the home tab reload.
        EventBus.getDefault().post("HomePagerFragment");
        waitFor(() -> main.findViewById(R.id.m_ad_iamge3).getVisibility() == View.GONE);
        // Replaces the trimmed array in the home object with the full copy.
        server.store.object("home").add("bikan", all);
        // Calls the pull-to-refresh callback directly instead of dragging the layout.
        home(main).onBGARefreshLayoutBeginRefreshing(main.findViewById(R.id.m_refresh));
        waitFor(() -> main.findViewById(R.id.m_ad_iamge3).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.m_ad_iamge4).getVisibility());
    }

    @Test
    public void homeFeedOpensItsScreens() {
        MainActivity main = startHome();
        // Each opened call clicks the view, asserts a start and takes that intent, so every line
        // checks one target.
        assertEquals(GoodsDetailsActivity.class.getName(), opened(main, main.findViewById(R.id.m_seckill_image1)).getComponent().getClassName());
        Intent brand = opened(main, rows(main.findViewById(R.id.m_brand_grid)).get(0).findViewById(R.id.m_image));
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        // Brand, topic and ad ids travel as string extras.
        assertEquals("1", brand.getStringExtra("brandId"));
        Intent topic = opened(main, rows(main.findViewById(R.id.m_home_list)).get(0).findViewById(R.id.m_image));
        assertEquals(ZhuTiActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1,2,3", topic.getStringExtra("ids"));
        Intent ad = opened(main, main.findViewById(R.id.m_ad_iamge1));
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("1", ad.getStringExtra("type"));
        Intent goods = opened(main, rows(main.findViewById(R.id.m_goods_grid)).get(0).findViewById(R.id.m_image));
        assertEquals("6", goods.getStringExtra("goodsId"));
        assertEquals(SeekActivity.class.getName(), opened(main, main.findViewById(R.id.m_seek)).getComponent().getClassName());
        assertEquals(SeckillActivity.class.getName(), opened(main, main.findViewById(R.id.m_seckill_more)).getComponent().getClassName());
        assertEquals(MedicineActivity.class.getName(), opened(main, main.findViewById(R.id.m_go_mecidice)).getComponent().getClassName());
        // Banners by type: 1 and 4 a web page, 2 goods, 3 campaign coupons.
        ViewPager banner = main.findViewById(R.id.m_banner);
        // The pager's current item is read first so the four steps start where it stands.
        int first = banner.getCurrentItem();
        List<String> targets = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Moves without animation so the new pages are laid out at once.
            banner.setCurrentItem(first + i, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The pager keeps neighbouring pages as children too, so each step can click pages
            // already seen; the list keeps each target once.
            for (int c = 0; c < banner.getChildCount(); c++) {
                Intent next = opened(main, banner.getChildAt(c));
                // Class name plus sorted extra keys; the TreeSet gives the keys a fixed order so
                // equal targets compare equal.
                String name = next.getComponent().getShortClassName() + " " + new TreeSet<>(next.getExtras().keySet());
                if (!targets.contains(name)) {
                    targets.add(name);
                }
            }
        }
        assertTrue(targets.toString(), targets.containsAll(List.of(
                ".solnelor.activity.WebViewActivity [title, url]", ".shop.activity.GoodsDetailsActivity [goodsId]",
                ".homepage.activity.ActivityCouponsActivity [id]")));
        // Types 1 and 4 open the same web screen with the same keys, so four banner types give
        // three targets.
        assertEquals(3, targets.size());
    }

    @Test
    public void newUserRedPacketIsClaimedOnce() {
        JsonArray coupons = server.store.list("coupons");
        // Walks from the end so removing an entry never skips the next one.
        for (int i = coupons.size() - 1; i >= 0; i--) {
            // Removing every type-1 coupon makes user 1 a new user again for the red packet.
            if (coupons.get(i).getAsJsonObject().get("type").getAsInt() == 1) {
                coupons.remove(i);
            }
        }
        loginAs("1");
        startHome();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof HomeHongBaoDialog && offer.isShowing());
        // The offered amount shows in the red packet dialog.
        assertEquals("￥20", ((TextView) offer.findViewById(R.id.m_hongbao_message)).getText().toString());
        offer.findViewById(R.id.m_hongbao_btn).performClick();
        // Claiming replaces the offer with the claimed dialog once the server answers.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeGetHongBaoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("领取成功", lastToast());
        // Exactly one type-1 coupon now exists for user 1.
        assertEquals(1, countCoupons("1", "type", "1"));
    }

    @Test
    public void redPacketShownOnlyWhenCouponPriceIsNotZero() {
        loginAs("1");   // the demo user has had the new-user red packet
        startHome();
        // No dialog was shown at all during start.
        assertNull(ShadowDialog.getLatestDialog());
        // The static packet amount stays zero when no packet is offered.
        assertEquals(0, HomePagerFragment.mNewPeoplePacket);
    }

    @Test
    public void profileSyncsAndNewVersionIsOfferedOnWifi() {
        // The update check is tied to a connected Wi-Fi network here.
        setNetwork(ConnectivityManager.TYPE_WIFI, "WIFI", true);
        // A higher version on the server makes the app offer the update.
        server.store.object("app_version").addProperty("android_version", "1.0.1");
        loginAs("1");
        // Blanked so the phone read back below can only come from the profile sync.
        UserInfoUtils.setPhone(RuntimeEnvironment.getApplication(), "");
        startHome();
        // Both the synced phone and the update dialog must appear; either alone keeps the wait
        // going.
        waitFor(() -> "13800000001".equals(UserInfoUtils.getPhone(RuntimeEnvironment.getApplication()))
                && ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.m_alert_title)).getText().toString());
    }

    @Test
    public void tabsSurviveTheirViewsBeingMadeAgain() {
        MainActivity main = startHome();
        // Opening the category tab creates its fragment and view before the detach and attach
        // below.
        main.findViewById(R.id.main_tab_classify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView right = main.findViewById(R.id.m_two_List);
        waitFor(() -> right.getAdapter() != null);
        // Also opens the information tab and waits for its lists, so all three tabs have views.
        infoLists(main);
        FragmentManager fm = main.getSupportFragmentManager();
        for (String tag : new String[]{"tab0", "tab1", "tab2"}) {
            Fragment tab = fm.findFragmentByTag(tag);
            // Detach destroys the tab's view; executing at once makes each step finish before the
            // next transaction.
            fm.beginTransaction().detach(tab).commit();
            fm.executePendingTransactions();
            // Attach makes the view again from the same fragment.
            fm.beginTransaction().attach(tab).commit();
            fm.executePendingTransactions();
        }
        // The list is looked up again because the old view was thrown away.
        ListView right2 = fm.findFragmentByTag("tab1").getView().findViewById(R.id.m_two_List);
        waitFor(() -> right2.getAdapter() != null);
        // The rebuilt category list holds six entries.
        assertEquals(6, right2.getAdapter().getCount());
        ViewPager pages = fm.findFragmentByTag("tab2").getView().findViewById(R.id.m_download_vip);
        // The rebuilt information pager holds three pages.
        assertEquals(3, pages.getAdapter().getCount());
    }

    // ---- discovery screens ----

    @Test
    public void seckillListShowsSoldShareAndBuyButton() {
        SeckillActivity seckill = start(SeckillActivity.class);
        ListView list = seckill.findViewById(R.id.m_seckill_list);
        waitFor(() -> list.getAdapter() != null);
        View row = rows(list).get(0);
        assertEquals("健胃消食片\n￥29.9\n￥39.0\n已售37.5%\n去抢购\n", textOf(row));
        // The bar holds 3750 while the text reads 37.5%.
        assertEquals(3750, ((android.widget.ProgressBar) row.findViewById(R.id.m_sell_progress)).getProgress());
        assertEquals("3", opened(seckill, row.findViewById(R.id.m_goshoping)).getStringExtra("goodsId"));
        // The flash-sale screen shows one banner page.
        assertEquals(1, ((ViewGroup) seckill.findViewById(R.id.m_banner)).getChildCount());

        // More sold (60) than left (20) is still on sale: 75% sold.
        server.store.goods("3").addProperty("sales", 60);
        server.store.goods("3").addProperty("store_num", 20);
        // A new screen is started so the changed goods is loaded fresh.
        ListView again = start(SeckillActivity.class).findViewById(R.id.m_seckill_list);
        waitFor(() -> again.getAdapter() != null);
        assertEquals("健胃消食片\n￥29.9\n￥39.0\n已售75.0%\n去抢购\n", textOf(rows(again).get(0)));
    }

    @Test
    public void searchShowsHotTermsAndOwnHistory() {
        loginAs("1");
        SeekActivity seek = start(SeekActivity.class);
        ViewGroup hot = seek.findViewById(R.id.m_hot_grid);
        ViewGroup history = seek.findViewById(R.id.m_history_grid);
        waitFor(() -> hot.getChildCount() > 0);
        // Hot terms come from the server in their given order.
        assertEquals("感冒\n维生素\n血压计\n", textOf(hot));
        // The history holds only user 1's earlier search.
        assertEquals("维生素\n", textOf(history));
        EditText box = seek.findViewById(R.id.m_seek);
        // Enter in the box starts the search; an empty box is refused with a toast.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空", lastToast());
        box.setText("电子");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent result = nextStarted(seek);
        assertEquals("电子", result.getStringExtra("key"));
        // A hot term opens the result screen with that term as key.
        assertEquals("感冒", opened(seek, hot.getChildAt(0)).getStringExtra("key"));
        // The search itself is kept as the user's history, the latest first.
        GridView found = start(SeekResultActivity.class, result).findViewById(R.id.m_goods_grid);
        // The results screen's request is what stores the search, so its answer must have come
        // before the history is read.
        waitFor(() -> found.getAdapter() != null);   // answered: the server has stored the search
        SeekActivity again = start(SeekActivity.class);
        ViewGroup history2 = again.findViewById(R.id.m_history_grid);
        // The new search now heads the history.
        waitFor(() -> history2.getChildCount() == 2);
        assertEquals("电子\n维生素\n", textOf(history2));
        // Clearing history empties both the grid and the store.
        again.findViewById(R.id.m_cancel_history).performClick();
        waitFor(() -> history2.getChildCount() == 0);
        assertEquals(0, server.store.list("search_history").size());
    }

    @Test
    public void searchResultsSortOverallByPriceBothWaysAndBySales() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeekResultActivity.class).putExtra("key", "电子");
        SeekResultActivity result = start(SeekResultActivity.class, intent);
        GridView grid = result.findViewById(R.id.m_goods_grid);
        // Waits for both matches, not just the first adapter.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("鱼跃电子血压计,电子体温计", names(grid));
        Object overall = grid.getAdapter();
        result.findViewById(R.id.m_price_order).performClick();
        // The adapter object changes with each answer, so comparing identity detects that the
        // sorted list has come.
        waitFor(() -> grid.getAdapter() != overall);   // each answer brings a new adapter
        assertEquals("鱼跃电子血压计,电子体温计", names(grid));   // price high to low
        result.findViewById(R.id.m_price_order).performClick();
        waitFor(() -> names(grid).equals("电子体温计,鱼跃电子血压计"));   // then low to high
        result.findViewById(R.id.m_scroe_order).performClick();
        waitFor(() -> names(grid).equals("鱼跃电子血压计,电子体温计"));   // sales, as asked (asc)
        // The active sort tab is drawn in this highlight colour.
        assertEquals(0xFFFC7102, ((TextView) result.findViewById(R.id.m_scroe_order)).getCurrentTextColor());
    }

    @Test
    public void categoryTabOpensThirdLevelGoods() {
        MainActivity main = startHome();
        main.findViewById(R.id.main_tab_classify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView left = main.findViewById(R.id.m_one_list);
        ListView right = main.findViewById(R.id.m_two_List);
        waitFor(() -> right.getAdapter() != null);
        assertEquals("中西药品\n营养保健\n医疗器械\n", rowsText(left));
        // The left list's rows are built by the adapter, and clicking one scrolls the right list
        // to that first-level entry's section.
        rows(left).get(1).findViewById(R.id.m_rl_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is where the second first-level entry's section begins.
        assertEquals(2, right.getFirstVisiblePosition());   // 营养保健's first second-level entry
        GridView third = rows(right).get(0).findViewById(R.id.m_grid);
        // The third-level grid inside the first laid-out row must show all its cells at full
        // height.
        assertWhole(right.getChildAt(0).findViewById(R.id.m_grid));
        // A fresh cell is built from the grid's adapter, and clicking its name opens the goods
        // list for that category.
        Intent open = opened(main, third.getAdapter().getView(0, null, third).findViewById(R.id.m_name));
        assertEquals("感冒发烧", open.getStringExtra("title"));
        assertEquals("111", open.getStringExtra("id"));
        ClassifyActivity goods = start(ClassifyActivity.class, open);
        GridView grid = goods.findViewById(R.id.m_grid);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("999感冒灵颗粒", names(grid));
    }

    @Test
    public void categoryGoodsPageByEightAndStopWhenAPageIsShort() {
        JsonArray goods = server.store.list("goods");
        // Eight copies of goods 1 with ids 100 to 107 make nine goods in category 111 with goods 1
        // itself.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = server.store.goods("1").deepCopy();
            copy.addProperty("id", 100 + i);
            goods.add(copy);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class).putExtra("id", "111");
        ClassifyActivity list = start(ClassifyActivity.class, intent);
        GridView grid = list.findViewById(R.id.m_grid);
        BGARefreshLayout refresh = list.findViewById(R.id.m_refresh);
        waitFor(() -> grid.getAdapter() != null);
        // The first page holds eight goods.
        assertEquals(8, grid.getAdapter().getCount());
        refresh.beginLoadingMore();
        // The second page brings only one goods, a short page.
        waitFor(() -> grid.getAdapter().getCount() == 9);
        // Idles two seconds of looper time so the loading-more state can end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        refresh.beginLoadingMore();
        // After a short page no further request is made; the layout shows the no-more-data text
        // instead.
        assertTrue(textOf(refresh).contains("没有更多数据"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The count stays at nine, so no page was added.
        assertEquals(9, grid.getAdapter().getCount());
    }

    @Test
    public void brandAndAdGoodsShowBannerAndGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("brandId", "1");
        BrandActivity brand = start(BrandActivity.class, intent);
        GridView grid = brand.findViewById(R.id.m_grid);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("同仁堂止咳枇杷膏", names(grid));
        ViewPager banner = brand.findViewById(R.id.m_banner);
        // A brand banner opens the goods it shows.
        assertEquals("1", opened(brand, banner.getChildAt(0)).getStringExtra("goodsId"));

        intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                .putExtra("ids", "1,2").putExtra("type", "1").putExtra("title", "新品必看");
        AdActivity ad = start(AdActivity.class, intent);
        GridView adGrid = ad.findViewById(R.id.m_grid);
        waitFor(() -> adGrid.getAdapter() != null);
        assertEquals("999感冒灵颗粒,同仁堂止咳枇杷膏", names(adGrid));
        // The title comes from the intent's title extra.
        assertEquals("新品必看", textOf(ad.findViewById(R.id.m_title_title)).trim());
    }

    @Test
    public void bannersStopSlidingWhenTheirScreenCloses() throws InterruptedException {
        JsonArray adBanners = server.store.object("home").getAsJsonArray("bikan").get(0).getAsJsonObject().getAsJsonArray("banner");
        // Copies the first banner of the first ad block so that block has at least two pages.
        adBanners.add(adBanners.get(0).deepCopy());
        List<ActivityController<?>> screens = List.of(Robolectric.buildActivity(MainActivity.class).setup(),
                Robolectric.buildActivity(AdActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                        .putExtra("ids", "1,2").putExtra("type", "1").putExtra("title", "新品必看")).setup(),
                Robolectric.buildActivity(ZhuTiActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZhuTiActivity.class)
                        .putExtra("id", "1").putExtra("ids", "1,2,3").putExtra("title", "春季养生专题")).setup());
        List<ViewPager> banners = new ArrayList<>();
        for (ActivityController<?> c : screens) {
            ViewPager banner = c.get().findViewById(R.id.m_banner);
            // A current item above 0 shows that each banner has started sliding.
            waitFor(() -> banner.getCurrentItem() > 0);
            banners.add(banner);
        }
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < screens.size(); i++) {
            shown.add(banners.get(i).getCurrentItem());
            // Each screen is closed right after its position is recorded.
            screens.get(i).pause().stop().destroy();
        }
        // Real time passes here, longer than one slide period.
        Thread.sleep(4500);   // a slide comes every 4 s
        // Runs anything posted to the main looper meanwhile; a timer still live would move a
        // pager.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < screens.size(); i++) {
            assertEquals(shown.get(i).intValue(), banners.get(i).getCurrentItem());
        }
    }

    @Test
    public void topicBannerOpensTheImageViewer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuTiActivity.class)
                .putExtra("id", "1").putExtra("ids", "1,2,3").putExtra("title", "春季养生专题");
        ZhuTiActivity topic = start(ZhuTiActivity.class, intent);
        GridView grid = topic.findViewById(R.id.m_grid);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("999感冒灵颗粒,同仁堂止咳枇杷膏,健胃消食片", names(grid));
        // Prices in this grid have a space after the currency sign.
        assertEquals("￥ 15.8", ((TextView) rows(grid).get(0).findViewById(R.id.m_price)).getText().toString());
        ViewPager banner = topic.findViewById(R.id.m_banner);
        Intent viewer = opened(topic, banner.getChildAt(0));
        // The viewer's url is every topic image followed by a semicolon.
        assertEquals("zhuti_1_a.png;zhuti_1_b.png;", viewer.getStringExtra("url"));
        ImageActivity images = start(ImageActivity.class, viewer);
        // Two images give the index 1/2 on the first.
        assertEquals("1/2", textOf(images.findViewById(R.id.m_image_index)).trim());
    }

    @Test
    public void medicineBySymptomShowsPageAndGoods() {
        JsonArray all = server.store.object("medicine").getAsJsonArray("symptoms");
        // A copy of the first symptom with a new id and name gives the grid a fifth entry.
        JsonObject fifth = all.get(0).getAsJsonObject().deepCopy();
        fifth.addProperty("id", "5");
        fifth.addProperty("name", "失眠");
        all.add(fifth);
        MedicineActivity medicine = start(MedicineActivity.class);
        GridView symptoms = medicine.findViewById(R.id.m_brand_grid);
        waitFor(() -> symptoms.getAdapter() != null);
        assertEquals("感冒\n咳嗽\n消化不良\n高血压\n失眠\n", rowsText(symptoms));
        // All five symptom cells are laid out at full height.
        assertWhole(symptoms);
        // The item click opens the symptom's page screen.
        symptoms.performItemClick(null, 0, 0);
        Intent open = nextStarted(medicine);
        MedicneWebctivity page = start(MedicneWebctivity.class, open);
        GridView grid = page.findViewById(R.id.m_grid);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("感冒", textOf(page.findViewById(R.id.m_title)).trim());
        assertEquals("999感冒灵颗粒,同仁堂止咳枇杷膏,电子体温计", names(grid));
        String url = shadowOf((WebView) page.findViewById(R.id.m_webView)).getLastLoadedUrl();
        // The page loads the symptom's detail from the test server, with the symptom id as the
        // query.
        assertEquals(server.baseUrl() + "/api/medicine/detail?id=1", url);
    }

    @Test
    public void campaignCouponIsClaimedOnce() {
        loginAs("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCouponsActivity.class).putExtra("id", "1");
        ActivityCouponsActivity page = start(ActivityCouponsActivity.class, intent);
        // The first claim succeeds.
        page.findViewById(R.id.m_now_get).performClick();
        waitFor(() -> "领取成功".equals(lastToast()));
        page.findViewById(R.id.m_now_get).performClick();
        // A second claim of the same coupon is refused with a toast.
        waitFor(() -> "您已领取过该优惠券".equals(lastToast()));
        // Only one coupon for campaign 1 exists for user 1 after both taps.
        assertEquals(1, countCoupons("1", "campaign_id", "1"));
    }

    @Test
    public void informationTabListsArticlesAndSharesOne() {
        MainActivity main = startHome();
        List<ListView> lists = infoLists(main);
        // Lists are in argument index order: 0, 1 and 2.
        assertEquals(3, lists.get(0).getAdapter().getCount());   // 全部
        assertWhole(lists.get(0));
        assertEquals("春季感冒怎么选药\n分清风寒风热，对症用药\n含商品\n", textOf(rows(lists.get(0)).get(0)));
        assertEquals(2, lists.get(1).getAdapter().getCount());   // 产品
        assertEquals(1, lists.get(2).getAdapter().getCount());   // 其他
        // A copy of article index 2 with id 4 adds one article to the third list.
        JsonObject added = server.store.list("articles").get(2).getAsJsonObject().deepCopy();
        added.addProperty("id", "4");
        server.store.list("articles").add(added);
        // Picks the child fragment whose index argument is "2", the list that should gain the new
        // article.
        InforChildFragment other = (InforChildFragment) main.getSupportFragmentManager().findFragmentByTag("tab2")
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InforChildFragment && "2".equals(f.getArguments().getString("index")))
                .findFirst().get();
        // Calls the refresh callback directly; the layout argument is passed as null.
        other.onBGARefreshLayoutBeginRefreshing(null);
        waitFor(() -> lists.get(2).getAdapter().getCount() == 2);

        // Signing in now puts user 1 into the article url below.
        loginAs("1");
        lists.get(0).performItemClick(null, 0, 0);
        Intent article = nextStarted(main);
        // The article page url carries both the article id and the user id.
        assertTrue(article.getStringExtra("url").endsWith("/api/index/article?id=1&user_id=1"));
        ZiXunWebActivity web = start(ZiXunWebActivity.class, article);
        web.findViewById(R.id.m_right).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the share menu starts the share entry screen.
        shadowOf(menu).clickOnItem(0);   // 微信好友
        Intent wechat = nextStarted(web);
        assertEquals(WXShareEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Starting the entry screen with that intent shows the success toast.
        start(WXShareEntryActivity.class, wechat);
        assertEquals("分享成功", lastToast());

        // Clears recorded toasts so the next check cannot pass on the earlier toast.
        ShadowToast.reset();
        web.findViewById(R.id.m_right).performClick();
        // Item 3 starts an activity for result instead of a plain start.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);   // QQ空间
        Intent qzone = shadowOf(web).getNextStartedActivityForResult().intent;
        AuthActivity qq = start(AuthActivity.class, qzone);
        // The auth activity's result is fed back to the web screen as its activity result, which
        // shows the toast.
        shadowOf(web).receiveResult(qzone, shadowOf(qq).getResultCode(), shadowOf(qq).getResultIntent());
        assertEquals("分享成功", lastToast());
    }

    // ---- helpers ----

    /** Opens the information tab and waits for its three article lists. */
    private static List<ListView> infoLists(MainActivity main) {
        // Tapping the information tab makes its fragment and its child list fragments.
        main.findViewById(R.id.main_tab_information).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed-size list backed by an array of three accepts set by index, so the lists land by
        // their index argument whatever order the fragments come in.
        List<ListView> lists = Arrays.asList(new ListView[3]);
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("tab2").getChildFragmentManager().getFragments()) {
            if (f instanceof InforChildFragment) {
                // The "index" argument is parsed as the list position; a value outside 0 to 2
                // would throw.
                lists.set(Integer.parseInt(f.getArguments().getString("index")), f.getView().findViewById(R.id.m_information_list));
            }
        }
        // All three lists must have adapters, since each loads separately.
        waitFor(() -> lists.get(0).getAdapter() != null && lists.get(1).getAdapter() != null && lists.get(2).getAdapter() != null);
        return lists;
    }

    /** Every item of the list or grid is laid out, and it is just as tall as they are. */
    private static void assertWhole(AbsListView list) {
        // As many children as items means nothing is left out of the layout.
        assertEquals(list.getAdapter().getCount(), list.getChildCount());
        View last = list.getChildAt(list.getChildCount() - 1);
        // The height must equal the last child's bottom plus bottom padding, neither clipped nor
        // padded out.
        assertEquals(last.getBottom() + list.getPaddingBottom(), list.getHeight());
    }

    /** What a click on the view starts from the activity. */
    private static Intent opened(android.app.Activity from, View view) {
        // performClick returns true only when a click listener ran.
        assertTrue(view.performClick());
        // Idles so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(from);
        // Fails with a message when the click started nothing.
        assertTrue("nothing started", next != null);
        return next;
    }

    /** The item rows of a list or grid (headers left out), made by its adapter. */
    private static List<View> rows(AdapterView<?> list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items whose getItem is null are left out as headers.
            if (list.getAdapter().getItem(i) != null) {
                // Each row is built fresh with no view to reuse, so it is not a child of the list;
                // clicks on it still run its listeners.
                out.add(list.getAdapter().getView(i, null, list));
            }
        }
        return out;
    }

    private static String rowsText(AdapterView<?> list) {
        StringBuilder sb = new StringBuilder();
        for (View row : rows(list)) {
            // Row texts are joined without a separator; each row's text ends in its own newline.
            sb.append(textOf(row));
        }
        return sb.toString();
    }

    /** The goods names a goods grid shows, in order. */
    private static String names(AdapterView<?> grid) {
        List<String> out = new ArrayList<>();
        for (View row : rows(grid)) {
            // Every row must have an m_name TextView, or this throws.
            out.add(((TextView) row.findViewById(R.id.m_name)).getText().toString());
        }
        // Names are joined by commas with no spaces, the form the tests compare to.
        return String.join(",", out);
    }

    private int countCoupons(String userId, String field, String value) {
        int n = 0;
        for (JsonElement e : server.store.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            // The has check skips coupons without the field, so get never returns null; values
            // compare as strings.
            if (c.get("user_id").getAsString().equals(userId) && c.has(field) && c.get(field).getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }
}
