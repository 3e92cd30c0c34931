// Stand-in for the xUtils 2 BitmapUtils, which no registry serves: loads an http(s) uri (okhttp) or a
// file path / file:// uri (BitmapFactory) on a background thread, keeps an in-memory LruCache, and
// reports to the callback on the main looper. When the system property shop.server is set, http(s)
// uris go to that server with their path and query kept.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class BitmapUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BitmapUtils");
            t.setDaemon(true);
            return t;
        }
    });

    static {
        CLIENT.setConnectTimeout(10, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(10, TimeUnit.SECONDS);
    }

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    // 每个 view 最后请求的 uri, 过期结果不再回调 (只在主线程读写)
    private final Map<View, String> requested = new WeakHashMap<View, String>();
    private final BitmapDisplayConfig config = new BitmapDisplayConfig();

    public BitmapUtils(Context context) {
    }

    /**
     * Unlike xUtils 2, no onPreLoad or onLoadStarted call comes first, and a null or empty uri
     * fails on the main looper after a trip through the pool rather than at once.
     */
    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        requested.put(container, uri);
        Bitmap cached = uri == null ? null : cache.get(uri);
        if (cached != null) {
            callBack.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri != requested.get(container)) return;
                        if (bitmap == null) {
                            callBack.onLoadFailed(container, uri, null);
                        } else {
                            // Only this memory cache is filled; xUtils 2 also keeps downloaded
                            // images in a disk cache.
                            cache.put(uri, bitmap);
                            callBack.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap load(String uri) {
        if (uri == null || uri.length() == 0) return null;
        try {
            HttpUrl url = HttpUrl.parse(uri);
            if (url == null) {
                return BitmapFactory.decodeFile(uri.startsWith("file://") ? uri.substring(7) : uri);
            }
            String server = System.getProperty("shop.server");
            if (server != null && server.length() > 0) {
                String query = url.encodedQuery();
                url = HttpUrl.parse(server.replaceAll("/+$", "") + url.encodedPath() + (query == null ? "" : "?" + query));
            }
            Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
            InputStream in = response.body().byteStream();
            try {
                return response.isSuccessful() ? BitmapFactory.decodeStream(in) : null;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
