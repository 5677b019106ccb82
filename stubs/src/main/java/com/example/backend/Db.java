/*
 * Stands in for the app backends' database: the tables seeded from backend/seed.json, held in memory,
 * and the JSON shapes that the app's beans read from them (field names = keys).
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Db {
    static final int PAGE_SIZE = 10;
    static final String[] STATUS = {"0", "待接单", "10", "待重派", "20", "待完成", "30", "待付首款", "35", "待付尾款",
            "40", "已完成", "50", "已评论"};

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    JsonObject seed;
    private int uploads;

    void load() {
        try (Reader in = new InputStreamReader(Db.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tables.clear();
        files.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        }
        placeholders(seed);
        for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("pages").entrySet()) {
            files.put(page.getKey(), ("<html><head><meta charset=\"utf-8\"></head><body>" + page.getValue().getAsString()
                    + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Every seeded "/uploads/…" path is served as a small solid PNG, as if it had been uploaded. */
    private void placeholders(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) placeholders(c.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) placeholders(c);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/uploads/")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((e.getAsString().hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            files.put(e.getAsString(), out.toByteArray());
        }
    }

    String upload(byte[] bytes) {
        String path = "/uploads/up" + (++uploads) + (bytes.length > 0 && bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
        files.put(path, bytes);
        return path;
    }

    // ---- tables ----

    List<JsonObject> all(String table) {
        return tables.get(table);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all(table)) if (p.test(row)) out.add(row);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject row : all(table)) if (p.test(row)) return row;
        return null;
    }

    JsonObject find(String table, int id) {
        return first(table, row -> n(row, "id") == id);
    }

    JsonObject add(String table, JsonObject row) {
        int id = 0;
        for (JsonObject r : all(table)) id = Math.max(id, n(r, "id"));
        row.addProperty("id", id + 1);
        all(table).add(row);
        return row;
    }

    JsonObject byMobile(String mobile) {
        return mobile.isEmpty() ? null : first("users", u -> mobile.equals(s(u, "mobile")));
    }

    JsonObject memberOf(JsonObject user) {
        return first("members", m -> n(m, "user_id") == n(user, "id"));
    }

    JsonObject teamOf(JsonObject user) {
        JsonObject m = memberOf(user);
        return m == null ? null : find("teams", n(m, "team_id"));
    }

    JsonObject companyOf(JsonObject user) {
        return first("companies", c -> n(c, "user_id") == n(user, "id"));
    }

    JsonObject captainOf(JsonObject team) {
        JsonObject m = first("members", x -> n(x, "team_id") == n(team, "id") && n(x, "status") == 1);
        return m == null ? null : find("users", n(m, "user_id"));
    }

    // ---- places and categories ----

    String region(int id) {
        JsonObject r = find("regions", id);
        return r == null ? "" : s(r, "name");
    }

    boolean inCity(int cityId, String cityName) {
        return cityName.isEmpty() || cityName.equals(region(cityId));
    }

    boolean teamInCity(JsonObject team, String cityName) {
        for (int d : ints(team.get("district_ids"))) {
            JsonObject r = find("regions", d);
            if (r != null && inCity(n(r, "pid"), cityName)) return true;
        }
        return cityName.isEmpty();
    }

    /** Whether one of the (child) category ids is the category {@code id} or one of its children. */
    boolean inCategory(JsonElement ids, int id) {
        for (int c : ints(ids)) {
            if (c == id) return true;
            JsonObject parent = find("categories", id);
            if (parent != null) for (JsonElement ch : parent.getAsJsonArray("children")) if (n(ch.getAsJsonObject(), "id") == c) return true;
        }
        return false;
    }

    String categoryText(JsonElement ids) {
        StringBuilder b = new StringBuilder();
        for (int c : ints(ids)) {
            for (JsonObject parent : all("categories")) {
                for (JsonElement ch : parent.getAsJsonArray("children")) {
                    if (n(ch.getAsJsonObject(), "id") == c) b.append(b.length() > 0 ? "," : "").append(s(ch.getAsJsonObject(), "name"));
                }
            }
        }
        return b.toString();
    }

    // ---- reply shapes ----

    /** The user as others see it. */
    JsonObject userRef(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("avatar", "");
        if (u != null) for (String k : new String[]{"id", "name", "avatar"}) if (u.has(k)) v.add(k, u.get(k));
        return v;
    }

    /** The signed-in user: LoginBean.user. */
    JsonObject self(JsonObject u) {
        JsonObject v = userRef(u);
        for (String k : new String[]{"mobile", "type", "user_money"}) v.add(k, u.get(k));
        return v;
    }

    /** app/me: the user with company, team (with the user's member status) and bank card. */
    JsonObject person(JsonObject u) {
        JsonObject v = self(u);
        if (u.has("user_bank")) v.add("user_bank", u.get("user_bank"));
        JsonObject company = companyOf(u);
        if (company != null) v.add("company", company);
        JsonObject team = teamOf(u);
        if (team != null) {
            JsonObject t = team(team);
            t.addProperty("status", n(memberOf(u), "status"));
            v.add("team", t);
        }
        return v;
    }

    JsonObject team(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.addProperty("category_ids_text", categoryText(t.get("category_ids")));
        JsonArray districts = new JsonArray();
        for (int d : ints(t.get("district_ids"))) {
            JsonObject r = find("regions", d);
            JsonObject x = new JsonObject();
            x.addProperty("id", d);
            x.addProperty("full_name", r == null ? "" : region(n(r, "pid")) + s(r, "name"));
            districts.add(x);
        }
        v.add("district_ids_text", districts);
        int busy = 0, taken = 0, scored = 0, sum = 0;
        for (JsonObject o : where("orders", o -> n(o, "team_id") == n(t, "id"))) {
            int st = n(o, "status");
            if (st >= 20 && st <= 35) busy++;
            if (st >= 20) taken++;
            if (st == 50) {
                scored++;
                sum += n(o, "score");
            }
        }
        v.addProperty("on_status_text", busy > 0 ? "施工中" : "空闲");
        v.addProperty("order_count", taken);
        v.addProperty("score", scored == 0 ? "5.0" : String.format("%.1f", sum / (double) scored));
        v.add("user", userRef(captainOf(t)));
        return v;
    }

    JsonObject order(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("city_id_text", region(n(o, "city_id")));
        v.addProperty("district_id_text", region(n(o, "district_id")));
        v.addProperty("category_ids_text", categoryText(o.get("category_ids")));
        JsonObject builder = find("builders", n(o, "builder_id"));
        v.addProperty("builder_id_text", builder == null ? "" : s(builder, "name"));
        for (int i = 0; i < STATUS.length; i += 2) if (STATUS[i].equals(s(o, "status"))) v.addProperty("status_text", STATUS[i + 1]);
        for (String k : new String[]{"total_amount", "start_amount", "end_amount"}) if (!o.has(k)) v.addProperty(k, "0.00");
        for (String k : new String[]{"title", "desc", "remark"}) if (!o.has(k)) v.addProperty(k, "");
        if (!o.has("score")) v.addProperty("score", 0);
        JsonObject user = find("users", n(o, "uid"));
        JsonObject company = find("companies", n(o, "company_id"));
        JsonObject from = find("teams", n(o, "from_team_id"));
        JsonObject c = new JsonObject();
        c.addProperty("id", company == null ? 0 : n(company, "id"));
        c.addProperty("name", company != null ? s(company, "name") : from != null ? s(from, "name") : s(user, "name"));
        v.add("company", c);
        JsonObject team = find("teams", n(o, "team_id"));
        if (team != null) {
            JsonObject t = new JsonObject();
            for (String k : new String[]{"id", "name", "mobile"}) t.add(k, team.get(k));
            v.add("team", t);
        }
        v.add("user", userRef(user));
        return v;
    }

    JsonObject info(JsonObject i) {
        JsonObject v = i.deepCopy();
        v.add("user", userRef(find("users", n(i, "uid"))));
        return v;
    }

    /** {list: [...]} holding page {@code page} (1-based; 0 = all) of the rows, newest first. */
    static JsonObject list(List<JsonObject> rows, int page, Function<JsonObject, JsonElement> view) {
        rows = new ArrayList<>(rows);
        rows.sort((a, b) -> n(b, "id") - n(a, "id"));
        JsonArray list = new JsonArray();
        int from = page <= 0 ? 0 : (page - 1) * PAGE_SIZE, to = page <= 0 ? rows.size() : Math.min(rows.size(), from + PAGE_SIZE);
        for (int i = from; i < to; i++) list.add(view.apply(rows.get(i)));
        JsonObject v = new JsonObject();
        v.add("list", list);
        return v;
    }

    /** {list: [...]} holding the rows in their order. */
    static JsonObject wrap(List<JsonObject> rows) {
        JsonObject v = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        v.add("list", list);
        return v;
    }

    // ---- values ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        try {
            return Integer.parseInt(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Ids from a JSON array or a comma-separated string; zeros dropped. */
    static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        } else {
            for (String x : e.getAsString().split(",")) {
                try {
                    if (Integer.parseInt(x.trim()) != 0) out.add(Integer.parseInt(x.trim()));
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
        }
        return out;
    }

    static JsonArray array(List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int i : ids) a.add(new JsonPrimitive(i));
        return a;
    }

    static BigDecimal money(JsonObject o, String k) {
        return s(o, k).isEmpty() ? BigDecimal.ZERO : new BigDecimal(s(o, k));
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
