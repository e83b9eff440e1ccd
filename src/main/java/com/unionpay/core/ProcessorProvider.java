/*
 * Builds a single Config from EventListener.listener on the first call; the second null check
 * under the lock stops two racing threads from both creating one.
 */
package com.unionpay.core;

/**
 * Lazily created singleton using double-checked locking.
 */
class ProcessorProvider {

    private static volatile Config instance = null;

    public static Config getInstance() {
        if (instance == null) {
            synchronized (ProcessorProvider.class) {
                if (instance == null) {
                    instance = new Config(EventListener.listener);
                }
            }
        }

        return instance;
    }

}
