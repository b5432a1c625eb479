/*
 * Part of the shop server stand-in: the routes of sign-in, registration, SMS codes and the WeChat OAuth paths.
 * The SMS gateway stand-in keeps the last code of each phone in store.object("sms") (phone -> code,
 * read it with Store.smsCode) and prints it on the server's log; no SMS leaves this machine.
 * The WeChat OAuth stand-in signs in this machine's one WeChat account (openid from the app id).
 */
package shop.server;

import static shop.server.Store.one;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ShopServer s) {
        final Store store = s.store;

        s.route("sms/send", r -> {
            String mobile = r.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return ShopServer.fail("手机号不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.object("sms").addProperty(mobile, code);
            System.out.println("[sms] " + mobile + ": 验证码 " + code);
            JsonObject sent = new JsonObject();
            sent.addProperty("mobile", mobile);
            return ShopServer.ok("验证码已发送", one(sent));
        });

        s.route("login/dologin", r -> {
            String mobile = r.param("mobile");
            JsonObject user = store.find("users", "mobile", mobile);
            if ("1".equals(r.param("type"))) {
                if (!codeMatches(store, mobile, r.param("smscode"))) {
                    return ShopServer.fail("验证码错误");
                }
                if (user == null) {
                    return ShopServer.fail("该手机号未注册");
                }
                store.object("sms").remove(mobile);
            } else {
                if (user == null) {
                    return ShopServer.fail("该手机号未注册");
                }
                if (!user.get("password").getAsString().equals(r.param("password"))) {
                    return ShopServer.fail("密码错误");
                }
            }
            return ShopServer.ok("登录成功", one(session(user)));
        });

        s.route("regist/doregist", r -> {
            String mobile = r.param("mobile");
            if (!codeMatches(store, mobile, r.param("smscode"))) {
                return ShopServer.fail("验证码错误");
            }
            if (store.find("users", "mobile", mobile) != null) {
                return ShopServer.fail("该手机号已注册");
            }
            JsonObject user = newUser(store, mobile, mobile, "0", "");
            user.addProperty("password", r.param("password"));
            if (!r.param("yaoqingma").isEmpty()) {
                user.addProperty("invite_code", r.param("yaoqingma"));
            }
            store.object("sms").remove(mobile);
            return ShopServer.ok("注册成功", one(session(user)));
        });

        s.route("regist/dolostpwd", r -> {
            String mobile = r.param("mobile");
            if (!codeMatches(store, mobile, r.param("smscode"))) {
                return ShopServer.fail("验证码错误");
            }
            JsonObject user = store.find("users", "mobile", mobile);
            if (user == null) {
                return ShopServer.fail("该手机号未注册");
            }
            user.addProperty("password", r.param("password"));
            store.object("sms").remove(mobile);
            return ShopServer.ok("密码设置成功", null);
        });

        // 第三方登录: type "2" WeChat, "3" QQ; finds the user of that openid or creates one.
        s.route("login/app_login", r -> {
            String openId = r.param("openId");
            String field = "2".equals(r.param("type")) ? "wx_openid" : "3".equals(r.param("type")) ? "qq_openid" : null;
            if (openId.isEmpty() || field == null) {
                return ShopServer.fail("登录失败");
            }
            JsonObject user = store.find("users", field, openId);
            if (user == null) {
                user = newUser(store, "", r.param("nickname"), r.param("sex"), r.param("img"));
                user.addProperty(field, openId);
            }
            JsonObject answer = session(user);
            answer.addProperty("id", user.get("id").getAsString());
            return ShopServer.ok("登录成功", one(answer));
        });

        // WeChat OAuth stand-in: a one-time code for an access token, the token for the profile.
        s.route("sns/oauth2/access_token", r -> {
            String code = r.param("code");
            JsonObject used = store.object("wechat_codes");
            if (code.isEmpty() || used.has(code) || !"authorization_code".equals(r.param("grant_type"))) {
                return weChatError(40029, "invalid code");
            }
            used.addProperty(code, true);
            String token = "wx-token-" + store.nextId();
            // The openid comes from the app id alone, and the secret parameter is never read, so
            // each valid code signs in the same account for a given app; WeChat checks the app's
            // secret and gives each user of an app a distinct openid.
            String openid = "wx-openid-" + r.param("appid");
            store.object("wechat_tokens").addProperty(token, openid);
            // Only access_token and openid are returned, and the token is kept with no expiry;
            // WeChat's answer also carries expires_in, refresh_token and scope, and its access
            // tokens expire.
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("openid", openid);
            return answer;
        });

        s.route("sns/userinfo", r -> {
            JsonObject tokens = store.object("wechat_tokens");
            String token = r.param("access_token");
            if (!tokens.has(token) || !tokens.get(token).getAsString().equals(r.param("openid"))) {
                return weChatError(40001, "invalid credential, access_token is invalid or not latest");
            }
            // Every valid token gets the same fixed profile (nickname 微信用户, sex 1, empty image),
            // unlike WeChat, which returns the signed-in account's own profile, including fields
            // such as province, city, country and privilege.
            JsonObject answer = new JsonObject();
            answer.addProperty("openid", r.param("openid"));
            answer.addProperty("nickname", "微信用户");
            answer.addProperty("sex", 1);
            answer.addProperty("headimgurl", "");
            return answer;
        });
    }

    private static boolean codeMatches(Store store, String mobile, String code) {
        return !code.isEmpty() && code.equals(store.smsCode(mobile));
    }

    /** A new user with the demo user's fields at their starting values. */
    private static JsonObject newUser(Store store, String mobile, String nickname, String sex, String img) {
        String id = String.valueOf(store.nextId());
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("nickname", nickname);
        user.addProperty("img", img);
        user.addProperty("sex", sex);
        user.addProperty("email", "");
        user.addProperty("birthday", "0");
        user.addProperty("money", "0.00");
        user.addProperty("jifen", "0");
        user.addProperty("level", "0");
        user.addProperty("user_type", "1");
        user.addProperty("discount", "1");
        user.addProperty("token", "rong-token-" + id);
        user.addProperty("yqm", "SQS" + id);
        user.addProperty("consume", "0");
        user.addProperty("growth", "0");
        store.list("users").add(user);
        return user;
    }

    /** What a sign-in answers: the user's id, chat token and icon. */
    private static JsonObject session(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.get("id").getAsString());
        o.addProperty("token", user.get("token").getAsString());
        o.addProperty("img", user.get("img").getAsString());
        return o;
    }

    private static JsonObject weChatError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }
}
