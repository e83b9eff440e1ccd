/* Stand-in for the app's backend: the grab-order area (farmers' orders open for grabbing from the seed's "orders",
 * listed by place, map bounds, keyword and filters; apply for one, withdraw the application; order details) and the
 * weather of a city (the seed's "weather", keyed by city id). Other areas reach the same orders through of(b). */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GrabOrders {

    /** One farmer's order as seeded, with the state the areas move it through. */
    public static final class Order {
        public final long id;
        /** The seeded record (farmer, place, job, price, mappingLand...); areas may change or add fields. */
        public final JsonObject data;
        /** 0 open for grabbing (initially the seed's "state", default 0); other areas move it on. */
        public int state;
        /** The helper the order went to, once another area hands it to one. */
        public Long helperId;
        /** applyFlag per helper id: 1 applied, 3 application turned down; absent means 0. */
        public final Map<Long, Integer> applyFlags = new LinkedHashMap<>();

        Order(JsonObject seed) {
            id = seed.get("id").getAsLong();
            data = copy(seed);
            state = seed.has("state") ? seed.get("state").getAsInt() : 0;
        }

        public int applyFlag(Account a) {
            Integer f = a == null ? null : applyFlags.get(a.id);
            return f == null ? 0 : f;
        }
    }

    private final BackendStandIn b;
    private final Map<Long, Order> orders = new LinkedHashMap<>();

    /** The backend's grab-order area, installed on first use. */
    public static GrabOrders of(BackendStandIn b) {
        return b.area(GrabOrders.class, GrabOrders::new);
    }

    private GrabOrders(BackendStandIn b) {
        this.b = b;
        b.on("api/helper/grabOrderList.json", this::list);
        b.on("api/helper/grabOrder.json", r -> {
            grab(b.accounts.user(r), r.lng("orderId"));
            return null;
        });
        b.on("api/helper/cancelGrabbing.json", this::cancel);
        b.on("api/helper/getOrderDetails.json", this::details);
        b.on("api/helper/getWeather.json", this::weather);
    }

    /** Every order, seeded ones taken in as they appear in the seed (their state is kept once taken in). */
    public Collection<Order> orders() {
        synchronized (b) {
            JsonElement seeded = b.seeded("orders");
            if (seeded != null && seeded.isJsonArray()) {
                for (JsonElement e : seeded.getAsJsonArray()) {
                    long id = e.getAsJsonObject().get("id").getAsLong();
                    if (!orders.containsKey(id)) orders.put(id, new Order(e.getAsJsonObject()));
                }
            }
            return new ArrayList<>(orders.values());
        }
    }

    public Order order(Long id) {
        synchronized (b) {
            orders();
            Order o = id == null ? null : orders.get(id);
            if (o == null) throw new Fail("订单不存在");
            return o;
        }
    }

    /** A helper applies for an open order; a second application, or one for an order no longer open, is refused. */
    public void grab(Account a, Long orderId) {
        synchronized (b) {
            Order o = order(orderId);
            if (a.flag != 3) throw new Fail("身份信息未认证，暂时无法接单");
            if (o.applyFlag(a) == 1) throw new Fail("您已申请过该订单，请勿重复申请");
            if (o.state != 0) throw new Fail("该订单已被接走");
            o.applyFlags.put(a.id, 1);
        }
    }

    /**
     * The order as the app's beans read it for this caller (null when logged out): applyFlag is the caller's, an
     * open order the caller applied for shows state 1 ("申请中"), and distance (metres) is from the point given.
     */
    public JsonObject view(Order o, Account a, Double lng, Double lat) {
        synchronized (b) {
            JsonObject v = copy(o.data);
            v.remove("mappingLand");
            int applyFlag = o.applyFlag(a);
            v.addProperty("applyFlag", applyFlag);
            v.addProperty("state", o.state == 0 && applyFlag == 1 ? 1 : o.state);
            if (lng != null && lat != null) v.addProperty("distance", metres(lat, lng, dbl(o, "latitude"), dbl(o, "longitude")));
            return v;
        }
    }

    // ---- handlers

    private Object list(Req r) {
        Account a = caller(r);
        Double lng = r.dbl("longitude"), lat = r.dbl("latitude");
        boolean map = r.has("minLng");
        List<String> jobTypes = r.str("jobType") == null || r.str("jobType").isEmpty() ? null : Arrays.asList(r.str("jobType").split(","));
        String keyword = r.str("keyword");
        List<Order> found = new ArrayList<>();
        for (Order o : orders()) {
            if (o.state != 0) continue;
            if (jobTypes != null && !jobTypes.contains(str(o, "jobType"))) continue;
            if (map) {
                double oLng = dbl(o, "longitude"), oLat = dbl(o, "latitude");
                if (oLng < r.dbl("minLng") || oLng > r.dbl("maxLng") || oLat < r.dbl("minLat") || oLat > r.dbl("maxLat")) continue;
            } else {
                if (!same(r.str("province"), str(o, "province")) || !same(r.str("city"), str(o, "city"))
                        || !same(r.str("district"), str(o, "district"))) continue;
                if (keyword != null && !keyword.isEmpty() && !matches(o, keyword)) continue;
            }
            found.add(o);
        }
        JsonArray out = new JsonArray();
        if (map && r.dbl("zoom") != null && r.dbl("zoom") <= 12) {
            for (JsonObject g : gather(found)) out.add(g);
        } else {
            if (!map) sort(found, r.integer("orderType"), a, lng, lat);
            int size = r.integer("pageSize") == null ? found.size() : r.integer("pageSize");
            int from = r.integer("pageNum") == null ? 0 : (r.integer("pageNum") - 1) * size;
            for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) out.add(view(found.get(i), a, lng, lat));
        }
        JsonObject d = new JsonObject();
        d.addProperty("helperFlag", a == null ? 0 : a.flag);
        d.add("orders", out);
        return d;
    }

    private Object cancel(Req r) {
        Account a = b.accounts.user(r);
        Order o = order(r.lng("orderId"));
        if (o.applyFlag(a) != 1) throw new Fail("您未申请该订单");
        if (o.state != 0) throw new Fail("订单已开始处理，无法取消申请");
        o.applyFlags.remove(a.id);
        return null;
    }

    private Object details(Req r) {
        Account a = caller(r);
        Order o = order(r.lng("orderId"));
        JsonObject d = new JsonObject();
        d.add("order", view(o, a, null, null));
        if (o.data.has("mappingLand")) d.add("mappingLand", o.data.get("mappingLand"));
        d.addProperty("helperFlag", a == null ? 0 : a.flag);
        return d;
    }

    private Object weather(Req r) {
        JsonElement all = b.seeded("weather");
        String city = r.str("cityId");
        if (all == null || !all.isJsonObject() || city == null || !all.getAsJsonObject().has(city)) throw new Fail("暂无该城市的天气信息");
        return all.getAsJsonObject().get(city);
    }

    // ---- helpers

    /** The logged-in caller, or null for a guest (the app's fixed token and no id). */
    private Account caller(Req r) {
        try {
            return b.accounts.user(r);
        } catch (Fail f) {
            if (r.has("id")) throw f;
            return null;
        }
    }

    /** Sort positions as ScreenActivity lists them: 智能排序, 销量最高, [距离最近 for a verified helper], 评分最高. */
    private void sort(List<Order> found, Integer orderType, Account a, final Double lng, final Double lat) {
        List<String> sorts = new ArrayList<>(Arrays.asList("smart", "price"));
        if (a != null && a.flag == 3) sorts.add("distance");
        sorts.add("judge");
        String by = orderType == null || orderType < 0 || orderType >= sorts.size() ? "smart" : sorts.get(orderType);
        if (by.equals("price")) {
            found.sort(Comparator.comparingDouble((Order o) -> dbl(o, "totalPrice")).reversed());
        } else if (by.equals("distance") && lng != null && lat != null) {
            found.sort(Comparator.comparingDouble(o -> metres(lat, lng, dbl(o, "latitude"), dbl(o, "longitude"))));
        } else if (by.equals("judge")) {
            found.sort(Comparator.comparingDouble((Order o) -> {
                JsonElement f = o.data.get("farmer");
                return f != null && f.getAsJsonObject().has("judge") ? f.getAsJsonObject().get("judge").getAsDouble() : 0;
            }).reversed());
        }
    }

    /** Orders counted per district, placed at the mean of their points (the map's "gather" markers). */
    private List<JsonObject> gather(List<Order> found) {
        Map<String, List<Order>> groups = new LinkedHashMap<>();
        for (Order o : found) {
            String key = str(o, "city") + "|" + str(o, "district");
            if (!groups.containsKey(key)) groups.put(key, new ArrayList<Order>());
            groups.get(key).add(o);
        }
        List<JsonObject> out = new ArrayList<>();
        for (List<Order> g : groups.values()) {
            double sumLat = 0, sumLng = 0;
            for (Order o : g) {
                sumLat += dbl(o, "latitude");
                sumLng += dbl(o, "longitude");
            }
            JsonObject c = new JsonObject();
            c.addProperty("city", str(g.get(0), "city"));
            c.addProperty("district", str(g.get(0), "district"));
            c.addProperty("latitude", sumLat / g.size());
            c.addProperty("longitude", sumLng / g.size());
            c.addProperty("number", g.size());
            out.add(c);
        }
        return out;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static boolean matches(Order o, String keyword) {
        String farmer = o.data.has("farmer") && o.data.getAsJsonObject("farmer").has("name")
                ? o.data.getAsJsonObject("farmer").get("name").getAsString() : "";
        String text = farmer + str(o, "jobType") + str(o, "cropsType") + str(o, "province") + str(o, "city")
                + str(o, "district") + str(o, "street") + str(o, "address");
        return text.contains(keyword);
    }

    private static boolean same(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static String str(Order o, String key) {
        JsonElement e = o.data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double dbl(Order o, String key) {
        JsonElement e = o.data.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
