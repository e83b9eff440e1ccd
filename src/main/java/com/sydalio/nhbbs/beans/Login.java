package com.sydalio.nhbbs.beans;

/**
 * The signed-in account. The backend's login/register answers fill id, appToken, name and type
 * (hasService.json fills hasService); the app then sets push, isNew, flag and phone itself and
 * keeps the whole object in AppPrefs as Gson JSON.
 */
public class Login {

    private long id;
    private String appToken;
    private String name;
    private String phone;
    /**
     * Account type: 3 opens the simple main screen, 2 is the team (captain) account.
     */
    private int type;
    /**
     * 1 right after registering, 2 once the personal info has been completed.
     */
    private int flag;
    private boolean push;
    private boolean isNew;
    private boolean hasService;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isHasService() {
        return hasService;
    }

    public void setHasService(boolean hasService) {
        this.hasService = hasService;
    }
}
