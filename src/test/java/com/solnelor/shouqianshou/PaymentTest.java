/*
 * Robolectric tests drive the pay screen against an in-process server and then read that server's
 * store to confirm what a tap changed. openPayment logs in user "1", sets the user type, starts
 * the screen with the order number and price as extras, and waits until the balance text is filled
 * in. Every test therefore begins after the balance has loaded. Each test then taps a payment row
 * and the confirm button, waits for a toast or a started screen, and checks the screen text, the
 * user's money and the order status in the store.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solnelor.shouqianshou.payment.activity.GetOutActivity;
import com.solnelor.shouqianshou.payment.activity.PaymentActivity;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Paying an order: seed order 201605100001 is unpaid (84.10), 201605120002 paid; the balance is 500.00. */
public class PaymentTest extends AppTestBase {

    private static PaymentActivity openPayment(String userType, String snid, String price) {
        loginAs("1");
        // The type is set before the screen starts, because it decides whether the balance row is
        // offered: with "3" the row is shown, and with "1" it is GONE.
        UserInfoUtils.setIsTypes(RuntimeEnvironment.getApplication(), userType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("sina", snid).putExtra("price", price);
        PaymentActivity a = start(PaymentActivity.class, intent);
        // m_yu_text1 shows the balance, so a non-empty text means the balance request has returned
        // before any click.
        waitFor(() -> text(a, R.id.m_yu_text1).length() > 0);
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject order(String snid) {
        // Reads the live record from the server store, so the checks see what the payment request
        // wrote.
        return server.store.find("orders", "snid", snid);
    }

    // The balance pays the order; the success screen leads home.
    @Test
    public void balancePaysTheOrder() {
        PaymentActivity a = openPayment("3", "201605100001", "84.1");
        assertEquals("￥84.10", text(a, R.id.m_balance_num));
        assertEquals("￥500.0", text(a, R.id.m_yu_text1));
        a.findViewById(R.id.m_yu_rl).performClick();
        a.findViewById(R.id.m_affirm_pay).performClick();
        // A one-slot array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] next = {null};
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        assertEquals("支付成功", lastToast());
        assertEquals(GetOutActivity.class.getName(), next[0].getComponent().getClassName());
        // 500.00 − 84.10 = 415.90, stored as a string with two decimals; the order status moves
        // from 1 to 2.
        assertEquals("415.90", server.store.user("1").get("money").getAsString());
        assertEquals(2, order("201605100001").get("status").getAsInt());
        GetOutActivity out = start(GetOutActivity.class, next[0]);
        assertEquals("支付成功", text(out, R.id.m_title));
        out.findViewById(R.id.m_btn).performClick();
        Intent home = nextStarted(out);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("index"));
    }

    // Alipay and WeChat stand-ins do not pay; the balance is offered to user type 3 only.
    @Test
    public void alipayAndWeChatDoNotPay() {
        PaymentActivity a = openPayment("1", "201605100001", "84.1");
        assertEquals(View.GONE, a.findViewById(R.id.m_yu_rl).getVisibility());
        // With no row chosen, the default method answers "支付失败"; after choosing weixin the answer
        // is "取消支付", and the order stays at status 1.
        a.findViewById(R.id.m_affirm_pay).performClick();
        waitFor(() -> "支付失败".equals(lastToast()));
        a.findViewById(R.id.weixin).performClick();
        a.findViewById(R.id.m_affirm_pay).performClick();
        waitFor(() -> "取消支付".equals(lastToast()));
        assertEquals(1, order("201605100001").get("status").getAsInt());
        assertNull(nextStarted(a));
    }

    // A short balance is refused before any request; a failed balance payment keeps the user logged in.
    @Test
    public void balanceShortOrRefused() {
        // With 50.00 against 84.10, the screen refuses locally, so the toast is checked at once
        // without waiting for a request.
        server.store.user("1").addProperty("money", "50.00");
        PaymentActivity a = openPayment("3", "201605100001", "84.1");
        a.findViewById(R.id.m_yu_rl).performClick();
        a.findViewById(R.id.m_affirm_pay).performClick();
        assertEquals("余额不足，请选择其他支付方式", lastToast());
        // Order 201605120002 is already paid, so the server refuses it; afterwards the stored
        // login id and the money are both unchanged.
        PaymentActivity paid = openPayment("3", "201605120002", "10");
        paid.findViewById(R.id.m_yu_rl).performClick();
        paid.findViewById(R.id.m_affirm_pay).performClick();
        waitFor(() -> "订单已支付".equals(lastToast()));
        assertEquals("1", UserInfoUtils.getId(RuntimeEnvironment.getApplication()));
        assertEquals("50.00", server.store.user("1").get("money").getAsString());
    }
}
