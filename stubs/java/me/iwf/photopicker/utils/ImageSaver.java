// Stand-in for a helper of the app's PhotoPicker fork (me.iwf.photopicker.utils), which Maven Central
// doesn't serve: saves an image (a web address or a local path) as a file in the app's photo folder.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageSaver {

    public interface Callback {
        void onSaved(File file);

        void onFailed();
    }

    /**
     * Copies the image on a background thread; the callback runs on the main thread.
     */
    public static void save(final Context context, final String url, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = copy(context, url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            callback.onSaved(file);
                        } else {
                            callback.onFailed();
                        }
                    }
                });
            }
        }, "ImageSaver").start();
    }

    private static File copy(Context context, String url) {
        File dir = new File(PhotoUtils.getPhotoDir(context), "saved");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.indexOf('.') < 0) {
            name = name + ".jpg";
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        HttpURLConnection connection = null;
        try {
            InputStream in;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(url.startsWith("file://") ? url.substring("file://".length()) : url);
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
