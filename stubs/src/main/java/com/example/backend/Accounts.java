/*
 * Stands in for the backends' account endpoints: SMS codes, registration, the log-ins (password,
 * number-auth token, Alipay), phone binding, passwords, account cancellation, profile, identity,
 * team/company profile and image upload.
 */
package com.example.backend;

import com.example.backend.BackendServer.Fail;
import com.example.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

import static com.example.backend.Db.n;
import static com.example.backend.Db.s;

final class Accounts {
    private Accounts() {
    }

    static void register(BackendServer s) {
        Db db = s.db;
        s.on("app/sms/register", r -> {
            String m = mobile(r, "mobile");
            if (db.byMobile(m) != null) throw new Fail(2, "该手机号已注册");
            s.sendSms(m, "register");
            return null;
        });
        s.on("app/sms/forget", r -> {
            s.sendSms(mobile(r, "mobile"), "forget");
            return null;
        });
        s.on("app/sms/binding", r -> {
            String m = mobile(r, "mobile");
            if (db.byMobile(m) != null) throw new Fail(2, "该手机号已绑定其他账号");
            s.sendSms(m, "binding");
            return null;
        });
        s.onUser("api/sms", r -> {
            String m = mobile(r, "phone");
            if (!m.equals(s(r.user, "mobile"))) throw new Fail(2, "请输入账号绑定的手机号");
            s.sendSms(m, "api");
            return null;
        });
        s.on("app/register", r -> {
            String m = mobile(r, "mobile");
            if (db.byMobile(m) != null) throw new Fail(2, "该手机号已注册");
            s.checkSms(m, "register", r.s("smsCode"));
            String pwd = r.need("pwd", "请输入密码");
            JsonObject u = guest(db, m);
            u.addProperty("pwd", pwd);
            if (!r.s("name").isEmpty()) u.addProperty("name", r.s("name"));
            if (r.i("type") == 1 || r.i("type") == 2) identity(db, u, r.i("type"));
            return null;
        });
        s.on("app/loginbypwd", r -> {
            JsonObject u = db.byMobile(mobile(r, "mobile"));
            if (u == null || !r.s("pwd").equals(s(u, "pwd"))) throw new Fail(2, "手机号或密码错误");
            return login(s, r, u);
        });
        s.on("app/login", r -> {
            String token = r.s("token");
            String m = token.startsWith("pnvs-") ? token.substring(5) : "";
            if (!m.matches("1\\d{10}")) throw new Fail(2, "本机号码认证失败");
            JsonObject u = db.byMobile(m);
            return login(s, r, u != null ? u : guest(db, m));
        });
        s.on("app/alipay/authinfo", r -> new JsonPrimitive("apiname=com.alipay.account.auth&app_id=" + r.need("app_id", "缺少app_id")
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid="
                + r.need("pid", "缺少pid") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + r.need("target_id", "缺少target_id")));
        s.on("app/alipay/login", r -> {
            String code = r.need("auth_code", "支付宝授权失败");
            JsonObject u = db.first("users", x -> code.equals(s(x, "alipay_id")));
            if (u == null) {
                u = guest(db, "");
                u.addProperty("alipay_id", code);
            }
            return login(s, r, u);
        });
        s.on("app/binding", r -> {
            String m = mobile(r, "mobile");
            JsonObject u = user(db, r, "uid");
            JsonObject other = db.byMobile(m);
            if (other != null && other != u) throw new Fail(2, "该手机号已绑定其他账号");
            s.checkSms(m, "binding", r.s("smsCode"));
            u.addProperty("mobile", m);
            return login(s, r, u);
        });
        s.on("app/forgetPassword", r -> {
            String m = mobile(r, "mobile");
            JsonObject u = db.byMobile(m);
            if (u == null) throw new Fail(8020, "该手机号未注册，请先注册");
            s.checkSms(m, "forget", r.s("smsCode"));
            u.addProperty("pwd", r.need("pwd", "请输入新密码"));
            return null;
        });
        s.onUser("api/changpwd", r -> {
            if (!r.s("oldpwd").equals(s(r.user, "pwd"))) throw new Fail(2, "原密码错误");
            r.user.addProperty("pwd", r.need("password", "请输入新密码"));
            return null;
        });
        s.onUser("api/changePaypwd", r -> {
            s.checkSms(s(r.user, "mobile"), "api", r.s("code"));
            if (!r.s("paypwd").matches("\\d{6}")) throw new Fail(2, "支付密码为6位数字");
            r.user.addProperty("paypwd", r.s("paypwd"));
            return null;
        });
        s.onUser("api/cancel", r -> {
            s.checkSms(s(r.user, "mobile"), "api", r.s("code"));
            int id = n(r.user, "id");
            db.all("users").remove(r.user);
            db.all("members").removeIf(m -> n(m, "user_id") == id);
            s.signOut(id);
            return null;
        });
        s.on("app/me", r -> {
            JsonObject u = db.find("users", r.i("id"));
            if (u == null) throw new Fail(4, "登录已失效，请重新登录");
            return db.person(u);
        });
        s.on("app/update/type", r -> {
            JsonObject u = user(db, r, "uid");
            int type = r.i("type");
            if (type != 1 && type != 2) throw new Fail(2, "请选择身份");
            if (n(u, "type") != 0) throw new Fail(2, "身份已选择，不能更改");
            identity(db, u, type);
            return null;
        });
        s.on("app/update/users", r -> {
            JsonObject u = user(db, r, "uid");
            for (String k : new String[]{"avatar", "name"}) if (r.p.containsKey(k)) u.addProperty(k, r.s(k));
            return null;
        });
        s.on("app/update/team", r -> {
            JsonObject u = user(db, r, "uid");
            JsonObject m = db.memberOf(u);
            if (m == null || n(m, "status") != 1) throw new Fail(2, "只有队长可以编辑施工队资料");
            JsonObject t = db.find("teams", n(m, "team_id"));
            for (String k : new String[]{"name", "mobile", "intro"}) if (r.p.containsKey(k)) t.addProperty(k, r.s(k));
            for (String k : new String[]{"team_member_count", "settle_type", "is_buy"}) if (r.p.containsKey(k)) t.addProperty(k, r.i(k));
            for (String k : new String[]{"category_ids", "district_ids"}) {
                if (r.p.containsKey(k)) t.add(k, Db.array(Db.ints(new JsonPrimitive(r.s(k)))));
            }
            if (r.p.containsKey("cost")) {
                try {
                    t.add("cost", JsonParser.parseString(r.s("cost")).getAsJsonArray());
                } catch (JsonParseException | IllegalStateException e) {
                    throw new Fail(2, "费用格式错误");
                }
            }
            return null;
        });
        s.on("app/update/company", r -> {
            JsonObject c = db.companyOf(user(db, r, "uid"));
            if (c == null) throw new Fail(2, "请先选择公司身份");
            for (String k : new String[]{"name", "address"}) if (r.p.containsKey(k)) c.addProperty(k, r.s(k));
            return null;
        });
        s.on("app/saveImage", r -> {
            String b64 = r.need("imgUrl", "请选择图片");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Fail(2, "图片格式错误");
            }
            if (bytes.length == 0) throw new Fail(2, "图片格式错误");
            return new JsonPrimitive(db.upload(bytes));
        });
    }

    static String mobile(Req r, String key) throws Fail {
        String m = r.need(key, "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new Fail(2, "手机号格式不正确");
        return m;
    }

    static JsonObject user(Db db, Req r, String key) throws Fail {
        JsonObject u = db.find("users", r.i(key));
        if (u == null) throw new Fail(2, "用户不存在");
        return u;
    }

    /** Gives user {@code u} identity {@code type}: 1 a new company, 2 a new team that it captains. */
    private static void identity(Db db, JsonObject u, int type) {
        u.addProperty("type", type);
        if (type == 1) {
            JsonObject c = new JsonObject();
            c.addProperty("user_id", n(u, "id"));
            c.addProperty("name", s(u, "name"));
            c.addProperty("address", "");
            db.add("companies", c);
        } else {
            JsonObject t = new JsonObject();
            t.addProperty("user_id", n(u, "id"));
            t.addProperty("name", s(u, "name"));
            t.addProperty("mobile", s(u, "mobile"));
            t.add("category_ids", new JsonArray());
            t.add("district_ids", new JsonArray());
            t.addProperty("settle_type", 0);
            t.addProperty("is_buy", 0);
            t.addProperty("team_member_count", 1);
            t.addProperty("intro", "");
            t.add("cost", new JsonArray());
            db.add("teams", t);
            JsonObject m = new JsonObject();
            m.addProperty("team_id", n(t, "id"));
            m.addProperty("user_id", n(u, "id"));
            m.addProperty("job", "队长");
            m.addProperty("status", 1);
            db.add("members", m);
        }
    }

    private static JsonObject guest(Db db, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("avatar", "");
        u.addProperty("type", 0);
        u.addProperty("user_money", "0.00");
        return db.add("users", u);
    }

    private static JsonElement login(BackendServer s, Req r, JsonObject u) {
        s.signIn(r, u);
        JsonObject data = new JsonObject();
        data.add("user", s.db.self(u));
        return data;
    }
}
