/*
 * Drives the login, registration and messaging screens end to end under Robolectric, against the
 * test server that the base class exposes as server.store. Most tests open LoginRegisterActivity
 * through openLogin, find a fragment's view with page, fill fields with type and press buttons
 * with click. They then move to the next screen with follow, which checks the started intent and
 * starts that activity. Work that finishes later is awaited with waitFor before asserting on
 * toasts, on the locally stored user id, on server records and on whether screens finished. The
 * last tests post RongIM messages and connection changes and check the badges, chat screens and
 * logout dialog that react to them.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.login.activity.AuthCodeLoginActivity;
import com.solnelor.shouqianshou.login.activity.ForgetPasswordActivity;
import com.solnelor.shouqianshou.login.activity.LoginRegisterActivity;
import com.solnelor.shouqianshou.login.activity.SetPasswordActivity;
import com.solnelor.shouqianshou.login.fragment.LoginFragment;
import com.solnelor.shouqianshou.login.fragment.RegisterFragment;
import com.solnelor.shouqianshou.rongim.ConversationActivity;
import com.solnelor.shouqianshou.rongim.ConversationListActivity;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.tools.Login;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.wxapi.WXEntryActivity;
import com.tencent.tauth.AuthActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

/**
 * Each test starts from its own activity instances, while user state is read from the application
 * context and from server.store.
 */
public class LoginTest extends AppTestBase {
    /**
     * An 11-digit number that the server already knows as user "1" with password "123456", as the
     * password login test shows.
     */
    private static final String DEMO_PHONE = "13800000001";

