/*
 * Contact list fragment with an alphabet side bar. It loads either phone-book contacts or platform
 * contacts through RelationshipApi and remembers which in loadType, so an EventBus ContactBean
 * event repeats the same load. renderContacts turns a sorted list into sectioned rows, builds a
 * new adapter and fills the side bar with the letters found. A host sets loadType and
 * changeListener before adding the fragment, since initValues reads them.
 */
package com.callalin.anyi.module.relationship.view;

import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.ContactListAdapter;
import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.module.relationship.api.RelationshipApi;
import com.callalin.anyi.module.relationship.api.RelationshipApiImpl;
import com.hb.views.PinnedSectionListView;

import common.base.BaseFragment;
import common.ui.SideBar;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表（按首字母分组，右侧字母条）。
 */
public class ContactsFragment extends BaseFragment {
    ContactListAdapter contactsAdapter;
    PinnedSectionListView listView;
    /**
     * 最近一次加载：1 通讯录联系人，2 平台联系人；重新加载时照做
     */
    int loadType;
    /**
     * 设为信赖后的回调（新朋友页用）
     */
    ContactListAdapter.OnDataChangedListener changeListener;
    private SideBar sideBar;
    private RelationshipApi api;

    @Override
    public void initParmers() {
        api = new RelationshipApiImpl();
        // Registered here and unregistered in releaseOnDestory, so onEvent fires only between
        // those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        inject(R.layout.fragment_contacts);
        listView = getView(R.id.listview_contacts, PinnedSectionListView.class);
        sideBar = getView(R.id.sidebar_contacts, SideBar.class);
        sideBar.setTextView(getView(R.id.tv_contacts_letter, TextView.class));
    }

    @Override
    public void initValues() {
        initGlobalFrameLayout(new ReloadClickListener(this), new EmptyClickListener(this), 0);
        sideBar.setOnTouchingLetterChangedListener(new ContactsSideBarListener(this));
        // 新朋友页先设 loadType 为 2
        if (loadType == 2) {
            loadPlatformContacts(UserSession.getUserInfo().getUser_id());
        } else {
            // The default loadType of 0 also lands here and loads the phone book.
            reloadContacts();
        }
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int id) {
    }

    /**
     * 手机通讯录里的联系人
     */
    void reloadContacts() {
        loadType = 1;
        showLoadingView();
        api.loadContacts(UserSession.getUserInfo().getUser_id(), false, true, new PhoneContactsCallback(this));
    }

    /**
     * 使用平台的联系人
     */
    void loadPlatformContacts(int userId) {
        loadType = 2;
        showLoadingView();
        // Same call as reloadContacts with the two boolean flags swapped and a different callback.
        api.loadContacts(userId, true, false, new ReliableContactsCallback(this));
    }

    /**
     * contacts 已按首字母排好；每组前插入字母行
     */
    void renderContacts(List<ContactBean> contacts) {
        // An empty list shows the empty view and leaves any previous adapter in place.
        if (contacts.isEmpty()) {
            showEmptyView();
            return;
        }
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            String letter = contacts.get(i).getFirstLetter();
            if (!letters.contains(letter)) {
                letters.add(letter);
                // Inserting at i pushes the current contact to i+1, where the next pass finds its
                // letter already known; the caller's list is changed in place. Example: [Amy, Ann,
                // Bob] becomes [A, Amy, Ann, B, Bob] with letters [A, B]. A letter that reappears
                // after another group gets no second header.
                contacts.add(i, new ContactBean(letter, true));
            }
        }
        contactsAdapter = new ContactListAdapter(getActivity(), contacts);
        contactsAdapter.setFilterText("ContactsFragment");
        contactsAdapter.setOnDataChangedListener(changeListener);
        listView.setAdapter(contactsAdapter);
        sideBar.setLetterList(letters);
        sideBar.invalidate();
        showRealView();
    }

    // UserCenterActivity（key 为 ContactsFragment）改了信赖状态后重新加载
    public void onEvent(ContactBean event) {
        if (loadType == 2) {
            loadPlatformContacts(UserSession.getUserInfo().getUser_id());
        } else {
            reloadContacts();
        }
    }
}
