/*
 * Lazily builds one shared instance and, when the class is first initialized, registers it with
 * the config returned by ProcessorProvider.
 */
package com.unionpay.core;

class CloseClickListener extends BaseConfig {

    static {
        // Register the singleton with the processor.
        ProcessorProvider.getInstance().register(getInstance());
    }

    private TagClickListener session = ReporterFactory.getReporter();

    private CloseClickListener() {
    }

    /**
     * Volatile so that a thread that skips the lock still sees a fully constructed instance.
     */
    private static volatile CloseClickListener instance;

    public static CloseClickListener getInstance() {
        if (instance == null) {
            synchronized (CloseClickListener.class) {
                if (instance == null) {
                    instance = new CloseClickListener();
                }
            }
        }

        return instance;
    }

}
