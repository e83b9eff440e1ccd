/*
 * Supplies the ACTION pool: one worker thread named ACTION at priority 5, with tasks waiting in an
 * unbounded queue.
 */
package app.device.exec;

import java.util.concurrent.ExecutorService;

final class ActionExecutor extends BaseExecutor {

    ActionExecutor() {
    }

    @Override
    final ExecutorService create() {
        return NamedPoolExecutor.newPool("ACTION", 5, -1);
    }
}
