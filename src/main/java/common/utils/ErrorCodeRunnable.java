package common.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorCodeRunnable implements Runnable {
    final JsonResponseCallback owner;
    final JSONObject json;

    ErrorCodeRunnable(JsonResponseCallback owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    /**
     * Prefers hint over err_desc. If err_cd is missing, or both hint and err_desc are, the
     * JSONException is only printed and onError never runs.
     */
    public void run() {
        try {
            owner.callback.onError(json.getString("err_cd"), !TextUtils.isEmpty(json.optString("hint")) ? json.optString("hint") : json.getString("err_desc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
