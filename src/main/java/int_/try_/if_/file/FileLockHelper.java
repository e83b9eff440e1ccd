/*
 * Runs one FileTask callback while holding both an in-process monitor and an exclusive OS file
 * lock on the target file. The four public methods follow the same steps: return if the file is
 * missing, enter lockObject, get a lock from acquireLock, call one FileTask method, then release
 * the lock and close its channel in finally. If no lock is obtained, the task is skipped silently.
 * Exceptions from the task are printed and swallowed, and the task's boolean result is discarded.
 */
package int_.try_.if_.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * FileLockHelper — thread-safe file access with locking.
 */
public class FileLockHelper {
    /**
     * Serializes callers of this instance, so one JVM does not ask for a second overlapping lock
     * through it; FileChannel.lock throws OverlappingFileLockException in that case.
     */
    private final Object lockObject = new Object();

    public void processLockedWithArg(File file, FileTask task, Object arg) {
        if (!file.exists()) return;
        synchronized (lockObject) {
            FileLock lock = acquireLock(file.getAbsolutePath());
            if (lock != null) {
                try {
                    String name = file.getName();
                    // Only the file's name is passed, not its path, along with the caller's arg.
                    task.handleEntry(name, arg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // The lock is released before its channel is closed; closing the channel also
                    // closes the underlying RandomAccessFile.
                    try { lock.release(); lock.channel().close(); }
                    catch (IOException e) { e.printStackTrace(); }
                }
            }
        }
    }

    public void processLockedWithInt(File file, FileTask task, int arg) {
        if (!file.exists()) return;
        synchronized (lockObject) {
            FileLock lock = acquireLock(file.getAbsolutePath());
            if (lock != null) {
                try {
                    task.handleFile(file, arg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // This method catches Throwable, so any error from release or close is printed
                    // rather than thrown.
                    try { lock.release(); lock.channel().close(); }
                    catch (Throwable e) { e.printStackTrace(); }
                }
            }
        }
    }

    public void processFileLocked(File file, FileTask task) {
        if (!file.exists()) return;
        synchronized (lockObject) {
            FileLock lock = acquireLock(file.getAbsolutePath());
            if (lock != null) {
                try {
                    task.handleName(file.getName());
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try { lock.release(); lock.channel().close(); }
                    catch (IOException e) { e.printStackTrace(); }
                }
            }
        }
    }

    public void processPathLocked(String path, FileTask task) {
        File file = new File(path);
        if (!file.exists()) return;
        synchronized (lockObject) {
            // This method locks the path string as given, where the others use the absolute path.
            FileLock lock = acquireLock(path);
            if (lock != null) {
                try {
                    task.handleName(file.getName());
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try { lock.release(); lock.channel().close(); }
                    catch (IOException e) { e.printStackTrace(); }
                }
            }
        }
    }

    /**
     * Blocks until an exclusive lock on the whole file is granted. Mode "rw" creates the file if
     * it vanished after the caller's exists check.
     */
    private static FileLock acquireLock(String path) {
        FileChannel fileChannel = null;
        try {
            RandomAccessFile raf = new RandomAccessFile(path, "rw");
            fileChannel = raf.getChannel();
            return fileChannel.lock();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an exception; a non-null channel means lock() failed, so the channel
        // is closed before null is returned.
        if (fileChannel != null) {
            try { fileChannel.close(); }
            catch (IOException e) { e.printStackTrace(); }
        }
        return null;
    }
}
