/*
 * Sends form-encoded POST requests and query-string GET requests through one shared OkHttpClient,
 * with results handled by JsonResponseCallback. Each request overload turns its input into a form
 * body and optional headers: a bean's getters, parallel key and value arrays, or a map. It then
 * calls execute, which rewrites the url with serverUrl, tags the request with the url as given and
 * enqueues it. Responses arrive on OkHttp's threads but reach the ResponseCallback through
 * mainHandler. cancel stops calls by that same url tag.
 */
package common.utils;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpUtils {
    private static com.squareup.okhttp.OkHttpClient client = new com.squareup.okhttp.OkHttpClient();
    static {
        // These two 5-second settings and the pool of 10 idle connections kept for 10 s are applied once, when the class loads.
        client.setConnectTimeout(5, TimeUnit.SECONDS);
        client.setReadTimeout(5, TimeUnit.SECONDS);
        client.setConnectionPool(new com.squareup.okhttp.ConnectionPool(10, (long) (10 * 1000)));
    }

    /**
     * new Handler() binds to the Looper of the thread that initializes this class, so the class
     * must first be used on the main thread for callbacks to land there; on a thread with no
     * Looper the constructor throws.
     */
    static Handler mainHandler = new Handler();

    /**
     * Same as the next overload with no params, so the body is an empty form.
     */
    public static <W> void request(String url, ResponseCallback<W> callback) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        request(url, null, callback);
    }

    /**
     * params is read as a bean: each declared field with a public getter becomes a form field, as
     * worked out in fieldParams.
     */
    public static <T> void request(String url, Object params, ResponseCallback<T> callback) throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        com.squareup.okhttp.FormEncodingBuilder builder = new com.squareup.okhttp.FormEncodingBuilder();
        if (params != null) {
            addFieldParams(params, builder);
        }
        execute(url, callback, builder);
    }

    /**
     * Sends an empty form carrying the given headers.
     */
    public static <T> void request(com.squareup.okhttp.Headers headers, String url, ResponseCallback<T> callback) throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        execute(url, callback, headers, new com.squareup.okhttp.FormEncodingBuilder());
    }

    public static <T> void request(String url, com.squareup.okhttp.Headers headers, Object params, ResponseCallback<T> callback) throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        com.squareup.okhttp.FormEncodingBuilder builder = new com.squareup.okhttp.FormEncodingBuilder();
        if (params != null) {
            addFieldParams(params, builder);
        }
        execute(url, callback, headers, builder);
    }

    /**
     * headKey and headValue pair up by index, each converted with toString. If the lengths differ,
     * a stack trace is printed, no headers are added, and the request is still sent.
     */
    public static <T> void request(String url, Object[] headKey, Object[] headValue, Object params, ResponseCallback<T> callback) throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        com.squareup.okhttp.FormEncodingBuilder builder = new com.squareup.okhttp.FormEncodingBuilder();
        com.squareup.okhttp.Headers.Builder builder2 = new com.squareup.okhttp.Headers.Builder();
        if (headKey != null && headValue != null) {
            if (headKey.length == headValue.length) {
                for (int i = 0; i < headKey.length; i++) {
                    builder2 = builder2.add(headKey[i].toString(), headValue[i].toString());
                }
            } else {
                new Exception("请求头的键值对长度不统一,键数组长度为:" + headKey.length + ",值数组长度为:" + headValue.length).printStackTrace();
            }
        }

        if (params != null) {
            addFieldParams(params, builder);
        }
        execute(url, callback, builder2.build(), builder);
    }

    /**
     * Here params holds the form keys and names the values, paired by index. Mismatched lengths
     * print a stack trace and send an empty form; for example, 3 keys and 2 values add no field at
     * all.
     */
    public static void request(String url, Object[] params, Object[] names, ResponseCallback callback) {
        com.squareup.okhttp.FormEncodingBuilder builder = new com.squareup.okhttp.FormEncodingBuilder();
        if (params != null && names != null) {
            if (params.length == names.length) {
                for (int i = 0; i < params.length; i++) {
                    String key = params[i].toString();
                    String value = names[i].toString();
                    Logger.logStub("请求参数," + key + ":" + value);
                    builder.add(key, value);
                }
            } else {
                new Exception("参数的键值对长度不统一,键数组长度为:" + params.length + ",值数组长度为:" + names.length).printStackTrace();
            }

        }
        execute(url, callback, builder);
    }

    /**
     * Each value becomes text by concatenation, so a null value is sent as the text "null"; the
     * map's iteration order sets the field order.
     */
    public static void request(String url, com.squareup.okhttp.Headers headers, Map<String, Object> params, ResponseCallback callback) {
        com.squareup.okhttp.FormEncodingBuilder builder = new com.squareup.okhttp.FormEncodingBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key, "" + params.get(key));
            }
        }
        execute(url, callback, headers, builder);
    }

    /**
     * Same index pairing as the array overload above, plus the given headers.
     */
    public static void request(String url, com.squareup.okhttp.Headers headers, Object[] params, Object[] names, ResponseCallback callback) {
        com.squareup.okhttp.FormEncodingBuilder builder = new com.squareup.okhttp.FormEncodingBuilder();
        if (params != null && names != null) {
            if (params.length == names.length) {
                for (int i = 0; i < params.length; i++) {
                    String key = params[i].toString();
                    String value = names[i].toString();
                    Logger.logStub("请求参数," + key + ":" + value);
                    builder.add(key, value);
                }
            } else {
                new Exception("参数的键值对长度不统一,键数组长度为:" + params.length + ",值数组长度为:" + names.length).printStackTrace();
            }

        }
        execute(url, callback, headers, builder);
    }

    /**
     * Headers and form fields are checked separately, so a length mismatch in one still lets the
     * other be added.
     */
    public static void request(String url, Object[] headKey, Object[] headValue, Object[] params, Object[] names, ResponseCallback callback) {
        com.squareup.okhttp.FormEncodingBuilder builder = new com.squareup.okhttp.FormEncodingBuilder();
        com.squareup.okhttp.Headers.Builder builder2 = new com.squareup.okhttp.Headers.Builder();
        if (headKey != null && headValue != null) {
            if (headKey.length == headValue.length) {
                for (int i = 0; i < headKey.length; i++) {
                    builder2 = builder2.add(headKey[i].toString(), headValue[i].toString());
                }
            } else {
                new Exception("请求头的键值对长度不统一,键数组长度为:" + headKey.length + ",值数组长度为:" + headValue.length).printStackTrace();
            }
        }

        if (params != null && names != null) {
            if (params.length == names.length) {
                for (int i = 0; i < params.length; i++) {
                    String key = params[i].toString();
                    String value = names[i].toString();
                    Logger.logStub("请求参数," + key + ":" + value);
                    builder.add(key, value);
                }
            } else {
                new Exception("请求参数的键值对长度不统一,键数组长度为:" + params.length + ",值数组长度为:" + names.length).printStackTrace();
            }
        }
        execute(url, callback, builder2.build(), builder);
    }

    /**
     * Delegates with no custom headers.
     */
    private static <W> void execute(String url, ResponseCallback<W> callback, com.squareup.okhttp.FormEncodingBuilder builder) {
        execute(url, callback, null, builder);
    }

    private static <W> void execute(String url, ResponseCallback<W> callback, com.squareup.okhttp.Headers headers, com.squareup.okhttp.FormEncodingBuilder builder) {
        com.squareup.okhttp.Request.Builder requestBuilder = new com.squareup.okhttp.Request.Builder();
        // the url also serves as the request's tag
        requestBuilder.url(serverUrl(url)).post(builder.build()).tag(url);
        if (headers != null) {
            requestBuilder.headers(headers);
        }
        com.squareup.okhttp.Request request = requestBuilder.build();
        // enqueue returns at once; the response is handled later by JsonResponseCallback on an
        // OkHttp thread.
        client.newCall(request).enqueue(new JsonResponseCallback(callback));
    }

    /**
     * Lets the response handler report an exception on mainHandler as error "-1".
     */
    static <W> void postError(Exception e, ResponseCallback<W> callback) {
        mainHandler.post(new ExceptionRunnable(callback, e));
    }

    /**
     * For each request, at most one of onSuccess or onError is posted, followed by onFinish, all
     * on mainHandler's thread. W decides how the response is converted, as read by
     * JsonResponseCallback.
     */
    public interface ResponseCallback<W> {
        void onFinish();

        void onSuccess(W data);

        void onError(String errCd, String msg);
    }

    /**
     * GET with the fields of params (read as in request) in the query string.
     */
    public static void requestGet(String url, Object params, ResponseCallback<String> callback) throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        // HttpUrl.parse returns null for text it cannot parse, and newBuilder then throws. The url
        // is rewritten by serverUrl, but the tag keeps the url as passed.
        com.squareup.okhttp.HttpUrl.Builder query = com.squareup.okhttp.HttpUrl.parse(serverUrl(url)).newBuilder();
        Map<String, String> fields = fieldParams(params);
        for (String key : fields.keySet()) {
            // addQueryParameter appends, so values already in the url's query stay and a repeated
            // name is sent twice.
            query.addQueryParameter(key, fields.get(key));
        }
        get(url, query, callback);
    }

    /**
     * GET with keys and values, paired by index, in the query string.
     */
    public static void requestGet(String url, String[] keys, String[] values, ResponseCallback<String> callback) {
        com.squareup.okhttp.HttpUrl.Builder query = com.squareup.okhttp.HttpUrl.parse(serverUrl(url)).newBuilder();
        for (int i = 0; i < keys.length; i++) {
            // setQueryParameter replaces existing values of the same name, so a key already in the
            // query or repeated in keys keeps only its last value. values must be at least as long
            // as keys.
            query.setQueryParameter(keys[i], values[i]);
        }
        get(url, query, callback);
    }

    /**
     * Tagged with the url as passed, so cancel works with the same string that was used to send
     * the request.
     */
    private static void get(String url, com.squareup.okhttp.HttpUrl.Builder query, ResponseCallback<String> callback) {
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder().url(query.build()).tag(url).build();
        client.newCall(request).enqueue(new JsonResponseCallback(callback));
    }

    /**
     * With the system property shop.server set (e.g. http://127.0.0.1:8765), an http(s) url goes to
     * that server, keeping its path and query; otherwise the url stands.
     */
    public static String serverUrl(String url) {
        // Read on every call, so setting or clearing the property takes effect from the next
        // request.
        String server = System.getProperty("shop.server");
        if (server == null || server.isEmpty() || url == null || !url.startsWith("http")) {
            return url;
        }
        // Skips the scheme's "//" and finds the first slash after the host; with plain http the
        // "//" is at index 5, so the search starts at 7. Everything from that slash on, path and
        // query, is appended to server; with no slash after the host, server is returned alone.
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return server + (path < 0 ? "" : url.substring(path));
    }

    public static void cancel(String tag) {
        // OkHttp cancels each queued or running call whose tag equals this one; execute and get
        // tag with the url as passed.
        client.cancel(tag);
    }

    private static void addFieldParams(Object params, com.squareup.okhttp.FormEncodingBuilder builder) {
        Map<String, String> fields = fieldParams(params);
        for (String name : fields.keySet()) {
            builder.add(name, fields.get(name));
        }
    }

    /**
     * params must not be null. Only fields declared on params's own class are seen, not inherited
     * ones.
     */
    private static Map<String, String> fieldParams(Object params) {
        Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
        Class<? extends Object> cls = params.getClass();
        Field[] fs = cls.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            String name = f.getName();
            String getMethodName = "";
            // Only a primitive boolean uses an is-getter; a Boolean field is read with get. The
            // first letter is capitalized, so a field flag needs isFlag and count needs getCount.
            if ("boolean".equals(f.getType().getName())) {
                getMethodName = "is" + name.substring(0, 1).toUpperCase() + name.substring(1);
            } else {
                getMethodName = "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
            }
            try {
                // getMethod finds only public getters; a field without one prints a
                // NoSuchMethodException and is left out.
                Method m = cls.getMethod(getMethodName);
                // A null getter result becomes the text "null". getDeclaredFields has no
                // guaranteed order, so the LinkedHashMap keeps whatever order reflection gives.
                String value = String.valueOf(m.invoke(params));
                // Values equal to AppConstants.DEFAULT_ID_TEXT are treated as unset and not sent.
                if (!AppConstants.DEFAULT_ID_TEXT.equals(value)) {
                    fields.put(name, value);
                    Logger.logStub("请求参数," + name + ":" + value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return fields;
    }
}
