/*
 * Part of the shop server stand-in: the routes of account details and their edits, the avatar upload.
 * SMS codes are LoginRoutes' (sms/send keeps the last code of each phone, Store.smsCode).
 * The Qiniu storage service stand-in: index/qntoken signs an upload token (Qiniu's form
 * "accessKey:sign:policy", HMAC-SHA1 over the url-safe Base64 policy with this server's secret);
 * "qiniu/upload" takes the SDK's form upload (token, key, file), checks the token and keeps the
 * bytes under the key in store.object("qiniu_files") (key -> Base64 of the bytes).
 */
package shop.server;

import static shop.server.Store.one;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AccountRoutes {
    private static final String ACCESS_KEY = "shop-stand-in";
    private static final byte[] SECRET = new byte[20];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    static void register(ShopServer s) {
        final Store store = s.store;

        s.route("user/userinfo", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"img", "mobile", "nickname", "sex", "birthday", "email"}) {
                o.add(k, user.get(k));
            }
            return ShopServer.ok(one(o));
        });

        // One field a request: nickname, sex, email, or birthday as a seconds timestamp (the form
        // user/userinfo gives back).
        s.route("user/useredit", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            for (String k : new String[]{"nickname", "sex", "email"}) {
                if (r.form.containsKey(k)) {
                    user.addProperty(k, r.param(k));
                }
            }
            if (r.form.containsKey("birthday")) {
                if (!r.param("birthday").matches("-?\\d+")) {
                    return ShopServer.fail("出生日期不正确");
                }
                user.addProperty("birthday", r.param("birthday"));
            }
            return ShopServer.ok("修改成功", null);
        });

        s.route("user/doeditpwd", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null || !codeMatches(store, user, r.param("mobile"), r.param("smscode"))) {
                return ShopServer.fail("验证码错误");
            }
            user.addProperty("password", r.param("password"));
            store.object("sms").remove(r.param("mobile"));
            return ShopServer.ok("修改成功", null);
        });

        // 手机换绑 step 1: the code sent to the user's own phone.
        s.route("user/dochangemobile", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null || !codeMatches(store, user, r.param("mobile"), r.param("smscode"))) {
                return ShopServer.fail("验证码错误");
            }
            store.object("sms").remove(r.param("mobile"));
            store.object("rebind").addProperty(r.param("user_id"), true);
            return ShopServer.ok("验证成功", null);
        });

        // 手机换绑 step 2, after step 1: the code sent to the new phone, which becomes the user's.
        s.route("user/dochangemobile2", r -> {
            String id = r.param("user_id");
            String mobile = r.param("mobile");
            JsonObject user = store.user(id);
            if (user == null || !store.object("rebind").has(id)) {
                return ShopServer.fail("请先验证原手机号");
            }
            String code = r.param("smscode");
            if (code.isEmpty() || !code.equals(store.smsCode(mobile))) {
                return ShopServer.fail("验证码错误");
            }
            if (store.find("users", "mobile", mobile) != null) {
                return ShopServer.fail("该手机号已注册");
            }
            user.addProperty("mobile", mobile);
            store.object("sms").remove(mobile);
            store.object("rebind").remove(id);
            return ShopServer.ok("验证成功", null);
        });

        s.route("index/qntoken", r -> {
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "avatar");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("token", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
            return ShopServer.ok(one(o));
        });

        // Qiniu's form upload; a refused one is thrown, which the server answers with status 500.
        s.route("qiniu/upload", r -> {
            String[] token = r.param("token").split(":");
            if (token.length != 3 || !ACCESS_KEY.equals(token[0]) || !sign(token[2]).equals(token[1])) {
                throw new IllegalArgumentException("bad token");
            }
            JsonObject policy = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                throw new IllegalArgumentException("expired token");
            }
            String key = r.param("key");
            store.object("qiniu_files").addProperty(key, Base64.getEncoder().encodeToString(r.files.get("file")));
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            return o;
        });

        // The image base the app puts before stored keys, and the stored files under it.
        s.route("index/qiniu", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", s.baseUrl() + "/qiniu/file/");
            return ShopServer.ok(one(o));
        });
        s.route("qiniu/file/*", r -> {
            String key = r.path.substring("qiniu/file/".length());
            JsonObject files = store.object("qiniu_files");
            if (!files.has(key)) {
                throw new IllegalArgumentException("no file " + key);
            }
            return Base64.getDecoder().decode(files.get(key).getAsString());
        });

        s.route("user/ajaximg", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            user.addProperty("img", r.param("img"));
            return ShopServer.ok("修改成功", null);
        });
    }

    /** The code was sent to this user's own phone. */
    private static boolean codeMatches(Store store, JsonObject user, String mobile, String code) {
        return mobile.equals(user.get("mobile").getAsString()) && !code.isEmpty() && code.equals(store.smsCode(mobile));
    }

    private static String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
        return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
