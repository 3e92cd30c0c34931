/*
 * Shows a user's on-shelf items: the current user's own, or another user's when type_publish_list
 * is 4. It offers pull-to-refresh paging, hiding, editing, detail navigation and sharing. Intent
 * extras choose the user id and list type. PublishPresenter loads pages whose callbacks call
 * showItems or showError, and hide results return through onItemDeleted or showMessage. pageIndex
 * is shared with the reload and refresh listeners, and a StatusHolder posted on EventBus reloads
 * page 1.
 */
package com.callalin.anyi.module.mypublish.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.PublishAdapter;
import com.callalin.anyi.bean.MyPublish;
import com.callalin.anyi.bean.PublishBookDetail;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.mypublish.presenter.PublishPresenter;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import common.base.BaseActivity;
import common.event.StatusHolder;
import common.ui.datacontent.IEmptyLayout.OnClickEmptyLayoutListener;
import common.ui.datacontent.IFailLayout.OnClickReloadButtonListener;
import common.utils.Navigator;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布和他人发布
 */
public class MyPublishActivity extends BaseActivity implements AdapterView.OnItemClickListener, PublishAdapter.OnItemActionListener, PublishListView {
    private PullToRefreshListView listView;
    /**
     * Package-private, like items, userIdArg and pageIndex, so the listener classes in this
     * package can start loads and reset paging.
     */
    PublishPresenter presenter;
    private TextView soldOutView;
    private PublishAdapter adapter;
    /**
     * From the type_publish_list extra; it defaults to -1 when absent, and 4 selects the
     * other-user layout.
     */
    private int listType;
    private UserInfo currentUser;

    List<MyPublish> items;
    /**
     * From the user_id extra, 0 when absent. This user's items are listed and the id builds the
     * share link.
     */
    int userIdArg;
    int pageIndex = 1;
    final UMSocialService shareApi = UMServiceFactory.getUMSocialService("com.umeng.share");

    @Override
    public void initParmers() {
        presenter = new PublishPresenter(this);
        items = new ArrayList<>();
        userIdArg = getIntent().getIntExtra("user_id", 0);
        listType = getIntent().getIntExtra("type_publish_list", -1);

        EventBus.getDefault().register(this);
        currentUser = UserSession.getUserInfo();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mypublish);
        listView = (PullToRefreshListView) findViewById(R.id.ptr_listView);
        initPtrText(listView);

        soldOutView = (TextView) findViewById(R.id.tv_goods_soldout);
        // The own-list adapter gets type 0; the other-user adapter gets type 4, with the sold-out
        // link hidden.
        int type = 0;
        if (listType == 4) {//他人的发布
            this.getTopbar().setTitleText("他的发布");
            soldOutView.setVisibility(View.GONE);
            adapter = new PublishAdapter(this, items, 4);
        } else {
            adapter = new PublishAdapter(this, items, type);
        }
        listView.setAdapter(adapter);

        OnClickReloadButtonListener reloadButtonListener = new MyPublishReloadListener(this);
        OnClickEmptyLayoutListener emptyListener = new EmptyLayoutClickListener(this);
        int resId = R.drawable.default_goods;
        // The own list keeps default_goods as its empty image, while another user, or no session
        // user, gets him_no_goods. For example, userIdArg 17 with current user 17 keeps
        // default_goods.
        if (currentUser != null && userIdArg == currentUser.getUser_id()) {
            resId = R.drawable.default_goods;
        } else {
            resId = R.drawable.him_no_goods;
        }

        initGlobalFrameLayout(reloadButtonListener, emptyListener, resId);

        listView.setOnRefreshListener(new PullRefreshListener(this));

