package com.sydalio.nhbbs;

import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.rules.ExternalResource;

/** Starts the backend stand-in on this machine for each test and points the app at it. */
public class BackendRule extends ExternalResource {
    public BackendStandIn backend;

    @Override
    protected void before() throws Throwable {
        backend = new BackendStandIn().start(0);
        System.setProperty("nhbbs.baseUrl", backend.url());
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("nhbbs.baseUrl");
    }
}
