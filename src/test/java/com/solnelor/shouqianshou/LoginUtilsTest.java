package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.shouqianshou.utils.tools.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** LoginUtils' watchers: emptying a field that was valid tells the listener it is not valid. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    @Test
    public void emptiedFieldsTellTheirListenersNotValid() {
        Context ctx = RuntimeEnvironment.getApplication();
        LoginUtils utils = new LoginUtils(ctx);
        EditText phone = new EditText(ctx);
        EditText password = new EditText(ctx);
        EditText code = new EditText(ctx);
        List<String> told = new ArrayList<>();
        utils.setPhoneListener(phone, new TextView(ctx), new ImageView(ctx), ok -> told.add("phone " + ok));
        utils.setPasswordListener(password, new TextView(ctx), ok -> told.add("password " + ok));
        utils.setAuthCodeListener(code, new TextView(ctx), ok -> told.add("code " + ok));

        phone.setText("13800138000");
        phone.setText("");
        password.setText("secret1");
        password.setText("");
        code.setText("123456");
        code.setText("");

        assertEquals(List.of("phone true", "phone false", "password true", "password false",
                "code true", "code false"), told);
    }
}
