/* Stand-in for the app's backend: the helper's business statistics, computed from the orders the backend keeps that
 * the helper has been paid for (states 4 and 5), dated by their createTime. type 1 work per job type (mu; days for
 * manual work), 2 income per job type, 3 income per day ("MM.dd", for the last week or month) or per month ("yyyy.MM"),
 * newest first, 4 income per district; dateType 1 last week, 2 last month, 3 last season, 5 last year, else all. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;
import com.sydalio.nhbbs.backend.GrabOrders.Order;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;

public class Statistics {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    private final BackendStandIn b;

    /** The backend's statistics area, installed on first use. */
    public static Statistics of(BackendStandIn b) {
        return b.area(Statistics.class, Statistics::new);
    }

    private Statistics(BackendStandIn b) {
        this.b = b;
        b.on("api/helper/statistics.json", this::statistics);
    }

    private Object statistics(Req r) {
        Account a = b.accounts.user(r);
        int type = r.integer("type") == null ? 1 : r.integer("type");
        int dateType = r.integer("dateType") == null ? 0 : r.integer("dateType");
        LocalDate today = LocalDate.now(), from = null;
        if (dateType == 1) from = today.minusDays(6);
        else if (dateType == 2) from = today.minusMonths(1).plusDays(1);
        else if (dateType == 3) from = today.minusMonths(3).plusDays(1);
        else if (dateType == 5) from = today.minusYears(1).plusDays(1);
        DateTimeFormatter bucket = DateTimeFormatter.ofPattern(dateType == 1 || dateType == 2 ? "MM.dd" : "yyyy.MM");
        // per day or month newest first; per job type or district in name order
        Map<String, Double> sums = type == 3 ? new TreeMap<>((x, y) -> y.compareTo(x)) : new TreeMap<>();
        LocalDate first = from;
        for (Order o : GrabOrders.of(b).orders()) {
            if (o.helperId == null || o.helperId != a.id || o.state != 4 && o.state != 5) continue;
            LocalDate day = LocalDate.parse(text(o, "createTime").substring(0, 10));
            if (from != null && day.isBefore(from) || day.isAfter(today)) continue;
            if (first == null || day.isBefore(first)) first = day;
            boolean manual = text(o, "jobType").contains("人工");
            String key = type == 3 ? day.format(bucket) : type == 4 ? text(o, "district") : text(o, "jobType");
            double value = type == 1 ? num(o, manual ? "jobDays" : "area") : num(o, "totalPrice");
            sums.put(key, (sums.containsKey(key) ? sums.get(key) : 0) + value);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("name", e.getKey());
            s.addProperty("num", Math.round(e.getValue() * 100) / 100.0);
            list.add(s);
        }
        JsonObject d = new JsonObject();
        d.addProperty("period", (first == null ? today : first).format(DAY) + "-" + today.format(DAY));
        d.add("statistics", list);
        return d;
    }

    private static String text(Order o, String key) {
        JsonElement e = o.data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(Order o, String key) {
        JsonElement e = o.data.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
