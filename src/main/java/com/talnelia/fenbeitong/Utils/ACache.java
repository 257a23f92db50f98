/*
 * Maps each key to its own file in one cache directory and stores either UTF-8 text or a
 * Java-serialized object there, with get handing out one shared instance per absolute directory
 * path. Both put methods turn the value into bytes and pass them to write; both getters read the
 * whole file back through read and decode it; a null value deletes the key instead. write, read
 * and remove synchronize on the instance, so writes and reads through one instance do not
 * interleave.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A small key-value cache kept as one file a key under the app's cache directory ("ACache"), so
 * values outlive the process. Strings are stored as UTF-8 text, other values by Java
 * serialization.
 */
public class ACache {

    private static final String DIR_NAME = "ACache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** One instance a cache directory. Cleared (or set to null) when the cache files are wiped. */
    public static Map<String, ACache> mInstanceMap = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Resolves to the "ACache" subfolder of the context's cache directory, so callers holding any
     * context of the app get the same instance.
     */
    public static ACache get(Context ctx) {
        return get(new File(ctx.getCacheDir(), DIR_NAME));
    }

    /**
     * Synchronized so two threads asking for the same path cannot each create an instance. The map
     * is rebuilt if it was set to null, and entries are keyed by absolute path.
     */
    public static synchronized ACache get(File cacheDir) {
        if (mInstanceMap == null) {
            mInstanceMap = new HashMap<>();
        }
        String key = cacheDir.getAbsolutePath();
        ACache cache = mInstanceMap.get(key);
        if (cache == null) {
            cache = new ACache(cacheDir);
            mInstanceMap.put(key, cache);
        }
        return cache;
    }

    /**
     * Creates the directory on use, since it may have been wiped since the instance was made. The
     * file name joins the key's hashCode and its Md5.toMD5 form with an underscore.
     */
    private File fileFor(String key) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, String.valueOf(key.hashCode()) + "_" + Md5.toMD5(key));
    }

    /**
     * Overwrites any earlier file for the key. An IOException is printed and swallowed, so the
     * caller is not told the write failed.
     */
    private synchronized void write(String key, byte[] data) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(key));
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * A missing file and a read error both give null, so callers cannot tell the two apart.
     */
    private synchronized byte[] read(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until the stream reports no more data.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value.getBytes(UTF_8));
    }

    /** The text stored under key, or null. */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF_8);
    }

    /**
     * Serializes into memory first, so nothing reaches the file when writeObject throws, for
     * example on a non-serializable field.
     */
    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.flush();
            write(key, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    /** The object stored under key, or null when there is none or it can't be read back. */
    public Object getAsObject(String key) {
        // Text stored with put(String, String) is not a serialization stream, so reading it here
        // fails inside the try and returns null.
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(data));
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * True only when a file was there and was deleted.
     */
    public synchronized boolean remove(String key) {
        return fileFor(key).delete();
    }

    /**
     * Close errors are ignored because the bytes have already been read or written by then.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
