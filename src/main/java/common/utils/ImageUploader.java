/*
 * Sends an image file asynchronously as a multipart "file" part with the signed-in user's headers.
 * FileBody reports progress while the body is written. UploadResponse turns the JSON reply into a
 * url or a message. Both hand every result to Delivery, which runs the callback on the main thread
 * through the shared handler.
 */
package common.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 图片上传：multipart 的 file 部分，带登录请求头；服务器回 data.url。回调都在主线程。
 */
public class ImageUploader {

    /**
     * Passed through HttpUtils.serverUrl before use.
     */
    static final String URL_IMAGE_UPLOAD = "http://shop.example/ne/image/upload.json";

    private static final OkHttpClient client = new OkHttpClient();
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void upload(File file, UploadCallback callback) {
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), new FileBody(file, callback))
                .build();
        Request request = new Request.Builder().url(HttpUtils.serverUrl(URL_IMAGE_UPLOAD))
                .headers(UserSession.createAuthorizedRequest()).post(body).build();
        // enqueue returns at once; the callback methods run later, each posted from OkHttp's
        // thread to the main thread.
        client.newCall(request).enqueue(new UploadResponse(callback));
    }

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(String msg);

        void onProgress(long current, long total);
    }

    /**
     * 文件内容，每写一块报告一次进度
     */
    static class FileBody extends RequestBody {
        final File file;
        final UploadCallback callback;

        FileBody(File file, UploadCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            // Declared as JPEG for any file passed in.
            return MediaType.parse("image/jpeg");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = Okio.source(file);
            try {
                long total = contentLength();
                long written = 0;
                long read;
                // Each pass moves up to 8192 bytes into the sink's buffer and flushes them. For
                // example, a 20000-byte file reports 8192, 16384 and 20000, each against a total
                // of 20000.
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    written += read;
                    // A Delivery with null url and null msg selects onProgress.
                    mainHandler.post(new Delivery(callback, null, null, written, total));
                }
            } finally {
                // The file source is closed even if reading or writing throws.
                source.close();
            }
        }
    }

    static class UploadResponse implements com.squareup.okhttp.Callback {
        final UploadCallback callback;

        UploadResponse(UploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Request request, IOException e) {
            e.printStackTrace();
            mainHandler.post(new Delivery(callback, null, "图片上传失败", 0, 0));
        }

        @Override
        public void onResponse(Response response) throws IOException {
            String url = null;
            String msg;
            try {
                JSONObject json = new JSONObject(response.body().string());
                // getString also accepts a numeric 0, which JSONObject converts to "0". A missing
                // err_cd throws, which leads to the generic failure message.
                if ("0".equals(json.getString("err_cd"))) {
                    url = json.getJSONObject("data").getString("url");
                }
                // optString gives "" for a missing key, so msg is never null here. With neither
                // hint nor err_desc present, a failure arrives with an empty message.
                msg = json.optString("hint");
                if (msg.isEmpty()) {
                    msg = json.optString("err_desc");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Also reached when data or url is missing after a zero err_cd, which leaves url
                // null.
                msg = "图片上传失败";
            }
            // On success msg may be set too, but Delivery checks url first, so onSuccess wins.
            mainHandler.post(new Delivery(callback, url, msg, 0, 0));
        }
    }

    /**
     * 在主线程调用回调：有 url 为成功，有 msg 为失败，否则为进度
     */
    static class Delivery implements Runnable {
        final UploadCallback callback;
        final String url;
        final String msg;
        final long current;
        final long total;

        Delivery(UploadCallback callback, String url, String msg, long current, long total) {
            this.callback = callback;
            this.url = url;
            this.msg = msg;
            this.current = current;
            this.total = total;
        }

        @Override
        public void run() {
            // The checks run in a fixed order: url, then msg, then progress.
            if (url != null) {
                callback.onSuccess(url);
            } else if (msg != null) {
                callback.onFailure(msg);
            } else {
                callback.onProgress(current, total);
            }
        }
    }
}
