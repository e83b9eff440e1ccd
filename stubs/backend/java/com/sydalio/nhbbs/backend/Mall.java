/* Stand-in for the app's backend: the mall area. Products come from the seed's "mallProducts" (each with its specs
 * "productItemList" and the selling helper "sellerId"); the buyer's price is the spec's price of the buyer's
 * mallUserType tier (1, 2 or 3) and the total is price times quantity. Mall orders are kept per buyer and per
 * seller: 0 created (unpaid), 1 paid, 2 shipped, 3 received, 5 cancelled (the seller's list shows them as 1, 10,
 * 20, 30); the buyer may cancel until the order is shipped (a paid one is refunded), the seller may ship or cancel
 * a paid one. A trade pays an order by WeChat (2) or Alipay (3); it is paid only when the payment channel's server
 * tells the stand-in so (paid(tradeNo), as Alipay's or WeChat's notice would). An order placed with an agent's
 * phone earns that agent (mallUserType 3) the margin over the agent's price, added to the commission once the
 * buyer confirms receipt; the agent withdraws the whole commission at once. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Mall {

    /** One mall order: the record the app's MallOrder reads, who bought and sells it, its trade and commission. */
    public static final class Order {
        public final long id;
        public final JsonObject data = new JsonObject();
        public final long buyerId;
        public final Long sellerId;
        /** The agent whose phone the buyer gave, and the commission the order earns him. */
        public Long agentId;
        public double commission;
        public Trade trade;
        public int state;

        Order(long id, long buyerId, Long sellerId) {
            this.id = id;
            this.buyerId = buyerId;
            this.sellerId = sellerId;
        }
    }

    /** One payment of an order by a channel (2 WeChat, 3 Alipay). */
    public static final class Trade {
        public final long id;
        public final String tradeNo;
        public final Order order;
        public int accountType;
        public boolean paid;

        Trade(long id, Order order) {
            this.id = id;
            this.order = order;
            tradeNo = "T" + (100000 + id);
        }
    }

    private final BackendStandIn b;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<Long, Trade> trades = new LinkedHashMap<>();
    /** Withdrawal requests per agent: money and time. */
    private final Map<Long, List<JsonObject>> withdrawals = new LinkedHashMap<>();
    private long nextOrderId = 1, nextTradeId = 1;

    /** The backend's mall area, installed on first use. */
    public static Mall of(BackendStandIn b) {
        return b.area(Mall.class, Mall::new);
    }

    private Mall(BackendStandIn b) {
        this.b = b;
        b.on("mall/api/product/list.json", r -> {
            Account a = buyer(r);
            JsonArray list = new JsonArray();
            for (JsonElement p : products()) list.add(view(p.getAsJsonObject(), a));
            return list;
        });
        b.on("mall/api/product/details.json", r -> view(product(r.lng("productId")), buyer(r)));
        b.on("mall/api/order/create.json", r -> String.valueOf(create(buyer(r), r).id));
        b.on("mall/api/trade/create.json", r -> {
            Order o = mine(r, r.lng("orderId"));
            Trade t = new Trade(nextTradeId++, o);
            trades.put(t.id, t);
            return pay(o, t, r.integer("accountType"));
        });
        b.on("mall/api/trade/repay.json", r -> {
            Trade t = trades.get(r.lng("tradeId"));
            if (t == null) throw new Fail("交易不存在");
            return pay(mine(r, t.order.id), t, t.accountType);
        });
        b.on("mall/api/order/list.json", r -> {
            Account a = buyer(r);
            JsonArray list = new JsonArray();
            for (Order o : orders.values()) if (o.buyerId == a.id) list.add(view(o, o.state));
            return reversed(list);
        });
        b.on("mall/api/order/details.json", r -> view(mine(r, r.lng("orderId")), null));
        b.on("mall/api/order/cancel.json", r -> {
            Order o = mine(r, r.lng("orderId"));
            if (o.state == 2) throw new Fail("订单已发货，不能取消");
            if (o.state != 0 && o.state != 1) throw new Fail("订单当前状态不能取消");
            cancel(o);
            return null;
        });
        b.on("mall/api/order/confirm.json", r -> {
            confirmReceipt(mine(r, r.lng("orderId")));
            return null;
        });
        b.on("api/helper/myMallOrders.json", this::sellerOrders);
        b.on("api/helper/updateMallOrderState.json", this::sellerUpdate);
        b.on("mall/api/trade/commissions.json", this::commissions);
        b.on("mall/api/trade/withdraw.json", r -> {
            Account a = buyer(r);
            if (a.mallCommission <= 0) throw new Fail("暂无可提现佣金");
            JsonObject w = new JsonObject();
            w.addProperty("money", a.mallCommission);
            w.addProperty("createTime", now());
            List<JsonObject> list = withdrawals.get(a.id);
            if (list == null) withdrawals.put(a.id, list = new ArrayList<>());
            list.add(w);
            a.mallCommission = 0;
            return null;
        });
    }

    // ---- the payment channels' servers, and tests

    /** The payment channel's server reports the trade paid: its order becomes paid (once). */
    public void paid(String tradeNo) {
        synchronized (b) {
            for (Trade t : trades.values()) {
                if (!t.tradeNo.equals(tradeNo)) continue;
                if (t.order.state != 0) throw new Fail("订单当前状态不能付款");
                t.paid = true;
                t.order.state = 1;
                t.order.data.addProperty("tradeTime", now());
                return;
            }
            throw new Fail("交易不存在");
        }
    }

    /**
     * The buyer's earlier steps: an order of the spec sent to the buyer's own address (through the agent with this
     * phone, or none), and its trade started with this channel.
     */
    public Order place(Account buyer, long productId, long productItemId, int quantity, String agentPhone, int accountType) {
        synchronized (b) {
            Map<String, String> form = new HashMap<>();
            form.put("productId", String.valueOf(productId));
            form.put("productItemId", String.valueOf(productItemId));
            form.put("quantity", String.valueOf(quantity));
            form.put("receiverName", buyer.name);
            form.put("receiverPhone", buyer.phone);
            form.put("receiverProvince", buyer.province);
            form.put("receiverCity", buyer.city);
            form.put("receiverDistrict", buyer.district);
            form.put("receiverAddress", buyer.address);
            form.put("agentPhone", agentPhone);
            Order o = create(buyer, new Req(form));
            Trade t = new Trade(nextTradeId++, o);
            trades.put(t.id, t);
            pay(o, t, accountType);
            return o;
        }
    }

    /** The buyer confirms receipt of a shipped order: it is done, and its agent earns the commission. */
    public void confirmReceipt(Order o) {
        synchronized (b) {
            if (o.state != 2) throw new Fail("订单当前状态不能确认收货");
            o.state = 3;
            o.data.addProperty("finishTime", now());
            Account agent = o.agentId == null ? null : b.accounts.byId(o.agentId);
            if (agent != null) agent.mallCommission = money(agent.mallCommission + o.commission);
        }
    }

    public Order order(long id) {
        synchronized (b) {
            Order o = orders.get(id);
            if (o == null) throw new Fail("订单不存在");
            return o;
        }
    }

    /** The withdrawal requests of an agent, oldest first. */
    public List<JsonObject> withdrawals(Account a) {
        synchronized (b) {
            List<JsonObject> list = withdrawals.get(a.id);
            return list == null ? new ArrayList<JsonObject>() : new ArrayList<>(list);
        }
    }

    // ---- the buyer

    private Account buyer(Req r) {
        return b.accounts.user(r, "helperId");
    }

    private Order mine(Req r, Long orderId) {
        Account a = buyer(r);
        Order o = orderId == null ? null : orders.get(orderId);
        if (o == null || o.buyerId != a.id) throw new Fail("订单不存在");
        return o;
    }

    private JsonArray products() {
        JsonElement p = b.seeded("mallProducts");
        return p != null && p.isJsonArray() ? p.getAsJsonArray() : new JsonArray();
    }

    private JsonObject product(Long id) {
        for (JsonElement p : products()) {
            if (id != null && p.getAsJsonObject().get("id").getAsLong() == id) return p.getAsJsonObject();
        }
        throw new Fail("商品不存在");
    }

    /** The product as the app's MallDetail reads it: the caller's tier and each tier's lowest and highest spec price. */
    private JsonObject view(JsonObject product, Account a) {
        JsonObject v = copy(product);
        v.remove("sellerId");
        v.addProperty("mallUserType", a.mallUserType);
        for (int tier = 1; tier <= 3; tier++) {
            Double min = null, max = null;
            for (JsonElement s : specs(product)) {
                double p = s.getAsJsonObject().get("price" + tier).getAsDouble();
                min = min == null ? p : Math.min(min, p);
                max = max == null ? p : Math.max(max, p);
            }
            v.addProperty("price" + tier + "Min", min == null ? 0 : min);
            v.addProperty("price" + tier + "Max", max == null ? 0 : max);
        }
        return v;
    }

    private static JsonArray specs(JsonObject product) {
        JsonElement s = product.get("productItemList");
        return s != null && s.isJsonArray() ? s.getAsJsonArray() : new JsonArray();
    }

    private static double price(JsonObject spec, int mallUserType) {
        int tier = mallUserType == 2 || mallUserType == 3 ? mallUserType : 1;
        return spec.get("price" + tier).getAsDouble();
    }

    private Order create(Account a, Req r) {
        JsonObject product = product(r.lng("productId"));
        JsonObject spec = null;
        for (JsonElement s : specs(product)) {
            if (s.getAsJsonObject().get("id").getAsLong() == r.lng("productItemId")) spec = s.getAsJsonObject();
        }
        if (spec == null) throw new Fail("商品规格不存在");
        Integer quantity = r.integer("quantity");
        if (quantity == null || quantity < 1) throw new Fail("购买数量有误");
        for (String k : new String[]{"receiverName", "receiverPhone", "receiverAddress"}) {
            if (r.str(k) == null || r.str(k).trim().isEmpty()) throw new Fail("请填写完整的收货人信息");
        }
        Account agent = null;
        String agentPhone = r.str("agentPhone");
        if (agentPhone != null && !agentPhone.isEmpty()) {
            agent = b.accounts.byPhone(agentPhone);
            if (agent == null || agent.mallUserType != 3) throw new Fail("代理人手机号有误");
        }
        JsonElement seller = product.get("sellerId");
        Order o = new Order(nextOrderId++, a.id, seller == null ? null : seller.getAsLong());
        double price = price(spec, a.mallUserType);
        o.data.addProperty("id", o.id);
        o.data.addProperty("orderNo", "M" + (100000 + o.id));
        o.data.addProperty("createTime", now());
        o.data.addProperty("productId", product.get("id").getAsLong());
        o.data.add("productName", product.get("name"));
        o.data.add("productLogo", product.get("logo"));
        o.data.add("productComponents", product.get("components"));
        o.data.add("productItemId", spec.get("id"));
        o.data.add("productItemName", spec.get("name"));
        o.data.addProperty("price", price);
        o.data.addProperty("quantity", quantity);
        o.data.addProperty("totalPrice", money(price * quantity));
        o.data.addProperty("remarks", "");
        for (String k : new String[]{"receiverProvince", "receiverCity", "receiverDistrict", "receiverStreet", "receiverAddress", "receiverName", "receiverPhone"}) {
            o.data.addProperty(k, r.str(k));
        }
        if (agent != null) {
            o.agentId = agent.id;
            o.commission = money(Math.max(0, price - price(spec, 3)) * quantity);
        }
        orders.put(o.id, o);
        return o;
    }

    /** Starts paying an unpaid order with the trade: the channel's order string (Alipay) or prepay fields (WeChat). */
    private Object pay(Order o, Trade t, Integer accountType) {
        if (o.state != 0) throw new Fail("订单当前状态不能付款");
        if (accountType == null || (accountType != 2 && accountType != 3)) throw new Fail("不支持的支付方式");
        t.accountType = accountType;
        o.trade = t;
        o.data.addProperty("tradeId", t.id);
        String total = String.valueOf(o.data.get("totalPrice").getAsDouble());
        JsonObject v = new JsonObject();
        v.addProperty("tradeNo", t.tradeNo);
        v.addProperty("accountType", accountType);
        if (accountType == 3) {
            v.addProperty("orderInfo", "out_trade_no=" + t.tradeNo + "&total_amount=" + total + "&subject=" + o.data.get("productName").getAsString());
        } else {
            v.addProperty("partnerid", "stand-in");
            v.addProperty("prepayid", "wx" + t.tradeNo);
            v.addProperty("noncestr", Long.toHexString(t.id * 7919));
            v.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            v.addProperty("package", "Sign=WXPay");
            v.addProperty("sign", Integer.toHexString((t.tradeNo + total).hashCode()));
        }
        return v;
    }

    private void cancel(Order o) {
        if (o.state == 1) o.data.addProperty("refundTime", now());
        o.state = 5;
        o.data.addProperty("closeTime", now());
    }

    private static JsonObject view(Order o, Integer state) {
        JsonObject v = copy(o.data);
        v.addProperty("state", state == null ? o.state : state);
        return v;
    }

    // ---- the seller (a type-2 helper): paid orders of the products it sells

    private static final int[][] SELLER_STATES = {{1, 1}, {2, 10}, {3, 20}, {5, 30}};

    private static int sellerState(int state) {
        for (int[] s : SELLER_STATES) if (s[0] == state) return s[1];
        return 0;
    }

    private Object sellerOrders(Req r) {
        Account a = b.accounts.user(r);
        int state = r.integer("state") == null ? 0 : r.integer("state");
        int page = r.integer("pageNum") == null ? 1 : r.integer("pageNum");
        int size = r.integer("pageSize") == null ? 10 : r.integer("pageSize");
        List<JsonObject> list = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean wasPaid = o.trade != null && o.trade.paid;
            if (o.sellerId == null || o.sellerId != a.id || !wasPaid) continue;
            int s = sellerState(o.state);
            if (state == 0 || state == s) list.add(0, view(o, s));
        }
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) pageList.add(list.get(i));
        JsonObject d = new JsonObject();
        d.add("mallOrders", pageList);
        return d;
    }

    private Object sellerUpdate(Req r) {
        Account a = b.accounts.user(r);
        Order o = orders.get(r.lng("mallOrderId"));
        if (o == null || o.sellerId == null || o.sellerId != a.id) throw new Fail("订单不存在");
        Integer to = r.integer("mallOrderState");
        if (o.state != 1 || to == null || (to != 10 && to != 30)) throw new Fail("订单当前状态不能修改");
        if (to == 10) {
            o.state = 2;
            o.data.addProperty("deliveryTime", now());
        } else {
            cancel(o);
        }
        return null;
    }

    // ---- the agent's commission

    private Object commissions(Req r) {
        Account a = buyer(r);
        int page = r.integer("pageNum") == null ? 1 : r.integer("pageNum");
        int size = r.integer("pageSize") == null ? 10 : r.integer("pageSize");
        List<JsonObject> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.agentId == null || o.agentId != a.id || o.trade == null || !o.trade.paid) continue;
            JsonObject c = new JsonObject();
            c.addProperty("tradeNo", o.trade.tradeNo);
            c.addProperty("money", o.commission);
            for (String k : new String[]{"productName", "quantity", "receiverName", "receiverPhone", "createTime"}) c.add(k, o.data.get(k));
            c.addProperty("orderState", o.state);
            list.add(0, c);
        }
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) records.add(list.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("current", page);
        d.addProperty("pages", (list.size() + size - 1) / size);
        d.addProperty("size", size);
        d.addProperty("total", list.size());
        d.addProperty("searchCount", true);
        d.add("records", records);
        return d;
    }

    // ---- helpers

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
        return r;
    }

    private static double money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
