/*
 * Trust-relations screen: two buttons open RelationShipListActivity in one of two modes, and a
 * ContactsFragment shows phone-book contacts. A per-user flag in the "userflag" preferences
 * records whether the phone book was uploaded; while it is false, a dialog offers the upload each
 * time the screen is created. Uploading needs READ_CONTACTS, requested on demand, then reads phone
 * rows from the contacts provider and sends them through RelationshipPresenter; its success
 * callback sets the flag and reloads the fragment.
 */
package com.callalin.anyi.module.relationship.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.PhoneContact;
import com.callalin.anyi.module.relationship.presenter.RelationshipPresenter;

import common.base.BaseActivity;
import common.utils.ToastUtils;
import common.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信赖：信赖列表入口和联系人列表。首次进入时询问是否上传手机通讯录。
 */
public class RelationShipActivity extends BaseActivity implements RelationShipView {
    private static final int REQUEST_READ_CONTACTS = 1;
    private RelationshipPresenter presenter;
    private ContactsFragment contactsFragment;
    private SharedPreferences userPrefs;

    @Override
    public void initParmers() {
        presenter = new RelationshipPresenter(this);
        userPrefs = getSharedPreferences("userflag", MODE_PRIVATE);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_relationship);
    }

    @Override
    public void initValues() {
        setOnClickListener(this, R.id.tv_my_reliable, R.id.tv_relied_me);
        contactsFragment = new ContactsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_contacts, contactsFragment).commit();
        // The key includes the user id, so another user logging in on the same device is asked
        // again.
        if (!userPrefs.getBoolean(uploadedKey(), false)) {
            showSyncDialog();
        }
    }

    @Override
    public void releaseOnDestory() {
    }

    @Override
    public void onClickable(int id) {
        switch (id) {
            case R.id.tv_my_reliable:
                // The list screen gets "type_relation" 0 from the my-reliable entry and 1 from the
                // relied-me entry.
                openRelationList(0);
                break;
            case R.id.tv_relied_me:
                openRelationList(1);
                break;
            default:
                break;
        }
    }

    private void openRelationList(int type) {
        Intent intent = new Intent(this, RelationShipListActivity.class);
        intent.putExtra("type_relation", type);
        startActivity(intent);
    }

    private String uploadedKey() {
        // For user 42 this gives "contacts_uploaded_42".
        return "contacts_uploaded_" + UserSession.getUserInfo().getUser_id();
    }

    private void showSyncDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("上传通讯录")
                .setMessage("上传手机通讯录，看看哪些联系人也在这里")
                .setNegativeButton("取消", null)
                .setPositiveButton("上传", null)
                .show();
        // getButton returns null before show(), so the listener is attached afterwards; a listener
        // set this way does not dismiss the dialog by itself, and the dialog is passed to it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RelationShipDialogClickListener(this, dialog));
    }

    /**
     * 没有通讯录权限时先申请，授权后再上传；通讯录为空时不上传
     */
    void syncContactsIfNeeded() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Without permission this only asks and returns; onRequestPermissionsResult calls back
            // in on grant, and a denial leaves the flag unset so the dialog appears next time.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
            return;
        }
        List<PhoneContact> contacts = getPhoneContacts();
        // An empty phone book sends nothing and so never sets the uploaded flag.
        if (!contacts.isEmpty()) {
            presenter.addContacts(UserSession.getUserInfo().getUser_id(), contacts);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            syncContactsIfNeeded();
        }
    }

    @Override
    public List<PhoneContact> getPhoneContacts() {
        List<PhoneContact> contacts = new ArrayList<>();
        // The projection order fixes the column indices below, 0 for name and 1 for number; each
        // row is one phone number, so a contact with two numbers yields two entries.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor yields an empty list, which syncContactsIfNeeded treats as nothing to
        // upload.
        if (cursor == null) {
            return contacts;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String number = cursor.getString(1);
            // 没有名字的用号码作名字（列表按名字取首字母）
            contacts.add(new PhoneContact(TextUtils.isEmpty(name) ? number : name, number));
        }
        cursor.close();
        return contacts;
    }

    @Override
    public void showContacts(List<ContactBean> contacts) {
    }

    // 上传成功
    @Override
    public void onNothingLoaded() {
        // The flag is set only on upload success; apply writes it asynchronously.
        userPrefs.edit().putBoolean(uploadedKey(), true).apply();
        contactsFragment.reloadContacts();
    }

    @Override
    public void onLoadFailed(String code, String msg) {
        ToastUtils.showToast(this, msg);
    }
}
