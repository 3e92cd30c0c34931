/*
 * Hands the whole response object, err_cd included and not only data, to onSuccess as JSON text;
 * chosen when the callback's type argument is String.
 */
package common.utils;

import org.json.JSONObject;

class SuccessStringRunnable implements Runnable {
    final JsonResponseCallback owner;
    final JSONObject json;

    SuccessStringRunnable(JsonResponseCallback owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    public void run() {
        owner.callback.onSuccess(json.toString());
    }
}
