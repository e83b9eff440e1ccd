/*
 * Loads the system image's build.prop file from the root directory into a Properties object once,
 * when open() constructs the instance. It then answers key and value queries against that loaded
 * copy. Every accessor delegates to the same Properties and none rereads the file, so seeing later
 * changes takes a fresh open().
 */
package com.sydalio.nhbbs.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {

    private final Properties properties;

    private BuildProperties() throws IOException {
        properties = new Properties();
        // An IOException from opening or loading the file propagates out of open(). The finally
        // block closes the stream even when load fails.
        final FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildProperties open() throws IOException {
        return new BuildProperties();
    }

    public boolean hasKey(final Object key) {

        return properties.containsKey(key);
    }

    /**
     * keySet, values and entrySet are live views backed by the Properties, not snapshots.
     */
    public Set<Object> keys() { return properties.keySet(); }

    public boolean hasValue(final Object value) { return properties.containsValue(value); }

    public Enumeration<Object> propertyNames() { return properties.keys(); }

    public int count() { return properties.size(); }

    public Collection<Object> getValues() { return properties.values(); }

    public Set<Map.Entry<Object, Object>> entries() { return properties.entrySet(); }

    public boolean isEmpty() { return properties.isEmpty(); }

    public String getProperty(final String name) {
        return properties.getProperty(name);
    }

    /**
     * The default is returned only when the key is absent from the loaded file.
     */
    public String getPropertyOrDefault(final String name, final String defaultValue) { return properties.getProperty(name, defaultValue); }
}
