/*
 * Declares registration of a phone account with a password, a code, an easemobId and
 * easemobPassword, and the current location.
 */
package com.sydalio.nhbbs.api;

import com.sydalio.nhbbs.beans.NowLoc;

public interface RegisterCallback {
    void register(String phone, int type, String password, String code, String easemobId, String easemobPassword, NowLoc nowLoc);
}
