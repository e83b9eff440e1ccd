/*
 * Static helpers that keep files in a cache directory: JPEG bitmaps written at quality 100,
 * Java-serialized objects, existence checks, and two walks that empty a directory tree. The write
 * paths handle an existing file differently. saveJpeg and cacheBitmap keep the old file and report
 * it as done, while saveBitmapOverwrite deletes it first and recycles the bitmap afterwards.
 * readSerialized relies on findFile to reject missing paths and directories, and writeSerialized
 * relies on getOrCreateFile. Most failures are printed and turned into null or false, but saveJpeg
 * lets IOException reach its caller.
 */
package com.sydalio.nhbbs.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * @Description:文件工具类
 */

public class FileUtils {
    /**
     * 保存图片
     */
    public static void saveJpeg(final Bitmap b, String path, SaveCallback callback) throws IOException {
        BufferedOutputStream bos = null;
        try {
            File file = new File(path);
            // The directory part is everything before the last separator, e.g.
            // "/sdcard/pics/a.jpg" gives "/sdcard/pics". A path with no separator gives -1 here,
            // and substring then throws StringIndexOutOfBoundsException.
            String filePath = path.substring(0, path.lastIndexOf(File.separator));
            File fileDirPath = new File(filePath);
            if (!fileDirPath.exists()) {
                fileDirPath.mkdirs();
            }
            // An existing file is not overwritten. The caller gets onSuccess although this bitmap
            // was never written.
            if (file.exists()) {
                callback.onSuccess();
                return;
            }
            file.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            // Success is reported before the stream is closed, so a failing close can follow it
            // with onError.
            callback.onSuccess();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    // Only a failing close reaches onError. Exceptions from createNewFile or
                    // opening the stream propagate without any callback.
                    callback.onError();
                }
            }
        }
    }

    /**
     * Results of saveJpeg. onSuccess also means "file was already there".
     */
    public interface SaveCallback {
        void onSuccess();
        void onError();
    }

    /**
     * Returns the file only if it exists and is not a directory, and null otherwise.
     * readSerialized depends on this to skip the read.
     */
    public static File findFile(File dir, String name) {
        File file = new File(dir, name);
        if (!file.exists()) {
            return null;
        }

        if (file.isDirectory()) {
            return null;
        }

        return file;
    }

    /**
     * Writes once: an existing regular file is returned untouched and the bitmap is ignored.
     * Otherwise the bitmap is written as JPEG quality 100 and the file is returned, or null on I/O
     * failure. Unlike saveBitmapOverwrite, the bitmap is not recycled here.
     */
    public static File cacheBitmap(File dir, String name, Bitmap bitmap) {
        File file = new File(dir, name);
        if (file.exists() && !file.isDirectory()) {
            return file;
        }

        FileOutputStream fileOutputStream = null;
        try {
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // A failing close is only printed. The file already chosen as the result is still
            // returned.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Also true for a directory of that name, unlike findFile.
     */
    public static boolean hasFile(File cacheDir, String name) {
        return new File(cacheDir, name).exists();
    }

    /**
     * Returns null when the file is missing, is a directory, cannot be read, or names a class that
     * cannot be loaded.
     */
    public static Object readSerialized(File file, String name) {
        File serialized = findFile(file, name);
        if (serialized == null) {
            return null;
        }

        ObjectInputStream objectOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(serialized);
            objectOutputStream = new ObjectInputStream(fileInputStream);
            return objectOutputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the ObjectInputStream also closes the FileInputStream beneath it. The
                // else branch covers a constructor failure, e.g. a bad stream header, after the
                // file was already opened.
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                } else if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Null-safe: null, a missing path and a directory all give false.
     */
    public static boolean isRegularFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * Unlike findFile, this also returns a directory.
     */
    public static File existingFile(String file) {
        File f = new File(file);
        if (f.exists()) {
            return f;
        }

        return null;
    }

    public static boolean isExternalStorageMounted() {
        // Only a fully mounted state counts. A read-only mount gives a different state string and
        // so false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * mkdir creates only the last level, so root must already exist. Its result is not checked,
     * and if a regular file holds the name, the returned File still points at that file.
     */
    public static File ensureDirectory(File root, String name) {
        File file = new File(root, name);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdir();
        }

        return file;
    }

    public static String hashName(String url) {
        // String.hashCode can be negative, giving a name that starts with "-". Different URLs can
        // share a hash and therefore a file name.
        return String.valueOf(url.hashCode());
    }

    /**
     * The url argument is used as the file name exactly as given. An existing regular file is
     * deleted so that new bytes replace it.
     */
    public static File saveBitmapOverwrite(File cacheDir, String url, Bitmap bitmap) {
        File file = new File(cacheDir, url);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }

        FileOutputStream fileOutputStream = null;
        try {
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                // The bitmap is recycled on success and on failure, unless close throws first.
                // Callers must not draw it after this call.
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes everything beneath directory but keeps directory itself. Subdirectories are emptied
     * before their own delete, because File.delete fails on a non-empty directory.
     */
    public static void clearDirectory(File directory) {
        if (!directory.exists()) {
            return;
        }

        // directory must be a directory. For a regular file listFiles gives null, and the loop
        // below would throw.
        File[] files = directory.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isDirectory()) {
                clearDirectory(file);
                file.delete();
            } else {
                file.delete();
            }
        }
    }

    /**
     * Returns false when the object cannot be written, e.g. a non-Serializable object makes
     * writeObject throw NotSerializableException. FileOutputStream truncates the file, so the new
     * object replaces any old content.
     */
    public static Boolean writeSerialized(File file, String name, Object object) {
        File serialized = getOrCreateFile(file, name);
        if (serialized == null) {
            return false;
        }

        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(serialized));
            objectOutputStream.writeObject(object);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns the File on every path, even when creation failed or the name is a directory. The
     * result alone does not prove that a regular file exists.
     */
    public static File getOrCreateFile(File dir, String filename) {
        File file = new File(dir, filename);
        if (!file.exists() || file.isDirectory()) {
            try {
                file.createNewFile();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                return file;
            }
        }

        return file;
    }

    // 删除目录树中的文件，子目录本身保留
    public static void deleteTree(File directory) {
        // Unlike clearDirectory, this never deletes a subdirectory. The same rule holds: directory
        // must be a directory or listFiles gives null.
        if (!directory.exists()) {
            return;
        }

        File[] files = directory.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isDirectory()) {
                deleteTree(file);
            } else {
                file.delete();
            }
        }
    }
}
