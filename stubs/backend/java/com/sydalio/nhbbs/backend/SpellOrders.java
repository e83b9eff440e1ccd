/* Stand-in for the app's backend: the spell (group) order area. Helpers publish spell orders (contact, place, job,
 * crop, area per day, date); the list and the map show everyone's, filtered by what the call sends (place for the
 * list, visible bounds for the map, job type, keyword), paged; "my spell orders" shows the caller's own. Only the
 * publisher may edit or delete one. Spell orders other helpers published come from the seed's "combineOrders"
 * (CombineOrder's fields with the publisher's "helperId", and "plots" for the map). */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpellOrders {

    private final BackendStandIn b;
    /** Every spell order by id, seeded ones taken in as they appear in the seed. */
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private long nextId = 1;

    /** The backend's spell-order area, installed on first use. */
    public static SpellOrders of(BackendStandIn b) {
        return b.area(SpellOrders.class, SpellOrders::new);
    }

    private SpellOrders(BackendStandIn b) {
        this.b = b;
        b.on("api/helper/getCombineOrders.json", this::list);
        b.on("api/helper/myCombineOrders.json", this::mine);
        b.on("api/helper/getCombineOrderMapCenter.json", this::center);
        b.on("api/helper/saveCombineOrder.json", this::save);
        b.on("api/helper/deleteCombineOrder.json", r -> {
            orders.remove(own(b.accounts.user(r), r.lng("combineOrderId"), "删除").get("id").getAsLong());
            return null;
        });
    }

    /** Every spell order, newest first (a copy of each record). */
    public List<JsonObject> orders() {
        synchronized (b) {
            JsonElement seeded = b.seeded("combineOrders");
            if (seeded != null && seeded.isJsonArray()) {
                for (JsonElement e : seeded.getAsJsonArray()) {
                    long id = e.getAsJsonObject().get("id").getAsLong();
                    if (!orders.containsKey(id)) orders.put(id, copy(e.getAsJsonObject()));
                    nextId = Math.max(nextId, id + 1);
                }
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : orders.values()) all.add(0, copy(o));
            return all;
        }
    }

    // ---- handlers

    /** The list form filters by place, the map form (minLng...) by the visible bounds; both by job type and keyword. */
    private Object list(Req r) {
        b.accounts.user(r);
        boolean map = r.has("minLng");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders()) {
            if (map) {
                double lng = num(o, "longitude"), lat = num(o, "latitude");
                if (lng < r.dbl("minLng") || lng > r.dbl("maxLng") || lat < r.dbl("minLat") || lat > r.dbl("maxLat")) continue;
            } else if (!same(r.str("province"), str(o, "province")) || !same(r.str("city"), str(o, "city"))
                    || !same(r.str("district"), str(o, "district"))) {
                continue;
            }
            if (wanted(o, r)) found.add(o);
        }
        return answer(found, r);
    }

    private Object mine(Req r) {
        Account a = b.accounts.user(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders()) {
            if (num(o, "helperId") == a.id && same(r.str("province"), str(o, "province")) && same(r.str("city"), str(o, "city"))
                    && same(r.str("district"), str(o, "district")) && wanted(o, r)) found.add(o);
        }
        return answer(found, r);
    }

    /** Where the map opens: the middle of the caller's own spell orders; none (no data) without any. */
    private Object center(Req r) {
        Account a = b.accounts.user(r);
        double lat = 0, lng = 0;
        int n = 0;
        for (JsonObject o : orders()) {
            if (num(o, "helperId") != a.id) continue;
            lat += num(o, "latitude");
            lng += num(o, "longitude");
            n++;
        }
        if (n == 0) return null;
        JsonObject c = new JsonObject();
        c.addProperty("lat", lat / n);
        c.addProperty("lng", lng / n);
        return c;
    }

    /** A new spell order without combineOrderId, else an edit of one's own. */
    private Object save(Req r) {
        Account a = b.accounts.user(r);
        for (String k : Arrays.asList("contactName", "contactPhone", "province", "city", "address", "jobType", "cropsType", "serviceDate")) {
            if (r.str(k) == null || r.str(k).trim().isEmpty()) throw new Fail("请输入完整信息");
        }
        if (r.dbl("serviceArea") == null || r.dbl("serviceArea") <= 0) throw new Fail("单日服务亩数不可以为0");
        JsonObject o;
        synchronized (b) {
            if (r.lng("combineOrderId") == null) {
                o = new JsonObject();
                orders();
                o.addProperty("id", nextId++);
                o.addProperty("helperId", a.id);
                orders.put(o.get("id").getAsLong(), o);
            } else {
                o = orders.get(own(a, r.lng("combineOrderId"), "修改").get("id").getAsLong());
            }
        }
        for (String k : Arrays.asList("contactName", "contactPhone", "province", "city", "district", "street", "address", "jobType", "cropsType", "serviceDate")) {
            o.addProperty(k, r.str(k) == null ? "" : r.str(k));
        }
        for (String k : Arrays.asList("longitude", "latitude", "serviceArea")) o.addProperty(k, r.dbl(k) == null ? 0 : r.dbl(k));
        return null;
    }

    // ---- helpers

    /** The caller's own spell order; another helper's is refused. */
    private JsonObject own(Account a, Long id, String what) {
        orders();
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null) throw new Fail("拼单不存在");
        if (num(o, "helperId") != a.id) throw new Fail("不能" + what + "他人的拼单");
        return o;
    }

    private static boolean wanted(JsonObject o, Req r) {
        String jobType = r.str("jobType"), keyword = r.str("keyword");
        if (jobType != null && !jobType.isEmpty() && !jobType.equals(str(o, "jobType"))) return false;
        if (keyword == null || keyword.isEmpty()) return true;
        StringBuilder t = new StringBuilder();
        for (String k : Arrays.asList("contactName", "contactPhone", "jobType", "cropsType", "province", "city", "district", "street", "address")) {
            t.append(str(o, k)).append(' ');
        }
        return t.toString().contains(keyword);
    }

    private static JsonObject answer(List<JsonObject> found, Req r) {
        int size = r.integer("pageSize") == null ? found.size() : r.integer("pageSize");
        int from = r.integer("pageNum") == null ? 0 : (r.integer("pageNum") - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) page.add(found.get(i));
        JsonObject d = new JsonObject();
        d.add("combineOrders", page);
        return d;
    }

    private static boolean same(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }
}
