/* Stand-in for the app's backend: the teams area. A team owner's (type 2) service teams are type-3 accounts it
 * creates, kept in the owner's "groups" records by id (with the password as typed, which the edit form shows);
 * a team logs in like any account and sees the orders assigned to it. Lists, details with counts and areas of the
 * team's orders and its bound machine unit, the team's orders by status, and deleting a team with its login. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;
import com.sydalio.nhbbs.backend.GrabOrders.Order;

import java.util.ArrayList;
import java.util.List;

public class Teams {

    private final BackendStandIn b;
    private final GrabOrders grab;

    /** The backend's teams area, installed on first use. */
    public static Teams of(BackendStandIn b) {
        return b.area(Teams.class, Teams::new);
    }

    private Teams(BackendStandIn b) {
        this.b = b;
        grab = GrabOrders.of(b);
        b.on("api/helper/myGroups.json", this::myGroups);
        b.on("api/helper/saveGroup.json", this::save);
        b.on("api/helper/deleteGroup.json", r -> {
            Account a = b.accounts.user(r);
            JsonObject g = group(a, r.lng("helperId"));
            a.records("groups").remove(g);
            Machines.of(b).release(g.get("id").getAsLong());
            b.accounts.remove(b.accounts.byId(g.get("id").getAsLong()));
            return null;
        });
        b.on("api/helper/getGroupDetails.json", this::details);
        b.on("api/helper/groupOrders.json", this::orders);
    }

    // ---- handlers

    /** The caller's service teams: type-3 accounts kept in the owner's "groups" records by id. */
    private Object myGroups(Req r) {
        Account a = b.accounts.user(r);
        String keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : a.records("groups")) {
            Account m = b.accounts.byId(g.get("id").getAsLong());
            if (m == null || keyword != null && !keyword.isEmpty() && !(m.name + m.phone).contains(keyword)) continue;
            found.add(view(a, g));
        }
        JsonObject d = new JsonObject();
        d.add("groups", Orders.page(found, r));
        return d;
    }

    /** Adds a team (a new type-3 login) or, with helperId, changes one. */
    private Object save(Req r) {
        Account a = b.accounts.user(r);
        if (a.type != 2) throw new Fail("只有服务队负责人可以管理服务队");
        String name = r.str("name"), phone = r.str("phone"), password = r.str("password"), pwd = r.str("pwd");
        if (name == null || name.trim().isEmpty() || password == null || password.isEmpty()) throw new Fail("请填写完整的服务队信息");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        Account m;
        JsonObject g;
        if (r.has("helperId")) {
            g = group(a, r.lng("helperId"));
            m = b.accounts.byId(g.get("id").getAsLong());
            Account other = b.accounts.byPhone(phone);
            if (other != null && other != m) throw new Fail("该手机号已注册");
            m.phone = phone;
            m.name = name;
            m.password = password;
        } else {
            m = b.accounts.create(phone, password, 3, name);
            m.flag = 3;
            g = new JsonObject();
            g.addProperty("id", m.id);
            a.records("groups").add(g);
        }
        m.idCardNo = r.str("idCardNo");
        g.addProperty("pwd", pwd);
        JsonObject d = new JsonObject();
        d.addProperty("helperId", m.id);
        return d;
    }

    /** The team, its three newest orders and the machine unit bound to it. */
    private Object details(Req r) {
        Account a = b.accounts.user(r);
        JsonObject g = group(a, r.lng("groupId"));
        List<JsonObject> orders = teamOrders(a, g.get("id").getAsLong());
        JsonArray latest = new JsonArray();
        for (int i = 0; i < Math.min(3, orders.size()); i++) latest.add(orders.get(i));
        JsonObject d = new JsonObject();
        d.add("group", view(a, g));
        d.add("groupOrders", latest);
        d.add("equipmentUnit", Machines.of(b).unitOf(g.get("id").getAsLong()));
        return d;
    }

    /** The team's orders by the Orders tab's status codes and keyword; isHidden leaves out cancelled ones. */
    private Object orders(Req r) {
        Account a = b.accounts.user(r);
        JsonObject g = group(a, r.lng("groupId"));
        int type = r.integer("type") == null ? 0 : r.integer("type");
        boolean hideCancelled = "true".equals(r.str("isHidden"));
        String keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : teamOrders(a, g.get("id").getAsLong())) {
            int state = v.get("state").getAsInt();
            boolean rated = v.has("helperRate") && v.get("helperRate").getAsBoolean();
            if (!Orders.isType(type, state, v.get("applyFlag").getAsInt(), rated) || hideCancelled && state == 6) continue;
            if (keyword != null && !keyword.isEmpty() && !Orders.text(v).contains(keyword)) continue;
            found.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("groupOrders", Orders.page(found, r));
        return d;
    }

    // ---- helpers

    /** The owner's orders assigned to this team, newest first. */
    private List<JsonObject> teamOrders(Account owner, long memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : grab.orders()) {
            if (o.helperId != null && o.helperId == owner.id && Orders.member(o) == memberId) out.add(0, grab.view(o, owner, null, null));
        }
        return out;
    }

    /** The team as the app's MyHelpers.GroupsBean and Groupdetail.GroupBean read it: the account, its password as typed, its work. */
    private JsonObject view(Account owner, JsonObject g) {
        Account m = b.accounts.byId(g.get("id").getAsLong());
        JsonObject v = m.helper();
        v.add("pwd", g.get("pwd"));
        v.addProperty("password", m.password);
        v.addProperty("isEquipmentRepaired", m.equipmentRepaired);
        int done = 0, undone = 0, days = 0;
        double tillage = 0, spray = 0, harvest = 0;
        for (JsonObject o : teamOrders(owner, m.id)) {
            int state = o.get("state").getAsInt();
            if (state == 2 || state == 8 || state == 3) undone++;
            if (state != 4 && state != 5) continue;
            done++;
            String job = o.get("jobType").getAsString();
            double area = num(o, "area");
            if (job.contains("耕")) tillage += area;
            else if (job.contains("药")) spray += area;
            else if (job.contains("收")) harvest += area;
            else if (job.contains("人工")) days += (int) num(o, "jobDays");
        }
        v.addProperty("orderDone", done);
        v.addProperty("orderUndone", undone);
        v.addProperty("tillageAreas", tillage);
        v.addProperty("sprayAreas", spray);
        v.addProperty("harvestAreas", harvest);
        v.addProperty("manualDays", days);
        return v;
    }

    private static JsonObject group(Account owner, Long id) {
        for (JsonObject g : owner.records("groups")) if (id != null && g.get("id").getAsLong() == id) return g;
        throw new Fail("服务队不存在");
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
