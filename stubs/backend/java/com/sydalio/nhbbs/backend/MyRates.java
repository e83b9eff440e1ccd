/* Stand-in for the app's backend: the helper's evaluations. rateType 1 the ratings the helper gave farmers (kept by
 * Orders), 2 the ratings farmers gave the helper (the seed's "helperRemarks", toId the helper's id, as the farmers'
 * app sends them); type 0 all, 3 good (4-5 stars), 2 middling (3), 1 poor (1-2); newest first, paged. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;

public class MyRates {

    private final BackendStandIn b;

    /** The backend's evaluations area, installed on first use. */
    public static MyRates of(BackendStandIn b) {
        return b.area(MyRates.class, MyRates::new);
    }

    private MyRates(BackendStandIn b) {
        this.b = b;
        b.on("api/helper/myRate.json", this::myRate);
    }

    private Object myRate(Req r) {
        Account a = b.accounts.user(r);
        boolean given = r.integer("rateType") == null || r.integer("rateType") == 1;
        int type = r.integer("type") == null ? 0 : r.integer("type");
        List<JsonObject> all = new ArrayList<>();
        if (given) {
            all.addAll(Orders.of(b).remarks());
        } else {
            JsonElement seeded = b.seeded("helperRemarks");
            if (seeded != null && seeded.isJsonArray()) for (JsonElement e : seeded.getAsJsonArray()) all.add(e.getAsJsonObject());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : all) {
            long who = given ? m.getAsJsonObject("reviewer").get("id").getAsLong() : m.get("toId").getAsLong();
            int star = m.get("star").getAsInt();
            int kind = star >= 4 ? 3 : star == 3 ? 2 : 1;
            if (who == a.id && (type == 0 || type == kind)) found.add(0, m);
        }
        JsonObject d = new JsonObject();
        d.add("remarks", Orders.page(found, r));
        return d;
    }
}
