/*
 * Stand-in for the QQ app's screen that the QQ Connect SDK opens for sign-in or a Qzone share (not
 * served): answers at once, as QQ does once its user agrees, with this machine's QQ account for the
 * app id (openid) and a fresh access token.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class AuthActivity extends Activity {
    static final String EXTRA_APP_ID = "appid";
    static final String EXTRA_RESPONSE = "key_response";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", "qq-openid-" + getIntent().getStringExtra(EXTRA_APP_ID));
            response.put("access_token", "qq-token-" + UUID.randomUUID());
            response.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESPONSE, response.toString()));
        finish();
    }
}
