package com.callalin.anyi.module.main.me.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.module.feedback.view.FeedbackActivity;
import com.callalin.anyi.module.login.view.LoginAcvitivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.main.me.api.UnreadListener;
import com.callalin.anyi.module.main.me.presenter.MePresenter;
import com.callalin.anyi.module.message.view.MessageActivity;
import com.callalin.anyi.module.mycommunity.view.MyCommunityActivity;
import com.callalin.anyi.module.mypublish.view.MyPublishActivity;
import com.callalin.anyi.module.order_list.view.OrderListActivity;
import com.callalin.anyi.module.relationship.view.RelationShipActivity;
import com.callalin.anyi.module.setting.view.SettingActivity;
import com.callalin.anyi.module.userinfo.view.UserinfoActivity;
import com.lidroid.xutils.BitmapUtils;

import common.base.BaseFragment;
import common.event.FlagSet;
import common.ui.RoundImageView;
import common.utils.ImageLoader;
import common.utils.PushManager;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

public class MeFragment extends BaseFragment implements MainActivity.MeTabListener, MeView {

    MePresenter presenter;

    private Button loginButton;
    private RelativeLayout headerContainer;
    private RoundImageView userPhoto;
    private TextView usernameText;
    private ImageView blurImage;
    private RelativeLayout headerLayout;

    private BitmapUtils bitmapUtils;

    private TextView saleCountText, buyCountText;
    private MainActivity mainActivity;
    private ImageView messageIcon;
    private UnreadListener unreadListener;


