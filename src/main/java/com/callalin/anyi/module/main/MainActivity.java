package com.callalin.anyi.module.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.Community;
import com.callalin.anyi.module.community.view.CommunityActivity;
import com.callalin.anyi.module.main.home.view.HomeFragment;
import com.callalin.anyi.module.main.me.api.UnreadListener;
import com.callalin.anyi.module.main.me.view.MeFragment;
import com.callalin.anyi.module.main.publish.view.PublishFragment;

import common.base.BaseFragmentActivity;
import common.utils.AppConstants;
import common.utils.CommunityCache;
import de.greenrobot.event.EventBus;

/**
 * 主页：首页、发布、我的三个标签
 */
public class MainActivity extends BaseFragmentActivity implements UnreadListener {

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_publish, R.id.tab_me};

    private Fragment[] fragments;
    private MeTabListener meTabListener;

    public interface MeTabListener {
        void onMeTabSelected();
    }

    public void setMeTabListener(MeTabListener meTabListener) {
        this.meTabListener = meTabListener;
    }

    @Override
    public void initParmers() {
        fragments = new Fragment[]{new HomeFragment(), new PublishFragment(), new MeFragment()};
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_main);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commit();
    }

    @Override
    public void initValues() {
        setOnClickListener(this, TAB_IDS);
        selectTab(0);
        // 首次进入没有缓存的社区时先选社区
        if (CommunityCache.getCurrentCommunity() == null) {
            Intent intent = new Intent(this, CommunityActivity.class);
            intent.putExtra(AppConstants.KEY_COMMUNITY, AppConstants.REQ_1004);
            intent.putExtra(AppConstants.KEY_IS_FIRST_ENTER_APP, true);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // CommunityActivity reopens this screen with the chosen community
        Community community = (Community) intent.getSerializableExtra(Community.class.getSimpleName());
        if (community != null) {
            selectTab(0);
            EventBus.getDefault().post(community);
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        transaction.commit();
        if (index == 2 && meTabListener != null) {
            meTabListener.onMeTabSelected();
        }
    }

    @Override
    public void onUnreadChanged(boolean hasUnread) {
        if (hasUnread) {
            setVisiable(R.id.iv_me_dot);
        } else {
            setGone(R.id.iv_me_dot);
        }
    }

    @Override
    public void onClickable(int id) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == id) {
                selectTab(i);
            }
        }
    }

    @Override
    public void releaseOnDestory() {
    }
}