    /**
     * A null index leaves the "index" extra unset, and the register tests pass "1". The main
     * looper is idled after starting so that the pager's fragments are attached and have views
     * before page searches them.
     */
    private static LoginRegisterActivity openLogin(String index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class);
        if (index != null) {
            intent.putExtra("index", index);
        }
        LoginRegisterActivity activity = start(LoginRegisterActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the view of the first attached fragment of the given class. If none is attached it
     * throws AssertionError naming the missing class, which fails the test with a readable
     * message.
     */
    private static <F extends Fragment> View page(LoginRegisterActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Setting text runs the field's text watchers at once, so the hint and button checks can
     * assert right after a call.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener synchronously. A missing id gives a null view and so a
     * NullPointerException.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /**
     * An empty string here means no one is logged in, which is what the failure tests assert.
     */
    private static String userId() {
        return UserInfoUtils.getId(RuntimeEnvironment.getApplication());
    }

    /** Enters the phone, asks for a code and waits until the SMS stand-in has sent it. */
    private String askCode(View root, String phone) {
        type(root, R.id.m_edit_phone, phone);
        click(root, R.id.m_auth_code);
        // Both conditions must hold: the server has stored a code for this phone, and the button
        // is disabled, which shows its countdown has begun. The stored code is empty until it is
        // sent.
        waitFor(() -> !server.store.smsCode(phone).isEmpty() && !root.findViewById(R.id.m_auth_code).isEnabled());
        return server.store.smsCode(phone);
    }

    /**
     * Reads the next intent that the source activity started and asserts its class before starting
     * it. If nothing was started, getComponent fails on null.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    @Test
    public void goLoginOpensTheLoginScreenWhoseTabsAndBackWork() {
        // With no user logged in, goLogin returns false and starts the login screen from the
        // application context.
        assertFalse(Login.goLogin(RuntimeEnvironment.getApplication()));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), opened.getComponent().getClassName());

        // The mine tab's register button opens the login screen on page 1, the register page, and
        // its m_login tab switches the pager back to page 0.
        MainActivity mine = start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.MINE));
        mine.findViewById(R.id.m_personal_register).performClick();
        LoginRegisterActivity register = follow(mine, LoginRegisterActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = register.findViewById(R.id.m_viewpager);
        assertEquals(1, pager.getCurrentItem());
        register.findViewById(R.id.m_login).performClick();
        assertEquals(0, pager.getCurrentItem());

        LoginRegisterActivity login = openLogin(null);
        // Return starts MainActivity with index "0" and finishes the login screen.
        login.findViewById(R.id.m_return).performClick();
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("index"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginStoresTheUserAndClosesTheScreen() {
        LoginRegisterActivity activity = openLogin(null);
        View page = page(activity, LoginFragment.class);
        type(page, R.id.m_edit_phone, DEMO_PHONE);
        type(page, R.id.m_edit_password, "123456");
        click(page, R.id.m_login);
        // Login completes after a server round trip, and the screen finishing is the signal that
        // it succeeded.
        waitFor(activity::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals("1", userId());
        assertEquals("rong-token-1", UserInfoUtils.getRongToken(activity));
        // Once a user is stored, goLogin returns true and starts nothing, so the queue of started
        // activities stays empty.
        assertTrue(Login.goLogin(activity));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginRegisterActivity activity = openLogin(null);
        View page = page(activity, LoginFragment.class);
        type(page, R.id.m_edit_phone, DEMO_PHONE);
        type(page, R.id.m_edit_password, "1234567");
        click(page, R.id.m_login);
        // "1234567" differs from the known "123456", so the server refuses it. The screen stays
        // open and no id is stored.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", userId());
    }

    @Test
    public void phoneAndPasswordChecksEnableTheLoginButton() {
        View page = page(openLogin(null), LoginFragment.class);
        Button login = page.findViewById(R.id.m_login);
        TextView phoneHint = page.findViewById(R.id.m_phone_hint);
        TextView passwordHint = page.findViewById(R.id.m_password_hint);
        // "1380000" has 7 digits and fails the 11-digit check, so the button stays off even with a
        // valid password. Typing DEMO_PHONE enables it, and the 5-character "12345" falls below
        // the 6-20 range and disables it again.
        type(page, R.id.m_edit_phone, "1380000");
        assertEquals("请输入11位手机号码", phoneHint.getText().toString());
        type(page, R.id.m_edit_password, "123456");
        assertFalse(login.isEnabled());
        type(page, R.id.m_edit_phone, DEMO_PHONE);
        assertEquals("正确", phoneHint.getText().toString());
        assertTrue(login.isEnabled());
        type(page, R.id.m_edit_password, "12345");
        assertEquals("请输入6-20字符", passwordHint.getText().toString());
        assertFalse(login.isEnabled());
        // The password starts shown: the first tap on the eye hides it.
        EditText password = page.findViewById(R.id.m_edit_password);
        ImageView eye = page.findViewById(R.id.m_passowrd_look);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye icon is checked by the resource id its drawable was created from.
        assertEquals(R.mipmap.login_open, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.login_off, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void smsCodeLoginWithTheSentCode() {
        LoginRegisterActivity login = openLogin(null);
        // The message-login link opens AuthCodeLoginActivity, and a successful code login there
        // also finishes the login screen behind it.
        click(page(login, LoginFragment.class), R.id.m_message_login);
        AuthCodeLoginActivity activity = follow(login, AuthCodeLoginActivity.class);
        View root = activity.findViewById(R.id.m_parent_view);
        type(root, R.id.m_edit_auth_code, askCode(root, DEMO_PHONE));
        click(root, R.id.m_login);
        waitFor(activity::isFinishing);
        assertEquals("1", userId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void getCodeChecksThePhoneAndCountsDownSixtySeconds() {
        LoginRegisterActivity login = openLogin(null);
        click(page(login, LoginFragment.class), R.id.m_message_login);
        AuthCodeLoginActivity activity = follow(login, AuthCodeLoginActivity.class);
        View root = activity.findViewById(R.id.m_parent_view);
        // The 7-digit phone is refused on the spot, with no request and no countdown.
        type(root, R.id.m_edit_phone, "1380000");
        click(root, R.id.m_auth_code);
        assertEquals("手机号不正确", lastToast());

        String code = askCode(root, DEMO_PHONE);
        Button button = root.findViewById(R.id.m_auth_code);
        // After 30 seconds the button is still disabled and its label shows seconds. After 31
        // more, 61 in all, the 60-second countdown has ended and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().contains("秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());

        // The wrong code always differs from the real one: if the server sent "000000", "111111"
        // is typed instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(root, R.id.m_edit_auth_code, wrong);
        click(root, R.id.m_login);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals("", userId());
    }

    @Test
    public void registerWithCodeThenPasswordLogsTheNewUserIn() {
        // Passing "1" opens the register page. Its phone, code and button ids match the code-login
        // screen, so askCode works on it too.
        LoginRegisterActivity login = openLogin("1");
        View page = page(login, RegisterFragment.class);
        String phone = "13900000002";
        type(page, R.id.m_edit_auth_code, askCode(page, phone));
        click(page, R.id.m_register);
        // The register button starts SetPasswordActivity from the login screen, passing on the
        // phone and code.
        SetPasswordActivity set = follow(login, SetPasswordActivity.class);
        View root = set.findViewById(R.id.m_parent);
        type(root, R.id.m_password, "abcdef");
        type(root, R.id.m_password2, "abcdef");
        // The invite code field is saved on the new server record as invite_code, and the new
        // record's id becomes the local user id.
        type(root, R.id.m_yaoqingma, "SQS8001");
        click(root, R.id.m_register);
        waitFor(set::isFinishing);
        JsonObject user = server.store.find("users", "mobile", phone);
        assertEquals("abcdef", user.get("password").getAsString());
        assertEquals("SQS8001", user.get("invite_code").getAsString());
        assertEquals(user.get("id").getAsString(), userId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerEndsWellWhenTheProcessWasMadeAgainOnSetPassword() {
        LoginRegisterActivity login = openLogin("1");
        View page = page(login, RegisterFragment.class);
        String phone = "13900000002";
        type(page, R.id.m_edit_auth_code, askCode(page, phone));
        click(page, R.id.m_register);
        Intent next = nextStarted(login);
        // Clearing the static reference makes SetPasswordActivity finish registration without a
        // login screen to close.
        LoginRegisterActivity.mLoginRegister = null;   // a new process holds no login screen
        SetPasswordActivity set = start(SetPasswordActivity.class, next);
        View root = set.findViewById(R.id.m_parent);
        type(root, R.id.m_password, "abcdef");
        type(root, R.id.m_password2, "abcdef");
        click(root, R.id.m_register);
        waitFor(set::isFinishing);
        assertEquals(server.store.find("users", "mobile", phone).get("id").getAsString(), userId());
    }

    @Test
    public void setPasswordChecksBothPasswords() {
        // The intent is built by hand with the extras SetPasswordActivity reads. No code was ever
        // requested for this phone, so the code "123456" is refused at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("type", "RegisterFragment").putExtra("mobile", "13900000002").putExtra("authCode", "123456");
        SetPasswordActivity set = start(SetPasswordActivity.class, intent);
        View root = set.findViewById(R.id.m_parent);
        // Validation trace: "abcdef" against an empty second field gives the mismatch toast, two
        // empty fields give the empty toast, and two 5-character passwords give the length toast.
        // Only two equal 6-character passwords reach the server.
        type(root, R.id.m_password, "abcdef");
        click(root, R.id.m_register);
        assertEquals("两次密码不一致", lastToast());
        type(root, R.id.m_password, "");
        click(root, R.id.m_register);
        assertEquals("密码不能为空", lastToast());
        type(root, R.id.m_password, "abcde");
        type(root, R.id.m_password2, "abcde");
        click(root, R.id.m_register);
        assertEquals("密码不能小于6位", lastToast());
        type(root, R.id.m_password, "abcdef");
        type(root, R.id.m_password2, "abcdef");
        click(root, R.id.m_register);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // The refused code leaves no user record for the phone.
        assertNull(server.store.find("users", "mobile", "13900000002"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        LoginRegisterActivity login = openLogin(null);
        click(page(login, LoginFragment.class), R.id.m_forget_password);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        View root = forget.findViewById(R.id.m_parent_view);
        type(root, R.id.m_edit_auth_code, askCode(root, DEMO_PHONE));
        click(root, R.id.m_register);
        SetPasswordActivity set = follow(forget, SetPasswordActivity.class);
        View form = set.findViewById(R.id.m_parent);
        // On the reset path the invite code field is hidden, because only registration uses it.
        assertEquals(View.GONE, form.findViewById(R.id.m_yaoqingma).getVisibility());
        type(form, R.id.m_password, "654321");
        type(form, R.id.m_password2, "654321");
        click(form, R.id.m_register);
        waitFor(set::isFinishing);
        assertTrue(forget.isFinishing());
        // The new password replaces the old one on user "1", and both the reset and set-password
        // screens finish.
        assertEquals("654321", server.store.user("1").get("password").getAsString());
    }

    @Test
    public void weChatSignInRunsToAppLogin() {
        LoginRegisterActivity login = openLogin(null);
        click(page(login, LoginFragment.class), R.id.m_login_wx);
        // Once the WeChat entry screen has run, sign-in goes on by itself until the login screen
        // finishes. The server then holds a user with that openid and nickname, and its id is
        // stored locally.
        follow(login, WXEntryActivity.class);
        waitFor(login::isFinishing);
        JsonObject user = server.store.find("users", "wx_openid", "wx-openid-stand-in");
        assertEquals("微信用户", user.get("nickname").getAsString());
        assertEquals(user.get("id").getAsString(), userId());
    }

    @Test
    public void qqSignInRunsToAppLogin() {
        LoginRegisterActivity login = openLogin(null);
        click(page(login, LoginFragment.class), R.id.m_login_qq);
        Intent auth = nextStarted(login);
        // The QQ auth screen is started from the intent the login screen sent. Its result code and
        // intent are passed back to the login screen as an activity result, which sets off the app
        // login.
        AuthActivity qq = start(AuthActivity.class, auth);
        shadowOf(login).receiveResult(auth, shadowOf(qq).getResultCode(), shadowOf(qq).getResultIntent());
        waitFor(login::isFinishing);
        JsonObject user = server.store.find("users", "qq_openid", "qq-openid-stand-in");
        assertEquals("QQ用户", user.get("nickname").getAsString());
        assertEquals(user.get("id").getAsString(), userId());
    }

    @Test
    public void homeMessagesOpensTheConversationListAndTheBadgeShowsUnread() {
        loginAs("1");
        // The controller is kept so that this first MainActivity can be destroyed later.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        TextView badge = main.findViewById(R.id.m_message_num);
        // With no unread messages the badge is hidden.
        waitFor(() -> badge.getVisibility() == View.GONE);
        // One incoming message from the service id raises the unread count to 1 and shows the
        // badge.
        RongIM.getInstance().receiveMessage("KEFU_SERVICE_ID", "您好");
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.m_message).performClick();
        Intent list = nextStarted(main);
        // The target is resolved through the package manager, so the check holds whether or not
        // the intent names a component.
        assertEquals(ConversationListActivity.class.getName(),
                main.getPackageManager().resolveActivity(list, 0).activityInfo.name);
        ConversationListActivity screen = start(ConversationListActivity.class, list);
        // Each list row shows the sender, the message and its unread count in brackets.
        assertTrue(textOf(screen.getWindow().getDecorView()).contains("KEFU_SERVICE_ID: 您好 (1)"));

        // Back on the main screen, the app opened again: a message reaches the new screen's badges.
        first.pause().stop().destroy();
        MainActivity again = start(MainActivity.class);
        again.findViewById(R.id.main_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RongIM.getInstance().receiveMessage("KEFU_SERVICE_ID", "在吗");
        // Both badges show 2, the first unread message plus the new one.
        waitFor(() -> "2".equals(((TextView) again.findViewById(R.id.m_message_num)).getText().toString())
                && "2".equals(((TextView) again.findViewById(R.id.mine_tkd_num)).getText().toString()));
    }

    @Test
    public void mineOnlineServiceOpensTheCustomerServiceChat() {
        loginAs("1");
        // The message arrives before any screen opens, so the chat must load it from history.
        RongIM.getInstance().receiveMessage("KEFU_SERVICE_ID", "您好");
        MainActivity main = start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.MINE));
        main.findViewById(R.id.m_ziaxiankefu).performClick();
        Intent chat = nextStarted(main);
        assertEquals(ConversationActivity.class.getName(),
                main.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity screen = start(ConversationActivity.class, chat);
        String shown = textOf(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("在线客服") && shown.contains("您好"));
        // Opening the chat marks its messages read, bringing the total unread to 0.
        assertEquals(0, RongIM.getInstance().getTotalUnreadCount());
    }

    @Test
    public void loggedInElsewhereLogsOutAndLeadsToLogin() {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        // A plain disconnect is not a login elsewhere.
        RongIM.getInstance().changeConnectionStatus(ConnectionStatus.DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog offers to log in again, and the user is still stored.
        assertEquals("连接已断开，是否重新登录", textOf(ShadowDialog.getLatestDialog().findViewById(R.id.m_alert_message)).trim());
        assertEquals("1", userId());
        // Being kicked by another client clears the stored user at once, before the dialog is
        // answered.
        RongIM.getInstance().changeConnectionStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", userId());
        // The dialog's right button leads to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_alert_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Other intents started on the way are skipped until LoginRegisterActivity appears.
        // nextStarted returning null ends the loop, and the assertion then fails.
        do {
            next = nextStarted(main);
        } while (next != null && !LoginRegisterActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(next != null);
    }
}
