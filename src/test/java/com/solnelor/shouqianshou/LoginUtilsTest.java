/*
 * Drives LoginRegisterActivity under Robolectric, typing into the login and register fragments'
 * fields and checking each page's button as fields are filled, cleared by the cancel icon, or set
 * to empty. Both fragments live in the one activity, so each is looked up by class from the
 * fragment manager.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.solnelor.shouqianshou.login.activity.LoginRegisterActivity;
import com.solnelor.shouqianshou.login.fragment.LoginFragment;
import com.solnelor.shouqianshou.login.fragment.RegisterFragment;

import org.junit.Test;

/** LoginUtils' watchers on the login and register pages: a field emptied after it was valid turns the page's button off. */
public class LoginUtilsTest extends AppTestBase {

    /**
     * Returns the view of the first attached fragment of the given class. It fails the test if the
     * activity holds none, for example when the fragments are not attached yet.
     */
    private static View page(LoginRegisterActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void emptiedFieldsTurnTheButtonsOff() {
        LoginRegisterActivity activity = start(LoginRegisterActivity.class);
        // Runs pending main-looper work so both fragments are attached and have views before
        // page() looks them up.
        shadowOf(Looper.getMainLooper()).idle();

        View login = page(activity, LoginFragment.class);
        type(login, R.id.m_edit_phone, "13800000001");
        type(login, R.id.m_edit_password, "123456");
        assertTrue(login.findViewById(R.id.m_login).isEnabled());
        // The cancel icon empties the phone field, and the button must turn off even though the
        // password is still filled.
        login.findViewById(R.id.m_phone_cancel).performClick();
        assertFalse(login.findViewById(R.id.m_login).isEnabled());
        type(login, R.id.m_edit_phone, "13800000001");
        // The phone is valid again but the password is empty, so the button stays off.
        type(login, R.id.m_edit_password, "");
        assertFalse(login.findViewById(R.id.m_login).isEnabled());

        View register = page(activity, RegisterFragment.class);
        type(register, R.id.m_edit_phone, "13900000009");
        type(register, R.id.m_edit_auth_code, "123456");
        assertTrue(register.findViewById(R.id.m_register).isEnabled());
        register.findViewById(R.id.m_phone_cancel).performClick();
        assertFalse(register.findViewById(R.id.m_register).isEnabled());
        // With the phone field emptied, asking for a code is refused with the phone-number toast.
        register.findViewById(R.id.m_auth_code).performClick();
        assertEquals("手机号不正确", lastToast());
        type(register, R.id.m_edit_phone, "13900000009");
        type(register, R.id.m_edit_auth_code, "");
        assertFalse(register.findViewById(R.id.m_register).isEnabled());
    }
}