        showLoadingView();

    }

    @Override
    public void initValues() {
        // Resets pageIndex to 1 as it requests the first page.
        presenter.loadOnShelfItems(userIdArg, pageIndex = 1);
        adapter.setOnItemActionListener(this);
        setOnClickListener(this, R.id.tv_goods_soldout);

        listView.setOnItemClickListener(this);
        getTopbar().setOnControlOneListener(new TopbarControlListener(this));

    }

    final void shareMyPublishes() {
        String baseUrl = "http://app.example/ne/user/items_share.html?user_id=";
        // The count covers only items loaded so far, e.g. 20 after two pages of 10.
        String desc = "他有" + items.size() + "个不错的闲置在售，快看看有没有你需要的......";
        // For example, userIdArg 17 makes the share link end in user_id=17.
        String shareUrlStr = baseUrl + userIdArg;
        UMImage shareImage = new UMImage(this, R.drawable.icon_app);
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setTitle("");
        weixinContent.setShareContent(desc);
        weixinContent.setTargetUrl(shareUrlStr);
        weixinContent.setShareImage(shareImage);
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(desc);
        circleMedia.setTitle(desc);
        circleMedia.setShareImage(shareImage);
        circleMedia.setTargetUrl(shareUrlStr);
        SinaShareContent sinaContent = new SinaShareContent();
        // No target URL is set on the Sina content, so the link is appended to its text instead.
        sinaContent.setShareContent(desc + shareUrlStr);
        sinaContent.setShareImage(new UMImage(this, "http://app.example/ne/static/img/logo.png"));
        shareApi.getConfig().setSsoHandler(new SinaSsoHandler());
        // Drops TENCENT and limits the panel to SINA, WEIXIN and WEIXIN_CIRCLE; each gets its
        // content below before openShare shows the panel.
        shareApi.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
        shareApi.getConfig().setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);

        shareApi.setShareMedia(weixinContent);
        shareApi.setShareMedia(circleMedia);
        shareApi.setShareMedia(sinaContent);
        shareApi.openShare(this, false);
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int viewId) {
        // Only the sold-out text view is handled here; it opens the off-shelf screen.
        switch (viewId) {
            case R.id.tv_goods_soldout://查看下架产品
                startActivity(new Intent(this, ItemDownshelfActivity.class));
                break;
        }
    }

    @Override
    public void showItems(List<MyPublish> books, int page) {
        listView.onRefreshComplete();
        // Page 1 replaces the list and later pages append; an empty page shows a toast but keeps
        // earlier rows.
        if (page == 1) {
            items.clear();
            items.addAll(books);
        } else {
            items.addAll(books);
        }
        adapter.notifyDataSetChanged();

        if (books.size() == 0)
            ToastUtils.showToast(this, "没有更多数据");
        // The empty or real layout follows the whole list, not just the page received.
        if (items.size() == 0)
            showEmptyView();
        else
            showRealView();
    }

    @Override
    public void showError(String retCode, String error) {
        showFailView();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onItemDeleted(String message, int position) {
        // Called by HideItemCallback after the server answers; message is empty when the body was
        // not JSON.
        ToastUtils.showToast(this, message);
        items.remove(position);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showMessage(String code, String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onHideClick(int position) {
        MyPublish publish = items.get(position);
        // The row index rides along in HideItemCallback, so onItemDeleted removes the matching
        // row.
        presenter.hideItemAt(publish.getId(), position);
    }

    @Override
    public void onEditClick(int position) {
        MyPublish publish = items.get(position);
        openPublishDetail(publish);
    }

    private void openPublishDetail(MyPublish publish) {
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("intent_key_goods_id", publish.getId());
        startActivity(intent);
    }

    /**
     * Copies a MyPublish into a PublishBookDetail and stores it in the intent under
     * "PublishBookDetail", the class's simple name. It requires non-null item communities and sku.
     */
    private void putPublishDetail(Intent intent, MyPublish publish) {
        PublishBookDetail mpd = new PublishBookDetail();
        List<MyPublish.Item_communities> tmp = publish.getItem_communities();
        List<PublishBookDetail.Community> tmpcomu = new ArrayList<>();
        for (int i = 0; i < tmp.size(); i++) {
            PublishBookDetail md2 = new PublishBookDetail();
            // Community is an inner class, so each one needs an enclosing PublishBookDetail
            // instance; a fresh one is made per community for that alone.
            PublishBookDetail.Community u2 = md2.new Community(tmp.get(i).getId(), tmp.get(i).getName());
            tmpcomu.add(u2);
        }
        mpd.setCommunities(tmpcomu);
        mpd.setElaboration(publish.getElaboration());
        mpd.setFineness(publish.getFineness());
        mpd.setFineness_name(publish.getFineness_name());
        mpd.setId(publish.getId());
        mpd.setImgs(publish.getImgs());
        mpd.setSale_price(publish.getSale_price());
        // sku
        MyPublish.Sku s = publish.getSku();
        PublishBookDetail pub = new PublishBookDetail();
        // Sku is also inner and is built from a separate instance; the MyPublish sku's id goes
        // into sku_id.
        PublishBookDetail.Sku sk = pub.new Sku();
        sk.setSku_id(s.getId());
        sk.setName(s.getName());
        sk.setJd_sku_price(s.getJd_sku_price());
        sk.setOriginal_price(s.getOriginal_price());
        sk.setOther_id(s.getOther_id());
        mpd.setSku(sk);
        mpd.setTitle(publish.getTitle());
        intent.putExtra(PublishBookDetail.class.getSimpleName(), mpd);
    }

    /**
     * EventBus delivers posted StatusHolder events here; when enabled, page 1 is reloaded and
     * pageIndex is reset.
     */
    public void onEvent(StatusHolder holder) {
        if (holder.getEnabled()) {
            presenter.loadOnShelfItems(userIdArg, pageIndex = 1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts one leading row before the first item, so row 1 maps to items[0].
        MyPublish m = items.get(position - 1);
        Navigator.openGoodsDetail(this, m.getId());
    }
}
