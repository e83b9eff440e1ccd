/* Stand-in for the app's backend: the account area (register with SMS code, login tokens, password and phone
 * changes, profile and identity documents) and the start path (initData, userNotice, helperFlag, mine). */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydalio.nhbbs.backend.BackendStandIn.Fail;
import com.sydalio.nhbbs.backend.BackendStandIn.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Accounts {
    private static final String[] ID_DOCUMENTS = {"idCardNo", "idCardPic1", "idCardPic2", "orgCode", "businessLicensePic"};

    private final BackendStandIn b;
    private final Map<Long, Account> byId = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    /** phone#type -> {code, sent time}. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private long nextId = 1;
    private long nextRecordId = 1;
    private long smsTtlMillis = 5 * 60 * 1000;

    Accounts(BackendStandIn b) {
        this.b = b;
        b.on("api/helper/initData.json", r -> seededObject("initData"));
        b.on("api/helper/userNotice.json", this::userNotice);
        b.on("api/helper/sendSMS.json", this::sendSms);
        b.on("api/helper/register.json", this::register);
        b.on("api/helper/login.json", this::login);
        b.on("api/helper/resetPwd.json", this::resetPwd);
        b.on("api/helper/modifyPwd.json", this::modifyPwd);
        b.on("api/helper/logout.json", this::logout);
        b.on("api/helper/helperFlag.json", this::helperFlag);
        b.on("api/helper/hasService.json", this::hasService);
        b.on("api/helper/myAccount.json", r -> one("helper", user(r).helper()));
        b.on("api/helper/mine.json", this::mine);
        b.on("api/helper/completeInfo.json", this::completeInfo);
        b.on("api/helper/saveAccount.json", this::saveAccount);
        b.on("api/helper/checkPhone.json", this::checkPhone);
        b.on("api/helper/changePhone.json", this::changePhone);
        b.on("api/helper/getMallProductsByChangeState.json", this::mallChanges);
        b.on("api/helper/updateMallProductChangeState.json", this::mallSeen);
        // the first services a new helper adds (CompleteInfo -> ServiceInfo -> AddService); the services area may take these over
        b.on("api/helper/myServiceSites.json", r -> one("serviceSites", b.gson.toJsonTree(user(r).records("serviceSites"))));
        b.on("api/helper/saveServiceSite.json", this::saveServiceSite);
        b.on("api/helper/saveService.json", this::saveServices);
    }

    // ---- for other areas and for tests

    /** The caller behind appToken; its "id" field (when sent) must be that account's id. */
    public Account user(Req r) {
        return user(r, "id");
    }

    public Account user(Req r, String idKey) {
        synchronized (b) {
            Account a = byToken.get(r.str("appToken"));
            if (a == null) throw new Fail("登录已失效，请重新登录");
            Long id = r.lng(idKey);
            if (id != null && id != a.id) throw new Fail("账号信息不一致，请重新登录");
            return a;
        }
    }

    /** Whether the token still opens a session. */
    public boolean loggedIn(String token) {
        synchronized (b) {
            return byToken.containsKey(token);
        }
    }

    public Account byPhone(String phone) {
        synchronized (b) {
            for (Account a : byId.values()) if (a.phone.equals(phone)) return a;
            return null;
        }
    }

    public Account byId(long id) {
        synchronized (b) {
            return byId.get(id);
        }
    }

    /** Creates an account (register, or a team owner adding a member). */
    public Account create(String phone, String password, int type, String name) {
        synchronized (b) {
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
            Account a = new Account(nextId++);
            a.phone = phone;
            a.password = password;
            a.type = type;
            a.name = name;
            JsonElement products = b.seeded("mallProducts");
            if (products != null && products.isJsonArray()) {
                for (JsonElement p : products.getAsJsonArray()) a.seenProducts.add(p.toString());
            }
            byId.put(a.id, a);
            return a;
        }
    }

    /** Removes an account and its sessions (a team owner deletes a team). */
    public void remove(Account a) {
        synchronized (b) {
            byId.remove(a.id);
            dropTokens(a);
        }
    }

    /** The last SMS code sent to the phone, as the phone would show it (null if none). */
    public String smsCode(String phone) {
        synchronized (b) {
            return lastCode.get(phone);
        }
    }

    public String smsCode(String phone, int type) {
        synchronized (b) {
            String[] c = codes.get(phone + "#" + type);
            return c == null ? null : c[0];
        }
    }

    /** Checks and uses up the SMS code of this type sent to the phone (another area's confirmation). */
    void useCode(String phone, int type, String code) {
        synchronized (b) {
            checkCode(phone, type, code);
            codes.remove(phone + "#" + type);
        }
    }

    public void smsTtlMillis(long millis) {
        synchronized (b) {
            smsTtlMillis = millis;
        }
    }

    /** A reviewer passes the identity documents under review: helperFlag 3. False if none are under review. */
    public boolean approve(String phone) {
        synchronized (b) {
            Account a = byPhone(phone);
            if (a == null || a.flag != 2) return false;
            a.flag = 3;
            a.nhbAuth = true;
            a.checkResult = null;
            return true;
        }
    }

    /** A reviewer turns the documents down: helperFlag 4 with the reason in checkResult. */
    public boolean reject(String phone, String reason) {
        synchronized (b) {
            Account a = byPhone(phone);
            if (a == null || a.flag != 2) return false;
            a.flag = 4;
            a.checkResult = reason;
            return true;
        }
    }

    // ---- handlers

    private Object userNotice(Req r) {
        return one("userNotice", seededObject("userNotice"));
    }

    private Object sendSms(Req r) {
        String phone = phone(r.str("phone"));
        Integer type = r.integer("type");
        Long id = r.lng("id");
        Account known = byPhone(phone);
        if (type == null) throw new Fail("验证码类型错误");
        if (type == 1 && id != null && id != 0) {
            // the current phone, confirmed before changing it (CheckPhoneActivity sends the password unhashed here)
            Account me = user(r);
            if (!me.phone.equals(phone)) throw new Fail("手机号与当前账号不符");
            String pw = r.str("password");
            if (pw == null || !(me.password.equals(pw) || me.password.equals(md5(pw)))) throw new Fail("密码错误");
        } else if (type == 1 || type == 3) {
            if (known != null) throw new Fail("该手机号已注册");
        } else if (type == 2) {
            if (known == null) throw new Fail("该手机号未注册");
        } else if (type == 4) {
            // the wallet password, set or changed by the logged-in helper on their own phone
            if (!user(r).phone.equals(phone)) throw new Fail("手机号与当前账号不符");
        } else {
            throw new Fail("验证码类型错误");
        }
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastCode.put(phone, code);
        return null;
    }

    private Object register(Req r) {
        String phone = phone(r.str("phone"));
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        checkCode(phone, 1, r.str("checkCode"));
        String password = r.str("password");
        if (password == null || password.isEmpty()) throw new Fail("请输入密码");
        Integer type = r.integer("type");
        Account a = create(phone, password, type == null ? 1 : type, r.str("name"));
        setAddress(a, r);
        a.deviceToken = r.str("deviceToken");
        codes.remove(phone + "#1");
        return loginData(a);
    }

    private Object login(Req r) {
        String phone = r.str("phone");
        Account a = phone == null ? null : byPhone(phone);
        if (a == null) throw new Fail("该手机号未注册");
        if (!a.password.equals(r.str("password"))) throw new Fail("用户名或密码错误");
        if (r.has("deviceToken")) a.deviceToken = r.str("deviceToken");
        return loginData(a);
    }

    private Object resetPwd(Req r) {
        String phone = phone(r.str("phone"));
        Account a = byPhone(phone);
        if (a == null) throw new Fail("该手机号未注册");
        String pw = r.str("newPassword");
        if (pw == null || pw.isEmpty()) throw new Fail("请输入密码");
        if (r.has("rePassword") && !pw.equals(r.str("rePassword"))) throw new Fail("两次输入的密码不一致");
        checkCode(phone, 2, r.str("checkCode"));
        codes.remove(phone + "#2");
        a.password = pw;
        dropTokens(a);
        return null;
    }

    private Object modifyPwd(Req r) {
        Account a = user(r);
        if (!a.password.equals(r.str("oldPassword"))) throw new Fail("原密码错误");
        String pw = r.str("newPassword");
        if (pw == null || pw.isEmpty()) throw new Fail("请输入新密码");
        if (r.has("rePassword") && !pw.equals(r.str("rePassword"))) throw new Fail("两次输入的密码不一致");
        a.password = pw;
        return null;
    }

    private Object logout(Req r) {
        Account a = user(r);
        byToken.remove(r.str("appToken"));
        if (a.deviceToken != null && a.deviceToken.equals(r.str("deviceToken"))) a.deviceToken = null;
        return null;
    }

    private Object helperFlag(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("helperFlag", user(r).flag);
        return d;
    }

    private Object hasService(Req r) {
        Account a = user(r);
        JsonObject d = new JsonObject();
        d.addProperty("id", a.id);
        d.addProperty("hasService", !a.records("services").isEmpty());
        return d;
    }

    private Object mine(Req r) {
        Account a = user(r);
        JsonObject d = one("helper", a.helper());
        d.addProperty("hasEquipment", !a.records("equipments").isEmpty() || Machines.of(b).unitOf(a.id) != null);
        return d;
    }

    /** Both overloads: type 1 sends the name, ID number and both ID pictures; type 2 the company name, credit code and licence. */
    private Object completeInfo(Req r) {
        Account a = user(r);
        Integer type = r.integer("type");
        if (type != null) a.type = type;
        if (r.has("name")) a.name = r.str("name");
        if (a.type == 2) {
            a.company = r.str("name");
            a.orgCode = r.str("number");
            a.businessLicensePic = b.saveImage(r.str("pic1"));
        } else {
            a.idCardNo = r.str("number");
            a.idCardPic1 = b.saveImage(r.str("pic1"));
            a.idCardPic2 = b.saveImage(r.str("pic2"));
        }
        setAddress(a, r);
        if (r.has("deviceToken")) a.deviceToken = r.str("deviceToken");
        a.infoCompleted = true;
        underReview(a);
        return null;
    }

    /** Every overload: whichever of its keys were sent are saved; identity documents put the account under review. */
    private Object saveAccount(Req r) {
        Account a = user(r);
        if (r.has("name")) {
            if (r.str("name").trim().isEmpty()) throw new Fail("请输入姓名");
            a.name = r.str("name");
        }
        if (r.has("headImg")) a.headImg = b.saveImage(r.str("headImg"));
        if (r.integer("type") != null) a.type = r.integer("type");
        if (r.has("company")) a.company = r.str("company");
        if (r.has("idCardNo")) a.idCardNo = r.str("idCardNo");
        if (r.has("orgCode")) a.orgCode = r.str("orgCode");
        if (r.has("idCardPic1")) a.idCardPic1 = b.saveImage(r.str("idCardPic1"));
        if (r.has("idCardPic2")) a.idCardPic2 = b.saveImage(r.str("idCardPic2"));
        if (r.has("businessLicensePic")) a.businessLicensePic = b.saveImage(r.str("businessLicensePic"));
        setAddress(a, r);
        for (String k : ID_DOCUMENTS) {
            if (r.has(k)) {
                underReview(a);
                break;
            }
        }
        return null;
    }

    private Object checkPhone(Req r) {
        Account a = user(r);
        if (!a.phone.equals(r.str("phone"))) throw new Fail("手机号与当前账号不符");
        if (!a.password.equals(r.str("password"))) throw new Fail("密码错误");
        checkCode(a.phone, 1, r.str("checkCode"));
        return null;
    }

    private Object changePhone(Req r) {
        Account a = user(r);
        if (!a.password.equals(r.str("password"))) throw new Fail("密码错误");
        checkCode(a.phone, 1, r.str("checkCode"));
        String phone = phone(r.str("newPhone"));
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        checkCode(phone, 3, r.str("newCheckCode"));
        codes.remove(a.phone + "#1");
        codes.remove(phone + "#3");
        a.phone = phone;
        dropTokens(a);
        return null;
    }

    private Object mallChanges(Req r) {
        Account a = user(r);
        int changed = 0;
        JsonElement products = b.seeded("mallProducts");
        if (products != null && products.isJsonArray()) {
            for (JsonElement p : products.getAsJsonArray()) if (!a.seenProducts.contains(p.toString())) changed++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("changedNum", changed);
        return d;
    }

    private Object mallSeen(Req r) {
        Account a = user(r);
        a.seenProducts.clear();
        JsonElement products = b.seeded("mallProducts");
        if (products != null && products.isJsonArray()) {
            for (JsonElement p : products.getAsJsonArray()) a.seenProducts.add(p.toString());
        }
        return null;
    }

    private Object saveServiceSite(Req r) {
        Account a = user(r);
        JsonObject site = record(a.records("serviceSites"), r.lng("serviceSiteId"));
        for (String k : new String[]{"province", "city", "district", "street", "address"}) site.addProperty(k, r.str(k));
        site.addProperty("lon", r.dbl("lng"));
        site.addProperty("lat", r.dbl("lat"));
        JsonObject d = new JsonObject();
        d.addProperty("serviceSiteId", site.get("id").getAsLong());
        return d;
    }

    private Object saveServices(Req r) {
        Account a = user(r);
        JsonObject service = record(a.records("services"), r.lng("serviceId"));
        for (String k : new String[]{"name", "jobType", "cropsType", "equipments", "equipmentIds", "serviceSites", "serviceSiteIds", "serviceType"}) {
            service.addProperty(k, r.str(k));
        }
        service.addProperty("minPrice", r.dbl("minPrice"));
        service.addProperty("maxPrice", r.dbl("maxPrice"));
        JsonObject d = new JsonObject();
        d.addProperty("serviceId", service.get("id").getAsLong());
        return d;
    }

    /** The record with this id in the list, or a new one with a fresh id added to it. */
    private JsonObject record(List<JsonObject> list, Long id) {
        for (JsonObject o : list) if (id != null && o.get("id").getAsLong() == id) return o;
        if (id != null) throw new Fail("记录不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextRecordId++);
        list.add(o);
        return o;
    }

    // ---- helpers

    private JsonObject loginData(Account a) {
        byte[] t = new byte[16];
        rnd.nextBytes(t);
        String token = Base64.getEncoder().encodeToString(t);
        byToken.put(token, a);
        JsonObject d = new JsonObject();
        d.addProperty("id", a.id);
        d.addProperty("appToken", token);
        d.addProperty("name", a.name);
        d.addProperty("phone", a.phone);
        d.addProperty("type", a.type);
        d.addProperty("flag", a.infoCompleted ? 2 : 1);
        d.addProperty("hasService", !a.records("services").isEmpty());
        return d;
    }

    private void dropTokens(Account a) {
        for (Iterator<Account> it = byToken.values().iterator(); it.hasNext(); ) if (it.next() == a) it.remove();
    }

    private void checkCode(String phone, int type, String code) {
        String[] c = codes.get(phone + "#" + type);
        if (c == null || code == null || !c[0].equals(code)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > smsTtlMillis) throw new Fail("验证码已过期，请重新获取");
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private static void underReview(Account a) {
        a.flag = 2;
        a.nhbAuth = false;
        a.checkResult = null;
    }

    private static void setAddress(Account a, Req r) {
        if (r.has("province")) a.province = r.str("province");
        if (r.has("city")) a.city = r.str("city");
        if (r.has("district")) a.district = r.str("district");
        if (r.has("street")) a.street = r.str("street");
        if (r.has("address")) a.address = r.str("address");
        if (r.has("longitude")) a.longitude = r.dbl("longitude");
        if (r.has("latitude")) a.latitude = r.dbl("latitude");
    }

    private JsonObject seededObject(String key) {
        JsonElement e = b.seeded(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject d = new JsonObject();
        d.add(key, value);
        return d;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
