/*
 * Shows one goods item and lets visitors comment on it or start buying it, while its owner gets
 * take-down and edit buttons instead. The item id from the intent drives a GoodsDetailPresenter
 * load, and its showGoodsDetail callback stores the result in goodsDetail. That callback fills the
 * banner, prices, tags, communities and property fragment, then asks GoodsCommentPresenter for
 * comments, of which at most ten appear on screen. Most handlers read goodsDetail, so they depend
 * on that first callback having arrived. Login state and owner id decide which buttons show; this
 * is checked after each load and on resume, and EventBus events received while registered trigger
 * fresh loads.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.BannerAdapter;
import com.callalin.anyi.adapter.GoodsCommentAdapter;
import com.callalin.anyi.adapter.TradableCommunityAdapter;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsComment;
import com.callalin.anyi.bean.GoodsDetail;
import com.callalin.anyi.bean.GoodsSaleStatus;
import com.callalin.anyi.bean.PreviewOrder;
import com.callalin.anyi.bean.PublishBookDetail;
import com.callalin.anyi.bean.TradableCommunity;
import com.callalin.anyi.module.goods_detail.presenter.GoodsCommentPresenter;
import com.callalin.anyi.module.goods_detail.presenter.GoodsDetailPresenter;
import com.callalin.anyi.module.login.view.LoginAcvitivity;
import com.callalin.anyi.module.mypublish.presenter.PublishPresenter;
import com.callalin.anyi.module.preview_order.view.PreviewOrderActivity;
import com.callalin.anyi.module.publish.book.view.BrowsePhotoActivity;
import com.callalin.anyi.module.publish.book.view.PublishBookActivity;
import com.callalin.anyi.module.publish.other.view.PublishOtherActivity;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishActivity;
import com.callalin.anyi.request.GoodsCommentListRequest;
import com.callalin.anyi.request.PreviewOrderRequest;
import com.viewpagerindicator.CirclePageIndicator;
import com.wefika.flowlayout.FlowLayout;

import common.base.BaseActivity;
import common.base.BaseFragment2;
import common.event.FlagSet;
import common.event.RefreshGoodsEvent;
import common.event.ReloadGoodsEvent;
import common.event.StatusHolder;
import common.ui.CustomScrollView;
import common.ui.ReMeasureListView;
import common.utils.AppConstants;
import common.utils.ContactNameFormatter;
import common.utils.DimenUtils;
import common.utils.ImageLoader;
import common.utils.KeyboardUtils;
import common.utils.LoadingDialogUtils;
import common.utils.LocationUtils;
import common.utils.Navigator;
import common.utils.NumberFormatUtils;
import common.utils.ScreenUtils;
import common.utils.ShareHelper;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements GoodsCommentView, GoodsDetailView {

    private ViewPager viewPager;
    private CirclePageIndicator indicator;

    private BannerAdapter bannerAdapter;
    private ImageView ownerPhoto;
    private ReMeasureListView communityListView;
    private ReMeasureListView commentListView;

    private GoodsCommentAdapter commentAdapter;
    private FlowLayout advantagesLayout;
    private FlowLayout disadvantagesLayout;
    private TextView saleStatusView;
    private Button orderButton;

    /**
     * Item id read from the intent in initParmers, 0 when the extra is missing; every request on
     * this screen uses it.
     */
    int goodsId;
    GoodsDetailPresenter goodsDetailPresenter;
    private GoodsCommentPresenter commentPresenter;
    private PublishPresenter shelvesPresenter;
    /**
     * Last loaded detail; null until showGoodsDetail runs, which is why shareGoods and the edit
     * paths check it first.
     */
    private GoodsDetail goodsDetail;
    private GoodsCommentListRequest commentListRequest;
    private List<ImageView> bannerImageViews;
    CustomScrollView scrollView;
    EditText commentEdit, replyEdit;
    /**
     * Comments currently shown; after showComments this may be a subList view holding at most
     * maxComments entries.
     */
    List<GoodsComment> comments;
    /**
     * Cap on comments shown here; longer lists are cut and the more-comments link is shown
     * instead.
     */
    private final int maxComments = 10;
    Dialog cannotBuyDialog;
    /**
     * Either the stored location id, when the screen was opened with the by-location flag, or a
     * fixed AppConstants code otherwise; it is baked into previewOrderRequest.
     */
    private int locationId;
    AlertDialog replyDialog;

    /**
     * Built once in initParmers, so every buy attempt sends the same goods id and location id.
     */
    private PreviewOrderRequest previewOrderRequest;

    /**
     * Creates the lists, presenters and requests that the view setup and later callbacks rely on.
     */
    @Override
    public void initParmers() {
        bannerImageViews = new ArrayList<>();
        comments = new ArrayList<>();
        goodsId = getIntent().getIntExtra("intent_key_goods_id", 0);
        goodsDetailPresenter = new GoodsDetailPresenter(this);
        commentPresenter = new GoodsCommentPresenter(this);
        // Comment request for this item, reused for every comment reload, including the one after
        // a comment is sent.
        commentListRequest = new GoodsCommentListRequest("item", goodsId, "true");
        shelvesPresenter = new PublishPresenter(this);
        // The same by-location flag is read again in openPreviewOrder and forwarded to the order
        // screen.
        if (getIntent().getBooleanExtra("intent_key_is_by_location", false)) {
            locationId = LocationUtils.getLocationId(this);
        } else {
            locationId = AppConstants.CODE_NEG_100;
        }
        previewOrderRequest = new PreviewOrderRequest(goodsId, locationId);
        // Registered here and unregistered in releaseOnDestory; the onEvent methods below only
        // receive events while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_goods_detail);
        viewPager = (ViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        ownerPhoto = (ImageView) findViewById(R.id.iv_ownerPhoto);
        communityListView = (ReMeasureListView) findViewById(R.id.lv_community);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        commentEdit = (EditText) findViewById(R.id.et_commentContent);
        commentListView = (ReMeasureListView) findViewById(R.id.lv_comment);
        advantagesLayout = (FlowLayout) findViewById(R.id.flowLayout_advantages);
        disadvantagesLayout = (FlowLayout) findViewById(R.id.flowLayout_disadvantages);
        saleStatusView = (TextView) findViewById(R.id.tv_goods_status);
        orderButton = (Button) findViewById(R.id.btn_order);
        initCannotBuyDialog();
        initGlobalFrameLayout(new GoodsDetailReloadListener(this));
        // Sets the banner height to the screen width, so the pager is as tall as the screen is
        // wide.
        viewPager.getLayoutParams().height = ScreenUtils.getScreenWidth(this);
        setOnClickListener(this, R.id.tv_moreComment);
        commentListView.setOnItemClickListener(new GoodsCommentItemClickListener(this));
        // A click on the comment box goes to GoodsCommentFocusListener; hideCommentDialog later
        // hides its cursor again.
        commentEdit.setOnClickListener(new GoodsCommentFocusListener(this));
    }

    @Override
    public void initValues() {
        setOnClickListener(this, R.id.btn_submit,
                R.id.btn_order, R.id.btn_shelves, R.id.btn_edit, R.id.ll_owner_layout);
        getTopbar().setOnControlOneListener(new GoodsDetailTopbarListener(this));
        initGlobalFrameLayout(new GoodsDetailRetryListener(this));
        // The loading view stays until showGoodsDetail switches to the real view or showLoadError
        // to the fail view.
        showLoadingView();
        loadGoodsDetail();
    }

    /**
     * Shares the loaded item through ShareHelper; before the first load completes it only shows a
     * toast.
     */
    final void shareGoods() {
        if (goodsDetail == null) {
            ToastUtils.showToast(this, "\u672a\u83b7\u53d6\u5230\u5546\u54c1\u4fe1\u606f~");
        } else {
            ShareHelper.shareGoodsDetail(GoodsDetailActivity.this, goodsDetail);
        }
    }


    /**
     * Only starts the request; the result comes back through showGoodsDetail or showLoadError.
     */
    final void loadGoodsDetail() {
        goodsDetailPresenter.loadItem(goodsId);
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes clicks registered in initViews and initValues; submit sends a top-level comment with
     * parent id -1, and the take-down button goes straight to the publish presenter with the goods
     * id.
     */
    @Override
    public void onClickable(int id) {
        switch (id) {
            case R.id.ll_owner_layout:
                openOwnerProfile();
                break;
            case R.id.btn_submit:
                sendComment(commentEdit.getText().toString().trim(), -1);
                break;
            case R.id.tv_moreComment:
                openAllComments();
                break;
            case R.id.btn_order:
                buyGoods();
                break;
            case R.id.btn_shelves:
                shelvesPresenter.hideItem(goodsId);
                break;
            case R.id.btn_edit:
                editGoods();
                break;
        }
    }

    /**
     * Reads the owner's user id from goodsDetail, so it needs a completed load.
     */
    private void openOwnerProfile() {
        Navigator.openUserProfile(this, goodsDetail.getItem().getOwner().getUser_id());
    }

    /**
     * Copies the loaded item into a PublishBookDetail, with its named communities, images, price,
     * text fields and a new Sku filled from the item's sku, and passes it to the book publish
     * screen under the class's simple name.
     */
    private void editAsBook() {
        if (goodsDetail == null) {
            ToastUtils.showToast(this, "\u5546\u54c1\u8be6\u60c5\u672a\u83b7\u53d6\u5230");
        } else {
            Intent intent = new Intent(this, PublishBookActivity.class);
            PublishBookDetail editBook = new PublishBookDetail();
            editBook.setCommunities(buildPublishCommunities(goodsDetail));
            GoodsDetail.Item item = goodsDetail.getItem();
            editBook.setElaboration(item.getElaboration());
            editBook.setFineness(item.getFineness());
            editBook.setFineness_name(item.getFineness_name());
            editBook.setId(item.getId());
            editBook.setImgs(item.getImgs());
            editBook.setSale_price(item.getSale_price());
            GoodsDetail.Item.Sku sku = item.getSku();
            // Sku is an inner class, so it needs an enclosing PublishBookDetail instance; a
            // separate new one is created just for that.
            PublishBookDetail.Sku editSku = new PublishBookDetail().new Sku();
            editSku.setSku_id(sku.getId());
            editSku.setName(sku.getName());
            editSku.setJd_sku_price(sku.getJd_sku_price());
            editSku.setOriginal_price(sku.getOriginal_price());
            editSku.setOther_id(sku.getOther_id());
            editBook.setSku(editSku);
            editBook.setTitle(item.getTitle());
            intent.putExtra(PublishBookDetail.class.getSimpleName(), editBook);
            startActivity(intent);
        }
    }

    /**
     * Builds the same PublishBookDetail as editAsBook but opens the publish screen for other
     * goods.
     */
    private void editAsOther() {
        if (goodsDetail == null) {
            ToastUtils.showToast(this, "\u5546\u54c1\u8be6\u60c5\u672a\u83b7\u53d6\u5230");
        } else {
            Intent intent = new Intent(this, PublishOtherActivity.class);
            PublishBookDetail editBook = new PublishBookDetail();
            editBook.setCommunities(buildPublishCommunities(goodsDetail));
            GoodsDetail.Item item = goodsDetail.getItem();
            editBook.setElaboration(item.getElaboration());
            editBook.setFineness(item.getFineness());
            editBook.setFineness_name(item.getFineness_name());
            editBook.setId(item.getId());
            editBook.setImgs(item.getImgs());
            editBook.setSale_price(item.getSale_price());
            GoodsDetail.Item.Sku sku = item.getSku();
            PublishBookDetail.Sku editSku = new PublishBookDetail().new Sku();
            editSku.setSku_id(sku.getId());
            editSku.setName(sku.getName());
            editSku.setJd_sku_price(sku.getJd_sku_price());
            editSku.setOriginal_price(sku.getOriginal_price());
            editSku.setOther_id(sku.getOther_id());
            editBook.setSku(editSku);
            editBook.setTitle(item.getTitle());
            intent.putExtra(PublishBookDetail.class.getSimpleName(), editBook);
            startActivity(intent);
        }
    }

    /**
     * Passes only the goods id to the publish screen, unlike editAsBook and editAsOther, which
     * pass a filled PublishBookDetail.
     */
    private void editGoods() {
        if (goodsDetail == null) {
            ToastUtils.showToast(this, "\u5546\u54c1\u8be6\u60c5\u672a\u83b7\u53d6\u5230");
        } else {
            Intent intent = new Intent(this, PublishActivity.class);
            intent.putExtra("intent_key_goods_id", goodsId);
            startActivity(intent);
        }
    }

    /**
     * Passes the goods id and the owner id to the full comment list; reading the owner id needs a
     * completed load.
     */
    private void openAllComments() {
        Intent intent = new Intent(this, AllGoodsCommentActivity.class);
        intent.putExtra("intent_key_goods_id", goodsId);
        intent.putExtra("intent_key_owner_id", goodsDetail.getItem().getOwner_id());
        startActivity(intent);
    }


    @Override
    public void showGoodsDetail(GoodsDetail goodsDetail) {
        // Stored first because refreshSaleStatus reads it, and the comment load started next ends
        // in showComments, which reads the owner id from it.
        this.goodsDetail = goodsDetail;
        refreshSaleStatus();
        loadComments();
        List<String> imageList = goodsDetail.getItem().getImgs();
        // Banner views are rebuilt on every load, so clearing keeps pages from an earlier load out
        // of the new adapter.
        bannerImageViews.clear();
        for (int i = 0; i < imageList.size(); i++) {
            ImageView imageView = new ImageView(this);
            ImageLoader.display(this, imageList.get(i), imageView);
            bannerImageViews.add(imageView);
        }
        bannerAdapter = new BannerAdapter(bannerImageViews);
        bannerAdapter.setOnBannerClickListener(new BannerImageClickListener());
        viewPager.setAdapter(bannerAdapter);
        indicator.setViewPager(viewPager);
        // One image or none gets no page indicator; two or more show it.
        if (imageList.size() < 2) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        setViewText(R.id.tv_title, goodsDetail.getItem().getTitle());
        // Sale price formatted with the two-decimal format and prefixed with a fixed character.
        setViewText(R.id.tv_sale_price, "\uffe5" + NumberFormatUtils.formatDecimal(goodsDetail.getItem().getSale_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
        setViewText(R.id.tv_name, goodsDetail.getItem().getSku().getName());
        setViewText(R.id.tv_pv, "" + goodsDetail.getItem().getPv());
        RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        ratingBar.setRating(goodsDetail.getItem().getItem_grade());
        bindGoodsDetail(goodsDetail);
        // An empty elaboration hides its whole section instead of showing a blank block.
        if (TextUtils.isEmpty(goodsDetail.getItem().getElaboration())) {
            setGone(R.id.ll_elaboration);
        } else {
            setViewText(R.id.tv_elaboration, ContactNameFormatter.format(goodsDetail.getItem().getElaboration()));
        }
        // The photo is loaded only when the address is non-empty and not the literal text "null";
        // otherwise the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(goodsDetail.getItem().getOwner().getPhoto_address())
                && !"null".equals(goodsDetail.getItem().getOwner().getPhoto_address())) {
            ImageLoader.display(this, goodsDetail.getItem().getOwner().getPhoto_address(), ownerPhoto);
        }
        // Clicks on the photo open the owner's profile through Navigator, apart from the owner
        // layout click handled in onClickable.
        Navigator.bindUserProfileClick(ownerPhoto, this, goodsDetail.getItem().getOwner_id());
        setViewText(R.id.tv_username, goodsDetail.getItem().getOwner().getUsername());
        setViewText(R.id.tv_reliedList, ContactNameFormatter.format(this, goodsDetail));
        // Only communities with a non-empty name are listed; see buildTradableCommunities.
        communityListView.setAdapter(new TradableCommunityAdapter(this, buildTradableCommunities(goodsDetail)));
        // Switches away from the loading view; comments may still be loading and arrive later
        // through showComments.
        showRealView();
    }

    private void loadComments() {
        commentPresenter.loadComments(commentListRequest);
    }

    /**
     * Fills the reference price, advantage and disadvantage tags, start date, basic properties and
     * the property fragment from one loaded item.
     */
    private void bindGoodsDetail(GoodsDetail goodsDetail) {
        GoodsDetail.Item item = goodsDetail.getItem();
        GoodsDetail.Item.Sku sku = item.getSku();
        // Price falls back in order: the jd sku price if nonzero, else the original price if
        // nonzero, else a fixed placeholder text; jd price 0 and original 59.9 shows 59.9 in the
        // two-decimal format.
        if (sku.getJd_sku_price() != 0) {
            setViewText(R.id.tv_jd_sku_price, NumberFormatUtils.formatDecimal(sku.getJd_sku_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
        } else {
            if (sku.getOriginal_price() != 0) {
                setViewText(R.id.tv_jd_sku_price, NumberFormatUtils.formatDecimal(sku.getOriginal_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
            } else {
                setViewText(R.id.tv_jd_sku_price, "\u6682\u65e0");
            }
        }
        List<GoodsDetail.Item.Advantages> advantagesList = item.getAdvantages();
        // A null or empty list shows the none label and hides the tag layout; otherwise the
        // reverse, with one tag per entry reading name:value_elaboration.
        if (advantagesList == null || advantagesList.size() == 0) {
            setVisiable(R.id.tv_none_advantages);
            setGone(R.id.flowLayout_advantages);
        } else {
            setGone(R.id.tv_none_advantages);
            setVisiable(R.id.flowLayout_advantages);
            // drop tags of an earlier load so a reload does not duplicate them
            advantagesLayout.removeAllViews();
            for (int i = 0; i < advantagesList.size(); i++) {
                TextView tags = createPropertyTag(R.drawable.youshi);
                GoodsDetail.Item.Advantages advantages = advantagesList.get(i);
                tags.setText(advantages.getName() + ":" + advantages.getValue_elaboration());
                advantagesLayout.addView(tags);
            }
        }
        List<GoodsDetail.Item.Disadvantages> disAdvantagesList = item.getDisadvantages();
        if (disAdvantagesList == null || disAdvantagesList.size() == 0) {
            setVisiable(R.id.tv_none_disadvantages);
            setGone(R.id.flowLayout_disadvantages);
        } else {
            setGone(R.id.tv_none_disadvantages);
            setVisiable(R.id.flowLayout_disadvantages);
            // Cleared for the same reason as the advantages layout above.
            disadvantagesLayout.removeAllViews();
            for (int i = 0; i < disAdvantagesList.size(); i++) {
                TextView tags = createPropertyTag(R.drawable.lieshi);
                GoodsDetail.Item.Disadvantages disadvantages = disAdvantagesList.get(i);
                tags.setText(disadvantages.getName() + ":" + disadvantages.getValue());
                disadvantagesLayout.addView(tags);
            }
        }
        setViewText(R.id.tv_start_sale_date, ContactNameFormatter.format(goodsDetail.getItem().getStart_sale_date()));
        // Basic properties are joined into one line by the presenter, while the whole grouped
        // object goes to GoodsPropertyFragment below.
        setViewText(R.id.tv_addition, goodsDetailPresenter.joinPropertyValues(goodsDetail.getItem().getGrouped_item_properties_v2().getBasic()));
        Bundle bundle = new Bundle();
        // Stored under the class's simple name, the same key GoodsPropertyFragment reads back in
        // initParmers.
        bundle.putSerializable(GoodsDetail.Item.GroupedItemPropertiesV2.class.getSimpleName(), goodsDetail.getItem().getGrouped_item_properties_v2());
        BaseFragment2 fragment = new GoodsPropertyFragment();
        fragment.setArguments(bundle);
        try {
            // replace swaps out any property fragment from an earlier load, and
            // commitAllowingStateLoss lets the commit go through even after state was saved, for
            // example on a reload from an event; any other exception is printed, not thrown.
            getFragmentManager().beginTransaction().replace(R.id.fl_property, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadError(String code, String msg) {
        ToastUtils.showToast(this, msg);
        showFailView();
    }

    /**
     * Finishes a comment send: dismisses the loading dialog, hides the keyboard for the inputs,
     * clears the main input, closes the reply dialog and reloads comments so the list is current.
     */
    @Override
    public void hideCommentDialog() {
        LoadingDialogUtils.dismiss();
        KeyboardUtils.hideKeyboard(commentEdit, this);
        // replyEdit may be null, so its keyboard is hidden only when it is set.
        if (replyEdit != null) {
            KeyboardUtils.hideKeyboard(replyEdit, this);
        }
        ToastUtils.showToast(this, "\u7559\u8a00\u6210\u529f");
        commentEdit.getText().clear();
        commentEdit.setCursorVisible(false);
        if (replyDialog != null && replyDialog.isShowing()) {
            replyDialog.dismiss();
        }
        loadComments();
    }

    /**
     * Unlike hideCommentDialog, this neither clears the input nor reloads the list; it only closes
     * the loading and reply dialogs and shows the message.
     */
    @Override
    public void onCommentAdded(String title, String msg) {
        LoadingDialogUtils.dismiss();
        if (replyDialog != null && replyDialog.isShowing()) {
            replyDialog.dismiss();
        }
        ToastUtils.showToast(this, msg);
    }

    /**
     * For example, 14 comments show the first 10 with the more link visible, while exactly 10 show
     * all of them with the link hidden.
     */
    @Override
    public void showComments(List<GoodsComment> commentList) {
        comments = commentList;
        if (comments.size() > maxComments) {
            comments = comments.subList(0, maxComments);
            setVisiable(R.id.tv_moreComment);
        } else {
            setGone(R.id.tv_moreComment);
        }
        // The adapter takes the owner id from goodsDetail, so this relies on showGoodsDetail
        // having stored it before calling loadComments.
        commentAdapter = new GoodsCommentAdapter(this, comments, goodsDetail.getItem().getOwner_id());
        commentListView.setAdapter(commentAdapter);
        // ScrollToTopRunnable runs 100 ms after the new adapter is set, not at once.
        communityListView.postDelayed(new ScrollToTopRunnable(this), 100L);
    }

    @Override
    public void onCommentFailed(String title, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
        finish();
    }

    @Override
    public void showCommentFailure(String title, String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showPreviewOrder(PreviewOrder previewOrder) {
        // Both outcomes of the preview request, this and onError, dismiss the loading dialog that
        // buyGoods showed.
        LoadingDialogUtils.dismiss();
        openPreviewOrder(previewOrder);
    }

    @Override
    public void onError(ErrorMsg error) {
        // Any preview error, whatever it holds, shows the same cannot-buy dialog; its width is set
        // to 253 dp again before each show.
        LoadingDialogUtils.dismiss();
        cannotBuyDialog.getWindow().setLayout(DimenUtils.dpToPx(this, 253.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        cannotBuyDialog.show();
    }


    /**
     * Turns the three fixed community slots into a list, keeping slot order and skipping each slot
     * whose name is empty; names "A", "" and "C" give two entries.
     */
    public List<TradableCommunity> buildTradableCommunities(GoodsDetail goodsDetail) {
        List<TradableCommunity> communityList = new ArrayList<>();
        GoodsDetail.Item item = goodsDetail.getItem();
        if (!TextUtils.isEmpty(item.getTradable_community_1_name())) {
            communityList.add(new TradableCommunity(item.getTradable_community_1_id(), item.getTradable_community_1_name()));
        }
        if (!TextUtils.isEmpty(item.getTradable_community_2_name())) {
            communityList.add(new TradableCommunity(item.getTradable_community_2_id(), item.getTradable_community_2_name()));
        }
        if (!TextUtils.isEmpty(item.getTradable_community_3_name())) {
            communityList.add(new TradableCommunity(item.getTradable_community_3_id(), item.getTradable_community_3_name()));
        }
        return communityList;
    }

    /**
     * Same slot rule as buildTradableCommunities, producing PublishBookDetail communities for the
     * edit screens.
     */
    public List<PublishBookDetail.Community> buildPublishCommunities(GoodsDetail goodsDetail) {
        List<PublishBookDetail.Community> communityList = new ArrayList<>();
        GoodsDetail.Item item = goodsDetail.getItem();
        if (!TextUtils.isEmpty(item.getTradable_community_1_name())) {
            communityList.add(new PublishBookDetail().new Community(item.getTradable_community_1_id(), item.getTradable_community_1_name()));
        }
        if (!TextUtils.isEmpty(item.getTradable_community_2_name())) {
            communityList.add(new PublishBookDetail().new Community(item.getTradable_community_2_id(), item.getTradable_community_2_name()));
        }
        if (!TextUtils.isEmpty(item.getTradable_community_3_name())) {
            communityList.add(new PublishBookDetail().new Community(item.getTradable_community_3_id(), item.getTradable_community_3_name()));
        }
        return communityList;
    }

    /**
     * Logged-out users go to the login screen and nothing is sent; empty content only shows a
     * toast; otherwise a loading dialog stays up until hideCommentDialog or onCommentAdded
     * dismisses it.
     */
    void sendComment(String content, int parent_id) {
        if (!UserSession.isLoggedIn()) {
            startActivity(new Intent(this, LoginAcvitivity.class));
        } else {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(GoodsDetailActivity.this, "\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a~");
            } else {
                LoadingDialogUtils.show(this, "\u8bf7\u7a0d\u5019~");
                commentPresenter.createComment(content, goodsId, parent_id);
            }
        }
    }

    /**
     * Checks in order: login, then that the buyer is not the owner, then requests a preview with
     * the shared previewOrderRequest; the answer arrives in showPreviewOrder or onError.
     */
    public void buyGoods() {
        if (!UserSession.isLoggedIn()) {
            startActivity(new Intent(this, LoginAcvitivity.class));
        } else {
            // Reads the owner id from goodsDetail, so buying needs a completed load.
            if (goodsDetail.getItem().getOwner_id() == UserSession.getUserInfo().getUser_id()) {
                ToastUtils.showToast(this, "\u4e0d\u53ef\u4ee5\u8d2d\u4e70\u81ea\u5df1\u51fa\u552e\u7684\u5546\u54c1");
            } else {
                LoadingDialogUtils.show(this);
                goodsDetailPresenter.previewOrder(previewOrderRequest);
            }
        }
    }

    /**
     * The relied text is read back from the view filled in showGoodsDetail instead of being
     * rebuilt, and is sent along with the goods id, by-location flag and preview.
     */
    private void openPreviewOrder(PreviewOrder previewOrder) {
        Intent intent = new Intent(this, PreviewOrderActivity.class);
        boolean byLocation = getIntent().getBooleanExtra("intent_key_is_by_location", false);
        intent.putExtra("intent_key_goods_id", goodsDetail.getItem().getId());
        intent.putExtra("intent_key_is_by_location", byLocation);
        intent.putExtra("intent_key_relied_str", getViewText(R.id.tv_reliedList));
        intent.putExtra(PreviewOrder.class.getSimpleName(), previewOrder);
        startActivity(intent);
    }

    /**
     * Forwards every result to ShareHelper so share logins started from this screen can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleSsoResult(requestCode, resultCode, data);
    }


    /**
     * Does nothing before the first load. Logged-out users and anyone but the owner see the sale
     * status label and the order button; the owner sees the take-down and edit buttons instead.
     */
    private void refreshSaleStatus() {
        if (goodsDetail != null) {
            if (!UserSession.isLoggedIn() || goodsDetail.getItem().getOwner_id() != UserSession.getUserInfo().getUser_id()) {
                int status = goodsDetail.getItem().getSale_status();
                // The status code is looked up in AppConstants.SALE_STATUS_MAP for its label and
                // color, and the order button is enabled only for status 1.
                GoodsSaleStatus goodsSaleStatus = AppConstants.SALE_STATUS_MAP.get(goodsDetail.getItem().getSale_status());
                saleStatusView.setText(goodsSaleStatus.getSale_status_name());
                saleStatusView.setBackgroundColor(getResources().getColor(goodsSaleStatus.getSale_status_color()));
                orderButton.setEnabled(status == 1);
                setVisiable(R.id.btn_order);
                setGone(R.id.ll_shelves_edit);
            } else {
                setGone(R.id.btn_order);
                setVisiable(R.id.ll_shelves_edit);
            }
        }
    }

    /**
     * Built once during view setup and reused by each onError; its confirm button dismisses it
     * through DismissDialogListener.
     */
    private void initCannotBuyDialog() {
        View dialogContent = LayoutInflater.from(this).inflate(R.layout.layout_alert_cannot_by, null);
        Button confirmButton = (Button) dialogContent.findViewById(R.id.btn_confirm);
        cannotBuyDialog = new Dialog(this, R.style.customDialog);
        cannotBuyDialog.setContentView(dialogContent);
        cannotBuyDialog.getWindow().setLayout(DimenUtils.dpToPx(this, 253.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmButton.setOnClickListener(new DismissDialogListener(this));
    }

    /**
     * Opens the photo browser at the tapped banner page, using the current item's image list.
     */
    private class BannerImageClickListener implements BannerAdapter.OnBannerClickListener {
        @Override
        public void onImageClick(int position) {
            openPhotoBrowser(goodsDetail.getItem().getImgs(), position);
        }
    }

    private void openPhotoBrowser(List<String> photoUrls, int position) {
        Intent intent = new Intent(this, BrowsePhotoActivity.class);
        intent.putExtra("intent_key_photo_selected_position", position);
        // putStringArrayListExtra takes an ArrayList, hence the cast of the image list.
        intent.putStringArrayListExtra("intent_key_photo_urls", (ArrayList<String>) photoUrls);
        startActivity(intent);
    }

    /**
     * Rechecks which buttons show on return, since login state may have changed meanwhile, for
     * example after the login screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSaleStatus();
    }

    /**
     * Builds one tag with the given background, 13 dip centered text, and a 14 dp right and 3 dp
     * bottom margin that keep tags apart inside a FlowLayout.
     */
    private TextView createPropertyTag(int background) {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.bai_ff));
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DimenUtils.dpToPx(this, 14.0F);
        params.bottomMargin = DimenUtils.dpToPx(this, 3.0F);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(background);
        return textView;
    }

    /**
     * Reloads only when the event's enabled flag is set.
     */
    public void onEvent(StatusHolder statusHolder) {
        if (statusHolder.getEnabled()) {
            showLoadingView();
            loadGoodsDetail();
        }
    }

    /**
     * Does not reload at once; GoodsDetailRefreshRunnable runs 500 ms later.
     */
    public void onEvent(FlagSet flagSet) {
        commentEdit.postDelayed(new GoodsDetailRefreshRunnable(this), 500L);
    }

    /**
     * Reload and refresh events both show the loading view and load the item again.
     */
    public void onEvent(ReloadGoodsEvent event) {
        showLoadingView();
        loadGoodsDetail();
    }

    public void onEvent(RefreshGoodsEvent event) {
        showLoadingView();
        loadGoodsDetail();
    }

}
