/* Stand-in for the app's backend: the help pages (FAQ and about-us, their HTML from the seed's "faq" and "aboutUs"
 * objects), the users' feedback (kept here, in sending order) and the app builds it offers for download (the update
 * service's download url points here). */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Help {

    private final BackendStandIn b;
    private final List<JsonObject> feedback = new ArrayList<>();
    private int builds;

    /** The backend's help area, installed on first use. */
    public static Help of(BackendStandIn b) {
        return b.area(Help.class, Help::new);
    }

    private Help(BackendStandIn b) {
        this.b = b;
        b.on("api/helper/faq.json", r -> page("faq"));
        b.on("api/helper/aboutUs.json", r -> page("aboutUs"));
        b.on("api/helper/saveFeedback.json", this::saveFeedback);
    }

    /** The feedback received so far (content, phone, pic1..pic3 as the image paths kept here, helper id). */
    public List<JsonObject> feedback() {
        synchronized (b) {
            return new ArrayList<>(feedback);
        }
    }

    /** Keeps a build of the app for download and returns its url. */
    public String publish(byte[] apk) {
        synchronized (b) {
            return b.url() + b.keep("download/nhbbs-" + ++builds + ".apk", apk);
        }
    }

    private Object page(String key) {
        JsonElement e = b.seeded(key);
        JsonObject d = new JsonObject();
        d.add(key, e != null && e.isJsonObject() ? e : new JsonObject());
        return d;
    }

    private Object saveFeedback(Req r) {
        Account a = b.accounts.user(r);
        String content = r.str("content"), phone = r.str("phone");
        if (content == null || content.trim().isEmpty() || phone == null || phone.trim().isEmpty()) throw new Fail("请填写完整信息再提交");
        JsonObject f = new JsonObject();
        f.addProperty("helperId", a.id);
        f.addProperty("content", content);
        f.addProperty("phone", phone);
        for (String k : Arrays.asList("pic1", "pic2", "pic3")) f.addProperty(k, b.saveImage(r.str(k)));
        feedback.add(f);
        return null;
    }
}
