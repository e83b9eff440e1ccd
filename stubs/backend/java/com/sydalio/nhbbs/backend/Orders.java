/* Stand-in for the app's backend: the orders a helper has taken (my orders by status, confirm or refuse an incoming
 * order, assign it to a team member who accepts or declines, start, change the price, finish, answer the farmer's
 * area change, confirm payment, cancel, rate the farmer), the farmer's profile and ratings, an order's flight logs
 * and surveyed land. It moves the same orders as GrabOrders (GrabOrders.of(b)); their getOrderDetails shows what
 * is kept here in the order's data. App states: 1 to confirm (applyFlag 0), 2 to work, 8 working, 3 to settle,
 * 4 to rate, 5 done, 6 cancelled; a refused order goes back to 0, open for grabbing. The farmer's side (confirm an
 * application, answer a price change, ask for an area change, pay) and the drone's flight logs come in through the
 * public methods, as the farmer's app and the drone would send them. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;
import com.sydalio.nhbbs.backend.GrabOrders.Order;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Orders {

    private final BackendStandIn b;
    private final GrabOrders grab;
    /** Ratings helpers gave farmers here (MyRate's remark shape plus "toId", the farmer), oldest first. */
    private final List<JsonObject> remarks = new ArrayList<>();
    private long nextId = 1;

    /** The backend's orders area, installed on first use. */
    public static Orders of(BackendStandIn b) {
        return b.area(Orders.class, Orders::new);
    }

    private Orders(BackendStandIn b) {
        this.b = b;
        grab = GrabOrders.of(b);
        b.on("api/helper/myOrders.json", this::myOrders);
        b.on("api/helper/confirmOrder.json", r -> {
            Order o = mine(r, 1);
            o.state = 2;
            return null;
        });
        b.on("api/helper/rejectOrder.json", this::reject);
        b.on("api/helper/assign.json", this::assign);
        b.on("api/helper/acceptOrder.json", r -> {
            assigned(r).data.addProperty("assignFlag", 2);
            return null;
        });
        b.on("api/helper/declineOrder.json", this::decline);
        b.on("api/helper/startWork.json", this::startWork);
        b.on("api/helper/updateOrder.json", this::updateOrder);
        b.on("api/helper/finishOrder.json", r -> {
            Order o = mine(r, 8);
            o.state = 3;
            o.data.addProperty("payFlag", 0);
            return null;
        });
        b.on("api/helper/confirmUpdateOrder.json", r -> answerArea(r, true));
        b.on("api/helper/rejectUpdateOrder.json", r -> answerArea(r, false));
        b.on("api/helper/confirmReceipt.json", this::confirmReceipt);
        b.on("api/helper/cancelOrder.json", this::cancel);
        b.on("api/helper/saveRemark.json", this::saveRemark);
        b.on("api/helper/getFarmerDetails.json", this::farmerDetails);
        b.on("api/helper/getFarmerRate.json", this::farmerRate);
        b.on("api/helper/showFlightLogs.json", r -> flightLogs(mine(r, null)));
        b.on("api/helper/deleteFlightLog.json", this::deleteFlightLogs);
        b.on("api/helper/getOrderLandDetails.json", r -> {
            JsonObject d = new JsonObject();
            d.add("mappingLand", mine(r, null).data.get("mappingLand"));
            return d;
        });
    }

    // ---- the farmer's app and the drone

    /** The farmer picks this helper's application: the order waits for the helper's confirmation; other applicants are turned down. */
    public void confirmApplication(long orderId, Account helper) {
        synchronized (b) {
            Order o = grab.order(orderId);
            if (o.state != 0 || o.applyFlag(helper) != 1) throw new Fail("该帮手未申请此订单");
            o.state = 1;
            o.helperId = helper.id;
            o.applyFlags.remove(helper.id);
            for (Map.Entry<Long, Integer> e : o.applyFlags.entrySet()) e.setValue(3);
            for (String k : Arrays.asList("cancelName", "cancelReason", "cancelType")) o.data.remove(k);
        }
        Pushes.of(b).order(grab.order(orderId), helper.id, "新订单待确认", "农户选择了您的申请，请确认订单", 2);
    }

    /** The farmer agrees to (or turns down) the helper's pending price change. */
    public void answerPriceChange(long orderId, boolean agree) {
        synchronized (b) {
            Order o = grab.order(orderId);
            if (o.state != 8 || num(o, "updateFlag") != 1) throw new Fail("没有待确认的价格修改");
            o.data.addProperty("updateFlag", agree ? 2 : 3);
            if (!agree) return;
            o.data.addProperty("price", num(o, "updatePrice"));
            if (manual(o)) {
                o.data.addProperty("helperNum", (int) num(o, "updateHelperNum"));
                o.data.addProperty("jobDays", (int) num(o, "updateJobDays"));
            } else {
                o.data.addProperty("area", num(o, "updateArea"));
            }
            total(o);
        }
    }

    /** The farmer asks to settle a finished order by another area. */
    public void askAreaChange(long orderId, double area) {
        synchronized (b) {
            Order o = grab.order(orderId);
            if (o.state != 3 || num(o, "payFlag") != 0) throw new Fail("订单当前状态不能修改亩数");
            o.data.addProperty("farmerOldArea", num(o, "area"));
            o.data.addProperty("farmerUpdateArea", area);
            o.data.addProperty("farmerUpdateFlag", 1);
        }
    }

    /** The farmer pays a finished order (not while an area change is unanswered). */
    public void pay(long orderId) {
        synchronized (b) {
            Order o = grab.order(orderId);
            if (o.state != 3 || num(o, "farmerUpdateFlag") == 1) throw new Fail("订单当前状态不能付款");
            o.data.addProperty("payFlag", 1);
            if (o.helperId != null) Pushes.of(b).order(o, o.helperId, "农户已付款", "农户已付款，请确认收款", 3);
        }
    }

    /** The drone reports one flight over the order's land; the actual area is the sum of the flights. */
    public void flightLog(long orderId, double area, String startTime, String endTime) {
        synchronized (b) {
            Order o = grab.order(orderId);
            JsonObject log = new JsonObject();
            log.addProperty("id", nextId++);
            log.addProperty("orderId", orderId);
            log.addProperty("area", area);
            log.addProperty("startTime", startTime);
            log.addProperty("endTime", endTime);
            log.addProperty("updateTime", endTime);
            logs(o).add(log);
            actualArea(o);
        }
    }

    // ---- handlers

    private Object myOrders(Req r) {
        Account a = b.accounts.user(r);
        int type = r.integer("type") == null ? 0 : r.integer("type");
        boolean assignedOnly = "true".equals(r.str("isAssigned")), hideCancelled = "true".equals(r.str("isHidden"));
        String keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (Order o : grab.orders()) {
            boolean mine = a.id == (o.helperId == null ? -1 : o.helperId) || a.id == member(o);
            if (!mine && o.applyFlag(a) == 0) continue;
            JsonObject v = grab.view(o, a, null, null);
            int state = v.get("state").getAsInt(), apply = v.get("applyFlag").getAsInt();
            boolean rated = v.has("helperRate") && v.get("helperRate").getAsBoolean();
            boolean cancelled = apply == 3 || state == 0 || state == 6;
            if (!isType(type, state, apply, rated) || hideCancelled && cancelled) continue;
            if (assignedOnly && num(o, "assignFlag") == 0) continue;
            if (keyword != null && !keyword.isEmpty() && !text(v).contains(keyword)) continue;
            found.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("orders", page(found, r));
        return d;
    }

    /** What a keyword is looked for in: order number, farmer, contact, job, crop and place. */
    static String text(JsonObject v) {
        StringBuilder t = new StringBuilder();
        for (String k : Arrays.asList("orderNo", "contactName", "contactPhone", "jobType", "cropsType", "province", "city", "district", "street", "address")) {
            if (v.has(k) && !v.get(k).isJsonNull()) t.append(v.get(k).getAsString()).append(' ');
        }
        JsonElement f = v.get("farmer");
        if (f != null && f.isJsonObject() && f.getAsJsonObject().has("name")) t.append(f.getAsJsonObject().get("name").getAsString());
        return t.toString();
    }

    /** The filter codes of the Orders tab's status menu. */
    static boolean isType(int type, int state, int apply, boolean rated) {
        switch (type) {
            case 1: return state == 1 && apply == 1;
            case 2: return state == 1 && apply == 0;
            case 3: return state == 2;
            case 9: return state == 8;
            case 4: return state == 3;
            case 5: return state == 4 && !rated;
            case 6: return state == 5 || rated;
            case 8: return state == 0 || state == 6;
            default: return true;
        }
    }

    private Object reject(Req r) {
        Account a = b.accounts.user(r);
        Order o = mine(r, 1);
        o.state = 0;
        o.helperId = null;
        o.data.addProperty("cancelName", a.name);
        o.data.addProperty("cancelReason", reason(r));
        return null;
    }

    private Object assign(Req r) {
        Account a = b.accounts.user(r);
        Order o = mine(r, 2);
        if (a.type != 2 || a.id == member(o)) throw new Fail("只有服务队负责人可以分配订单");
        if (num(o, "assignFlag") != 0) throw new Fail("订单已分配");
        Long helperId = r.lng("helperId");
        Account m = null;
        for (JsonObject g : a.records("groups")) if (helperId != null && g.get("id").getAsLong() == helperId) m = b.accounts.byId(helperId);
        if (m == null) throw new Fail("服务队不存在");
        o.data.addProperty("assignFlag", 1);
        o.data.add("helper", m.helper());
        for (String k : Arrays.asList("cancelName", "cancelReason", "cancelType")) o.data.remove(k);
        return null;
    }

    private Object decline(Req r) {
        Account a = b.accounts.user(r);
        Order o = assigned(r);
        o.data.addProperty("assignFlag", 0);
        o.data.remove("helper");
        o.data.addProperty("cancelType", 3);
        o.data.addProperty("cancelName", a.name);
        o.data.addProperty("cancelReason", reason(r));
        return null;
    }

    private Object startWork(Req r) {
        Account a = b.accounts.user(r);
        Order o = mine(r, 2);
        int assign = (int) num(o, "assignFlag");
        if (assign != 0 && a.id != member(o)) throw new Fail("订单已分配给服务队");
        if (assign == 1) throw new Fail("请先确认接单");
        o.state = 8;
        return null;
    }

    private Object updateOrder(Req r) {
        Order o = mine(r, 8);
        if (num(o, "updateFlag") == 1) throw new Fail("价格修改待农户确认");
        if (num(o, "updateTimes") >= 3) throw new Fail("价格最多修改3次");
        Double price = r.dbl("updatePrice");
        if (price == null || price <= 0) throw new Fail("请填写价格");
        if (manual(o)) {
            Integer helpers = r.integer("updateHelperNum"), days = r.integer("updateJobDays");
            if (helpers == null || helpers <= 0 || days == null || days <= 0) throw new Fail("请填写人数和天数");
            o.data.addProperty("oldHelperNum", (int) num(o, "helperNum"));
            o.data.addProperty("oldJobDays", (int) num(o, "jobDays"));
            o.data.addProperty("updateHelperNum", helpers);
            o.data.addProperty("updateJobDays", days);
        } else {
            Double area = r.dbl("updateArea");
            if (area == null || area <= 0) throw new Fail("请填写作业面积");
            o.data.addProperty("oldArea", num(o, "area"));
            o.data.addProperty("updateArea", area);
        }
        o.data.addProperty("oldPrice", num(o, "price"));
        o.data.addProperty("updatePrice", price);
        o.data.addProperty("updateFlag", 1);
        o.data.addProperty("updateTimes", (int) num(o, "updateTimes") + 1);
        return null;
    }

    private Object answerArea(Req r, boolean agree) {
        Order o = mine(r, 3);
        if (num(o, "farmerUpdateFlag") != 1) throw new Fail("农户没有修改亩数");
        o.data.addProperty("farmerUpdateFlag", agree ? 2 : 3);
        if (agree) {
            o.data.addProperty("area", num(o, "farmerUpdateArea"));
            total(o);
        }
        return null;
    }

    private Object confirmReceipt(Req r) {
        Order o = mine(r, 3);
        if (num(o, "payFlag") != 1) throw new Fail("农户尚未付款");
        o.state = 4;
        Wallet.of(b).receive(o);
        return null;
    }

    private Object cancel(Req r) {
        Account a = b.accounts.user(r);
        Order o = mine(r, null);
        if (o.state != 2 && o.state != 8) throw new Fail("订单当前状态不能取消");
        if (a.id != member(o) && num(o, "assignFlag") != 0) throw new Fail("订单已分配给服务队，无法取消");
        o.state = 6;
        o.data.addProperty("cancelName", a.name);
        o.data.addProperty("cancelReason", reason(r));
        return null;
    }

    private Object saveRemark(Req r) {
        Account a = b.accounts.user(r, "fromId");
        Order o = mine(r, 4);
        if (o.data.has("helperRate") && o.data.get("helperRate").getAsBoolean()) throw new Fail("您已评价过该订单");
        if (r.lng("toId") == null || r.lng("toId") != num(o, "farmerId")) throw new Fail("评价对象错误");
        Integer star = r.integer("star");
        if (star == null || star < 1 || star > 5) throw new Fail("请为农户评分");
        if (r.str("content") == null || r.str("content").trim().isEmpty()) throw new Fail("请输入评价内容");
        JsonObject remark = new JsonObject();
        remark.addProperty("id", nextId++);
        remark.addProperty("toId", r.lng("toId"));
        remark.addProperty("orderId", o.id);
        remark.addProperty("star", star);
        remark.addProperty("content", r.str("content"));
        for (String k : Arrays.asList("remarkPic1", "remarkPic2", "remarkPic3")) remark.addProperty(k, b.saveImage(r.str(k)));
        remark.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject order = new JsonObject();
        for (String k : Arrays.asList("id", "cropsType", "jobType", "area", "helperNum", "createTime", "jobDays")) {
            if (o.data.has(k)) order.add(k, o.data.get(k));
        }
        remark.add("order", order);
        JsonObject reviewer = new JsonObject();
        reviewer.addProperty("id", a.id);
        reviewer.addProperty("name", a.name);
        reviewer.addProperty("headImg", a.headImg);
        remark.add("reviewer", reviewer);
        remarks.add(remark);
        o.data.addProperty("helperRate", true);
        o.state = 5;
        return null;
    }

    private Object farmerDetails(Req r) {
        caller(r);
        long farmerId = r.lng("farmerId") == null ? 0 : r.lng("farmerId");
        JsonObject farmer = null;
        for (Order o : grab.orders()) {
            JsonElement f = o.data.get("farmer");
            if (f != null && f.isJsonObject() && f.getAsJsonObject().has("id") && f.getAsJsonObject().get("id").getAsLong() == farmerId) {
                farmer = new JsonParser().parse(f.toString()).getAsJsonObject();
            }
        }
        if (farmer == null) throw new Fail("农户不存在");
        List<JsonObject> theirs = ratings(farmerId, 0);
        if (!theirs.isEmpty()) {
            double sum = 0;
            for (JsonObject m : theirs) sum += m.get("star").getAsDouble();
            farmer.addProperty("judge", Math.round(sum / theirs.size() * 10) / 10.0);
        }
        Double lng = r.dbl("longitude"), lat = r.dbl("latitude");
        if (lng != null && lat != null && farmer.has("latitude") && farmer.has("longitude")) {
            double fLat = farmer.get("latitude").getAsDouble(), fLng = farmer.get("longitude").getAsDouble();
            double h = Math.pow(Math.sin(Math.toRadians(fLat - lat) / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(fLat)) * Math.pow(Math.sin(Math.toRadians(fLng - lng) / 2), 2);
            farmer.addProperty("distance", Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
        }
        JsonObject d = new JsonObject();
        d.add("farmer", farmer);
        JsonArray latest = new JsonArray();
        for (int i = 0; i < Math.min(3, theirs.size()); i++) latest.add(theirs.get(i));
        d.add("remarks", latest);
        return d;
    }

    /** Filter 0 all, 3 good (4-5 stars), 2 middling (3), 1 poor (1-2). */
    private Object farmerRate(Req r) {
        caller(r);
        JsonObject d = new JsonObject();
        d.add("remarks", page(ratings(r.lng("farmerId") == null ? 0 : r.lng("farmerId"), r.integer("type") == null ? 0 : r.integer("type")), r));
        return d;
    }

    /** A farmer's ratings (other helpers' from the seed's "remarks", then the ones saved here), newest first. */
    private List<JsonObject> ratings(long farmerId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : remarks()) {
            int star = m.get("star").getAsInt();
            int kind = star >= 4 ? 3 : star == 3 ? 2 : 1;
            if (m.get("toId").getAsLong() == farmerId && (type == 0 || type == kind)) out.add(0, m);
        }
        return out;
    }

    /** Every rating helpers gave farmers: other helpers' from the seed's "remarks", then the ones saved here. */
    List<JsonObject> remarks() {
        List<JsonObject> all = new ArrayList<>();
        JsonElement seeded = b.seeded("remarks");
        if (seeded != null && seeded.isJsonArray()) for (JsonElement e : seeded.getAsJsonArray()) all.add(e.getAsJsonObject());
        all.addAll(remarks);
        return all;
    }

    private Object flightLogs(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("actualArea", num(o, "actualArea"));
        d.add("flightLogs", logs(o));
        return d;
    }

    private Object deleteFlightLogs(Req r) {
        Order o = mine(r, null);
        String ids = r.has("flightIds") ? r.str("flightIds") : r.str("flightId");
        if (ids == null || ids.isEmpty()) throw new Fail("请选择要删除的飞行日志");
        List<String> gone = Arrays.asList(ids.split(","));
        JsonArray kept = new JsonArray();
        for (JsonElement log : logs(o)) {
            if (!gone.contains(log.getAsJsonObject().get("id").getAsString())) kept.add(log);
        }
        o.data.add("flightLogs", kept);
        actualArea(o);
        return null;
    }

    // ---- helpers

    /** The order of the call's orderId, which must be the caller's (taken or assigned) and, when given, in that state. */
    Order mine(Req r, Integer state) {
        Account a = b.accounts.user(r, r.has("fromId") ? "fromId" : "id");
        Order o = grab.order(r.lng("orderId"));
        if (a.id != (o.helperId == null ? -1 : o.helperId) && a.id != member(o)) throw new Fail("无权操作该订单");
        if (state != null && o.state != state) throw new Fail("订单状态已变更，请刷新后重试");
        return o;
    }

    /** An order in state 2 assigned to the caller and not yet accepted. */
    private Order assigned(Req r) {
        Account a = b.accounts.user(r);
        Order o = mine(r, 2);
        if (a.id != member(o) || num(o, "assignFlag") != 1) throw new Fail("订单未分配给您");
        return o;
    }

    /** The id of the team member the order is assigned to, or -1. */
    static long member(Order o) {
        JsonElement h = o.data.get("helper");
        return num(o, "assignFlag") == 0 || h == null || !h.isJsonObject() ? -1 : h.getAsJsonObject().get("id").getAsLong();
    }

    private Account caller(Req r) {
        return r.has("id") ? b.accounts.user(r) : null;
    }

    private static String reason(Req r) {
        String reason = r.str("reason");
        if (reason == null || reason.trim().isEmpty()) throw new Fail("请选择原因");
        return reason;
    }

    private static boolean manual(Order o) {
        return o.data.has("jobType") && o.data.get("jobType").getAsString().contains("人工");
    }

    /** totalPrice from the price and the area, or for manual work the price per person per day. */
    private static void total(Order o) {
        double t = manual(o) ? num(o, "price") * num(o, "helperNum") * num(o, "jobDays") : num(o, "price") * num(o, "area");
        o.data.addProperty("totalPrice", Math.round(t * 100) / 100.0);
    }

    private static JsonArray logs(Order o) {
        if (!o.data.has("flightLogs")) o.data.add("flightLogs", new JsonArray());
        return o.data.getAsJsonArray("flightLogs");
    }

    private static void actualArea(Order o) {
        double sum = 0;
        for (JsonElement log : logs(o)) sum += log.getAsJsonObject().get("area").getAsDouble();
        o.data.addProperty("actualArea", Math.round(sum * 100) / 100.0);
    }

    private static double num(Order o, String key) {
        JsonElement e = o.data.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonArray page(List<JsonObject> all, Req r) {
        int size = r.integer("pageSize") == null ? all.size() : r.integer("pageSize");
        int from = r.integer("pageNum") == null ? 0 : (r.integer("pageNum") - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) out.add(all.get(i));
        return out;
    }
}
