/*
 * Handles the server's reply to the profile update that LoadPhotoTask sends. On success it writes
 * the uploaded url into the session user, saves that one column locally and shows the reply's
 * hint. On error it shows the server's message.
 */
package com.callalin.anyi.task;

import com.callalin.anyi.bean.UserInfo;
import com.lidroid.xutils.exception.DbException;

import common.utils.DbHolder;
import common.utils.HttpUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器记下新头像后，本地用户的 photo_address 也改为它。
 */
class AvatarUpdateCallback implements HttpUtils.ResponseCallback<String> {
    final LoadPhotoTask task;
    final String url;

    AvatarUpdateCallback(LoadPhotoTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public void onSuccess(String resultJson) {
        UserInfo userInfo = UserSession.getUserInfo();
        // When no user is in the session, nothing is stored, but the hint is still shown.
        if (userInfo != null) {
            userInfo.setPhoto_address(url);
            try {
                // Only the photo_address column is written, so other local fields of the user row
                // are left as they are.
                DbHolder.getDbInstance().update(userInfo, "photo_address");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // If the reply is not JSON or has no "hint" key, JSONException is only logged and no toast
        // appears.
        try {
            ToastUtils.showToast(task.context, new JSONObject(resultJson).getString("hint"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code, String msg) {
        ToastUtils.showToast(task.context, msg);
    }

    @Override
    public void onFinish() {
    }
}
