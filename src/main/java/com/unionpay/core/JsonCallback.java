/*
 * Global state that starts at 1; isActive reports true for states 1 and 2, and false for 3 or any
 * other value.
 */
package com.unionpay.core;

public final class JsonCallback {

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    static int state = STATE_ONE;

    static boolean isActive() {
        return state == STATE_ONE || state == STATE_TWO;
    }
}
