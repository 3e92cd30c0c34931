/*
 * Shows the stored user's photo, username and masked phone number, and lets the user change the
 * photo or open a name editor. Tapping the photo row opens a dimmed bottom popup whose listeners
 * check a permission and launch the gallery or camera, or close the popup. Permission replies come
 * back through onRequestPermissionsResult, and images through onActivityResult, which decodes
 * them, saves a compressed copy and hands it to LoadPhotoTask.
 */
package com.callalin.anyi.module.userinfo.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.task.LoadPhotoTask;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.modifyusername.view.ModifyUserName;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import common.base.BaseActivity;
import common.ui.RoundImageView;
import common.utils.AppInitializer;
import common.utils.BitmapUtils;
import common.utils.DbHolder;
import common.utils.ImageLoader;
import common.utils.Logger;
import common.utils.ScreenUtils;
import common.utils.ToastUtils;
import common.utils.UuidUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用户个人信息
 *
 */

public class UserinfoActivity extends BaseActivity {
    /**
     * Must stay equal to the literal 100 that TakePhotoClickListener passes when requesting camera
     * permission.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    /**
     * Public so PickPhotoClickListener can pass it.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 200;

    private RelativeLayout photoLayout;
    private RelativeLayout usernameLayout;
    private RoundImageView userPhoto;
    private TextView usernameText;
    private TextView phoneText;

    /**
     * Null when no popup is showing: showPopupWindow creates a new one on each call and
     * dismissPopupWindow clears it after dismissing.
     */
    private PopupWindow popupWindow;

    private TextView traditionSellView;
    private TextView onekeySellView;
    private TextView cancelView;
    /**
     * Request codes for the gallery and camera launches, checked in onActivityResult; the name
     * editor uses the separate code 1.
     */
    private static final int REQUEST_PICK_IMAGE = 1000;
    private static final int REQUEST_CAPTURE_IMAGE = 1001;
    private static final int REQUEST_RESERVED = 1002;

    /**
     * File-system path of the picked image, taken from the media DATA column or the raw URI path.
     */
    private String photoPath;
    /**
     * Empty file the camera app is told to write into; it is kept across recreation through
     * onSaveInstanceState.
     */
    private File cameraFile;

    @Override
    public void initParmers() {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_userinfo);

