/* Stand-in for JCore's executor base app.device.exec.BaseExecutor (not served): subclasses create their pool. */
package app.device.exec;

import java.util.concurrent.ExecutorService;

abstract class BaseExecutor {
    abstract ExecutorService create();
}
