/*
 * New-friend screen: hosts a ContactsFragment set to platform contacts, and a popup for adding a
 * contact by name and phone. Tapping the search bar slides the content up by the title bar height
 * and NewFriendAnimListener takes over; dismissing the popup calls closeSearch to restore the
 * title bar. Adding goes through RelationshipPresenter, whose success callback onNothingLoaded
 * closes the popup and reloads the fragment's platform list.
 */
package com.callalin.anyi.module.relationship.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.PhoneContact;
import com.callalin.anyi.module.relationship.presenter.RelationshipPresenter;

import common.base.BaseActivity;
import common.utils.ScreenUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import java.util.Collections;
import java.util.List;

/**
 * 新朋友：通讯录里用本应用的人（未信赖的标"新"，可设为信赖），并可按手机号添加联系人。
 * 点搜索栏时标题栏上移，弹出输入框。
 */
public class NewFriendActivity extends BaseActivity implements RelationShipView {
    View contentLayout;
    View titleBarLayout;
    PopupWindow searchPopup;
    int statusBarTop;
    int titleBarHeight;
    private EditText nameEdit;
    private EditText phoneEdit;
    private RelationshipPresenter presenter;
    private ContactsFragment contactsFragment;

    @Override
    public void initParmers() {
        presenter = new RelationshipPresenter(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_new_friend);
        titleBarLayout = getTopbar();
        contentLayout = findViewById(R.id.ll_new_friend_content);
        // The popup view is inflated once and reused; its two buttons use this activity as
        // listener, and onClickable handles their ids along with the search bar's.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_new_friend, null);
        nameEdit = (EditText) popupView.findViewById(R.id.et_new_friend_name);
        phoneEdit = (EditText) popupView.findViewById(R.id.et_new_friend_phone);
        popupView.findViewById(R.id.btn_new_friend_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.btn_new_friend_add).setOnClickListener(this);
        // Created focusable so the popup's edit texts can take input, with an explicit white
        // background.
        searchPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        searchPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        searchPopup.setOnDismissListener(new NewFriendDismissListener(this));
    }

    @Override
    public void initValues() {
        setOnClickListener(this, R.id.tv_new_friend_search);
        contactsFragment = new ContactsFragment();
        // Both fields are set before the commit, so the fragment's initValues already sees type 2
        // and loads platform contacts first.
        contactsFragment.loadType = 2;
        contactsFragment.changeListener = new NewFriendChangedListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_new_friend_contacts, contactsFragment).commit();
    }

    @Override
    public void releaseOnDestory() {
    }

    @Override
    public void onClickable(int id) {
        switch (id) {
            case R.id.tv_new_friend_search:
                openSearch();
                break;
            case R.id.btn_new_friend_cancel:
                searchPopup.dismiss();
                break;
            case R.id.btn_new_friend_add:
                addFriend();
                break;
            default:
                break;
        }
    }

    // 内容上移一个标题栏高度，动画结束后（NewFriendAnimListener）弹出输入框
    private void openSearch() {
        // Sizes are read on each open, after layout, since getHeight returns 0 before the view is
        // measured.
        titleBarHeight = titleBarLayout.getHeight();
        statusBarTop = ScreenUtils.getStatusBarHeight(this);
        // Moves from y 0 to minus the title bar height over 200 ms; with a 48-pixel bar the
        // content ends 48 pixels higher.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -titleBarHeight);
        animation.setDuration(200);
        animation.setAnimationListener(new NewFriendAnimListener(this));
        contentLayout.startAnimation(animation);
    }

    // 输入框关闭后标题栏复原
    void closeSearch() {
        // Resets padding to zero and makes the bar visible; it runs through the dismiss listener
        // on every dismiss, including cancel and a successful add.
        titleBarLayout.setPadding(0, 0, 0, 0);
        titleBarLayout.setVisibility(View.VISIBLE);
    }

    private void addFriend() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty and nothing is
        // sent.
        if (name.isEmpty() || phone.isEmpty()) {
            ToastUtils.showToast(this, "请填写姓名和手机号");
            return;
        }
        presenter.addContacts(UserSession.getUserInfo().getUser_id(),
                Collections.singletonList(new PhoneContact(name, phone)));
    }

    @Override
    public void showContacts(List<ContactBean> contacts) {
    }

    @Override
    public List<PhoneContact> getPhoneContacts() {
        return null;
    }

    // 添加成功，列表重新加载（是本应用用户的会出现在列表里）
    @Override
    public void onNothingLoaded() {
        ToastUtils.showToast(this, "已添加");
        searchPopup.dismiss();
        // Dismissing first also restores the title bar before the list reloads.
        contactsFragment.loadPlatformContacts(UserSession.getUserInfo().getUser_id());
    }

    @Override
    public void onLoadFailed(String code, String msg) {
        ToastUtils.showToast(this, msg);
    }
}
