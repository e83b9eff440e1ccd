package com.sydalio.nhbbs.more;

import android.support.v4.app.FragmentTabHost;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.session.AppPrefs;

/** How these tests reach their screens: a verified helper logged in, the Mine tab (the shared steps are in Flow). */
final class App {
    private App() {
    }

    /** A verified personal helper 王师傅 logs in through the login screen; returns the main screen the login opens. */
    static MainActivity loggedIn(BackendStandIn b) throws Exception {
        Account me = Flow.helper(b, "13800000001", 1, "王师傅");
        return Flow.open(Flow.logIn(me.phone, "secret1"), MainActivity.class);
    }

    /** Main ▸ Mine tab, once its account data has arrived. */
    static void mine(MainActivity main) throws Exception {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Flow.await(() -> AppPrefs.getMyCenter(main) != null);
    }
}
