/*
 * Stands in for the backends' business endpoints: publishing and dispatching orders and moving them
 * through their statuses (0 待接单 → 20 待完成 → 30 待付首款 → 35 待付尾款 → 40 已完成 → 50 已评论;
 * 10 待重派) with the payments between company and team captain, team members, and the wallet
 * (recharge, invoice, bank card, withdrawal, records).
 */
package com.example.backend;

import com.example.backend.BackendServer.Fail;
import com.example.backend.BackendServer.Req;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.example.backend.Accounts.user;
import static com.example.backend.Browse.found;
import static com.example.backend.Db.fmt;
import static com.example.backend.Db.list;
import static com.example.backend.Db.money;
import static com.example.backend.Db.n;
import static com.example.backend.Db.now;
import static com.example.backend.Db.s;

/**
 * Binds handlers to route names through `on` and `onUser`; the handlers under `onUser` read the
 * caller from `r.user`, and all of them change `Db` rows in place. Each status step goes through
 * `move`, which throws `Fail` unless the order is still in the expected status, so repeating a
 * step fails. `companyOrder` and `teamOrder` reject orders outside the caller's company or team
 * with the same "订单不存在" message as a missing id. `finish` splits the total by the team's
 * `settle_type` percentage, rounded half-up to cents: for example, 1000 at 30 gives 300.00 first
 * and 700.00 final. `pay` checks the payer's balance, moves `user_money` between the two users and
 * adds one `transfers` row for each side. Recharges are credited at once, with `pay_status` 1,
 * while withdrawals are deducted at once and recorded with `status` 0.
 */
final class Deals {
    private static final String[] ORDER_KEYS = {"title", "desc", "contact_name", "contact_mobile", "start_time", "end_time",
            "category_ids"};
    private static final String[] ORDER_IDS = {"province_id", "city_id", "district_id", "builder_id"};

    private Deals() {
    }

