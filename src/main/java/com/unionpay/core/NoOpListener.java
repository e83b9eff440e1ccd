/*
 * Supplies an EventListener whose onEvent ignores the Config it receives and has no effect.
 */
package com.unionpay.core;

final class NoOpListener implements EventListener {
    @Override
    public final void onEvent(Config callback) {
        // 未作任何处理
    }
}
