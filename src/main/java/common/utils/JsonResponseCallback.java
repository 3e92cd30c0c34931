/*
 * Turns each OkHttp response into calls on a ResponseCallback, each made through
 * HttpUtils.mainHandler. A body whose err_cd is "0" leads to onSuccess, any other err_cd goes to
 * ErrorCodeRunnable, and bad JSON or other exceptions go to postError. FinishRunnable is posted
 * last in the finally block, so onFinish follows the outcome in handler order. A network failure
 * instead posts RetryRunnable.
 */
package common.utils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonResponseCallback implements com.squareup.okhttp.Callback {
    final HttpUtils.ResponseCallback callback;

    JsonResponseCallback(HttpUtils.ResponseCallback callback) {
        this.callback = callback;
    }

    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        Logger.logStub("请求地址:" + request.urlString());
        e.printStackTrace();
        HttpUtils.mainHandler.post(new RetryRunnable(this));
    }

    /**
     * The HTTP status is not checked; any body is parsed as JSON.
     */
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        try {
            String responseStringValue = response.body().string();
            Logger.logStub("请求地址:" + response.request().urlString());
            Logger.logStub("响应json:" + responseStringValue);
            JSONObject json = new JSONObject(responseStringValue);
            if ("0".equals(json.getString("err_cd"))) {
                // The payload type comes from the callback class's first directly implemented
                // interface, so the callback must be, for example, an anonymous class of
                // ResponseCallback<Foo>; a raw implementation makes the cast fail and lands in
                // postError.
                ParameterizedType superClass = (ParameterizedType) callback.getClass().getGenericInterfaces()[0];
                Type type = superClass.getActualTypeArguments()[0];
                if (type.toString().equals("class java.lang.String")) {
                    HttpUtils.mainHandler.post(new SuccessStringRunnable(this, json));
                } else {
                    String jsonStr;
                    //服务器传回json后的处理
                    try {
                        // data is used as an array if it is one; otherwise as an object, using its
                        // rows array when present. A missing data makes getJSONObject throw, which
                        // escapes the inner catch and reaches postError.
                        jsonStr = json.getJSONArray("data").toString();
                    } catch (Exception e) {
                        JSONObject dataObj = json.getJSONObject("data");
                        if (dataObj.has("rows")) {
                            jsonStr = dataObj.getJSONArray("rows").toString();
                        } else {
                            jsonStr = dataObj.toString();
                        }
                    }
                    HttpUtils.mainHandler.post(new SuccessParsedRunnable(this, jsonStr, type));
                }
            } else {
                HttpUtils.mainHandler.post(new ErrorCodeRunnable(this, json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            HttpUtils.postError(e,callback);
        } catch (Exception e) {
            e.printStackTrace();
            HttpUtils.postError(e,callback);
        } finally {
            HttpUtils.mainHandler.post(new FinishRunnable(this));
        }
    }

}
