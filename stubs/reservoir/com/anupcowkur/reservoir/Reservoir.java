// Stand-in for the Reservoir disk cache (com.anupcowkur:reservoir), which is not served here:
// objects are kept as Gson JSON, one file per key under the app's cache dir; when the files pass
// the size given to init, the oldest are deleted.
package com.anupcowkur.reservoir;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

public class Reservoir {
    private static final Gson gson = new Gson();
    private static File dir;
    private static long maxSize;

    public static synchronized void init(Context context, long maxSize) throws IOException {
        File d = new File(context.getCacheDir(), "reservoir");
        if (!d.isDirectory() && !d.mkdirs()) {
            throw new IOException("cannot create " + d);
        }
        dir = d;
        Reservoir.maxSize = maxSize;
    }

    private static File file(String key) throws IOException {
        // Calls made before init throw IOException in this stub; the library throws
        // IllegalStateException instead.
        if (dir == null) {
            throw new IOException("Reservoir not initialised");
        }
        return new File(dir, URLEncoder.encode(key, "UTF-8"));
    }

    public static synchronized boolean contains(String key) throws IOException {
        return file(key).exists();
    }

    public static synchronized <T> T get(String key, Type type) throws IOException {
        File f = file(key);
        if (!f.exists()) {
            throw new IOException("Object with key " + key + " not found");
        }
        Reader in = new InputStreamReader(new FileInputStream(f), "UTF-8");
        try {
            return gson.fromJson(in, type);
        } finally {
            in.close();
        }
    }

    public static synchronized void put(String key, Object object) throws IOException {
        File f = file(key);
        Writer out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        try {
            gson.toJson(object, out);
        } finally {
            out.close();
        }
        f.setLastModified(System.currentTimeMillis());
        File[] files = dir.listFiles();
        long size = 0;
        for (File x : files) {
            size += x.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Eviction here follows write time only, since get never touches lastModified; the
        // library's LRU disk cache also counts reads as use.
        for (int i = 0; size > maxSize && i < files.length; i++) {
            if (!files[i].equals(f)) {
                size -= files[i].length();
                files[i].delete();
            }
        }
    }
}