    boolean pendingUserRefresh = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
        unreadListener=(UnreadListener)context;
        mainActivity.setMeTabListener(this);
    }

    @Override
    public void initParmers() {
        presenter = new MePresenter(this);
        bitmapUtils = new BitmapUtils(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {

        inject(R.layout.tabhost_me);
        loginButton = getView(R.id.btn_user_login, Button.class);
        headerContainer = (RelativeLayout) rootView.findViewById(R.id.rl_user_header_container);
        userPhoto = (RoundImageView) rootView.findViewById(R.id.iv_user_photo);
        usernameText = (TextView) rootView.findViewById(R.id.tv_user_username);
        blurImage = (ImageView) rootView.findViewById(R.id.iv_fastblur);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.layout_header);
        messageIcon = (ImageView) rootView.findViewById(R.id.iv_user_messages);
        buyCountText = (TextView) rootView.findViewById(R.id.tv_count_buy);
        saleCountText = (TextView) rootView.findViewById(R.id.tv_count_sale);

    }

    @Override
    public void initValues() {

        loginButton.setOnClickListener(new LoginClickListener(this));

        refreshUser();

        userPhoto.setOnClickListener(this);
        setOnClickListener(this, R.id.iv_user_messages, R.id.rl_user_buy, R.id.rl_user_sale);
        setOnClickListener(this, R.id.tv_mypublish, R.id.tv_mycommunity, R.id.tv_mytrust, R.id.tv_feedback, R.id.tv_setting);

        PushManager.getInstance().setCallback(new RefreshListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int id) {

        switch (id) {
            case R.id.iv_user_messages:
                startMessage(hasNewMessage);
                break;
            case R.id.iv_user_photo://转userinfo
                Intent intentUserinfo = new Intent(getActivity(), UserinfoActivity.class);
                pendingUserRefresh = true;
                startActivity(intentUserinfo);
                break;

            case R.id.rl_user_buy:
                startOrderList(1);
                break;

            case R.id.rl_user_sale:
                startOrderList(2);
                break;

            case R.id.tv_mypublish:
                if (UserSession.isLoggedIn()) {
                    startMyPublish();
                } else {
                    startLogin("intent_goto_mypublish");
                }

                break;
            case R.id.tv_mycommunity:
                if (UserSession.isLoggedIn()) {
                    startMyCommunity();
                } else {
                    startLogin("intent_goto_mycommunity");
                }
                break;
            case R.id.tv_mytrust:
                if (UserSession.isLoggedIn()) {
                    openPage(RelationShipActivity.class);
                } else {
                    startLogin("intent_goto_relationship");
                }

                break;
            case R.id.tv_setting:
                openPage(SettingActivity.class);
                break;
            case R.id.tv_feedback:
                openPage(FeedbackActivity.class);
                break;
        }
    }

    private void startMyCommunity() {
        Intent intent = new Intent(getActivity(), MyCommunityActivity.class);
        intent.putExtra("intent_key_mycommunity", 1000);
        startActivity(intent);
    }


    private void startMyPublish() {
        Intent intent = new Intent(getActivity(), MyPublishActivity.class);
        intent.putExtra("user_id", UserSession.getUserInfo().getUser_id());
        intent.putExtra("type_publish_list", 3);
        startActivity(intent);
    }

    private void startMessage(boolean hn) {
        Intent intent2 = new Intent(getActivity(), MessageActivity.class);
        pendingMessageReload = true;
        intent2.putExtra("hasNewMessage", hn);
        startActivity(intent2);

    }

    private void startOrderList(int order) {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("intent_key_order_type", order);
        pendingOrderReload = true;
        startActivity(intent);
    }

    private void startLogin(String goto_type) {
        Intent intent = new Intent(getActivity(), LoginAcvitivity.class);
        intent.putExtra("intent_goto_where", goto_type);
        startActivity(intent);
    }

    private void openPage(Class<?> page) {
        startActivity(new Intent(getActivity(), page));
    }

    public void onEvent(FlagSet fs) {
        refreshUser();
        if (fs.getFlagB()) {
            startMyCommunity();
        } else if (fs.getFlagA()) {
            startMyPublish();
        } else if (fs.getFlagC()) {
            openPage(RelationShipActivity.class);
        }
    }

    private void refreshUser() {

        if (UserSession.isLoggedIn()) {
            loginButton.setVisibility(View.GONE);
            headerContainer.setVisibility(View.VISIBLE);


            bitmapUtils.display(blurImage, UserSession.getUserInfo().getPhoto_address(), new PhotoLoadCallback(this));

            userPhoto.setImageResource(R.drawable.default_userphoto);
            if (!TextUtils.isEmpty(UserSession.getUserInfo().getPhoto_address()) && !"null".equals(UserSession.getUserInfo().getPhoto_address())) {
                if ("http://pre-cdn.example/ne/static/img/toux.png".equals(UserSession.getUserInfo().getPhoto_address())) {
                    ImageLoader.displayImage(this, "http://pre-cdn.example/ne/static/img/toux.png", userPhoto);
                } else {
                    ImageLoader.displayImage(this, UserSession.getUserInfo().getPhoto_address() + "!medium", userPhoto);
                }
            }

            usernameText.setText(UserSession.getUserInfo().getUsername());
            presenter.loadUnreadStatus();
            presenter.loadOrderCounts();
        } else {
            loginButton.setVisibility(View.VISIBLE);
            headerContainer.setVisibility(View.GONE);
            // 退出后不再显示上一个用户的订单数和未读消息
            showOrderCounts(0, 0);
            showUnreadStatus(false);
        }

    }

    @Override
    public void onMeTabSelected() {
        if (UserSession.isLoggedIn()) {
            presenter.loadUnreadStatus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingUserRefresh) {
            refreshUser();
        }
        pendingUserRefresh = false;


        if (pendingMessageReload && presenter != null) {
            presenter.loadUnreadStatus();
        }
        pendingMessageReload = false;


        if (pendingOrderReload && presenter != null) {
            presenter.loadOrderCounts();
        }
        pendingOrderReload = false;
    }

    private boolean hasNewMessage = false;

    @Override

    public void showUnreadStatus(boolean status) {

        try {
            hasNewMessage = status;
            if (status) {
                messageIcon.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.youxiaoxi));
            } else {
                messageIcon.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.xiaoxi));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(unreadListener!=null){
            unreadListener.onUnreadChanged(status);
        }

    }

    @Override
    public void showOrderCounts(int buy, int sale) {
        if (buy == 0) {
            buyCountText.setVisibility(View.GONE);
        } else {
            buyCountText.setVisibility(View.VISIBLE);
            buyCountText.setText(buy + "");
        }

        if (sale == 0) {
            saleCountText.setVisibility(View.GONE);
        } else {
            saleCountText.setVisibility(View.VISIBLE);
            saleCountText.setText(sale + "");
        }

    }

    private boolean pendingMessageReload = false;
    private boolean pendingOrderReload = false;

    @Override
    public void onStop() {
        super.onStop();
    }
}
