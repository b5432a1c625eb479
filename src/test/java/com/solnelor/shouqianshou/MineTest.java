/*
 * Robolectric tests of the mine tab and the personal-centre screens it opens. They run against the
 * fake server of AppTestBase, whose in-memory store each test seeds or edits before starting a
 * screen and reads back afterwards. Each test logs in as user 1, starts activities, and drives
 * their views through the small helpers here, waiting on conditions while answers arrive. Started
 * intents are read back with nextStarted, and where the next screen matters the test starts it by
 * hand with that intent. Web pages are checked by fetching the URL the WebView was given.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.ClipboardManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.login.activity.LoginRegisterActivity;
import com.solnelor.shouqianshou.personage.activity.mine.AboutActivity;
import com.solnelor.shouqianshou.personage.activity.mine.AdviceActivity;
import com.solnelor.shouqianshou.personage.activity.mine.LatelyActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MessageWebActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MineVipWebActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyChangeVipActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyCollectActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyMessageActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyRechargeActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyVIPActivity;
import com.solnelor.shouqianshou.personage.activity.mine.SeetingActivity;
import com.solnelor.shouqianshou.personage.activity.mine.WalletActivity;
import com.solnelor.shouqianshou.personage.activity.order.MyOrderActivity;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;

public class MineTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The adapter of a list or grid, without its header views. */
    @SuppressWarnings("unchecked")
    private static Adapter items(Activity a, int id) {
        // Unwraps a HeaderViewListAdapter so that positions and counts cover data rows only.
        // Otherwise a list with header views would count those as well.
        ListAdapter adapter = ((AdapterView<ListAdapter>) a.findViewById(id)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static int count(Activity a, int id) {
        Adapter adapter = items(a, id);
        // Gives zero when no adapter is set yet, so a waitFor condition can be tested before the
        // first answer fills the list.
        return adapter == null ? 0 : adapter.getCount();
    }

    /** A fresh row of the list, as its adapter draws it. */
    private static View row(Activity a, int id, int position) {
        // Passing null as convertView makes the adapter build a new row, so the result shows the
        // data at that position rather than a recycled view.
        return items(a, id).getView(position, null, a.findViewById(id));
    }

    /** Clicks the right ("确定") button of the dialog on top. */
    private static void confirm() {
        // Expects a dialog that holds an m_alert_right view; if no dialog has been shown, the
        // lookup throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_alert_right).performClick();
    }

    /** The page the screen's WebView loads, fetched as the WebView would. */
    private static String page(Activity a) {
        // Takes the last URL loaded into m_webView, reads it with java.net and decodes it as
        // UTF-8. A null or unreachable URL becomes an AssertionError that carries the URL.
        String url = shadowOf((WebView) a.findViewById(R.id.m_webView)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }

    /**
     * Appends a bare order to the store, setting only user_id, status and comment_status.
     */
    private void order(String userId, int status, int commentStatus) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("status", status);
        o.addProperty("comment_status", commentStatus);
        server.store.list("orders").add(o);
    }

    private JsonObject demoUser() {
        // Edits made to this object show up in later answers, which several tests rely on.
        return server.store.user("1");
    }

    private static ActivityController<MainActivity> openMine() {
        // The index extra set to MainActivity.MINE opens the mine tab. setup() drives create,
        // start and resume, and idling the looper runs posted work before the caller reads the
        // views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.MINE);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static View mine(ActivityController<MainActivity> c) {
        // Finds the tab by the tag "tab" plus its index; the view is null until the fragment has
        // one.
        return c.get().getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.MINE).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // The mine tab, logged in (a VIP user) and logged out.
    @Test
    public void mineTabShowsTheUserBadgesAndOpensEntriesBehindTheLogin() {
        loginAs("1");
        // Empties the seeded orders so that the badge counts below come only from the orders added
        // here.
        while (server.store.list("orders").size() > 0) {
            server.store.list("orders").remove(0);
        }
        // The expected badges follow from these rows. One status 1 gives payment 1, and two status
        // 2 give fahuo 2. User 1 has no status 3, so shouhuo is hidden, and user 2's order is not
        // counted. Status 10 with comment_status 0 gives pingjia 1, while the commented one is
        // left out. Status 6 gives exit 1.
        order("1", 1, 0);
        order("1", 2, 0);
        order("1", 2, 0);
        order("1", 10, 0);
        order("1", 10, 1);
        order("1", 6, 0);
        order("2", 3, 0);
        ActivityController<MainActivity> c = openMine();
        View v = mine(c);
        // Waits for the profile answer; the assertions that follow read fields filled from it.
        waitFor(() -> text(v, R.id.m_personal_name).equals("小明"));
        assertEquals("VIP1", text(v, R.id.m_personal_vip));
        assertEquals("0.95折", text(v, R.id.m_rebate));
        assertEquals("1", text(v, R.id.m_mine_payment_num));
        assertEquals("2", text(v, R.id.m_mine_fahuo_num));
        assertFalse(shown(v, R.id.m_mine_shouhuo_num));
        assertEquals("1", text(v, R.id.m_mine_pingjia_num));
        assertEquals("1", text(v, R.id.m_mine_exit_num));
        assertTrue(shown(v, R.id.m_my_qianbao));
        assertFalse(shown(v, R.id.m_no_login));
        v.findViewById(R.id.m_my_qianbao).performClick();
        Intent wallet = nextStarted(c.get());
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet gets the balance as a string extra with two decimals.
        assertEquals("500.00", wallet.getStringExtra("yue"));
        v.findViewById(R.id.m_mine_fahuo).performClick();
        Intent orders = nextStarted(c.get());
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The fahuo entry opens the order list with type "2", the status its badge counts.
        assertEquals("2", orders.getStringExtra("type"));

        // A blank nickname makes the tab show the phone number instead. The EventBus post of
        // "PersonageFragment" makes the tab load the user again.
        demoUser().addProperty("nickname", "");
        EventBus.getDefault().post("PersonageFragment");
        waitFor(() -> text(v, R.id.m_personal_name).equals("13800000001"));
        // Advances the main looper 1.5 seconds so the delayed dialog is showing; its hongbao
        // button copies the invite code to the clipboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowDialog.getLatestDialog().findViewById(R.id.m_hongbao_btn).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SQS8001", clip.getText().toString());
        assertEquals("复制成功", lastToast());

        // An empty stored id counts as logged out once the tab refreshes on resume, so the collect
        // entry then leads to the login screen.
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), "");
        c.pause().resume();
        v.findViewById(R.id.m_collect).performClick();
        assertEquals(LoginRegisterActivity.class.getName(), nextStarted(c.get()).getComponent().getClassName());
    }

    // Feedback.
    @Test
    public void feedbackIsSentAndStored() {
        loginAs("1");
        AdviceActivity a = start(AdviceActivity.class);
        type(a, R.id.m_refund_edt, "希望增加夜间配送");
        click(a, R.id.m_refund_ok);
        // The screen finishing marks the end of the submit; the stored row then carries the user
        // id and the text.
        waitFor(a::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject f = server.store.list("feedback").get(0).getAsJsonObject();
        assertEquals("1", f.get("user_id").getAsString());
        assertEquals("希望增加夜间配送", f.get("content").getAsString());
    }

    // System messages.
    @Test
    public void messagesPageShowUnreadDotsAndAreReadOnceOpened() {
        loginAs("1");
        ActivityController<MyMessageActivity> c = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity a = c.get();
        // Page one holds eight messages. Row 0 is unread and row 7 is read, as the dot visibility
        // shows.
        waitFor(() -> count(a, R.id.m_mine_message_list) == 8);
        View newest = row(a, R.id.m_mine_message_list, 0);
        assertEquals("系统维护通知", ((TextView) newest.findViewById(R.id.item_message_content)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.m_Icon_dian).getVisibility());
        assertEquals(View.GONE, row(a, R.id.m_mine_message_list, 7).findViewById(R.id.m_Icon_dian).getVisibility());

        ListView list = a.findViewById(R.id.m_mine_message_list);
        // Clicking row 0 starts a screen with the message id as a string extra; the test starts
        // MessageWebActivity itself with that intent.
        list.performItemClick(newest, 0, 0);
        Intent open = nextStarted(a);
        assertEquals("9", open.getStringExtra("message_id"));
        MessageWebActivity web = start(MessageWebActivity.class, open);
        assertTrue(page(web).contains("5月10日凌晨2点至4点系统维护"));
        // Opening the message marks it read on the server (status "1"), and the reload on resume
        // then hides its dot.
        assertEquals("1", server.store.find("messages", "id", "9").get("status").getAsString());
        c.pause().resume();
        waitFor(() -> row(a, R.id.m_mine_message_list, 0).findViewById(R.id.m_Icon_dian).getVisibility() == View.GONE);

        ((BGARefreshLayout) a.findViewById(R.id.m_bgfresh)).beginLoadingMore();
        // Loading more appends page two, a single older message, which makes nine rows.
        waitFor(() -> count(a, R.id.m_mine_message_list) == 9);
        assertEquals("欢迎加入商城", ((TextView) row(a, R.id.m_mine_message_list, 8)
                .findViewById(R.id.item_message_content)).getText().toString());
        // Back from a message of page 2: reloaded from page 1, no page repeated.
        c.pause().resume();
        waitFor(() -> count(a, R.id.m_mine_message_list) == 8);
        // A row reused from a read message shows the dot of an unread one.
        View read = row(a, R.id.m_mine_message_list, 7);
        assertEquals(View.GONE, read.findViewById(R.id.m_Icon_dian).getVisibility());
        assertEquals(View.VISIBLE, items(a, R.id.m_mine_message_list).getView(1, read, list)
                .findViewById(R.id.m_Icon_dian).getVisibility());
    }

    // Membership.
    @Test
    public void membershipShowsGrowthProgressHistoryAndRights() {
        loginAs("1");
        MyVIPActivity a = start(MyVIPActivity.class);
        // Two growth records; 3200 against a maximum of 5000 must give a progress above zero.
        waitFor(() -> count(a, R.id.m_mine_vip_list) == 2);
        assertEquals("3200.0", text(a, R.id.m_vip_num));
        assertEquals("/5000", text(a, R.id.m_max));
        assertTrue(((ProgressBar) a.findViewById(R.id.pb_progressbar)).getProgress() > 0);
        assertTrue(textOf(row(a, R.id.m_mine_vip_list, 0)).contains("+2000.0成长值"));

        click(a, R.id.m_vip_quanyi);
        MineVipWebActivity rights = start(MineVipWebActivity.class, nextStarted(a));
        assertTrue(page(rights).contains("VIP2：成长值5000-40000，购物享9.0折"));
    }

    // Become a share member with an invite code.
    @Test
    public void vipInviteCodeMakesTheUserAShareMember() {
        loginAs("1");
        // Starts from user_type "1"; the accepted "vip8888" code turns it into "3" on the server.
        demoUser().addProperty("user_type", "1");
        MyChangeVipActivity a = start(MyChangeVipActivity.class);
        type(a, R.id.m_edt, "vip8888");
        click(a, R.id.m_btn);
        waitFor(a::isFinishing);
        assertEquals("您已成为分享会员", lastToast());
        assertEquals("3", demoUser().get("user_type").getAsString());
    }

    // Favourites.
    @Test
    public void favouritesListUncollectAndOpen() {
        loginAs("1");
        MyCollectActivity a = start(MyCollectActivity.class);
        // With the seeded data this user has two favourites.
        waitFor(() -> count(a, R.id.m_gridview) == 2);
        View first = row(a, R.id.m_gridview, 0);
        assertTrue(textOf(first).contains("电子体温计"));

        ((AdapterView<?>) a.findViewById(R.id.m_gridview)).performItemClick(first, 0, 0);
        Intent open = nextStarted(a);
        assertEquals(GoodsDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The goods id of the first favourite is passed as a string extra.
        assertEquals("7", open.getStringExtra("goodsId"));

        // m_duihuan on a row asks to uncollect it. confirm() presses the dialog's right button,
        // after which the grid reloads with one item and the store keeps one favourite.
        first.findViewById(R.id.m_duihuan).performClick();
        confirm();
        waitFor(() -> count(a, R.id.m_gridview) == 1);
        assertEquals("取消成功", lastToast());
        assertTrue(textOf(row(a, R.id.m_gridview, 0)).contains("鱼跃电子血压计"));
        assertEquals(1, server.store.list("favourites").size());
        // The last one: the empty view stays, and the grid is told its list is empty.
        row(a, R.id.m_gridview, 0).findViewById(R.id.m_duihuan).performClick();
        confirm();
        waitFor(() -> textOf(a.getWindow().getDecorView()).contains("暂无数据"));
        // GridView.getCount reads the adapter, so 0 shows that the adapter itself was emptied, not
        // merely covered by the empty view.
        assertEquals(0, ((GridView) a.findViewById(R.id.m_gridview)).getCount());
    }

    // Recently viewed goods, newest first; opening a goods' details puts it first.
    @Test
    public void recentlyViewedGoodsNewestFirst() {
        loginAs("1");
        LatelyActivity a = start(LatelyActivity.class);
        waitFor(() -> count(a, R.id.m_gridview) == 2);
        View first = row(a, R.id.m_gridview, 0);
        assertTrue(textOf(first).contains("999感冒灵颗粒"));
        assertTrue(textOf(first).contains("￥15.8"));
        ((AdapterView<?>) a.findViewById(R.id.m_gridview)).performItemClick(row(a, R.id.m_gridview, 1), 1, 1);
        Intent open = nextStarted(a);
        assertEquals("2", open.getStringExtra("goodsId"));
        GoodsDetailsActivity g = start(GoodsDetailsActivity.class, open);
        // The null check lets the condition run before the name view exists.
        waitFor(() -> g.findViewById(R.id.m_goods_name) != null && text(g, R.id.m_goods_name).length() > 0);
        LatelyActivity again = start(LatelyActivity.class);
        waitFor(() -> count(again, R.id.m_gridview) == 2);
        assertTrue(textOf(row(again, R.id.m_gridview, 0)).contains("同仁堂止咳枇杷膏"));
    }

    // Wallet and withdrawal.
    @Test
    public void walletShowsBalanceAndHistoryAndWithdrawLowersIt() {
        loginAs("1");
        // The wallet reads its balance from the yue extra, the same way the mine tab passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("yue", "500.00");
        WalletActivity w = start(WalletActivity.class, intent);
        waitFor(() -> count(w, R.id.m_jifen_details) == 1);
        assertEquals("¥ 500.00", text(w, R.id.m_jinbi_num));
        assertTrue(textOf(row(w, R.id.m_jifen_details, 0)).contains("+ ¥ 500.0"));

        click(w, R.id.m_gold_tixian);
        MyRechargeActivity r = start(MyRechargeActivity.class, nextStarted(w));
        type(r, R.id.m_jine, "120");
        type(r, R.id.m_zhanghao, "demo@alipay");
        type(r, R.id.m_pass, "123456");
        click(r, R.id.m_commit);
        waitFor(r::isFinishing);
        // Withdrawing 120 from 500.00 leaves 380.00 on the server, stored with two decimals.
        assertEquals("380.00", demoUser().get("money").getAsString());
    }

    // Settings (cache, update check, about).
    @Test
    public void settingsCacheUpdateCheckAndAbout() {
        loginAs("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        SeetingActivity a = start(SeetingActivity.class);
        // The cache size is shown in KB.
        assertTrue(text(a, R.id.m_clear_size).endsWith("KB"));
        click(a, R.id.m_seeting_clean);
        confirm();
        assertEquals("清除缓存成功", lastToast());

        // With the seeded version, the check reports that the app is current.
        click(a, R.id.m_seeting_update);
        confirm();
        waitFor(() -> "当前是最新版本".equals(lastToast()));
        // Older than 1.0.0 part by part, though "0101" is more than "100".
        ShadowToast.reset();
        server.store.object("app_version").addProperty("android_version", "0.10.1");
        click(a, R.id.m_seeting_update);
        confirm();
        waitFor(() -> "当前是最新版本".equals(lastToast()));

        // 1.0.1 is newer, so confirming enqueues one DownloadManager request for the APK under the
        // server's /app path.
        server.store.object("app_version").addProperty("android_version", "1.0.1");
        click(a, R.id.m_seeting_update);
        confirm();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.DownloadManager.class))
                .getRequestCount() == 1);
        assertEquals(server.baseUrl() + "/app/shouqianshou.apk", shadowOf(shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(android.app.DownloadManager.class)).getRequest(0)).getUri().toString());

        click(a, R.id.m_seeting_about);
        Intent about = nextStarted(a);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(page(start(AboutActivity.class, about)).contains("客服时间"));
    }

    // What each user type shows.
    @Test
    public void userTypesShowTheirOwnEntries() {
        loginAs("1");
        demoUser().addProperty("user_type", "1");
        demoUser().addProperty("consume", "150");
        demoUser().addProperty("discount", "1");
        ActivityController<MainActivity> c = openMine();
        View v = mine(c);
        waitFor(() -> !text(v, R.id.m_personal_name).isEmpty() && shown(v, R.id.m_chengweiVIP));   // shown already before the answer
        assertEquals("¥ 250", text(v, R.id.m_html));
        assertTrue(shown(v, R.id.m_ssss));
        assertFalse(shown(v, R.id.m_my_vip));
        assertFalse(shown(v, R.id.m_my_qianbao));
        // The tab stores the user type it received, so UserInfoUtils reflects the answer.
        assertEquals("1", UserInfoUtils.getIsTypes(RuntimeEnvironment.getApplication()));
        v.findViewById(R.id.m_chengweiVIP).performClick();
        assertEquals(MyChangeVipActivity.class.getName(), nextStarted(c.get()).getComponent().getClassName());

        // Type "2" hides the become-VIP entry, together with m_ssss, the VIP entry and the wallet.
        demoUser().addProperty("user_type", "2");
        EventBus.getDefault().post("PersonageFragment");
        waitFor(() -> !shown(v, R.id.m_chengweiVIP));
        assertFalse(shown(v, R.id.m_ssss));
        assertFalse(shown(v, R.id.m_my_vip));
        assertFalse(shown(v, R.id.m_my_qianbao));
        assertEquals("2", UserInfoUtils.getIsTypes(RuntimeEnvironment.getApplication()));
    }

    // Logging out in the settings clears the login; the mine tab then shows logged out.
    @Test
    public void logoutClearsTheLoginAndTheMineTabShowsLoggedOut() {
        loginAs("1");
        ActivityController<MainActivity> c = openMine();
        View v = mine(c);
        waitFor(() -> !text(v, R.id.m_personal_name).isEmpty() && shown(v, R.id.m_mine_payment_num));   // the badge shows before the answer
        SeetingActivity s = start(SeetingActivity.class);
        click(s, R.id.m_exit);
        confirm();
        // Logging out stores an empty id, finishes the settings screen and starts MainActivity.
        assertEquals("", UserInfoUtils.getId(RuntimeEnvironment.getApplication()));
        assertEquals("退出成功", lastToast());
        assertTrue(s.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        // Resuming redraws the tab from the now empty id. The not-logged-in view shows, and the
        // badges and the rebate are hidden.
        c.pause().resume();
        assertTrue(shown(v, R.id.m_no_login));
        assertFalse(shown(v, R.id.m_m_go_login));
        assertFalse(shown(v, R.id.m_mine_payment_num));
        assertFalse(shown(v, R.id.m_rebate));
    }

    // Inputs the screens refuse before any request.
    @Test
    public void emptyFeedbackAndEmptyInviteCodeAreRefused() {
        loginAs("1");
        AdviceActivity advice = start(AdviceActivity.class);
        // Text of only spaces counts as empty.
        type(advice, R.id.m_refund_edt, "   ");
        click(advice, R.id.m_refund_ok);
        assertEquals("请填写意见后才能提交哦", lastToast());
        assertFalse(advice.isFinishing());

        MyChangeVipActivity vip = start(MyChangeVipActivity.class);
        click(vip, R.id.m_btn);
        assertEquals("请输入邀请码", lastToast());
        // The refused blank feedback stored nothing.
        assertEquals(0, server.store.list("feedback").size());
    }

    // An invite code without the "vip" prefix offers the rights page; an unknown one fails.
    @Test
    public void otherInviteCodesOfferTheRightsPageOrFail() {
        loginAs("1");
        demoUser().addProperty("user_type", "1");
        MyChangeVipActivity a = start(MyChangeVipActivity.class);
        // An unknown code fails with a toast and leaves the screen open.
        type(a, R.id.m_edt, "NOSUCH");
        click(a, R.id.m_btn);
        waitFor(() -> "邀请码不存在".equals(lastToast()));
        assertFalse(a.isFinishing());

        // A known code without the vip prefix shows a dialog whose m_btn leads to the rights page;
        // user_type still ends up "3".
        type(a, R.id.m_edt, "SQS6666");
        click(a, R.id.m_btn);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.m_btn).performClick();
        assertTrue(a.isFinishing());
        assertEquals(MineVipWebActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("3", demoUser().get("user_type").getAsString());
    }

    // After a load-more, an uncollect reloads from page 1.
    @Test
    public void uncollectAfterLoadMoreReloadsFromTheFirstPage() {
        loginAs("1");
        // Six favourites added to the two seeded ones make eight, all on page one.
        for (String id : new String[]{"1", "2", "3", "5", "6", "8"}) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", "1");
            f.addProperty("goods_id", id);
            server.store.list("favourites").add(f);
        }
        MyCollectActivity a = start(MyCollectActivity.class);
        waitFor(() -> count(a, R.id.m_gridview) == 8);
        ((BGARefreshLayout) a.findViewById(R.id.m_refresh)).beginLoadingMore();
        waitFor(() -> !(Boolean) ReflectionHelpers.getField(a, "isData"));   // the empty page 2 has come back
        // Uncollecting now must reload from page one, which gives seven rows.
        row(a, R.id.m_gridview, 0).findViewById(R.id.m_duihuan).performClick();
        confirm();
        waitFor(() -> "取消成功".equals(lastToast()) && count(a, R.id.m_gridview) == 7);
    }

    // A further page of favourites makes the grid (in its scroll view) taller.
    @Test
    public void furtherFavouritesPageMakesTheGridTaller() {
        loginAs("1");
        for (int i = 100; i < 129; i++) {   // with the two of the data: a page of 30 and one more
            JsonObject g = server.store.goods("1").deepCopy();
            g.addProperty("id", "" + i);
            server.store.list("goods").add(g);
            JsonObject f = new JsonObject();
            f.addProperty("user_id", "1");
            f.addProperty("goods_id", "" + i);
            server.store.list("favourites").add(f);
        }
        MyCollectActivity a = start(MyCollectActivity.class);
        waitFor(() -> count(a, R.id.m_gridview) == 30);
        // The height is read before loading more; the assertion expects the extra item to raise
        // the layout height.
        int height = a.findViewById(R.id.m_gridview).getLayoutParams().height;
        ((BGARefreshLayout) a.findViewById(R.id.m_refresh)).beginLoadingMore();
        waitFor(() -> count(a, R.id.m_gridview) == 31);
        assertTrue(a.findViewById(R.id.m_gridview).getLayoutParams().height > height);
    }

    // A chat message and the delayed dialog after the user left the main screen.
    @Test
    public void mineTabLeftThenLateCallbacksFindNoView() {
        loginAs("1");
        ActivityController<MainActivity> c = openMine();
        waitFor(() -> text(mine(c), R.id.m_personal_name).equals("小明"));
        EventBus.getDefault().post("PersonageFragment");
        waitFor(() -> true);
        // Tears the activity down after a refresh was requested. The chat message and the
        // 1.5-second idle then run callbacks that find no view, and the test passes if none of
        // them throws.
        c.pause().stop().destroy();
        RongIM.getInstance().receiveMessage("KEFU_SERVICE_ID", "您好");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }
}
