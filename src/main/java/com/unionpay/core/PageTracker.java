/*
 * Keeps one lazily created PageTracker, whose reporter comes from ReporterFactory, and registers
 * it with the ProcessorProvider singleton.
 */
package com.unionpay.core;

class PageTracker extends BaseConfig {
    private static volatile PageTracker instance;

    static {
        // Static init calls getInstance, so the tracker is built and registered when the class
        // first loads.
        ProcessorProvider.getInstance().register(getInstance());
    }

    private TagClickListener reporter;

    private PageTracker() {
        this.reporter = ReporterFactory.createReporter();
    }

    /**
     * Double-checked locking on the volatile field builds at most one instance.
     */
    public static PageTracker getInstance() {
        if (instance == null) {
            synchronized (PageTracker.class) {
                if (instance == null) {
                    instance = new PageTracker();
                }
            }
        }
        return instance;
    }

}
