/* Stand-in for the app's backend: the lands a helper has surveyed (测亩), kept per helper with their plots, rivers and
 * obstacles as the app sends them (JSON array texts), the area the app computed, the owner's name, phone and remarks;
 * the orders bound to a land; and an order's own land. A land's plots are the ones the helper ticked (select) on the
 * choosing screen; when none is ticked (an edit of the owner's details only), all the plots sent. An order's land is kept in the order's data under
 * "mappingLand", where getOrderDetails and getOrderLandDetails (Orders) show it; binding a land puts that same land
 * there, so later edits of the land show on the order. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;
import com.sydalio.nhbbs.backend.GrabOrders.Order;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Lands {

    private final BackendStandIn b;
    private final GrabOrders grab;
    private long nextId = 1;

    /** The backend's lands area, installed on first use. */
    public static Lands of(BackendStandIn b) {
        return b.area(Lands.class, Lands::new);
    }

    private Lands(BackendStandIn b) {
        this.b = b;
        grab = GrabOrders.of(b);
        b.on("api/helper/myMappingLands.json", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject land : b.accounts.user(r).records("mappingLands")) all.add(land);
            JsonObject d = new JsonObject();
            d.add("mappingLands", all);
            return d;
        });
        b.on("api/helper/getMappingLandDetails.json", r -> {
            JsonObject d = new JsonObject();
            d.add("mappingLand", land(b.accounts.user(r), r.lng("landId")));
            return d;
        });
        b.on("api/helper/saveMappingLand.json", this::save);
        b.on("api/helper/bindOrderLand.json", r -> {
            JsonObject land = land(b.accounts.user(r), r.lng("landId"));
            Orders.of(b).mine(r, null).data.add("mappingLand", land);
            return null;
        });
        b.on("api/helper/saveOrderLand.json", this::saveOrderLand);
        b.on("api/helper/getMappingOrders.json", r -> {
            Account a = b.accounts.user(r);
            JsonArray found = new JsonArray();
            for (Order o : grab.orders()) {
                if (Long.valueOf(a.id).equals(o.helperId) && o.state != 0 && o.state != 6) found.add(grab.view(o, a, null, null));
            }
            JsonObject d = new JsonObject();
            d.add("orders", found);
            return d;
        });
        b.on("api/helper/getMappingBindOrders.json", r -> {
            Account a = b.accounts.user(r);
            JsonObject land = land(a, r.lng("landId"));
            List<JsonObject> bound = new ArrayList<>();
            for (Order o : grab.orders()) if (o.data.get("mappingLand") == land) bound.add(grab.view(o, a, null, null));
            int size = r.integer("pageSize") == null ? bound.size() : r.integer("pageSize");
            int from = r.integer("pageNum") == null ? 0 : (r.integer("pageNum") - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, bound.size()); i++) page.add(bound.get(i));
            JsonObject d = new JsonObject();
            d.add("orders", page);
            return d;
        });
    }

    /** A land the helper saved earlier, as saveMappingLand keeps it (JSON of the app's MappingLand, without ids). */
    public JsonObject saved(Account a, String json) {
        synchronized (b) {
            JsonObject land = new JsonParser().parse(json).getAsJsonObject();
            land.addProperty("id", nextId++);
            for (String k : Arrays.asList("plots", "rivers", "obstacles")) {
                if (!land.has(k)) land.add(k, new JsonArray());
                ids(land.getAsJsonArray(k));
            }
            a.records("mappingLands").add(0, land);
            return land;
        }
    }

    /** A new land, or the caller's land of landId changed in place; orderIds (comma-separated) are bound to it. */
    private Object save(Req r) {
        Account a = b.accounts.user(r);
        JsonArray sent = array(r, "mappingPlots"), plots = new JsonArray();
        for (JsonElement p : sent) {
            JsonElement select = p.getAsJsonObject().get("select");
            if (select != null && select.getAsBoolean()) plots.add(p);
        }
        if (plots.size() == 0) plots = sent;
        if (plots.size() == 0) throw new Fail("请先测绘土地");
        for (String k : Arrays.asList("name", "phone")) {
            if (r.str(k) == null || r.str(k).trim().isEmpty()) throw new Fail("请输入地块所有人" + ("name".equals(k) ? "姓名" : "手机号"));
        }
        List<Order> orders = new ArrayList<>();
        if (r.str("orderIds") != null && !r.str("orderIds").isEmpty()) {
            for (String id : r.str("orderIds").split(",")) {
                Order o = grab.order(Long.valueOf(id.trim()));
                if (!Long.valueOf(a.id).equals(o.helperId)) throw new Fail("无权操作该订单");
                orders.add(o);
            }
        }
        JsonObject land;
        if (r.lng("landId") == null || r.lng("landId") == 0) {
            land = new JsonObject();
            land.addProperty("id", nextId++);
            a.records("mappingLands").add(0, land);
        } else {
            land = land(a, r.lng("landId"));
        }
        for (String k : Arrays.asList("name", "phone", "province", "city", "district", "street", "address", "remarks")) land.addProperty(k, r.str(k));
        for (String k : Arrays.asList("area", "longitude", "latitude")) land.addProperty(k, r.dbl(k));
        shapes(land, plots, r);
        for (Order o : orders) o.data.add("mappingLand", land);
        return null;
    }

    /** The order's own land, surveyed for it (MuTools type 3): every plot sent, its area their sum. */
    private Object saveOrderLand(Req r) {
        Order o = Orders.of(b).mine(r, null);
        JsonArray plots = array(r, "mappingPlots");
        if (plots.size() == 0) throw new Fail("请先测绘土地");
        JsonObject land = new JsonObject();
        land.addProperty("id", nextId++);
        double area = 0;
        for (JsonElement p : plots) area += p.getAsJsonObject().get("area").getAsDouble();
        land.addProperty("area", Math.round(area * 100) / 100.0);
        for (String k : Arrays.asList("longitude", "latitude")) land.addProperty(k, r.dbl(k));
        for (String k : Arrays.asList("province", "city", "district", "street", "address")) {
            if (o.data.has(k)) land.add(k, o.data.get(k));
        }
        shapes(land, plots, r);
        o.data.add("mappingLand", land);
        return null;
    }

    /** Plots (without the chooser's tick), rivers and obstacles as sent; new ones get ids. */
    private void shapes(JsonObject land, JsonArray plots, Req r) {
        for (JsonElement p : plots) p.getAsJsonObject().remove("select");
        land.add("plots", ids(plots));
        land.add("rivers", ids(array(r, "mappingRivers")));
        land.add("obstacles", ids(array(r, "mappingObstacles")));
    }

    private JsonArray ids(JsonArray items) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("id") || item.get("id").getAsLong() <= 0) item.addProperty("id", nextId++);
        }
        return items;
    }

    private JsonObject land(Account a, Long landId) {
        for (JsonObject land : a.records("mappingLands")) if (landId != null && land.get("id").getAsLong() == landId) return land;
        throw new Fail("地块不存在");
    }

    /** A JSON array text the app sent ("[{...}, {...}]"); none sent is an empty array. */
    private static JsonArray array(Req r, String key) {
        String s = r.str(key);
        if (s == null || s.trim().isEmpty()) return new JsonArray();
        try {
            return new JsonParser().parse(s).getAsJsonArray();
        } catch (JsonSyntaxException | IllegalStateException e) {
            throw new Fail("参数错误: " + key);
        }
    }
}
