/* Stand-in for the Umeng common SDK's obfuscated id tracking proto.c (IdTracking, not served): empty snapshots and journals. */
package com.umeng.commonsdk.statistics.proto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c {
    private final Map<String, b> snapshots = new HashMap<String, b>();
    private final List<a> journals = new ArrayList<a>();

    public Map<String, b> if__5() {
        return snapshots;
    }

    public List<a> this__2() {
        return journals;
    }
}
