/*
 * Stands in for the backends' browsing endpoints: reference data (categories, settlement ratios,
 * version, customer service, builders, news), the home page, the project hall (orders without a team),
 * teams, the 便民 board, laws, insurance and goods.
 */
package com.example.backend;

import com.example.backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import static com.example.backend.Db.list;
import static com.example.backend.Db.n;
import static com.example.backend.Db.s;
import static com.example.backend.Db.wrap;

final class Browse {
    private Browse() {
    }

    static void register(BackendServer s) {
        Db db = s.db;
        s.on("app/category", r -> wrap(db.all("categories")));
        s.on("app/config/settleType", r -> {
            JsonObject v = new JsonObject();
            v.add("settle_type", wrap(db.all("settle_types")).get("list"));
            return v;
        });
        s.on("app/version", r -> db.seed.get("version"));
        s.on("app/kefu", r -> db.seed.get("kefu"));
        s.on("app/builder/list", r -> wrap(db.all("builders")));
        s.on("app/news/list", r -> list(db.all("news"), r.i("page"), x -> x));
        s.on("app/home", r -> {
            String city = r.s("cityName");
            JsonObject v = new JsonObject();
            v.add("banner", db.seed.get("banners"));
            v.add("ordList", list(hall(db, city), 1, db::order).get("list"));
            v.add("recTeam", list(db.where("teams", t -> db.teamInCity(t, city)), 1, db::team).get("list"));
            return v;
        });
        s.on("app/order/list", r -> list(hall(db, r.s("cityName")), 0, db::order));
        s.on("app/order/categoryId", r -> {
            List<JsonObject> rows = hall(db, r.s("cityName"));
            rows.removeIf(o -> !db.inCategory(o.get("category_ids"), r.i("id")));
            return list(rows, 0, db::order);
        });
        s.on("app/team/list", r -> list(db.where("teams", t -> db.teamInCity(t, r.s("name"))), 0, db::team));
        s.on("app/team/list/Categoryid", r -> list(db.where("teams", t -> db.teamInCity(t, r.s("name"))
                && db.inCategory(t.get("category_ids"), r.i("id"))), 0, db::team));
        s.on("app/team/detail", r -> db.team(found(db.find("teams", r.i("id")), "施工队不存在")));

        s.on("app/info", r -> list(db.where("infos", i -> db.inCity(n(i, "city_id"), r.s("cityName"))), r.i("page"), db::info));
        s.on("app/info/type", r -> list(db.where("infos", i -> db.inCity(n(i, "city_id"), r.s("cityName"))
                && s(i, "type").equals(r.s("type"))), r.i("page"), db::info));
        s.on("app/info/string", r -> list(db.where("infos", i -> db.inCity(n(i, "city_id"), r.s("cityName"))
                && (s(i, "title").contains(r.s("string")) || s(i, "content").contains(r.s("string")))), r.i("page"), db::info));
        s.on("app/info/detail", r -> db.info(found(db.find("infos", r.i("id")), "信息不存在")));
        s.on("app/info/userId", r -> list(db.where("infos", i -> n(i, "uid") == r.i("id")), r.i("page"), db::info));
        s.on("app/del/info", r -> {
            db.all("infos").remove(found(db.find("infos", r.i("id")), "信息不存在"));
            return null;
        });

        s.on("api/law", r -> list(db.all("laws"), Math.max(1, r.i("page")), x -> x));
        s.on("api/law/2", r -> found(db.find("laws", r.i("id")), "内容不存在"));
        s.on("api/insure/insureCategory", r -> wrap(db.all("insure_categories")).get("list"));
        s.on("api/insure/index", r -> list(db.where("insures", x -> r.s("insure_category_id").isEmpty()
                || n(x, "insure_category_id") == r.i("insure_category_id")), Math.max(1, r.i("page")), x -> x));
        s.on("api/insure/show", r -> found(db.find("insures", r.i("id")), "保险不存在"));
        s.onUser("api/insure/myPolicy", r -> list(db.where("policies", x -> n(x, "uid") == n(r.user, "id")), r.i("page"), x -> x));
        s.on("api/goods/index", r -> {
            List<JsonObject> rows = db.where("goods", g -> s(g, "name").contains(r.s("keywords")));
            rows.sort(r.i("sort") == 1 ? Comparator.comparing((JsonObject g) -> new BigDecimal(s(g, "shop_price")))
                    : r.i("sort") == 2 ? Comparator.comparingInt((JsonObject g) -> -n(g, "sales"))
                    : Comparator.comparingInt((JsonObject g) -> -n(g, "id")));
            JsonArray out = new JsonArray();
            int limit = r.i("limit") > 0 ? r.i("limit") : Db.PAGE_SIZE;
            for (int i = Math.max(0, r.i("offset")); i < rows.size() && out.size() < limit; i++) out.add(rows.get(i));
            return out;
        });
    }

    /** The project hall: orders of the city that no team has been given. */
    private static List<JsonObject> hall(Db db, String city) {
        return db.where("orders", o -> n(o, "team_id") == 0 && db.inCity(n(o, "city_id"), city));
    }

    static JsonObject found(JsonObject row, String msg) throws Fail {
        if (row == null) throw new Fail(2, msg);
        return row;
    }
}
