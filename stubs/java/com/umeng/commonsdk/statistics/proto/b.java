/* Stand-in for the Umeng common SDK's obfuscated id snapshot proto.b (IdSnapshot, not served): a plain store of what is set. */
package com.umeng.commonsdk.statistics.proto;

public class b {
    private String identity;
    private long ts;
    private int version;

    public String b() {
        return identity;
    }

    public int this__2() {
        return version;
    }

    public long else__3() {
        return ts;
    }

    public void do__7(String identity) {
        this.identity = identity;
    }

    public void do__9(long ts) {
        this.ts = ts;
    }

    public void for__4(int version) {
        this.version = version;
    }
}
