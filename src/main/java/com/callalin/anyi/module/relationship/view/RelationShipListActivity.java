/*
 * Shows one of three trust lists (people the user trusts, people who trust the user, or people who
 * trust another user) in a letter-sectioned list with a side bar. relationType from the intent
 * picks the title, the presenter call and the empty-layout image. The activity passes itself to
 * the presenter as its RelationShipView, and results arrive through showContacts and onLoadFailed.
 * Reloads come from the fail layout, from an "isNeedReload" result from the new-friend screen, and
 * from ContactBean events posted on EventBus.
 */
package com.callalin.anyi.module.relationship.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.ContactListAdapter;
import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.PhoneContact;
import com.callalin.anyi.module.relationship.presenter.RelationshipPresenter;
import com.hb.views.PinnedSectionListView;

import common.base.BaseActivity;
import common.ui.SideBar;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelationShipListActivity extends BaseActivity implements RelationShipView {
    /**
     * 0 is the user's trusted list, 1 is users who trust the user, and 2 is users who trust
     * ownerId; the listeners in this package read it too.
     */
    int relationType;
    RelationshipPresenter presenter;
    PinnedSectionListView listView;
    /**
     * Holds -1 when no "owner_id" extra was passed; only type 2 uses it.
     */
    int ownerId;
    ContactListAdapter adapter;
    private TextView newFriendButton;
    private SideBar sideBar;
    private SimpleDateFormat dateFormat;
    /**
     * Letters of the current sections in list order, given to the side bar and rebuilt on each
     * showContacts.
     */
    private List<String> letters;
    @Override
    public void initParmers() {
        // Registering here is paired with unregistering in releaseOnDestory, so onEvent fires only
        // between the two.
        EventBus.getDefault().register(this);
        presenter = new RelationshipPresenter(this);
        relationType = getIntent().getIntExtra("type_relation", 0);
        ownerId = getIntent().getIntExtra("owner_id", -1);
        letters = new ArrayList<String>();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_relationship_list);
        newFriendButton = (TextView) findViewById(R.id.tv_new_friend);
        listView = (PinnedSectionListView) findViewById(R.id.listview_relation_list);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        sideBar.setTextView((TextView) findViewById(R.id.tv_letter_onchoose));
    }

    @Override
    public void initValues() {
        // The fail and empty layouts get this activity's listeners, and the empty-layout image
        // follows relationType through getBackgroundRes.
        initGlobalFrameLayout(new RelationListReloadListener(this),
                new RelationListEmptyListener(this), getBackgroundRes(relationType));

        switch (relationType) {
            case 0:
                this.getTopbar().setTitleText("我信赖的");
                newFriendButton.setVisibility(View.VISIBLE);
                presenter.loadReliable(UserSession.getUserInfo().getUser_id());
                break;
            case 1:
                this.getTopbar().setTitleText("信赖我的");
                newFriendButton.setVisibility(View.GONE);
                presenter.loadRelied(UserSession.getUserInfo().getUser_id());
                break;
            case 2:
                this.getTopbar().setTitleText("信赖他的");
                newFriendButton.setVisibility(View.GONE);
                // With no owner id, nothing is requested, so only the loading view shown below is
                // set.
                if (ownerId != -1)
                    presenter.loadRelied(ownerId);
                break;
            default:
                break;

        }
        sideBar.setOnTouchingLetterChangedListener(new RelationListSideBarListener(this));
        showLoadingView();
        // Taps on tv_new_friend come back through onClickable.
        setOnClickListener(this, R.id.tv_new_friend);
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int resid) {
        switch (resid) {
            case R.id.tv_new_friend:
                openNewFriend();
                break;
            default:
                break;
        }
    }

    private void openNewFriend() {
        // Request code 0 is what onActivityResult checks before reloading.
        startActivityForResult(new Intent(this, NewFriendActivity.class), 0);
    }

    @Override
    public void showContacts(List<ContactBean> contacts) {
        // An empty result switches to the empty view and leaves the adapter and side bar
        // unchanged.
        if (contacts.size() == 0) showEmptyView();
        if (contacts != null && contacts.size() != 0) {
            Map<String, String> map = new HashMap<>();
            letters.clear();
            // insert a section header before the first contact of each letter
            for (int i = 0; i < contacts.size(); i++) {
                String sss = contacts.get(i).getFirstLetter();
                // Each letter gets one header before its first contact; contacts form a single
                // group under it only when they arrive sorted by letter.
                if (!map.containsKey(sss)) {
                    map.put(sss, sss);
                    contacts.add(i, new ContactBean(sss, true));
                    letters.add(sss);
                }
            }
            // The adapter is rebuilt on each call over the caller's list, which now holds both
            // headers and contacts.
            adapter = new ContactListAdapter(this, contacts, relationType);
            adapter.setFilterText("RelationShipListActivity");
            // letters follows header order, so the side bar lists the letters in the same order as
            // the list.
            sideBar.setLetterList(letters);
            sideBar.invalidate();
            listView.setAdapter(adapter);
            showRealView();
        }
    }

    @Override
    public List<PhoneContact> getPhoneContacts() {
        return null;
    }

    @Override
    public void onLoadFailed(String code, final String msg) {
        showFailView();
    }

    @Override
    public void onNothingLoaded() {
    }

    /**
     * EventBus delivers each ContactBean post to this method by its onEvent name while the
     * activity is registered.
     */
    public void onEvent(ContactBean event) {
        // 资料页改了信赖状态（事件也可能来自新朋友页的列表）：只有"我信赖的"随之变，重新加载
        if (relationType == 0) {
            presenter.loadReliable(UserSession.getUserInfo().getUser_id());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches openNewFriend, and result code 0 is Activity.RESULT_CANCELED; a
        // reload also needs "isNeedReload" set to true in the returned data, and type 2 is never
        // reloaded here.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            if (data.getBooleanExtra("isNeedReload", false)) {
                switch (relationType) {
                    case 0:
                        presenter.loadReliable(UserSession.getUserInfo().getUser_id());
                        break;
                    case 1:
                        presenter.loadRelied(UserSession.getUserInfo().getUser_id());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Chooses the empty-layout image: type 0 gets woxinlai2x, types 1 and 2 keep xinlaiwoempty,
     * and any other type gets back.
     */
    private int getBackgroundRes(int type) {
        int resid = R.drawable.xinlaiwoempty;
        switch (type) {
            case 0:
                resid = R.drawable.woxinlai2x;
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                resid = R.drawable.back;
                break;
        }
        return resid;
    }
}
