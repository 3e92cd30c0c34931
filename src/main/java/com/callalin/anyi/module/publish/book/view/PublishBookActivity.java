/*
 * Lists a book for sale or, when the intent carries a PublishBookDetail, edits an existing
 * listing. It gathers photos, title, an ISBN-matched SKU, price, fineness, description and up to
 * three communities, hands ISBN lookups, community loading and submission to BookPublishPresenter,
 * and gets results back through the PublishBookView callbacks. Photos pass through camera, crop,
 * compression and upload steps chained in onActivityResult, and the photos list is shared with the
 * grid adapter and the helper listeners in this package. EventBus, registered in initParmers and
 * unregistered in releaseOnDestory, brings in scanned ISBNs and deletions from the preview screen.
 */
package com.callalin.anyi.module.publish.book.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.CommunityAdapter;
import com.callalin.anyi.adapter.FinenessAdapter;
import com.callalin.anyi.adapter.PhotoGridAdapter;
import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.Fineness;
import com.callalin.anyi.bean.GoodsPhoto;
import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.bean.PublishBookDetail;
import com.callalin.anyi.module.mycommunity.view.MyCommunityActivity;
import com.callalin.anyi.module.publish.book.presenter.BookPublishPresenter;
import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;
import com.brareza.zxing.CaptureActivity;
import com.brareza.zxing.model.TextHolder;

