/*
 * Converts the extracted data JSON text to the callback's declared type with
 * JsonUtils.fromJsonType and passes the result to onSuccess, on the thread that runs it.
 */
package common.utils;

import java.lang.reflect.Type;

class SuccessParsedRunnable implements Runnable {
    final JsonResponseCallback owner;
    final String jsonData;
    final Type type;

    SuccessParsedRunnable(JsonResponseCallback owner, String jsonData, Type type) {
        this.owner = owner;
        this.jsonData = jsonData;
        this.type = type;
    }

    public void run() {
        owner.callback.onSuccess(JsonUtils.fromJsonType(jsonData, type));
    }
}
