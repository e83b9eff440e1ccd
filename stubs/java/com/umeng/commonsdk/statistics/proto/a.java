/* Stand-in for the Umeng common SDK's obfuscated id journal record proto.a (IdJournal, not served): a plain store of what is set. */
package com.umeng.commonsdk.statistics.proto;

public class a {
    public String goto__2;
    private String newId;
    private String oldId;
    private long ts;

    public void do__7(String domain) {
        this.goto__2 = domain;
    }

    public void for__4(String newId) {
        this.newId = newId;
    }

    public void if__6(String oldId) {
        this.oldId = oldId;
    }

    public void do__9(long ts) {
        this.ts = ts;
    }
}
