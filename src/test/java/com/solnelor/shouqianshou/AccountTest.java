package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.login.activity.LoginRegisterActivity;
import com.solnelor.shouqianshou.login.fragment.LoginFragment;
import com.solnelor.shouqianshou.personage.activity.account.AccountActivity;
import com.solnelor.shouqianshou.personage.activity.account.ChagePasswordActivity;
import com.solnelor.shouqianshou.personage.activity.account.EmailActivity;
import com.solnelor.shouqianshou.personage.activity.account.MyChangePhoneActivity;
import com.solnelor.shouqianshou.personage.activity.account.MyNicknameActivity;
import com.solnelor.shouqianshou.personage.activity.account.MySexActivity;
import com.solnelor.shouqianshou.personage.activity.mine.ImageEditActivity;
import com.solnelor.shouqianshou.personage.utils.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class AccountTest extends AppTestBase {
    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        // Runs after AppTestBase's @Before has started the fresh server, because JUnit runs a
        // superclass's @Before methods first.
        loginAs("1");
        UserInfoUtils.setPhone(RuntimeEnvironment.getApplication(), PHONE);
    }

    /**
     * Fetched again on each call, so it reflects the requests made since the last one.
     */
    private JsonObject user() {
        return server.store.user("1");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Waits until the name row has text, which the assertions that follow take as the sign that
     * the details are shown.
     */
    private static AccountActivity loaded(AccountActivity a) {
        waitFor(() -> !text(a, R.id.m_account_names).isEmpty());
        return a;
    }

    /** Clicks the row and opens the screen it starts. */
    private static <T extends Activity> T follow(Activity from, int row, Class<T> type) {
        click(from, row);
        // nextStarted takes the intent off the started queue, so each launch can be followed only
        // once.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Asks for a code with the button and answers the code the SMS stand-in sent to the phone. */
    private String askCode(Activity a, int button, String phone) {
        click(a, button);
        // The answer (its toast, the countdown turning the button off) must land before the next action's.
        waitFor(() -> !server.store.smsCode(phone).isEmpty() && !a.findViewById(button).isEnabled());
        return server.store.smsCode(phone);
    }

    /** Signs in on the app's login screen; true when it let the user in. */
    private static boolean logsIn(String phone, String password) {
        UserInfoUtils.clearAll(RuntimeEnvironment.getApplication());
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        // A condition that always holds turns waitFor into a drain of the looper and of any
        // pending request, so the login fragments attach first.
        waitFor(() -> true);
        View page = null;
        // Of the attached fragments, only the LoginFragment's view holds the phone and password
        // fields.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                page = f.getView();
            }
        }
        ((EditText) page.findViewById(R.id.m_edit_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.m_edit_password)).setText(password);
        // Reset so the wait below sees this sign-in's toast and not one left over from earlier.
        ShadowToast.reset();
        page.findViewById(R.id.m_login).performClick();
        waitFor(() -> lastToast() != null);
        // Any other toast counts as a refused sign-in.
        return "登录成功".equals(lastToast());
    }

    /** Picks the date on the birthday picker of the details screen. */
    private static void pickBirthday(AccountActivity a, int year, int month, int day) {
        click(a, R.id.m_account_birthday);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collected in view-tree order; the first three are taken as year, month and day, and 3
        // for the month is stored as March (see the 1992-03-08 test).
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        ShadowToast.reset();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> lastToast() != null);
    }

    /**
     * Depth first, so pickers come out in the order they appear in the dialog's layout.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The details screen with the avatar pop-up open, the permissions it asks for granted. */
    private static AccountActivity avatarPopup() {
        // Registers Media under the media store authority, so the app's queries and calls to that
        // authority reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountActivity account = loaded(start(AccountActivity.class));
        click(account, R.id.m_account_icon);
        return account;
    }

    private static void clickInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    private static void writePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 120 by 90 PNG; the tests need only a readable image file at that path.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** After the upload and user/ajaximg: the user's avatar is a key the storage stand-in holds. */
    private void assertAvatarUploaded() {
        waitFor(() -> "修改成功".equals(lastToast()));
        String key = user().get("img").getAsString();
        assertTrue(key.endsWith(".jpg"));
        byte[] bytes = Base64.getDecoder().decode(server.store.object("qiniu_files").get(key).getAsString());
        assertTrue(bytes.length > 0);
    }

    @Test
    public void accountEntryOfTheMineTabOpensTheStoredDetailsBehindTheLogin() {
        // An empty id leaves the app logged out, so the first click on the details row leads to
        // the login screen.
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), "");
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.MINE);
        // The index extra makes the mine tab the one shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        waitFor(() -> true);
        // Each tab fragment is found under the tag "tab" plus its index.
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.MINE).getView();
        mine.findViewById(R.id.m_mine_deatils).performClick();
        assertEquals(LoginRegisterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Once logged in, the same row opens the details; follow takes the next intent, because
        // the login one was already taken above.
        loginAs("1");
        AccountActivity a = loaded(follow(main, R.id.m_mine_deatils, AccountActivity.class));
        assertEquals(PHONE, text(a, R.id.m_account_names));
        assertEquals("小明", text(a, R.id.m_account_nicknames));
        assertEquals("男", text(a, R.id.m_account_s));
        assertEquals("1990-06-15", text(a, R.id.m_account_birthdays));
        assertEquals("xiaoming@example.com", text(a, R.id.m_account_emails));
    }

    @Test
    public void nicknameSexAndEmailEditsShowOnReturn() {
        // Kept as a controller so the details screen can be paused and resumed after the edits.
        ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity a = loaded(c.get());

        MyNicknameActivity nickname = follow(a, R.id.m_account_nickname, MyNicknameActivity.class);
        assertEquals("小明", text(nickname, R.id.m_update_nickname));
        type(nickname, R.id.m_update_nickname, "大明");
        click(nickname, R.id.m_update_nickname_submit);
        waitFor(nickname::isFinishing);

        MySexActivity sex = follow(a, R.id.m_account_sex, MySexActivity.class);
        click(sex, R.id.m_update_sex_rb2);
        click(sex, R.id.m_update_sex_btn);
        waitFor(sex::isFinishing);

        EmailActivity email = follow(a, R.id.m_account_email, EmailActivity.class);
        // The email screen reuses the nickname screen's field and button ids.
        type(email, R.id.m_update_nickname, "daming@example.org");
        click(email, R.id.m_update_nickname_submit);
        waitFor(email::isFinishing);

        // The test expects the edits to appear once the details screen has gone through pause and
        // resume.
        c.pause().resume();
        // Waits on the nickname only; once it shows, the sex and email rows are read without
        // waiting.
        waitFor(() -> text(a, R.id.m_account_nicknames).equals("大明"));
        assertEquals("女", text(a, R.id.m_account_s));
        assertEquals("daming@example.org", text(a, R.id.m_account_emails));
    }

    @Test
    public void pickedBirthdayIsStoredAsSecondsAndShown() throws Exception {
        AccountActivity a = loaded(start(AccountActivity.class));
        pickBirthday(a, 1992, 3, 8);
        assertEquals("修改成功", lastToast());
        // Local midnight of the picked date in epoch seconds, parsed in the default time zone: for
        // 1992-03-08 that is the millisecond time divided by 1000.
        long seconds = new SimpleDateFormat("yyyy-MM-dd").parse("1992-03-08").getTime() / 1000;
        assertEquals(seconds, user().get("birthday").getAsLong());
        AccountActivity again = loaded(start(AccountActivity.class));
        assertEquals("1992-03-08", text(again, R.id.m_account_birthdays));
    }

    @Test
    public void passwordChangeWithTheCodeSentToTheStoredPhone() {
        ChagePasswordActivity a = start(ChagePasswordActivity.class);
        // Only the first three and the last four digits of the stored phone are shown.
        assertEquals("138****0001", text(a, R.id.m_change_pass_phone));
        type(a, R.id.m_mine_edt_code1, askCode(a, R.id.m_get_code, PHONE));
        type(a, R.id.m_login_pass, "654321");
        // A repeat differing by two swapped digits must be refused with a toast, and the screen
        // must stay open.
        type(a, R.id.m_login_repass, "654312");
        click(a, R.id.m_mine_btn_next);
        waitFor(() -> "两次密码不一致".equals(lastToast()));
        assertFalse(a.isFinishing());
        type(a, R.id.m_login_repass, "654321");
        click(a, R.id.m_mine_btn_next);
        waitFor(a::isFinishing);
        // Signing in proves the change: the new password works and the seeded 123456 no longer
        // does.
        assertTrue(logsIn(PHONE, "654321"));
        assertFalse(logsIn(PHONE, "123456"));
    }

    @Test
    public void phoneRebindStepsOneTwoThreeThenTheNewPhoneLogsIn() {
        String newPhone = "13900000009";
        MyChangePhoneActivity a = start(MyChangePhoneActivity.class);
        // Step one proves the old phone with a code sent to it.
        type(a, R.id.m_mine_edt_code1, askCode(a, R.id.m_get_code, PHONE));
        click(a, R.id.m_mine_btn_next);
        waitFor(() -> shown(a, R.id.m_lin_num2));
        assertFalse(shown(a, R.id.m_lin_num1));
        // After each step, the next step's label takes the colour 0xffec6a17.
        assertEquals(0xffec6a17, ((TextView) a.findViewById(R.id.m_mine_two1)).getCurrentTextColor());

        type(a, R.id.m_mine_edt_phone, newPhone);
        type(a, R.id.m_mine_edt_code2, askCode(a, R.id.m_get_code2, newPhone));
        click(a, R.id.m_mine_btn_next2);
        waitFor(() -> shown(a, R.id.m_lin_num3));
        assertFalse(shown(a, R.id.m_lin_num2));
        assertEquals(0xffec6a17, ((TextView) a.findViewById(R.id.m_mine_three1)).getCurrentTextColor());

        // The password is untouched, so the new phone signs in with 123456 and the old phone is
        // refused.
        assertTrue(logsIn(newPhone, "123456"));
        assertFalse(logsIn(PHONE, "123456"));
    }

    // In the start command's graphics mode (the camera test below runs in the default one).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheAlbumIsUploadedAndStored() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album/photo.png");
        writePicture(picture);
        // Media.query answers with this single path, so the album grid below lists exactly one
        // picture.
        Media.path = picture.getPath();
        AccountActivity account = avatarPopup();
        clickInPopup(R.id.item_popupwindows_Photo);
        Intent pick = nextStarted(account);
        // The picker is asked with select_count_mode 0, and one tap on an item finishes it with
        // its result.
        assertEquals(0, pick.getIntExtra("select_count_mode", -1));
        MultiImageSelectorActivity selector = start(MultiImageSelectorActivity.class, pick);
        GridView grid = selector.findViewById(R.id.m_image_grid);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertTrue(selector.isFinishing());
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals(picture.getPath(), result.getStringArrayListExtra("select_result").get(0));

        // Feeds the picker's result back under the pick intent, as a return from that screen would
        // deliver it.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, result);
        assertAvatarUploaded();
    }

    @Test
    public void cameraPhotoIsEditedThenUploaded() throws Exception {
        AccountActivity account = avatarPopup();
        // A mounted storage whose root cannot be listed (here: not there) still lets the camera open.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(Environment.getExternalStorageDirectory().delete());
        clickInPopup(R.id.item_popupwindows_camera);
        Intent camera = nextStarted(account);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera by writing a picture at the file path the intent names; the result then
        // comes back with no data.
        writePicture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK, null);

        // A successful capture makes the details screen start the editor, whose intent is taken
        // next.
        Intent edit = nextStarted(account);
        ImageEditActivity editor = start(ImageEditActivity.class, edit);
        click(editor, R.id.m_image_edit_save);
        // Saving returns imagePath "success", which goes back to the details screen as the edit
        // result.
        assertEquals("success", shadowOf(editor).getResultIntent().getStringExtra("imagePath"));
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertAvatarUploaded();
    }

    @Test
    public void badEmailAndFutureBirthdayAreRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailActivity.class).putExtra("email", "");
        EmailActivity email = start(EmailActivity.class, intent);
        type(email, R.id.m_update_nickname, "daming@");
        click(email, R.id.m_update_nickname_submit);
        // Read without waiting, because the refusal toast appears during the click itself.
        assertEquals("邮箱不正确", lastToast());
        assertFalse(email.isFinishing());

        // The last day the picker offers, 31 December of this year: refused while it is still to
        // come; on that day itself it is today, which is no future date and is stored.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Date last = new GregorianCalendar(year, Calendar.DECEMBER, 31).getTime();
        boolean future = last.after(new Date());
        pickBirthday(loaded(start(AccountActivity.class)), year, 12, 31);
        assertEquals(future ? "出生日期不能在当前时间之后" : "修改成功", lastToast());
        // On refusal the stored birthday keeps its seeded value; on acceptance it is local
        // midnight of that day in seconds.
        assertEquals(future ? "645451200" : String.valueOf(last.getTime() / 1000), user().get("birthday").getAsString());
        assertEquals("xiaoming@example.com", user().get("email").getAsString());
    }

    @Test
    public void wrongSmsCodeIsRefusedOnPasswordAndPhoneChange() {
        ChagePasswordActivity password = start(ChagePasswordActivity.class);
        String code = askCode(password, R.id.m_get_code, PHONE);
        // Picks a code that cannot equal the one just sent.
        type(password, R.id.m_mine_edt_code1, code.equals("000000") ? "111111" : "000000");
        type(password, R.id.m_login_pass, "654321");
        type(password, R.id.m_login_repass, "654321");
        click(password, R.id.m_mine_btn_next);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // The seeded password is unchanged.
        assertEquals("123456", user().get("password").getAsString());
        // A user without a phone (a WeChat or QQ sign-in) opens the screen and is refused a code.
        UserInfoUtils.setPhone(RuntimeEnvironment.getApplication(), "");
        // Read without waiting, because the refusal comes during the click.
        click(start(ChagePasswordActivity.class), R.id.m_get_code);
        assertEquals("请输入正确的手机号", lastToast());

        // The rebind screen gets the same treatment: a wrong code at its step one shows the
        // failure toast and stays on step one.
        MyChangePhoneActivity phone = start(MyChangePhoneActivity.class);
        type(phone, R.id.m_mine_edt_code1, "000000".equals(server.store.smsCode(PHONE)) ? "111111" : "000000");
        click(phone, R.id.m_mine_btn_next);
        waitFor(() -> "修改失败".equals(lastToast()));
        assertTrue(shown(phone, R.id.m_lin_num1));
    }

    @Test
    public void rebindStepTwoIsRefusedBeforeStepOne() {
        String newPhone = "13900000009";
        MyChangePhoneActivity a = start(MyChangePhoneActivity.class);
        // Step two is filled in while step one is still the step shown.
        type(a, R.id.m_mine_edt_phone, newPhone);
        type(a, R.id.m_mine_edt_code2, askCode(a, R.id.m_get_code2, newPhone));
        click(a, R.id.m_mine_btn_next2);
        waitFor(() -> "更换失败".equals(lastToast()));
        // The stored mobile is still the old phone.
        assertEquals(PHONE, user().get("mobile").getAsString());
        assertTrue(shown(a, R.id.m_lin_num1));
    }

    /**
     * The device's media store: lists the one picture the test wrote and, asked to scan a file (as
     * a camera intent with a file output is sent), answers the file's own address.
     */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, not the test; the album test
         * sets it before the popup opens.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores method and extras and answers the file URI of arg under EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Ignores the uri, projection and filters and returns one row, whose DATA column holds
         * path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
