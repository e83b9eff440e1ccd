package int_.try_.if_.file;

import java.io.File;

/**
 * FileTask — callbacks run while a file is locked.
 */
public interface FileTask {
    /**
     * FileLockHelper ignores the returned booleans. Size receives its int argument.
     */
    boolean handleFile(File path, int size);
    boolean handleName(String name);
    boolean handleEntry(String env, Object binary);
}