import common.base.BaseActivity;
import common.event.StatusHolder;
import common.ui.ScrollListView;
import common.utils.AppConstants;
import common.utils.AppInitializer;
import common.utils.BitmapUtils;
import common.utils.ContactNameFormatter;
import common.utils.TextInputs;
import common.utils.FinenessOptions;
import common.utils.ImageUploader;
import common.utils.LoadingDialogUtils;
import common.utils.NumberFormatUtils;
import common.utils.ScreenUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PublishBookActivity extends BaseActivity implements PublishBookView {

    /**
     * Request codes for the camera capture and crop results handled in onActivityResult.
     */
    public static final int requestCodeCapture = 10, requestCodeCrop = 30, requestCodeCommunity = 40;
    /**
     * Permission request codes routed in onRequestPermissionsResult; the camera code equals the
     * literal 100 used in PhotoGridListener, so both must change together.
     */
    private static final int requestCodeCameraPermission = 100, requestCodeScanPermission = 200;
    /**
     * Passed to the grid adapter; PhotoGridListener compares the list size with its own literal 6.
     */
    private final int maxPhotoCount = 6;
    /**
     * True only when initParmers finds a PublishBookDetail extra; it switches initValues to
     * prefilling and submitPublish to sending an update.
     */
    private boolean isEditMode;
    private ScrollListView addressListView;
    private EditText titleEdit, isbnEdit, priceEdit, descriptionEdit;
    private Button matchButton, scanButton;
    /**
     * This and the other package-private fields are read or written by the helper listeners in
     * this package.
     */
    TextView finenessView;
    private GridView photoGrid;
    PhotoGridAdapter photoAdapter;
    /**
     * Shared with photoAdapter, so changes must be followed by a notify or updateAll; a trailing
     * type -1 entry is kept last, and submitPublish treats a size of 1 as no photos.
     */
    List<GoodsPhoto> photos;
    /**
     * Target of the camera and crop intents, then reused for compression and upload; kept across
     * recreation by onSaveInstanceState.
     */
    File photoFile;
    private CommunityAdapter communityAdapter;
    private BookPublishPresenter presenter;
    private TextView goodsNameView, oldPriceView, jdPriceView;
    private LinearLayout skuContainer;

    /**
     * Null until showSku gets a match; submitPublish refuses to send without it.
     */
    private PublishBookDetail.Sku selectedSku;
    /**
     * One request object reused across submits; submitPublish overwrites each field it sets every
     * time.
     */
    private PublishGoodsRequest publishRequest;
    private PublishBookDetail bookDetail;
    /**
     * Scratch list rebuilt from communities each time the picker opens.
     */
    private ArrayList<String> communityNames;
    /**
     * Null until the presenter or the edit prefill supplies it; submitPublish treats null as none
     * chosen.
     */
    private List<CommunityPublish> communities;

    Fineness fineness;
    /**
     * Kept so FinenessItemListener can dismiss the dialog showFinenessDialog opened.
     */
    Dialog dialog;

    @Override
    public void initParmers() {
        // The detail travels under its class's simple name as the extra key.
        bookDetail = (PublishBookDetail) getIntent().getSerializableExtra(PublishBookDetail.class.getSimpleName());
        if (bookDetail != null) {
            isEditMode = true;  /** 编辑模式*/
        }
        // Registered before any event can arrive; releaseOnDestory unregisters it.
        EventBus.getDefault().register(this);
        presenter = new BookPublishPresenter(this);
        communityNames = new ArrayList<>();
        photos = new ArrayList<>();
        publishRequest = new PublishGoodsRequest();
        photoAdapter = new PhotoGridAdapter(this, photos, maxPhotoCount);
        // Defaults to the last fineness option. This is the list's own object, and
        // fillFromBookDetail replaces it with a copy holding the listing's own fineness.
        fineness = FinenessOptions.list.get(FinenessOptions.list.size() - 1);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_publish_book);
        addressListView = (ScrollListView) findViewById(R.id.listview_publish_address);
        titleEdit = (EditText) findViewById(R.id.et_publish_title);
        isbnEdit = (EditText) findViewById(R.id.et_publish_isbn);
        priceEdit = (EditText) findViewById(R.id.et_publish_price);
        descriptionEdit = (EditText) findViewById(R.id.et_publish_description);
        matchButton = (Button) findViewById(R.id.btn_publish_match);
        scanButton = (Button) findViewById(R.id.btn_publish_scan);
        finenessView = (TextView) findViewById(R.id.tv_fineness);
        goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
        oldPriceView = (TextView) findViewById(R.id.tv_goods_old_price);
        jdPriceView = (TextView) findViewById(R.id.tv_jd_sku_price);
        skuContainer = (LinearLayout) findViewById(R.id.layout_goods_container);
        photoGrid = (GridView) findViewById(R.id.gv_photo);
    }

    @Override
    public void initValues() {
        getTopbar().getControlOneImage().setOnClickListener(new OneKeySellListener(this));
        setOnClickListener(this, R.id.btn_publish_match);
        setOnClickListener(this, R.id.btn_publish_scan);
        setOnClickListener(this, R.id.btn_publish_add_address);
        setOnClickListener(this, R.id.btn_publish_post);
        setOnClickListener(this, R.id.rl_fineness);

        priceEdit.addTextChangedListener(new TextInputs.DecimalTextWatcher(this, priceEdit));
        // The listener is set before the adapter is attached to the grid in either branch below.
        photoAdapter.setListener(new PhotoGridListener(this));

        // Edit mode prefills from the listing and its saved communities; a new listing instead
        // loads the user's communities, which arrive later through showCommunities.
        if (isEditMode) {
            fillFromBookDetail();
        } else {
            photoGrid.setAdapter(photoAdapter);
            presenter.loadUserCommunities(UserSession.getUserInfo().getUser_id());
        }
    }

    /**
     * If the removed photo was main and more than one entry remains, index 0 becomes main:
     * deleting main p1 from [p1, p2, add] leaves [p2, add] with p2 main, while [p1, add] leaves
     * just [add].
     */
    void removePhoto(int position) {
        boolean isDeletedPhotoMain = photos.get(position).isMain();
        photos.remove(position);
        if (isDeletedPhotoMain && photos.size() > 1) {  // 删除了封面图且还有其他照片
            photos.get(0).setIsMain(true); // 第一张其他照片设为封面
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Prefills every field for editing and needs at least one image URL, since the first photo is
     * made main through get(0). The ISBN field becomes uneditable and the scan button disabled,
     * and submitPublish then sends the listing's own SKU id.
     */
    private void fillFromBookDetail() {
        List<String> photoUrls = bookDetail.getImgs();
        for (int i = 0; i < photoUrls.size(); i++) {
            photos.add(new GoodsPhoto(0, photoUrls.get(i), null));
        }
        photos.get(0).setIsMain(true);
        photoGrid.setAdapter(photoAdapter);
        photoAdapter.updateAll(photos);
        titleEdit.setText(bookDetail.getTitle());
        isbnEdit.setText(bookDetail.getSku().getOther_id());
        isbnEdit.setKeyListener(null);
        scanButton.setEnabled(false);
        priceEdit.setText(NumberFormatUtils.formatDecimal(bookDetail.getSale_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
        descriptionEdit.setText(bookDetail.getElaboration());
        showSku(bookDetail.getSku());
        finenessView.setText(bookDetail.getFineness_name());
        // Built from the saved value and name so the fineness dialog preselects the listing's
        // grade.
        fineness = new Fineness(bookDetail.getFineness(), bookDetail.getFineness_name());

        List<PublishBookDetail.Community> bookCommunities = bookDetail.getCommunities();
        // Converts each saved community into the CommunityPublish form that showCommunities and
        // submitPublish use.
        communities = new ArrayList<>();
        for (int i = 0; i < bookCommunities.size(); i++) {
            PublishBookDetail.Community community = bookCommunities.get(i);
            CommunityPublish publishCommunity = new CommunityPublish(community.getCommunity_id(),
                    community.getCommunit_name());
            communities.add(publishCommunity);
        }
        showCommunities(communities);
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int R_id) {
        switch (R_id) {
            case R.id.btn_publish_add_address:
                chooseCommunity();
                break;
            case R.id.btn_publish_post:
                submitPublish();
                break;
            case R.id.btn_publish_match:
                // Matching needs non-empty ISBN text; the presenter answers through the view
                // callbacks.
                if (!TextUtils.isEmpty(isbnEdit.getText().toString())) {
                    matchIsbn(isbnEdit.getText().toString());
                } else
                    ToastUtils.showToast(this, "您还没输入ISBN");
                break;
            case R.id.btn_publish_scan:
                // Without camera permission, onRequestPermissionsResult opens the scanner if the
                // user grants request code 200.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {  // 已经获得打开相机的权限
                    openScanner();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            requestCodeScanPermission);
                }
                break;
            case R.id.rl_fineness:
                // Passes the current value so the dialog can preselect it.
                showFinenessDialog(fineness.getFinenessValue());
                break;
        }
    }

    /**
     * Opens a bottom sheet listing FinenessOptions.list with the given value preselected through
     * FinenessOptions.indexOf. Heights use integer division: on a 1920-pixel-tall screen the sheet
     * is at least 640 pixels and the list 580.
     */
    private void showFinenessDialog(double value) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_fineness, null);
        dialogView.setMinimumWidth(ScreenUtils.getScreenWidth(this));
        dialogView.setMinimumHeight(ScreenUtils.getScreenHeight(this) / 3 * 1);

        ListView listView = (ListView) dialogView.findViewById(R.id.lv_fineness);
        // 列表高度为屏幕高度的三分之一减去60
        listView.getLayoutParams().height = ScreenUtils.getScreenHeight(this) / 3 * 1 - 60;
        listView.setAdapter(new FinenessAdapter(this, FinenessOptions.list, value));
        listView.setSelection(FinenessOptions.indexOf(value));
        listView.setOnItemClickListener(new FinenessItemListener(this));

        // Stored in the field before show so the item listener can close it.
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ActionSheetAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    @Override
    public void showCommunities(final List<CommunityPublish> communityList) {
        // Stored even when null; only a non-null list gets a new adapter.
        this.communities = communityList;
        if (communities != null) {
            communityAdapter = new CommunityAdapter(this, communityList);
            addressListView.setAdapter(communityAdapter);
        }
    }

    @Override
    public void showMatchError(String title, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showSku(PublishBookDetail.Sku sku) {
        // A null SKU leaves selectedSku unchanged and shows a failure toast.
        if (sku != null) {
            // 展示好的sku
            selectedSku = sku;
            skuContainer.setVisibility(View.VISIBLE);

            // Two decimals with at least one integer digit, e.g. 5 shows as ￥5.00 and 0.5 as
            // ￥0.50.
            DecimalFormat df = new DecimalFormat("#0.00");

            goodsNameView.setText(selectedSku.getName());

            String oldPriceStr = "￥" + df.format(selectedSku.getOriginal_price());
            oldPriceView.setText(oldPriceStr);

            String jdPriceStr = "￥" + df.format(selectedSku.getJd_sku_price());
            jdPriceView.setText(jdPriceStr);
        } else {
            ToastUtils.showToast(this, "扫描失败");
        }
    }

    @Override
    public void showSearchError(String title, String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public void onPublishSuccess(String msg) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, msg);
        // Posts StatusHolder(true) on EventBus before closing the screen; onUpdateSuccess does the
        // same.
        EventBus.getDefault().post(new StatusHolder(true));
        finish();
    }

    @Override
    public void showPublishError(String title, String error) {
        // Only the message is shown; the title argument is not used.
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, error);
    }

    @Override
    public void onUpdateSuccess(String msg) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, msg);
        EventBus.getDefault().post(new StatusHolder(true));
        finish();
    }

    @Override
    public void showUpdateError(String title, String error) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, error);
    }

    private void matchIsbn(String isbn) {
        presenter.loadBookByIsbn(isbn);
    }

    private void openScanner() {
        // A scan handled by onEvent(TextHolder) fills the ISBN field and matches it.
        Intent intent = new Intent(PublishBookActivity.this, CaptureActivity.class);
        startActivity(intent);
    }

    private void chooseCommunity() {
        // The picker opens only when the list exists with fewer than three entries; otherwise,
        // including while it is still null, the limit toast shows. Current names go along under
        // the list extra.
        if (communities != null && communities.size() < 3) {
            communityNames.clear();
            for (CommunityPublish community : communities) {
                communityNames.add(community.getName());
            }
            Intent intent = new Intent(this, MyCommunityActivity.class);
            intent.putStringArrayListExtra("list", communityNames);
            intent.putExtra("intent_key_mycommunity", 1001);
            // A newly added community returns through result code 108 in onActivityResult, which
            // checks the result code, not this request code.
            startActivityForResult(intent, 107);
        } else {
            ToastUtils.showToast(this, "最多添加三个社区");
        }
    }

    private void refreshFinenessText() {
        Fineness publishFineness = FinenessOptions.list.get(FinenessOptions.list.size() - 1);
        finenessView.setText(publishFineness.getFinenessText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Capture and crop both write to photoFile, so the steps chain: the capture result crops
        // that file, and the crop result compresses and uploads it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeCapture:
                    cropImage(Uri.fromFile(photoFile));
                    break;
                case requestCodeCrop:
                    compressAndUpload();
                    break;
                default:
                    break;
            }
        } else if (resultCode == 108) {
            // 添加新社区成功的
            MyCommunity newCommunity = (MyCommunity) data
                    .getSerializableExtra("key_mycommunity");
            // Appends the returned community and refreshes the adapter that showCommunities
            // created; this path does not recheck the count.
            if (newCommunity != null) {
                communities.add(new CommunityPublish(newCommunity.getCommunity_id(), newCommunity
                        .getCommunity().getName()));
                communityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Decodes the cropped file, rewrites it at quality 100 and uploads it; PhotoUploadListener
     * closes the loading dialog and adds the photo only after a successful upload.
     */
    private void compressAndUpload() {
        Bitmap bitmap = BitmapUtils.decodeFile(photoFile);
        BitmapUtils.compressToFile(bitmap, 100, photoFile);  // 压缩图片上传
        // 上传成功后再添加图片
        LoadingDialogUtils.show(this);
        ImageUploader.upload(photoFile, new PhotoUploadListener(this));
    }

    /**
     * EventBus delivers events to public onEvent methods by parameter type; this one takes a
     * scanned ISBN, fills the field and looks it up.
     */
    public void onEvent(TextHolder holder) {
        isbnEdit.setText(holder.getText());
        matchIsbn(holder.getText());
    }

    /**
     * Receives the index posted by BrowsePhotoDeleteListener; it matches the grid index because
     * the preview list drops only the last entry.
     */
    public void onEvent(Integer index) {
        removePhoto(index);
    }

    /**
     * Checks required inputs in order and stops at the first missing one with a toast: a photo, a
     * title, a matched SKU, a non-zero price, then at least one community. It then fills
     * publishRequest and sends either a new listing or an update.
     */
    public void submitPublish() {
        // A single entry counts as no photo added yet.
        if (photos.size() == 1) {
            ToastUtils.showToast(this, "请至少上传一张图片");
            return;
        }
        if (ContactNameFormatter.isEmpty(titleEdit)) {
            ToastUtils.showToast(this, "请填写标题");
            return;
        }
        if (selectedSku == null) {
            ToastUtils.showToast(this, "请输入并匹配图书的ISBN");
            return;
        }
        // The empty check runs first so parseDouble never gets empty text; 0 and 0.00 are both
        // rejected.
        if (ContactNameFormatter.isEmpty(priceEdit)
                || 0.0d == Double.parseDouble(priceEdit.getText().toString())) {
            ToastUtils.showToast(this, "请确定价格");
            return;
        }
        if (communities == null || communities.size() == 0) {
            ToastUtils.showToast(this, "选个社区吧");
            return;
        }

        publishRequest.setOwner_id(UserSession.getUserInfo().getUser_id()); // 用户id
        publishRequest.setElaboration(descriptionEdit.getText().toString()); // 详细描述
        publishRequest.setTitle(titleEdit.getText().toString()); // 标题
        // Every photo's url field is joined into one value by joinField.
        publishRequest.setImgs(ContactNameFormatter.joinField(photos, "url")); // 图片uri
        publishRequest.setSale_price(Double.parseDouble(priceEdit.getText().toString().trim())); // 价格
        publishRequest.setSku_id(selectedSku.getSku_id()); // sku_id

        /** 上面的必填项都有值 */
        try {
            // Each slot reads its own index, and a missing one throws IndexOutOfBoundsException
            // and falls back to the default id; e.g. two communities fill slots 1 and 2, and slot
            // 3 gets the default.
            publishRequest.setTradable_community_1_id(communities.get(0).getId()); // 可交换社区1
        } catch (Exception e) {
            publishRequest.setTradable_community_1_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
        }

        try {
            publishRequest.setTradable_community_2_id(communities.get(1).getId()); // 可交换社区2
        } catch (Exception e) {
            publishRequest.setTradable_community_2_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
        }

        try {
            publishRequest.setTradable_community_3_id(communities.get(2).getId()); // 可交换社区3
        } catch (Exception e) {
            publishRequest.setTradable_community_3_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
        }

        // 客户商品属性
        publishRequest.setUser_customer_properties(AppConstants.DEFAULT_ID_TEXT);

        /** 开始提交 */
        LoadingDialogUtils.show(this, "发布中...");
        // The loading dialog stays up until a success or error callback dismisses it.
        if (!isEditMode) {
            presenter.publishGoods(publishRequest);
        } else {
            // Edit mode reuses the gathered values but takes the listing id and SKU id from
            // bookDetail, so selectedSku's id is not sent here.
            UpdateGoodsRequest updateRequest = new UpdateGoodsRequest(bookDetail.getId(), publishRequest
                    .getImgs(), publishRequest.getSale_price(), bookDetail.getSku().getSku_id(),
                    publishRequest
                            .getTradable_community_1_id(),
                    publishRequest.getTradable_community_2_id(), publishRequest
                    .getTradable_community_3_id(),
                    publishRequest.getElaboration(), publishRequest.getTitle(),
                    publishRequest.getUser_customer_properties());
            presenter.updateGoods(updateRequest);
        }
    }


    /**
     * Starts the preview in delete mode; the cast fails at runtime unless photoUrls is an
     * ArrayList.
     */
    void browsePhotos(List<String> photoUrls, int position) {
        Intent intent = new Intent(this, BrowsePhotoActivity.class);
        intent.putExtra("intent_key_photo_selected_position", position);
        intent.putStringArrayListExtra("intent_key_photo_urls", (ArrayList<String>) photoUrls);
        intent.putExtra("intent_key_isCanDelete", true);
        startActivity(intent);
    }

    /**
     * Names the file after the current time in milliseconds in the app's image directory and has
     * the camera write there; the result arrives under requestCodeCapture.
     */
    public void takePhoto() {
        photoFile = new File(AppInitializer.getImageDir(getPackageName()), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, requestCodeCapture);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera is in front, and onActivityResult then
        // needs this path to rebuild photoFile.
        if (photoFile != null) {
            outState.putString("photo_file", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photo_file");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    /**
     * Asks the system crop activity for a square 1024 by 1024 JPEG written back over the same URI,
     * so photoFile holds the crop when requestCodeCrop returns.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/jpeg");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 1024);
        intent.putExtra("outputY", 1024);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCodeCrop);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case requestCodeCameraPermission:
                // An empty result array, as when the request is cancelled, counts as refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                    ToastUtils.showToast(this, "已获得打开相机权限");
                } else {
                    ToastUtils.showToast(this, "未获得打开相机权限");
                }
                break;
            case requestCodeScanPermission:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openScanner();
                    ToastUtils.showToast(this, "已获得打开相机权限");
                } else {
                    ToastUtils.showToast(this, "未获得打开相机权限");
                }
                break;
            default:
                break;
        }
    }

}
