/*
 * Chains three asynchronous steps. It decodes the photo in the background, then on the UI thread
 * shows it and starts the upload. When the upload succeeds, it sends user_id and the new url to
 * the user update endpoint, and AvatarUpdateCallback handles that reply. An upload failure is
 * shown as a toast.
 */
package com.callalin.anyi.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.callalin.anyi.bean.UserInfo;

import common.ui.RoundImageView;
import common.utils.AppConstants;
import common.utils.BitmapUtils;
import common.utils.HttpUtils;
import common.utils.ImageUploader;
import common.utils.ToastUtils;
import common.utils.UserSession;

import java.io.File;

/**
 * 显示选好的头像（path 处压缩后的文件，读不出时用 bitmap），再上传它，
 * 并把上传后的地址存为用户的 photo_address（服务器和本地数据库）。
 */
public class LoadPhotoTask extends AsyncTask<Void, Void, Bitmap> implements ImageUploader.UploadCallback {

    /**
     * Package-visible so AvatarUpdateCallback can show its toasts with it.
     */
    final Context context;
    private final String path;
    private final RoundImageView photoView;
    private final Bitmap bitmap;

    public LoadPhotoTask(Context context, String path, RoundImageView photoView, Bitmap bitmap) {
        this.context = context;
        this.path = path;
        this.photoView = photoView;
        this.bitmap = bitmap;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Bitmap saved = BitmapUtils.decodeFile(new File(path));
        // Falls back to the bitmap passed in when decoding the file yields null.
        return saved != null ? saved : bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap photo) {
        photoView.setImageBitmap(photo);
        // Upload starts only after the photo is shown, and this task receives the upload
        // callbacks.
        ImageUploader.upload(new File(path), this);
    }

    @Override
    public void onSuccess(String url) {
        UserInfo userInfo = UserSession.getUserInfo();
        // Keys and values are paired by index; the numeric user id is sent as a string.
        HttpUtils.request(AppConstants.URL_USER_UPDATE, UserSession.createAuthorizedRequest(),
                new String[]{"user_id", "photo_address"},
                new String[]{"" + userInfo.getUser_id(), url}, new AvatarUpdateCallback(this, url));
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void onProgress(long current, long total) {
    }
}
