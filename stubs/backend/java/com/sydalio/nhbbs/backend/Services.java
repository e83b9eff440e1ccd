/* Stand-in for the app's backend: the services area. A helper's services and service stations are the account's
 * "services" and "serviceSites" records, which the accounts area saves (saveService, saveServiceSite, myServiceSites);
 * here they are listed, shown with their machines and stations, and deleted. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;

import java.util.Arrays;
import java.util.List;

public class Services {

    private final BackendStandIn b;

    /** The backend's services area, installed on first use. */
    public static Services of(BackendStandIn b) {
        return b.area(Services.class, Services::new);
    }

    private Services(BackendStandIn b) {
        this.b = b;
        b.on("api/helper/myServices.json", r -> {
            JsonObject d = new JsonObject();
            d.add("services", Orders.page(b.accounts.user(r).records("services"), r));
            return d;
        });
        b.on("api/helper/getServiceDetails.json", this::details);
        b.on("api/helper/deleteService.json", r -> {
            Account a = b.accounts.user(r);
            a.records("services").remove(find(a.records("services"), r.lng("serviceId"), "服务不存在"));
            return null;
        });
        b.on("api/helper/deleteServiceSite.json", r -> {
            Account a = b.accounts.user(r);
            a.records("serviceSites").remove(find(a.records("serviceSites"), r.lng("serviceSiteId"), "服务站点不存在"));
            return null;
        });
    }

    /** The service with the machines and stations its ids name (those still kept). */
    private Object details(Req r) {
        Account a = b.accounts.user(r);
        JsonObject s = find(a.records("services"), r.lng("serviceId"), "服务不存在");
        JsonObject v = new JsonParser().parse(s.toString()).getAsJsonObject();
        JsonArray machines = new JsonArray();
        for (JsonElement e : byIds(a.records("equipments"), s.get("equipmentIds"))) machines.add(Machines.of(b).view(e.getAsJsonObject()));
        v.add("equipmentList", machines);
        v.add("serviceSiteList", byIds(a.records("serviceSites"), s.get("serviceSiteIds")));
        JsonObject d = new JsonObject();
        d.add("service", v);
        return d;
    }

    private static JsonArray byIds(List<JsonObject> records, JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids == null || ids.isJsonNull()) return out;
        List<String> wanted = Arrays.asList(ids.getAsString().split(","));
        for (JsonObject o : records) if (wanted.contains(o.get("id").getAsString())) out.add(o);
        return out;
    }

    private static JsonObject find(List<JsonObject> records, Long id, String missing) {
        for (JsonObject o : records) if (id != null && o.get("id").getAsLong() == id) return o;
        throw new Fail(missing);
    }
}
