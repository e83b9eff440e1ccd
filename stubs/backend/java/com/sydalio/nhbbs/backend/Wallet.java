/* Stand-in for the app's backend: the helper's wallet (balance, this month's income, what finished orders still owe),
 * the bank cards (type 1) and Alipay accounts (type 3) to withdraw to, the withdrawal password (set with an SMS code
 * of type 4, checked on withdrawal) and the trade records. Money comes in from the orders area (Orders calls
 * receive() when the helper confirms a farmer's payment) and goes out by withdrawal. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;
import com.sydalio.nhbbs.backend.GrabOrders.Order;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wallet {

    /** One account's wallet; banks and trades newest first. */
    private static final class Purse {
        double balance;
        String password;
        final List<JsonObject> banks = new ArrayList<>();
        final List<JsonObject> trades = new ArrayList<>();
    }

    private final BackendStandIn b;
    private final GrabOrders grab;
    private final Map<Long, Purse> purses = new HashMap<>();
    private long nextId = 1;

    /** The backend's wallet area, installed on first use. */
    public static Wallet of(BackendStandIn b) {
        return b.area(Wallet.class, Wallet::new);
    }

    private Wallet(BackendStandIn b) {
        this.b = b;
        grab = GrabOrders.of(b);
        b.on("api/helper/myWallet.json", this::wallet);
        b.on("api/helper/myBanks.json", this::banks);
        b.on("api/helper/addBank.json", this::addBank);
        b.on("api/helper/deleteBank.json", this::deleteBank);
        b.on("api/helper/resetWalletPwd.json", this::resetPassword);
        b.on("api/helper/withdraw.json", this::withdraw);
        b.on("api/helper/tradeRecord.json", r -> {
            JsonObject d = new JsonObject();
            d.add("trades", page(purse(b.accounts.user(r)).trades, r));
            return d;
        });
    }

    /** The farmer's payment of a finished order reaches the wallet of the helper who took it: an online receipt (type 6). */
    void receive(Order o) {
        synchronized (b) {
            double money = num(o.data, "totalPrice");
            Purse p = purse(b.accounts.byId(o.helperId));
            p.balance = cents(p.balance + money);
            JsonObject order = new JsonObject();
            for (String k : Arrays.asList("id", "orderNo", "jobType", "cropsType", "area", "totalPrice", "terrain", "expectDate",
                    "province", "city", "district", "street", "address", "longitude", "latitude", "jobDays")) {
                if (o.data.has(k)) order.add(k, o.data.get(k));
            }
            trade(p, 6, money, null, 0, 2).add("order", order);
        }
    }

    // ---- handlers

    private Object wallet(Req r) {
        Account a = b.accounts.user(r);
        Purse p = purse(a);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        double income = 0, owed = 0;
        for (JsonObject t : p.trades) {
            if (t.get("type").getAsInt() == 6 && t.get("createTime").getAsString().startsWith(month)) income += t.get("money").getAsDouble();
        }
        for (Order o : grab.orders()) if (o.state == 3 && o.helperId != null && o.helperId == a.id) owed += num(o.data, "totalPrice");
        JsonObject w = new JsonObject();
        w.addProperty("balance", p.balance);
        w.addProperty("unavailable", cents(owed));
        JsonObject d = new JsonObject();
        d.addProperty("hasCards", !p.banks.isEmpty());
        d.addProperty("income", cents(income));
        d.addProperty("isSetPwd", p.password != null);
        d.add("wallet", w);
        return d;
    }

    /** The accounts of one type: 1 bank cards, 3 Alipay. */
    private Object banks(Req r) {
        Purse p = purse(b.accounts.user(r));
        Integer type = r.integer("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bank : p.banks) if (type == null || bank.get("type").getAsInt() == type) found.add(bank);
        JsonObject d = new JsonObject();
        d.add("banks", page(found, r));
        return d;
    }

    private Object addBank(Req r) {
        Purse p = purse(b.accounts.user(r));
        Integer type = r.integer("type");
        String cardNo = r.str("cardNo"), owner = r.str("owner");
        if (type == null || type != 1 && type != 3) throw new Fail("账户类型错误");
        if (cardNo == null || cardNo.trim().isEmpty()) throw new Fail(type == 3 ? "请输入支付宝账号" : "请输入银行卡号");
        if (owner == null || owner.trim().isEmpty()) throw new Fail("请输入户名");
        for (JsonObject bank : p.banks) if (bank.get("cardNo").getAsString().equals(cardNo)) throw new Fail("该账户已添加");
        JsonObject bank = new JsonObject();
        bank.addProperty("id", nextId++);
        bank.addProperty("type", type);
        for (String k : Arrays.asList("bank", "cardNo", "owner", "phone", "idCardNo", "subBank")) bank.addProperty(k, r.str(k));
        p.banks.add(0, bank);
        JsonObject d = new JsonObject();
        d.addProperty("id", bank.get("id").getAsLong());
        return d;
    }

    private Object deleteBank(Req r) {
        Purse p = purse(b.accounts.user(r));
        p.banks.remove(bank(p, r.lng("bankId")));
        return null;
    }

    /** Sets or changes the withdrawal password (kept as sent, an MD5 hex) with the SMS code sent to the account's phone. */
    private Object resetPassword(Req r) {
        Account a = b.accounts.user(r);
        String pw = r.str("walletPwd");
        if (pw == null || pw.isEmpty()) throw new Fail("请输入钱包密码");
        b.accounts.useCode(a.phone, 4, r.str("checkCode"));
        purse(a).password = pw;
        return null;
    }

    private Object withdraw(Req r) {
        Purse p = purse(b.accounts.user(r));
        if (p.password == null) throw new Fail("请先设置钱包密码");
        if (!p.password.equals(r.str("walletPwd"))) throw new Fail("钱包密码错误");
        JsonObject bank = bank(p, r.lng("bankId"));
        Double money = r.dbl("money");
        if (money == null || money <= 0) throw new Fail("提现金额必须大于0");
        if (money > p.balance) throw new Fail("钱包可用余额不足");
        p.balance = cents(p.balance - money);
        trade(p, 2, money, bank.get("cardNo").getAsString(), bank.get("type").getAsInt(), 1);
        return null;
    }

    // ---- helpers

    private Purse purse(Account a) {
        Purse p = purses.get(a.id);
        if (p == null) purses.put(a.id, p = new Purse());
        return p;
    }

    private static JsonObject bank(Purse p, Long id) {
        for (JsonObject bank : p.banks) if (id != null && bank.get("id").getAsLong() == id) return bank;
        throw new Fail("账户不存在");
    }

    /** A new trade record, newest first: type 2 withdrawal (state 1 in progress), 6 online receipt. */
    private JsonObject trade(Purse p, int type, double money, String account, int accountType, int state) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId++);
        t.addProperty("type", type);
        t.addProperty("money", money);
        t.addProperty("account", account);
        t.addProperty("accountType", accountType);
        t.addProperty("state", state);
        t.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        p.trades.add(0, t);
        return t;
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static JsonArray page(List<JsonObject> all, Req r) {
        int size = r.integer("pageSize") == null ? all.size() : r.integer("pageSize");
        int from = r.integer("pageNum") == null ? 0 : (r.integer("pageNum") - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) out.add(all.get(i));
        return out;
    }
}
