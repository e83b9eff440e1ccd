/* Stand-in for JCore's obfuscated session holder cn.jiguang.d.d.case_ (not served): no session, id 0. */
package cn.jiguang.d.d;

public class case_ {
    private static final case_ INSTANCE = new case_();

    public static case_ try__3() {
        return INSTANCE;
    }

    public long if__4() {
        return 0L;
    }
}
