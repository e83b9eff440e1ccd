/* Stand-in for the app's backend: the formulations area (配药/药方). Each helper keeps formulations (name, spraying
 * height, velocity, swath, dosage per mu, pesticides) in its "formulations" records; save creates or edits one and may
 * bind orders to it; an order the helper has taken (state 2 or 8, the orders of GrabOrders/Orders) carries the bound
 * formulation's id as "formulationId", which its getOrderDetails shows. Deleting a formulation takes it off the list;
 * orders bound to it keep it. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;
import com.sydalio.nhbbs.backend.GrabOrders.Order;

import java.util.ArrayList;
import java.util.List;

public class Formulations {

    private final BackendStandIn b;
    private final GrabOrders grab;
    private long nextId = 1;

    /** The backend's formulations area, installed on first use. */
    public static Formulations of(BackendStandIn b) {
        return b.area(Formulations.class, Formulations::new);
    }

    private Formulations(BackendStandIn b) {
        this.b = b;
        grab = GrabOrders.of(b);
        b.on("api/helper/myFormulations.json", this::myFormulations);
        b.on("api/helper/getFormulationDetails.json", this::details);
        b.on("api/helper/getFormulationOrders.json", r -> orders(b.accounts.user(r), null, r));
        b.on("api/helper/getFormulationBindOrders.json", r -> orders(b.accounts.user(r), mine(r).get("id").getAsLong(), r));
        b.on("api/helper/saveFormulation.json", this::save);
        b.on("api/helper/deleteFormulation.json", r -> {
            mine(r).addProperty("deleted", true);
            return null;
        });
        b.on("api/helper/bindOrderFormulation.json", r -> {
            Account a = b.accounts.user(r);
            bind(order(a, r.lng("orderId")), mine(r));
            return null;
        });
        b.on("api/helper/unbindOrderFormulation.json", this::unbind);
    }

    /** The helper's formulations, as the app's beans read them (id, name, height, ..., pesticides, orderNos). */
    public List<JsonObject> of(Account helper) {
        return helper.records("formulations");
    }

    // ---- handlers

    private Object myFormulations(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : of(b.accounts.user(r))) if (!f.has("deleted")) found.add(view(f));
        JsonObject d = new JsonObject();
        d.add("formulation", page(found, r));
        return d;
    }

    private Object details(Req r) {
        Account a = b.accounts.user(r);
        JsonObject f = view(mine(r));
        StringBuilder nos = new StringBuilder();
        for (Order o : grab.orders()) {
            if (takenBy(o, a) && bound(o) == f.get("id").getAsLong()) nos.append(nos.length() > 0 ? "," : "").append(str(o, "orderNo"));
        }
        f.addProperty("orderNos", nos.toString());
        JsonObject d = new JsonObject();
        d.add("formulation", f);
        return d;
    }

    /** The helper's orders a formulation can go with (to work or working); with a formulation id, the ones bound to it. */
    private Object orders(Account a, Long formulationId, Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (Order o : grab.orders()) {
            if (!takenBy(o, a) || o.state != 2 && o.state != 8) continue;
            if (formulationId != null && bound(o) != formulationId) continue;
            found.add(grab.view(o, a, null, null));
        }
        JsonObject d = new JsonObject();
        d.add("orders", page(found, r));
        return d;
    }

    private Object save(Req r) {
        Account a = b.accounts.user(r);
        JsonObject f = r.lng("formulationId") == null ? null : mine(r);
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) throw new Fail("请输入药方名称");
        JsonArray pesticides;
        try {
            pesticides = new JsonParser().parse(r.str("pesticides") == null ? "" : r.str("pesticides")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("请添加药物");
        }
        if (pesticides.size() == 0) throw new Fail("请添加药物");
        for (String k : new String[]{"dosageMu", "height", "velocity", "sprayingSwath"}) {
            if (r.dbl(k) == null || r.dbl(k) <= 0) throw new Fail("参数错误: " + k);
        }
        List<Order> toBind = new ArrayList<>();
        if (r.str("orderIds") != null && !r.str("orderIds").isEmpty()) {
            for (String id : r.str("orderIds").split(",")) {
                try {
                    toBind.add(order(a, Long.valueOf(id.trim())));
                } catch (NumberFormatException e) {
                    throw new Fail("参数错误: orderIds");
                }
            }
        }
        if (f == null) {
            long max = 0;
            for (JsonObject g : of(a)) max = Math.max(max, g.get("id").getAsLong());
            long id = Math.max(nextId, max + 1);
            nextId = id + 1;
            f = new JsonObject();
            f.addProperty("id", id);
            of(a).add(f);
        }
        f.addProperty("name", name);
        for (String k : new String[]{"dosageMu", "height", "velocity", "sprayingSwath"}) f.addProperty(k, r.dbl(k));
        f.add("pesticides", pesticides);
        for (Order o : toBind) bind(o, f);
        return null;
    }

    private Object unbind(Req r) {
        Account a = b.accounts.user(r);
        JsonObject f = mine(r);
        Order o = order(a, r.lng("orderId"));
        if (bound(o) != f.get("id").getAsLong()) throw new Fail("该订单未绑定此药方");
        o.data.remove("formulationId");
        return null;
    }

    // ---- helpers

    /** The caller's formulation of the call's formulationId (a deleted one still opens from the orders bound to it). */
    private JsonObject mine(Req r) {
        Long id = r.lng("formulationId");
        for (JsonObject f : of(b.accounts.user(r))) if (id != null && f.get("id").getAsLong() == id) return f;
        throw new Fail("药方不存在");
    }

    /** One of the caller's orders (taken, or assigned to the caller as a team member) that is to work or working. */
    private Order order(Account a, Long orderId) {
        Order o = grab.order(orderId);
        if (!takenBy(o, a)) throw new Fail("无权操作该订单");
        if (o.state != 2 && o.state != 8) throw new Fail("订单当前状态不能绑定药方");
        return o;
    }

    private static void bind(Order o, JsonObject f) {
        if (f.has("deleted")) throw new Fail("药方不存在");
        o.data.addProperty("formulationId", f.get("id").getAsLong());
    }

    private static boolean takenBy(Order o, Account a) {
        if (o.helperId != null && o.helperId == a.id) return true;
        JsonElement h = o.data.get("helper"), assign = o.data.get("assignFlag");
        return assign != null && assign.getAsInt() != 0 && h != null && h.isJsonObject() && h.getAsJsonObject().get("id").getAsLong() == a.id;
    }

    private static long bound(Order o) {
        JsonElement e = o.data.get("formulationId");
        return e == null || e.isJsonNull() ? -1 : e.getAsLong();
    }

    private static JsonObject view(JsonObject f) {
        JsonObject v = new JsonParser().parse(f.toString()).getAsJsonObject();
        v.remove("deleted");
        return v;
    }

    private static String str(Order o, String key) {
        JsonElement e = o.data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray page(List<JsonObject> all, Req r) {
        int size = r.integer("pageSize") == null ? all.size() : r.integer("pageSize");
        int from = r.integer("pageNum") == null ? 0 : (r.integer("pageNum") - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) out.add(all.get(i));
        return out;
    }
}
