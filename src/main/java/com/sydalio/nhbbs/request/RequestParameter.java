package com.sydalio.nhbbs.request;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestParameter {

    private final JSONObject params;
    private final JSONArray paramarray;
    protected final ConcurrentHashMap<String, FileWrapper> fileParams;
    protected final ConcurrentHashMap<String, ByteWrapper> byteParams;
    public RequestParameter() {
        this.fileParams = new ConcurrentHashMap<String, FileWrapper>();
        this.byteParams = new ConcurrentHashMap<String, ByteWrapper>();
        this.params = new JSONObject();
        this.paramarray = new JSONArray();
    }

    public void addProperty(String key, String value){

        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, Object value){

        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, int value){

        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, long value){

        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, Boolean value){

        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, Float value){

        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }public void addProperty(String key, Double value){

        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addPropertyArray(String key, JSONArray jsonArray){

        try {
            params.put(key, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public ConcurrentHashMap<String, ByteWrapper> getByteParams() {
        return byteParams;
    }
    public ConcurrentHashMap<String, FileWrapper> getFileParams() {
        return fileParams;
    }
    public String getJsonParams() {
        return params.toString();
    }
    public JSONObject getParams() {
        return params;
    }



    /**
     * Adds a file to the request
     * @param key           the key name for the new param
     * @param contentType   the content type of the file, eg. application/json
     * @param file          the file to upload
     * @throws FileNotFoundException    throws if wrong File argument was passed
     */
    public void put(String key, String contentType, File file) throws FileNotFoundException {
        if(file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        if (key != null) {
            fileParams.put(key, new FileWrapper(file, contentType));
        }
    }

    /**
     * Adds a byte[] to the request
     * @param key           the key name for the new param
     * @param contentType   the content type of the file, eg. application/json
     * @param bytes         the byte[] file holder to upload
     */
    public void put(String key, String contentType, byte[] bytes) {
        put(key, null, contentType, bytes);
    }

    /**
     * Adds a byte[] to the request
     * @param key           the key name for the new param
     * @param filename      the name of the file, eg. cover_image.png
     * @param contentType   the content type of the file, eg. application/json
     * @param bytes         the byte[] file holder to upload
     */
    public void put(String key, String filename, String contentType, byte[] bytes) {
        if (key != null && bytes != null && contentType != null) {
            byteParams.put(key, new ByteWrapper(filename, contentType, bytes));
        }
    }

    public static class FileWrapper {
        public File file;
        public String contentType;

        public FileWrapper(File file, String contentType) {
            this.file = file;
            this.contentType = contentType;
        }

        public String getContentType() {
            return contentType;
        }

        public File getFile() {
            return file;
        }
    }

    public static class ByteWrapper {
        public byte[] bytes;
        public String contentType;
        public String name;

        public ByteWrapper(String name, String contentType, byte[] bytes) {
            this.bytes = bytes;
            this.name = name;
            this.contentType = contentType;
        }

        public byte[] getBytes() {
            return bytes;
        }

        public String getContentType() {
            return contentType;
        }

        public String getName() {
            return name;
        }
    }


}