    static void register(BackendServer s) {
        Db db = s.db;
        s.on("app/add/order", r -> {
            JsonObject u = user(db, r, "uid");
            r.need("desc", "请填写工程简介");
            JsonObject o = order(r, new JsonObject());
            o.addProperty("uid", n(u, "id"));
            o.addProperty("company_id", r.i("companyId"));
            o.addProperty("from_team_id", r.i("teamId"));
            JsonObject team = db.find("teams", r.i("team_id"));
            o.addProperty("team_id", team == null ? 0 : n(team, "id"));
            o.addProperty("settle_type", team == null ? 0 : n(team, "settle_type"));
            o.addProperty("status", 0);
            o.addProperty("created_at", now());
            db.add("orders", o);
            return null;
        });
        s.on("app/order/fromId", r -> list(db.where("orders", o -> n(o, "uid") == r.i("id")
                && db.inCity(n(o, "city_id"), r.s("cityName"))), 0, db::order));
        s.on("app/del/order", r -> {
            db.all("orders").remove(found(db.find("orders", r.i("id")), "订单不存在"));
            return null;
        });

        s.onUser("api/order/add", r -> {
            JsonObject c = db.companyOf(r.user);
            if (c == null) throw new Fail(2, "只有公司可以派单");
            JsonObject team = found(db.find("teams", r.i("team_id")), "请选择施工队");
            r.need("title", "请输入标题");
            JsonObject o = order(r, new JsonObject());
            o.addProperty("uid", n(r.user, "id"));
            o.addProperty("company_id", n(c, "id"));
            o.addProperty("team_id", n(team, "id"));
            o.addProperty("settle_type", n(team, "settle_type"));
            o.addProperty("status", 0);
            o.addProperty("created_at", now());
            db.add("orders", o);
            return null;
        });
        s.onUser("api/order/fromIndex", r -> {
            JsonObject c = db.companyOf(r.user);
            return list(db.where("orders", o -> c != null && n(o, "company_id") == n(c, "id")
                    && (r.s("status").isEmpty() || n(o, "status") == r.i("status"))), Math.max(1, r.i("page")), db::order);
        });
        s.onUser("api/order/toIndex", r -> {
            JsonObject t = db.teamOf(r.user);
            return list(db.where("orders", o -> t != null && n(o, "team_id") == n(t, "id")
                    && (r.s("status").isEmpty() || n(o, "status") == r.i("status"))), Math.max(1, r.i("page")), db::order);
        });
        s.onUser("api/order/detail", r -> {
            JsonObject o = found(db.find("orders", r.i("id")), "订单不存在");
            JsonObject c = db.companyOf(r.user), t = db.teamOf(r.user);
            if ((c == null || n(c, "id") != n(o, "company_id")) && (t == null || n(t, "id") != n(o, "team_id"))) {
                throw new Fail(2, "订单不存在");
            }
            return db.order(o);
        });
        s.onUser("api/order/cancel", r -> {
            JsonObject o = companyOrder(db, r);
            if (n(o, "status") != 0 && n(o, "status") != 10) throw new Fail(2, "当前状态不能撤销");
            db.all("orders").remove(o);
            return null;
        });
        s.onUser("api/order/again", r -> {
            JsonObject o = companyOrder(db, r);
            JsonObject team = found(db.find("teams", r.i("team_id")), "请选择施工队");
            move(o, 10, 0);
            order(r, o);
            o.addProperty("team_id", n(team, "id"));
            o.addProperty("settle_type", n(team, "settle_type"));
            return null;
        });
        s.onUser("api/order/agree", r -> {
            move(teamOrder(db, r), 0, 20);
            return null;
        });
        s.onUser("api/order/refuse", r -> {
            move(teamOrder(db, r), 0, 10);
            return null;
        });
        s.onUser("api/order/finish", r -> {
            JsonObject o = teamOrder(db, r);
            BigDecimal total = amount(r, "total_amount");
            move(o, 20, 30);
            BigDecimal start = total.multiply(BigDecimal.valueOf(n(o, "settle_type"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            o.addProperty("total_amount", fmt(total));
            o.addProperty("start_amount", fmt(start));
            o.addProperty("end_amount", fmt(total.subtract(start)));
            o.addProperty("remark", r.s("remark"));
            return null;
        });
        s.onUser("api/order/agreeTransferStart", r -> {
            JsonObject o = companyOrder(db, r);
            if (n(o, "status") == 30) payTeam(db, r.user, o, "start_amount", "订单首款：");
            move(o, 30, 35);
            return null;
        });
        s.onUser("api/order/refuseTransferStart", r -> {
            JsonObject o = companyOrder(db, r);
            move(o, 30, 20);
            for (String k : new String[]{"total_amount", "start_amount", "end_amount", "remark"}) o.remove(k);
            return null;
        });
        s.onUser("api/order/agreeTransferEnd", r -> {
            JsonObject o = companyOrder(db, r);
            if (n(o, "status") == 35) payTeam(db, r.user, o, "end_amount", "订单尾款：");
            move(o, 35, 40);
            return null;
        });
        s.onUser("api/order/score", r -> {
            JsonObject o = companyOrder(db, r);
            if (r.i("score") < 1 || r.i("score") > 5) throw new Fail(2, "请输入1到5分");
            move(o, 40, 50);
            o.addProperty("score", r.i("score"));
            return null;
        });

        s.on("app/teamMember/list", r -> {
            JsonObject m = db.memberOf(user(db, r, "uid"));
            List<JsonObject> rows = db.where("members", x -> m != null && n(x, "team_id") == n(m, "team_id"));
            rows.replaceAll(x -> {
                JsonObject v = x.deepCopy(), u = db.find("users", n(x, "user_id"));
                v.addProperty("name", s(u, "name"));
                v.addProperty("mobile", s(u, "mobile"));
                return v;
            });
            return Db.wrap(rows);
        });
        s.on("app/teamMember/kickOut", r -> {
            JsonObject captain = db.memberOf(user(db, r, "uid"));
            JsonObject m = member(db, captain, r.i("id"));
            db.all("members").remove(m);
            db.find("users", n(m, "user_id")).addProperty("type", 0);
            return null;
        });
        s.on("app/teamMember/add", r -> {
            JsonObject captain = db.memberOf(user(db, r, "uid"));
            if (captain == null || n(captain, "status") != 1) throw new Fail(2, "只有队长可以管理队员");
            JsonObject u = db.byMobile(Accounts.mobile(r, "mobile"));
            if (u == null) throw new Fail(2, "该手机号未注册");
            if (db.memberOf(u) != null || n(u, "type") == 1) throw new Fail(2, "该用户不能加入施工队");
            JsonObject m = new JsonObject();
            m.addProperty("team_id", n(captain, "team_id"));
            m.addProperty("user_id", n(u, "id"));
            m.addProperty("job", r.s("job").isEmpty() ? "队员" : r.s("job"));
            m.addProperty("status", 0);
            db.add("members", m);
            u.addProperty("type", 2);
            return null;
        });
        s.onUser("api/transfer", r -> {
            JsonObject m = member(db, db.memberOf(r.user), r.i("id"));
            BigDecimal sum = amount(r, "money");
            JsonObject to = db.find("users", n(m, "user_id"));
            pay(db, r.user, to, sum, "转账给队员" + s(to, "name"), "队长转账");
            return null;
        });

        s.onUser("api/recharge/getSiteBank", r -> {
            JsonObject bank = db.seed.getAsJsonObject("site_bank"), v = new JsonObject();
            for (String k : bank.keySet()) v.add("bank." + k, bank.get(k));
            return v;
        });
        s.onUser("api/recharge/add", r -> {
            BigDecimal sum = amount(r, "pay_money");
            JsonObject x = new JsonObject();
            x.addProperty("uid", n(r.user, "id"));
            x.addProperty("pay_money", fmt(sum));
            x.addProperty("transfer_voucher", r.need("transfer_voucher", "请上传转账截图"));
            x.addProperty("pay_status", 1);
            x.addProperty("is_invoice", 0);
            x.addProperty("created_at", now());
            db.add("recharges", x).addProperty("order_sn", "CZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + n(x, "id"));
            r.user.addProperty("user_money", fmt(money(r.user, "user_money").add(sum)));
            JsonObject v = new JsonObject();
            v.add("order_sn", x.get("order_sn"));
            v.add("pay_money", x.get("pay_money"));
            v.addProperty("body", "余额充值");
            return v;
        });
        s.onUser("api/recharge/log", r -> list(db.where("recharges", x -> n(x, "uid") == n(r.user, "id")), Math.max(1, r.i("page")), x -> {
            JsonObject v = x.deepCopy();
            v.addProperty("pay_status_text", n(x, "pay_status") == 1 ? "充值成功" : "待审核");
            return v;
        }));
        s.onUser("api/recharge/invoice", r -> {
            JsonObject x = found(db.first("recharges", c -> n(c, "id") == r.i("id") && n(c, "uid") == n(r.user, "id")), "充值记录不存在");
            if (n(x, "pay_status") != 1 || n(x, "is_invoice") == 1) throw new Fail(2, "该充值不能申请发票");
            x.addProperty("invoice_title", r.need("title", "请输入发票抬头"));
            x.addProperty("tax_no", r.s("tax_no"));
            x.addProperty("is_invoice", 1);
            return null;
        });
        s.onUser("api/bindBank", r -> {
            JsonObject bank = new JsonObject();
            bank.addProperty("realname", r.need("realname", "请输入真实姓名"));
            bank.addProperty("bank_name", r.need("bank_name", "请输入银行名字"));
            bank.addProperty("bank_detail", r.need("bank_detail", "请输入开户行"));
            bank.addProperty("bank_num", r.need("bank_num", "请输入银行卡号"));
            r.user.add("user_bank", bank);
            return null;
        });
        s.onUser("api/withdrawals/add", r -> {
            if (!r.user.has("user_bank")) throw new Fail(2, "请先绑定银行卡");
            BigDecimal sum = amount(r, "money");
            BigDecimal balance = money(r.user, "user_money");
            if (sum.compareTo(balance) > 0) throw new Fail(2, "余额不足");
            r.user.addProperty("user_money", fmt(balance.subtract(sum)));
            JsonObject x = new JsonObject();
            x.addProperty("uid", n(r.user, "id"));
            x.addProperty("transfer_money", fmt(sum));
            x.addProperty("fee", fmt(sum.multiply(new BigDecimal(s(db.seed.getAsJsonObject("config"), "withdrawals_rate")))));
            x.addProperty("status", 0);
            x.addProperty("created_at", now());
            db.add("withdrawals", x);
            return null;
        });
        s.on("api/common/getConfigByName", r -> {
            JsonObject config = db.seed.getAsJsonObject("config");
            if (!config.has(r.s("name"))) throw new Fail(2, "没有该配置");
            JsonObject v = new JsonObject();
            v.addProperty("name", r.s("name"));
            v.add("value", config.get(r.s("name")));
            return v;
        });
        s.onUser("api/withdrawals/withdrawalsLog", r -> list(db.where("withdrawals", x -> n(x, "uid") == n(r.user, "id")),
                Math.max(1, r.i("page")), x -> {
                    JsonObject v = x.deepCopy();
                    v.addProperty("status_text", n(x, "status") == 0 ? "审核中" : n(x, "status") == 1 ? "已到账" : "已驳回");
                    return v;
                }));
        s.onUser("api/transferLog", r -> list(db.where("transfers", x -> n(x, "uid") == n(r.user, "id")), Math.max(1, r.i("page")), x -> x));
    }

    /** Copies the order keys that the request carries. */
    private static JsonObject order(Req r, JsonObject o) {
        for (String k : ORDER_KEYS) if (r.p.containsKey(k)) o.addProperty(k, r.s(k));
        for (String k : ORDER_IDS) if (r.p.containsKey(k)) o.addProperty(k, r.i(k));
        return o;
    }

    private static void move(JsonObject o, int from, int to) throws Fail {
        if (n(o, "status") != from) throw new Fail(2, "订单状态已变化，请刷新");
        o.addProperty("status", to);
    }

    private static JsonObject companyOrder(Db db, Req r) throws Fail {
        JsonObject o = db.find("orders", r.i("id")), c = db.companyOf(r.user);
        if (o == null || c == null || n(o, "company_id") != n(c, "id")) throw new Fail(2, "订单不存在");
        return o;
    }

    private static JsonObject teamOrder(Db db, Req r) throws Fail {
        JsonObject o = db.find("orders", r.i("id")), t = db.teamOf(r.user);
        if (o == null || t == null || n(o, "team_id") != n(t, "id")) throw new Fail(2, "订单不存在");
        return o;
    }

    /** Another member of the captain's team, by member row id. */
    private static JsonObject member(Db db, JsonObject captain, int id) throws Fail {
        if (captain == null || n(captain, "status") != 1) throw new Fail(2, "只有队长可以管理队员");
        JsonObject m = db.find("members", id);
        if (m == null || m == captain || n(m, "team_id") != n(captain, "team_id")) throw new Fail(2, "队员不存在");
        return m;
    }

    private static BigDecimal amount(Req r, String key) throws Fail {
        try {
            BigDecimal v = new BigDecimal(r.s(key));
            if (v.signum() > 0) return v;
        } catch (NumberFormatException ignored) {
            // not an amount
        }
        throw new Fail(2, "请输入正确的金额");
    }

    private static void payTeam(Db db, JsonObject payer, JsonObject o, String part, String desc) throws Fail {
        JsonObject captain = db.captainOf(found(db.find("teams", n(o, "team_id")), "施工队不存在"));
        found(captain, "施工队没有队长");
        pay(db, payer, captain, money(o, part), desc + s(o, "title"), desc + s(o, "title"));
    }

    private static void pay(Db db, JsonObject from, JsonObject to, BigDecimal sum, String fromDesc, String toDesc) throws Fail {
        BigDecimal balance = money(from, "user_money");
        if (sum.compareTo(balance) > 0) throw new Fail(2, "余额不足，请先充值");
        from.addProperty("user_money", fmt(balance.subtract(sum)));
        to.addProperty("user_money", fmt(money(to, "user_money").add(sum)));
        log(db, from, "-" + fmt(sum), fromDesc);
        log(db, to, "+" + fmt(sum), toDesc);
    }

    private static void log(Db db, JsonObject user, String change, String desc) {
        JsonObject x = new JsonObject();
        x.addProperty("uid", n(user, "id"));
        x.addProperty("change_money", change);
        x.addProperty("desc", desc);
        x.addProperty("change_time", now());
        db.add("transfers", x);
    }
}
