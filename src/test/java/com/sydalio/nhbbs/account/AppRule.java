package com.sydalio.nhbbs.account;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.session.PublicPrefs;

import java.lang.reflect.Field;

/** The backend stand-in, and a fresh app process: the app keeps its preferences in a static singleton. */
public class AppRule extends BackendRule {
    @Override
    protected void before() throws Throwable {
        super.before();
        Field instance = PublicPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
