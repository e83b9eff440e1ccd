package app.device.exec;

import java.util.concurrent.ExecutorService;

final class MainExecutor extends BaseExecutor {

    @Override
    final ExecutorService create() {
        // One thread at priority 5 with an unbounded queue, so tasks run one at a time in
        // submission order.
        return NamedPoolExecutor.newPool("SDK_MAIN", 5, -1);
    }
}