        usernameLayout = (RelativeLayout) this.findViewById(R.id.rl_update_username);
        photoLayout = (RelativeLayout) this.findViewById(R.id.rl_update_photo);
        userPhoto = (RoundImageView) this.findViewById(R.id.iv_userphoto);
        usernameText = (TextView) this.findViewById(R.id.tv_update_username);
        phoneText = (TextView) this.findViewById(R.id.tv_update_phone_no);
    }

    @Override
    public void initValues() {
        loadUserInfo();

        // The activity itself is the listener for both rows; onClickable switches on the clicked
        // view id.
        photoLayout.setOnClickListener(this);
        usernameLayout.setOnClickListener(this);
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int id) {
        switch (id) {
            case R.id.rl_update_photo:
                showPopupWindow(photoLayout);
                break;
            case R.id.rl_update_username:
                // Request code 1 pairs with the result code 1 checked in onActivityResult, which
                // then re-reads the username.
                Intent intent = new Intent(this, ModifyUserName.class);
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        DbUtils dbUtils = DbHolder.getDbInstance();

        try {
            // Only the first UserInfo row is read; if there is none, the views keep their layout
            // defaults.
            UserInfo userInfo = dbUtils.findFirst(UserInfo.class);
            if (userInfo != null) {
                // An empty address and the literal text "null" both fall back to the bundled
                // default picture.
                if (TextUtils.isEmpty(userInfo.getPhoto_address()) || "null".equals(userInfo.getPhoto_address())) {
                    userPhoto.setImageResource(R.drawable.default_userphoto);
                } else {
                    ImageLoader.displayImage(this, userInfo.getPhoto_address() + "!small", userPhoto);
                }
                usernameText.setText(userInfo.getUsername());
                String phone_no = userInfo.getPhone_no();
                // Keeps three characters at each end and masks the middle, e.g. 13812345678
                // becomes 138*****678; a null number, or one shorter than three characters, makes
                // this line throw.
                String linkPhone = phone_no.substring(0, 3) + "*****"
                        + phone_no.substring(phone_no.length() - 3, phone_no.length());
                phoneText.setText(linkPhone);

            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改头像
     */
    private void showPopupWindow(View anchor) {
        // A fresh popup view and fresh listeners are built on every call, so the three TextView
        // fields point at the newest popup's views.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.layout_popupwindow, null, false);

        TextView choiceView = (TextView) popupWindow_view.findViewById(R.id.tv_popupwindow_choice);
        choiceView.setOnClickListener(new ChoiceClickListener(this));

        traditionSellView = (TextView) popupWindow_view.findViewById(R.id.tv_tradition_sell);
        traditionSellView.setOnClickListener(new PickPhotoClickListener(this));

        onekeySellView = (TextView) popupWindow_view.findViewById(R.id.tv_onekey_sell);
        onekeySellView.setOnClickListener(new TakePhotoClickListener(this));

        cancelView = (TextView) popupWindow_view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new CancelClickListener(this));

        // Width is the screen width minus 40 pixels; passing true makes the popup focusable.
        popupWindow = new PopupWindow(popupWindow_view, ScreenUtils.getScreenWidth(this) - 40, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window behind the popup; dismissPopupWindow is what sets alpha back to
        // 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popupWindow.setAnimationStyle(R.style.AnimationFade);

        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // 非取消按钮，popupWindow 以外部区域事件监听
        popupWindow_view.setOnTouchListener(new OutsideTouchListener(this));

    }

    final void openCamera() {
        // A UUID-based name gives each capture its own file in the app directory; a failed
        // createNewFile is only logged, and the camera is still launched.
        cameraFile = new File(AppInitializer.getFileDir(getPackageName()).getAbsolutePath() + File.separator + UuidUtils.generateUuid() + ".png");
        try {
            cameraFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        intent.putExtra("return-data", true);
        // With EXTRA_OUTPUT set, the camera writes the full image to cameraFile, which is why
        // onActivityResult reads that file rather than the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }


    final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    // 关闭PopupWindow
    final void dismissPopupWindow() {
        // Dismisses only a showing popup but always restores full opacity, so it can be called
        // when no popup exists, as onActivityResult does.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // Each request asks for one permission, so only the first result matters; an empty
                // array, as after a cancelled request, counts as denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    ToastUtils.showToast(this, "已获得打开相机权限");
                } else {
                    ToastUtils.showToast(this, "未获得打开相机权限");
                }
                break;
            case REQUEST_STORAGE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                    ToastUtils.showToast(this, "已获得打开相册权限");
                } else {
                    ToastUtils.showToast(this, "未获得打开相册权限");
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.logStub("onActivityResult");
        // Runs first so the dim is cleared for every result, including cancelled picks and the
        // name editor's.
        dismissPopupWindow();

        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri selectedImage = data.getData();
                Logger.logStub("onActivityResult+相册选择完成后");
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Resolves the content URI to a file path through the DATA column; if the query
                // returns no cursor, the URI's own path is used.
                Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
                if (cursor == null) {
                    photoPath = selectedImage.getPath();
                } else {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    photoPath = cursor.getString(column_index);
                }
                // BitmapUtils is given 300 by 300; if the file cannot be decoded, handling of the
                // gallery result ends here.
                Bitmap bitmap = BitmapUtils.decodeBitmap(photoPath, 300, 300);

                if (bitmap == null) {

                    return;
                }
                //保存图片
                String preFix = UuidUtils.generateUuid();
                String fileName = preFix + ".png";

                // The compressed copy goes to a new UUID-named file, leaving the picked original
                // untouched.
                String filePath = AppInitializer.getFileDir(getPackageName()).getAbsolutePath() + File.separator + fileName;
                saveBitmap(filePath, BitmapUtils.compressBitmap(bitmap, 300));
                File file = new File(filePath);

                // LoadPhotoTask starts only if saving produced the file; it receives both the
                // saved path and the decoded bitmap.
                if (file.exists()) {
                    new LoadPhotoTask(this, filePath, userPhoto, bitmap).execute();
                }
            }
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Log.i("TestFile",
                        "SD card is not avaiable/writeable right now.");
                return;
            }

            // cameraFile is set by openCamera, or by onRestoreInstanceState after the activity was
            // recreated.
            File file = new File(cameraFile.getAbsolutePath());
            Bitmap bitmap = BitmapUtils.decodeBitmap(cameraFile.getAbsolutePath(), 300, 300);
            if (bitmap == null) {
                return;
            }
            // The compressed image overwrites the captured file in place, unlike the gallery
            // branch, which writes a new file.
            saveBitmap(cameraFile.getAbsolutePath(), BitmapUtils.compressBitmap(bitmap, 300));
            if (file.exists()) {
                new LoadPhotoTask(this, file.toString(), userPhoto, bitmap).execute();
            }
        }

        // Reached when ModifyUserName, started with request code 1, returns result code 1.
        if (requestCode == 1 && resultCode == 1) {
            refreshUsername();
        }

    }


    private void saveBitmap(String filePath, Bitmap bitmap) {
        File file = new File(filePath);
        // Missing parent directories are created; when the parent already exists, the
        // FileOutputStream below creates the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(filePath);
            // Encoded as JPEG at quality 100; the finally block flushes and closes the stream
            // whether or not compress succeeds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            // Only the path is saved, under the key "cameraFile", which onRestoreInstanceState
            // reads back.
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("cameraFile");
        if (path != null) {
            cameraFile = new File(path);
        }
    }

    // 刷新用户名显示
    private void refreshUsername() {
        DbUtils dbUtils = DbHolder.getDbInstance();

        try {
            UserInfo userInfo = dbUtils.findFirst(UserInfo.class);
            if (userInfo != null) {
                // Only the username is refreshed; the photo and phone views stay as loaded.
                usernameText.setText(userInfo.getUsername());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
