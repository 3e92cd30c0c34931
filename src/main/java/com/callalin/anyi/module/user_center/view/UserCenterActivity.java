/*
 * Shows another user's profile page. It reads the target id from the intent, asks the presenter
 * for the anonymous or the visitor profile depending on whether someone is logged in, and fills
 * the header, communities, up to three published items and trust counts from the reply. In the
 * logged-in case it also derives reliableState from the trust list. The trust button sends
 * setReliable or setCommon according to that state, and onReliableChanged flips the state after
 * success and may post an EventBus event. Failures switch to the fail layout, whose reload button
 * calls loadData again.
 */
package com.callalin.anyi.module.user_center.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.ItemsEntity;
import com.callalin.anyi.bean.OwnerUserInfo_login;
import com.callalin.anyi.bean.OwnerUserInfo_unlogin;
import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.module.mypublish.view.MyPublishActivity;
import com.callalin.anyi.module.relationship.view.RelationShipListActivity;
import com.callalin.anyi.module.user_center.presenter.UserCenterPresenter;

import common.base.BaseActivity;
import common.ui.CircleImageView;
import common.utils.ContactNameFormatter;
import common.utils.ImageLoader;
import common.utils.ScreenUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserCenterActivity extends BaseActivity implements UserCenterView {

    private RelativeLayout headerLayout, trustListLayout;
    private LinearLayout publishContainer, trustContainer;
    private TextView nameView, communitiesView, publishCountView;
    private TextView trustCountView, trustPeopleView, reliableButton;
    private CircleImageView photoView;
    private ImageView backgroundView;
    private UserCenterPresenter presenter;
    private com.lidroid.xutils.BitmapUtils bitmapUtils;
    /**
     * userId is the profile owner from the intent, or -1 when absent; currentUserId is the
     * logged-in viewer, or -1 when nobody is logged in.
     */
    private int userId, currentUserId;
    /**
     * The value is 0 until showLoginProfile runs, then 1 for not trusted and 2 for trusted; only 1
     * and 2 make the button do anything.
     */
    private int reliableState;//设置信赖状态的标示
    /**
     * Name of the page that opened this one, from the "key" extra; onReliableChanged posts events
     * only for two values of it.
     */
    private String fromPage;
    private StateListener listener;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void initParmers() {
        presenter = new UserCenterPresenter(this);
        userId = getIntent().getIntExtra("intent_key_user_id", -1);
        // Resolved once here, so a login made while this screen is open is not picked up until the
        // activity is recreated.
        currentUserId = UserSession.isLoggedIn() ? UserSession.getUserInfo().getUser_id() : -1;
        fromPage = getIntent().getStringExtra("key");
        bitmapUtils = new com.lidroid.xutils.BitmapUtils(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_user_center);
        nameView = (TextView) findViewById(R.id.tv_user_center_name);
        photoView = (CircleImageView) findViewById(R.id.iv_user_center_photo);
        communitiesView = (TextView) findViewById(R.id.tv_user_center_communities);
        trustCountView = (TextView) findViewById(R.id.tv_turst_count);
        publishCountView = (TextView) findViewById(R.id.tv_user_center_publish_count);
        publishContainer = (LinearLayout) findViewById(R.id.ll_user_center_container);
        backgroundView = (ImageView) findViewById(R.id.iv_user_center_fastblur);
        trustContainer = (LinearLayout) findViewById(R.id.ll_trust_people);
        trustPeopleView = (TextView) findViewById(R.id.tv1_trust_people);
        reliableButton = (TextView) findViewById(R.id.tv_is_reliable);
        trustListLayout = (RelativeLayout) findViewById(R.id.layout_trust_list);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_layout_header);
        // The header is made square with its side equal to the screen width, e.g. 1080 by 1080 on
        // a 1080-pixel-wide screen.
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        headerLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void initValues() {
        // The loading view is replaced only when a profile arrives (showRealView) or an error does
        // (showFailView).
        showLoadingView();
        loadData();
        initGlobalFrameLayout(new ReloadClickListener(this));
        setOnClickListener(this, R.id.btn_user_center_logout,
                R.id.layout_publish_list, R.id.tv_is_reliable, R.id.layout_trust_list);
    }

    /**
     * Chooses the request by login state. With both ids known it loads the visitor profile, and
     * with only the owner id it loads the anonymous one; with userId -1 no request is made.
     */
    final void loadData() {
        if (userId != -1 && currentUserId != -1)
            presenter.loadVisitorProfile(userId, currentUserId);
        else if (userId != -1 && currentUserId == -1)
            presenter.loadProfile(userId);
    }

    @Override
    public void releaseOnDestory() {
    }

    @Override
    public void onClickable(int onClickViewId) {
        switch (onClickViewId) {
            case R.id.btn_user_center_logout:
                finish();
                break;
            case R.id.tv_is_reliable://设置为信赖
                toggleReliable();
                break;
            case R.id.layout_publish_list://TA发布的列表
                openPublishList();
                break;
            case R.id.layout_trust_list://信赖里的列表
                if (userId != -1)
                    openTrustList(userId);
                break;
            default:
                break;
        }
    }

    /**
     * reliableState 1 sends a trust request and 2 an untrust request; at 0, before a visitor
     * profile has loaded, the tap does nothing. The server gets the session's user id rather than
     * currentUserId.
     */
    private void toggleReliable() {
        switch (reliableState) {
            case 1://未信赖
                presenter.setReliable(currentUserId, userId);
                break;
            case 2://信赖
                presenter.setCommon(currentUserId, userId);
                break;
            default:
                break;
        }
    }

    private void openPublishList() {
        Intent intent = new Intent(this, MyPublishActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("type_publish_list", 4);
        startActivity(intent);
    }

    private void openTrustList(int ownerUserId) {
        Intent intent = new Intent(this, RelationShipListActivity.class);
        intent.putExtra("type_relation", 2);
        intent.putExtra("owner_id", ownerUserId);
        startActivity(intent);
    }

    /**
     * Joins the community names with 、 and no trailing separator, so A, B, C gives A、B、C. A null
     * list leaves the text untouched, and an empty one shows the prefix alone.
     */
    private void showCommunities(List<MyCommunity> list) {
        if (list == null) {
            return;
        }
        String communities = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                communities += list.get(i).getCommunity().getName();
            } else {
                communities += list.get(i).getCommunity().getName() + "、";
            }
        }
        communitiesView.setText("TA加入的社区有" + communities);
    }

    /**
     * Adds at most three item cards to publishContainer. Each card's width is (screen width - 60 -
     * 88) / 3 in integer pixels: on a 1080-pixel screen that is 932 / 3 = 310. The first card has
     * a left margin of 30 and the others 44, so the row spans 30 + 310 + 44 + 310 + 44 + 310 =
     * 1048 pixels.
     */
    private void showPublishItems(List<ItemsEntity> list) {
        int count = list.size() > 3 ? 3 : list.size();
        for (int i = 0; i < count; i++) {
            // Inflated without a parent, so the root's layout attributes are dropped and the
            // params passed to addView give the card its size.
            View view = LayoutInflater.from(UserCenterActivity.this)
                    .inflate(R.layout.item_user_center_publish, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_publish_photo);
            // The cast relies on the image's parent in the item layout being a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = (ScreenUtils.getScreenWidth(this) - 60 - 44 * 2) / 3;
            layoutParams.height = (ScreenUtils.getScreenWidth(this) - 60 - 44 * 2) / 3;
            imageView.setLayoutParams(layoutParams);
            TextView textView = (TextView) view.findViewById(R.id.tv_publish_title);
            ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
            layoutParams1.width = (ScreenUtils.getScreenWidth(this) - 60 - 44 * 2) / 3;
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(layoutParams1);
            textView.setText(list.get(i).getTitle());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    ((ScreenUtils.getScreenWidth(this) - 60 - 44 * 2) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                params.setMargins(30, 0, 0, 30);
            } else {
                params.setMargins(44, 0, 0, 30);
            }
            publishContainer.addView(view, params);
            // Only the first image URL of each item is loaded, with the !medium suffix appended.
            Glide.with(this).load(list.get(i).getImgs().get(0) + "!medium").placeholder(R.drawable.default_bg).centerCrop()
                    .into(imageView);
        }
        // Binds a listener to every child of the container and relies on child i being the card
        // for list item i.
        bindItemClicks(publishContainer, list);
    }

    private void bindItemClicks(LinearLayout layout, List<ItemsEntity> items) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setOnClickListener(new ItemClickListener(this, items, i));
        }
    }

    @Override
    public void showUnloginProfile(OwnerUserInfo_unlogin userUnLoginInfo) {
        // A null profile leaves the screen as it is, loading view included.
        if (userUnLoginInfo != null) {
            showRealView();
            reliableButton.setVisibility(View.GONE);//未登录情况，隐藏信赖按钮
            nameView.setText(ContactNameFormatter.formatName(this, userId, userUnLoginInfo.getUsername()));
            // The photo is skipped when it is empty or the text "null". The fixed CDN image is
            // displayed as is, and any other address gets !medium appended; the background
            // receives the unsuffixed address, blurred through FastBlurCallback.
            if (!TextUtils.isEmpty(userUnLoginInfo.getPhoto_address())
                    && !"null".equals(userUnLoginInfo.getPhoto_address())) {
                if ("http://cdn.app.example/ne/static/img/toux.png".equals(userUnLoginInfo.getPhoto_address())) {
                    ImageLoader.display(this, "http://cdn.app.example/ne/static/img/toux.png", photoView);
                } else {
                    ImageLoader.display(this, userUnLoginInfo.getPhoto_address() + "!medium", photoView);
                }
                bitmapUtils.display(backgroundView, userUnLoginInfo.getPhoto_address(), new FastBlurCallback(this));
            }
            showCommunities(userUnLoginInfo.getUser_communities());
            showPublishItems(userUnLoginInfo.getItems());
            publishCountView.setText(userUnLoginInfo.getItem_count() + "");
            // The trust count is the size of the set-reliable user list, not a separate field from
            // the reply.
            trustCountView.setText(userUnLoginInfo.getSet_reliable_users().size() + "");
        }
    }

    @Override
    public void showLoginProfile(OwnerUserInfo_login userLoginInfo) {
        if (userLoginInfo != null) {
            showRealView();
            // Works out reliableState by searching the owner's trust list for the viewer. For
            // example, ids [7, 12] with currentUserId 12 give 2 and the cancel label; no match or
            // an empty list gives 1 and the set label.
            int number = userLoginInfo.getSet_reliable_users().size();
            if (number > 0) {
                boolean isAdd = true;
                for (int i = 0; i < number; i++) {
                    if (currentUserId == userLoginInfo.getSet_reliable_users().get(i).getUser_id()) {
                        reliableState = 2;//信赖
                        reliableButton.setText("取消信赖");
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    reliableState = 1;//非信赖
                    reliableButton.setText("设置信赖");
                }
            } else {
                reliableState = 1;//非信赖
                reliableButton.setText("设置信赖");
            }
            nameView.setText(ContactNameFormatter.formatName(
                    this, userId, userLoginInfo.getUsername()));
            if (!TextUtils.isEmpty(userLoginInfo.getPhoto_address())
                    && !"null".equals(userLoginInfo.getPhoto_address())) {
                if ("http://cdn.app.example/ne/static/img/toux.png".equals(userLoginInfo.getPhoto_address())) {
                    ImageLoader.display(this, "http://cdn.app.example/ne/static/img/toux.png", photoView);
                } else {
                    ImageLoader.display(this, userLoginInfo.getPhoto_address() + "!medium", photoView);
                }
                // Same photo handling as showUnloginProfile, but the blur goes through
                // LoginFastBlurCallback.
                bitmapUtils.display(backgroundView, userLoginInfo.getPhoto_address(), new LoginFastBlurCallback(this));
            }
            showCommunities(userLoginInfo.getUser_communities());
            showPublishItems(userLoginInfo.getItems());
            publishCountView.setText(userLoginInfo.getItem_count() + "");
            trustCountView.setText(userLoginInfo.getSet_reliable_users().size() + "");
            // The shared-contacts line appears only when visitor_know_contacts is non-empty;
            // otherwise trustContainer keeps its visibility from the layout.
            if (userLoginInfo.getVisitor_know_contacts().size() != 0
                    && userLoginInfo.getVisitor_know_contacts().size() > 0) {
                String trustPeople = "";
                // At most three names are listed, joined with 、, for example A、B、C.
                int count = userLoginInfo.getVisitor_know_contacts().size() > 3 ?
                        3 : userLoginInfo.getVisitor_know_contacts().size();
                for (int i = 0; i < count; i++) {
                    String name = ContactNameFormatter.formatName(this,
                            userLoginInfo.getVisitor_know_contacts().get(i).getUser_id(),
                            userLoginInfo.getVisitor_know_contacts().get(i).getContact_name());
                    if (i != count - 1) {
                        trustPeople = trustPeople + name + "、";
                    } else {
                        trustPeople = trustPeople + name;
                    }
                }
                // With more than three contacts, the sentence adds 等 and the total count. text
                // equals text1 up to the count, so its length is where the highlight starts, and a
                // total of 12 gives a two-character span.
                if (userLoginInfo.getVisitor_know_contacts().size() > 3) {
                    String text = "您的联系人好友中" + trustPeople + "等";
                    String text1 = "您的联系人好友中" + trustPeople + "等" +
                            userLoginInfo.getVisitor_know_contacts().size() + "人信赖他";
                    SpannableStringBuilder style = new SpannableStringBuilder(text1);
                    // Colors every digit of the count right after 等.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a58")), text.length(),
                            text.length() + String.valueOf(userLoginInfo.getVisitor_know_contacts().size()).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    trustPeopleView.setText(style);
                } else {
                    String text = "您的联系人好友中" + trustPeople;
                    String text1 = "您的联系人好友中" + trustPeople + "信赖他";
                    trustPeopleView.setText(text1);
                }
                trustContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String title, String errorMessage) {
        // The title argument is not displayed; only the message is toasted before the fail layout
        // replaces the content.
        ToastUtils.showToast(this, errorMessage);
        showFailView();
    }

    //根据状态去改变信赖状态
    @Override
    public void onReliableChanged() {
        // Both trust callbacks call this only after the server accepted the change, so the state
        // and label flip here rather than at tap time. Type 0 is posted after trusting and type 1
        // after untrusting, and only when fromPage is RelationShipListActivity or
        // ContactsFragment.
        switch (reliableState) {
            case 1://把未信赖设置为信赖
                reliableState = 2;
                reliableButton.setText("取消信赖");
                if ("RelationShipListActivity".equals(fromPage) || "ContactsFragment".equals(fromPage)) {
                    ContactBean contactBean = new ContactBean();
                    contactBean.setType(0);
                    EventBus.getDefault().post(contactBean);
                }
                break;
            case 2://把信赖取消为非信赖
                reliableState = 1;
                reliableButton.setText("设置信赖");
                if ("RelationShipListActivity".equals(fromPage) || "ContactsFragment".equals(fromPage)) {
                    ContactBean contactBean = new ContactBean();
                    contactBean.setType(1);
                    EventBus.getDefault().post(contactBean);
                }
                break;
            default:
                break;
        }
    }

    public interface StateListener {
        void onChanged();
    }

}
