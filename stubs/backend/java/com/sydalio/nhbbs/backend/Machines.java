/* Stand-in for the app's backend: the machines area. A helper's machines (kept in the account's "equipments"
 * records) and their single units (each may be bound to one of the owner's team members); equipment categories,
 * brands and pictures come from the seed ("equipmentCategories", "equipmentBrands" with a categoryId each,
 * "equipmentImages" with a brandId each), as do the machine records that importEquipments finds for a name and
 * phone ("equipmentImports": name, account, equipments). A team member reports its bound machine repaired. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;

public class Machines {

    private final BackendStandIn b;
    /** Every machine unit: id, ownerId, equipmentId, name and, when bound to a team member, groupId. */
    private final List<JsonObject> units = new ArrayList<>();
    private long nextId = 1;

    /** The backend's machines area, installed on first use. */
    public static Machines of(BackendStandIn b) {
        return b.area(Machines.class, Machines::new);
    }

    private Machines(BackendStandIn b) {
        this.b = b;
        b.on("api/helper/myEquipments.json", this::myEquipments);
        b.on("api/helper/getEquipmentCategories.json", r -> {
            JsonObject d = new JsonObject();
            d.add("categories", seeded("equipmentCategories"));
            return d;
        });
        b.on("api/helper/getEquipmentBrands.json", r -> {
            JsonArray brands = new JsonArray();
            for (JsonElement e : seeded("equipmentBrands")) {
                if (e.getAsJsonObject().get("categoryId").getAsLong() == r.lng("categoryId")) brands.add(e);
            }
            JsonObject d = new JsonObject();
            d.add("brands", brands);
            return d;
        });
        b.on("api/helper/getEquipmentImages.json", r -> {
            JsonObject d = new JsonObject();
            d.add("images", new JsonArray());
            for (JsonElement e : seeded("equipmentImages")) {
                if (e.getAsJsonObject().get("brandId").getAsLong() == r.lng("brandId")) d.add("images", e.getAsJsonObject().get("images"));
            }
            return d;
        });
        b.on("api/helper/saveEquipment.json", this::saveEquipment);
        b.on("api/helper/deleteEquipment.json", r -> {
            Account a = b.accounts.user(r);
            JsonObject e = equipment(a, r.lng("equipmentId"));
            a.records("equipments").remove(e);
            units.removeIf(u -> u.get("equipmentId").getAsLong() == e.get("id").getAsLong());
            return null;
        });
        b.on("api/helper/getEquipmentDetails.json", this::details);
        b.on("api/helper/addEquipmentUnits.json", r -> {
            Account a = b.accounts.user(r);
            Integer n = r.integer("number");
            if (n == null || n <= 0) throw new Fail("增加数量不可为0");
            addUnits(a, equipment(a, r.lng("equipmentId")), n);
            return null;
        });
        b.on("api/helper/renameEquipmentUnit.json", r -> {
            JsonObject u = unit(b.accounts.user(r), r.lng("equipmentUnitId"));
            if (r.str("name") == null || r.str("name").trim().isEmpty()) throw new Fail("请输入农机名称");
            u.addProperty("name", r.str("name"));
            return null;
        });
        b.on("api/helper/deleteEquipmentUnit.json", r -> {
            units.remove(unit(b.accounts.user(r), r.lng("equipmentUnitId")));
            return null;
        });
        b.on("api/helper/importEquipments.json", this::importEquipments);
        b.on("api/helper/assignEquipmentUnit.json", this::assign);
        b.on("api/helper/unbindEquipmentUnit.json", r -> {
            Account a = b.accounts.user(r);
            JsonObject u = unit(a, r.lng("equipmentUnitId"));
            if (!u.has("groupId") || u.get("groupId").getAsLong() != r.lng("groupId")) throw new Fail("该农机未分配给此服务队");
            u.remove("groupId");
            return null;
        });
        b.on("api/helper/setEquipmentRepaired.json", r -> {
            Account a = b.accounts.user(r);
            if (unitOf(a.id) == null) throw new Fail("您还没有分配农机");
            a.equipmentRepaired = "true".equals(r.str("isEquipmentRepaired"));
            return null;
        });
    }

    // ---- for other areas and for tests

    /** A machine the helper's earlier steps left (the fields saveEquipment keeps), with n units; returns its id. */
    public long add(Account owner, String mainCategory, String detailedCategory, long brandId, String brand, String img, int n) {
        synchronized (b) {
            JsonObject e = newEquipment(owner);
            e.addProperty("mainCategory", mainCategory);
            e.addProperty("detailedCategory", detailedCategory);
            e.addProperty("brandId", brandId);
            e.addProperty("brand", brand);
            e.addProperty("img", img);
            addUnits(owner, e, n);
            return e.get("id").getAsLong();
        }
    }

    /** The owner's earlier step: the machine's first unit bound to this team member (as assignEquipmentUnit does). */
    public void bindFirstUnit(long equipmentId, Account member) {
        synchronized (b) {
            for (JsonObject u : units) {
                if (u.get("equipmentId").getAsLong() == equipmentId) {
                    u.addProperty("groupId", member.id);
                    return;
                }
            }
        }
    }

    /** The unit bound to this team member, as the app's Groupdetail.EquipmentUnitBean reads it, or null. */
    public JsonObject unitOf(long memberId) {
        synchronized (b) {
            for (JsonObject u : units) {
                if (u.has("groupId") && u.get("groupId").getAsLong() == memberId) {
                    JsonObject v = copy(u);
                    Account owner = b.accounts.byId(u.get("ownerId").getAsLong());
                    v.add("equipment", equipment(owner, u.get("equipmentId").getAsLong()));
                    return v;
                }
            }
            return null;
        }
    }

    /** A team member is gone: its machine unit is free again. */
    public void release(long memberId) {
        synchronized (b) {
            for (JsonObject u : units) if (u.has("groupId") && u.get("groupId").getAsLong() == memberId) u.remove("groupId");
        }
    }

    // ---- handlers

    private Object myEquipments(Req r) {
        Account a = b.accounts.user(r);
        JsonArray list = new JsonArray();
        for (JsonObject e : a.records("equipments")) list.add(view(e));
        JsonObject d = new JsonObject();
        d.addProperty("autoImport", seeded("equipmentImports").size() > 0);
        d.add("equipments", list);
        return d;
    }

    /** Adds a machine with its units (number), or changes one; a null number leaves the units as they are. */
    private Object saveEquipment(Req r) {
        Account a = b.accounts.user(r);
        for (String k : new String[]{"mainCategory", "detailedCategory", "brand", "img"}) {
            if (r.str(k) == null || r.str(k).isEmpty()) throw new Fail("请完善农机信息");
        }
        Long id = r.lng("equipmentId");
        JsonObject e = id == null ? newEquipment(a) : equipment(a, id);
        for (String k : new String[]{"mainCategory", "detailedCategory", "brand", "img"}) e.addProperty(k, r.str(k));
        e.addProperty("brandId", r.lng("brandId"));
        JsonElement brand = null;
        for (JsonElement x : seeded("equipmentBrands")) if (x.getAsJsonObject().get("id").getAsLong() == r.lng("brandId")) brand = x;
        if (brand != null) e.add("categoryId", brand.getAsJsonObject().get("categoryId"));
        Integer n = r.integer("number");
        if (n != null) {
            if (n <= 0) throw new Fail("请输入农机数量");
            int have = units(e).size();
            if (n > have) addUnits(a, e, n - have);
            for (List<JsonObject> mine = units(e); mine.size() > n; mine.remove(mine.size() - 1)) units.remove(mine.get(mine.size() - 1));
        }
        JsonObject d = new JsonObject();
        d.addProperty("equipmentId", e.get("id").getAsLong());
        return d;
    }

    private Object details(Req r) {
        Account a = b.accounts.user(r);
        JsonObject e = equipment(a, r.lng("equipmentId"));
        JsonArray list = new JsonArray();
        for (JsonObject u : units(e)) {
            JsonObject v = new JsonObject();
            v.add("id", u.get("id"));
            v.add("name", u.get("name"));
            Account m = u.has("groupId") ? b.accounts.byId(u.get("groupId").getAsLong()) : null;
            if (m != null) v.add("helper", m.helper());
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("equipment", view(e));
        d.add("equipmentUnits", list);
        return d;
    }

    /** Imports, once, the machines the seed holds under this name and phone; answers how many records came in. */
    private Object importEquipments(Req r) {
        Account a = b.accounts.user(r);
        String name = r.str("name"), account = r.str("account");
        if (account == null || !account.matches("1\\d{10}")) throw new Fail("请填写正确的手机号码");
        JsonObject found = null;
        for (JsonElement x : seeded("equipmentImports")) {
            JsonObject s = x.getAsJsonObject();
            if (s.get("account").getAsString().equals(account) && s.get("name").getAsString().equals(name)) found = s;
        }
        if (found == null) throw new Fail("未找到该账号的农机记录");
        int n = 0;
        JsonArray list = found.getAsJsonArray("equipments");
        for (int i = 0; i < list.size(); i++) {
            String from = account + "#" + i;
            boolean had = false;
            for (JsonObject e : a.records("equipments")) had |= e.has("importedFrom") && e.get("importedFrom").getAsString().equals(from);
            if (had) continue;
            JsonObject src = list.get(i).getAsJsonObject(), e = newEquipment(a);
            for (String k : new String[]{"mainCategory", "detailedCategory", "categoryId", "brand", "brandId", "img"}) e.add(k, src.get(k));
            e.addProperty("importedFrom", from);
            addUnits(a, e, src.has("number") ? src.get("number").getAsInt() : 1);
            n++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("number", n);
        return d;
    }

    /** Binds a unit to one of the caller's team members; a member has one unit at most, a unit one member. */
    private Object assign(Req r) {
        Account a = b.accounts.user(r);
        JsonObject u = unit(a, r.lng("equipmentUnitId"));
        Long groupId = r.lng("groupId");
        boolean ours = false;
        for (JsonObject g : a.records("groups")) ours |= groupId != null && g.get("id").getAsLong() == groupId;
        if (!ours) throw new Fail("服务队不存在");
        if (u.has("groupId") && u.get("groupId").getAsLong() != groupId) throw new Fail("该农机已分配给其他服务队");
        release(groupId);
        u.addProperty("groupId", groupId);
        return null;
    }

    // ---- helpers

    private JsonObject newEquipment(Account a) {
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId++);
        a.records("equipments").add(e);
        return e;
    }

    /** Adds n units named after the machine's category and their place: 植保无人机1, 植保无人机2 ... */
    private void addUnits(Account a, JsonObject e, int n) {
        List<JsonObject> mine = units(e);
        int last = 0;
        for (JsonObject u : mine) last = Math.max(last, u.get("seq").getAsInt());
        for (int i = 1; i <= n; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("id", nextId++);
            u.addProperty("ownerId", a.id);
            u.addProperty("equipmentId", e.get("id").getAsLong());
            u.addProperty("seq", last + i);
            u.addProperty("name", e.get("detailedCategory").getAsString() + (last + i));
            units.add(u);
        }
    }

    private List<JsonObject> units(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : units) if (u.get("equipmentId").getAsLong() == e.get("id").getAsLong()) out.add(u);
        return out;
    }

    /** A machine as the app's EquipmentList reads it: its number is the count of its units. */
    JsonObject view(JsonObject e) {
        JsonObject v = copy(e);
        v.addProperty("number", units(e).size());
        return v;
    }

    private static JsonObject equipment(Account a, Long id) {
        for (JsonObject e : a.records("equipments")) if (id != null && e.get("id").getAsLong() == id) return e;
        throw new Fail("农机不存在");
    }

    private JsonObject unit(Account a, Long id) {
        for (JsonObject u : units) if (id != null && u.get("id").getAsLong() == id && u.get("ownerId").getAsLong() == a.id) return u;
        throw new Fail("农机不存在");
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private JsonArray seeded(String key) {
        JsonElement e = b.seeded(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
