/*
 * Stands in for the device's media store in tests. Every query returns one column of the file
 * paths held in IMAGES, whatever the uri or filter. Flow.deviceImage fills IMAGES and registers
 * this provider under the media store authority. Inserts, deletes and updates change nothing.
 */
package com.sydalio.nhbbs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** The device's media store for the tests: it lists the image files put on the device's storage (Flow.deviceImage). */
public class DeviceMedia extends ContentProvider {
    /**
     * Static, so all provider instances share it. Flow.deviceImage clears it before adding a path,
     * so it holds one path after each call.
     */
    static final List<String> IMAGES = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Selection, arguments and sort order are ignored, so every path is listed in the order it
        // was added.
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String path : IMAGES) c.addRow(new Object[]{path});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri is reported as JPEG, matching the files Flow.deviceImage writes.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
