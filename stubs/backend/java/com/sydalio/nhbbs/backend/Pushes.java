/* Stand-in for the app's backend: the pushes it sends a helper's device (through the push service, by the
 * registration id the app sent as deviceToken at login, register and complete info; logout drops it). An order
 * the backend keeps that the farmer moves on for the helper (picks the helper's application, pays) sends one, as
 * does a test's own call. The message's extras carry the order as the app's message store keeps it. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydalio.nhbbs.backend.GrabOrders.Order;

public class Pushes {
    /** The push service's side: hands a custom message to the device with this registration id. */
    public interface Service {
        void push(String registrationId, String title, String message, String extras);
    }

    private final BackendStandIn b;
    private Service service;

    /** The backend's push area, installed on first use. */
    public static Pushes of(BackendStandIn b) {
        return b.area(Pushes.class, Pushes::new);
    }

    private Pushes(BackendStandIn b) {
        this.b = b;
    }

    /** The push service the messages go through (none: they go nowhere). */
    public void via(Service service) {
        synchronized (b) {
            this.service = service;
        }
    }

    /** Sends the helper's device a message: flag 1 system, 2-4 about an order (null for none). */
    public void send(Account helper, String title, String message, int flag, Order order) {
        Service s;
        JsonObject extras = new JsonObject();
        synchronized (b) {
            s = service;
            if (s == null || helper.deviceToken == null) return;
            extras.addProperty("flag", flag);
            if (order != null) {
                boolean manual = text(order, "jobType").contains("人工");
                extras.addProperty("orderId", order.id);
                extras.addProperty("orderJobType", text(order, "jobType"));
                extras.addProperty("orderCropsType", text(order, "cropsType"));
                extras.addProperty("orderExtra", text(order, manual ? "jobDays" : "area"));
                extras.addProperty("time", text(order, "createTime"));
            }
        }
        s.push(helper.deviceToken, title, message, extras.toString());
    }

    /** The farmer has moved the helper's order on: tells the helper's device. */
    void order(Order o, long helperId, String title, String message, int flag) {
        Account helper = b.accounts.byId(helperId);
        if (helper != null) send(helper, title, message, flag, o);
    }

    private static String text(Order o, String key) {
        JsonElement e = o.data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
