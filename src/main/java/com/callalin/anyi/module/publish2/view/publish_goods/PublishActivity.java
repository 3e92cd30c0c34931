/*
 * Screen that publishes a new goods listing or edits an existing one; a nonzero goods id in the
 * intent switches it to edit mode. In create mode it opens the camera straight away and loads the
 * user's communities. In edit mode it loads the item detail and fills the form from it. Photos go
 * camera → crop → recompress → upload, and PhotoUploadCallback then adds each one to photoList.
 * SKU and property choices made on other screens come back as EventBus events and update skuId,
 * selectedPropertiesJson and related fields, which submit validates and sends through the
 * presenter.
 */
package com.callalin.anyi.module.publish2.view.publish_goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.GridView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.CommunityAdapter;
import com.callalin.anyi.adapter.PhotoGridAdapter;
import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.GoodsPhoto;
import com.callalin.anyi.bean.MobileModel;
import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.bean.SelectedSku;
import com.callalin.anyi.module.mycommunity.view.MyCommunityActivity;
import com.callalin.anyi.module.publish.book.view.BrowsePhotoActivity;
import com.callalin.anyi.module.publish2.presenter.PublishGoodsPresenter;
import com.callalin.anyi.module.publish2.view.select_sku_lv1.SelectSkuLv1Activity;
import com.callalin.anyi.module.publish2.view.sku_property.SkuPropertyActivity;
import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

import common.base.BaseActivity;
import common.event.IntValueHolder;
import common.event.SelectedSkuEvent;
import common.event.SkuLv1Event;
import common.event.StatusHolder;
import common.event.StringHolder;
import common.ui.ScrollListView;
import common.utils.AppConstants;
import common.utils.AppInitializer;
import common.utils.ContactNameFormatter;
import common.utils.ImageUploader;
import common.utils.ImageUtils;
import common.utils.LoadingDialogUtils;
import common.utils.NumberFormatUtils;
import common.utils.TextInputs;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper classes in this package read and change photoList, photoAdapter and cameraOutputFile
 * directly, so those fields are package-private.
 */
public class PublishActivity extends BaseActivity implements PublishView {


    /**
     * Request code for the camera capture; a successful result moves on to cropping.
     */
    public static final int REQUEST_CODE_CAMERA = 10;
    /**
     * Request code for the crop step; a successful result starts the upload.
     */
    public static final int REQUEST_CODE_CROP = 30;
    public static final int REQUEST_CODE_ADDRESS = 40;
    /**
     * Matched in onRequestPermissionsResult to open the camera once permission is granted.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 100;
    private static final int REQUEST_CODE_EXTRA = 200;
    private GridView photoGrid;
    /**
     * The same list instance is handed to photoAdapter. PhotoUploadCallback, PublishPhotoListener
     * and removePhoto all change it in place, then refresh the adapter.
     */
    List<GoodsPhoto> photoList;
    PhotoGridAdapter photoAdapter;
    /**
     * One file serves the whole capture flow: the camera writes into it, the crop overwrites it,
     * it is recompressed in place and then uploaded. Its path is kept across instance-state saves.
     */
    File cameraOutputFile;
    private EditText titleEdit;
    private EditText priceEdit;
    private EditText descriptionEdit;
    private ScrollListView addressListView;
    private CommunityAdapter communityAdapter;
    private List<CommunityPublish> communities;
    private ArrayList<String> communityNames;
    private PublishGoodsPresenter presenter;
    private PublishGoodsRequest publishRequest;
    private boolean isUpdate;
    private int goodsId;
    private MobileModel goodsModel;
    private SelectedSku selectedSku;
    private boolean isSkuEdited;
    /**
     * Passed to the adapter as the grid capacity; PublishPhotoListener also checks for the literal
     * 6.
     */
    private final int maxPhotoCount = 6;
    /**
     * A skuId of 0 means no SKU has been chosen yet, and submit refuses to send in that case.
     * lv1CategoryCd is passed back to the category screen so it can reopen on the last level-1
     * choice.
     */
    private int skuId, lv1CategoryCd;
    /**
     * Sent as user_customer_properties. It starts as an empty JSON object and is replaced by the
     * loaded item's raw JSON or by a StringHolder event.
     */
    private String selectedPropertiesJson = "{}";
    /**
     * In create mode, cancelling the first camera or crop closes the screen. After any successful
     * capture or crop this is set to false, so later cancels keep the form open.
     */
    private boolean shouldFinishOnCancel = true;

    @Override
    public void initParmers() {
        // A goods id of 0 (the default when the extra is absent) means create mode.
        goodsId = getIntent().getIntExtra("intent_key_goods_id", 0);
        if (goodsId != 0) isUpdate = true;

        communityNames = new ArrayList<String>();
        photoList = new ArrayList<>();
        photoAdapter = new PhotoGridAdapter(this, photoList, maxPhotoCount);
        presenter = new PublishGoodsPresenter(this);
        publishRequest = new PublishGoodsRequest();

        // Registration is needed for the onEvent methods to receive results from the SKU and
        // property screens. releaseOnDestory unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_publish);

        photoGrid = (GridView) findViewById(R.id.gv_photo);
        addressListView = (ScrollListView) findViewById(R.id.listview_publish_address);
        titleEdit = (EditText) findViewById(R.id.et_publish_title);
        priceEdit = (EditText) findViewById(R.id.et_publish_price);
        descriptionEdit = (EditText) findViewById(R.id.et_publish_description);
    }

    @Override
    public void initValues() {
        setOnClickListener(this, R.id.btn_publish_add_address);
        setOnClickListener(this, R.id.ll_profile);
        setOnClickListener(this, R.id.btn_publish_post);

        priceEdit.addTextChangedListener(new TextInputs.DecimalTextWatcher(this, priceEdit));
        photoAdapter.setListener(new PublishPhotoListener(this));
        initGlobalFrameLayout(new ReloadClickListener(this));

        if (!isUpdate) {
            // Create mode asks for the first photo right away. Edit mode already has the item's
            // photos.
            checkCameraPermission();
        }

        loadData();
    }

    /**
     * If the permission is already granted, the camera opens directly. Otherwise the system
     * request is made, and onRequestPermissionsResult opens the camera on a grant. The hint toast
     * is shown only when the system reports that a rationale should be shown.
     */
    final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtils.showToast(this, "请授予app使用相机的权限");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
        } else {
            openCamera();
        }
    }

    /**
     * Also called by ReloadClickListener after a failed load. In edit mode the adapter is attached
     * only later in fillForm, once the loaded photos are in photoList.
     */
    final void loadData() {
        if (isUpdate) {
            showLoadingView();
            presenter.loadItemDetail(goodsId);
        } else {
            photoGrid.setAdapter(photoAdapter);
            presenter.loadCommunities(UserSession.getUserInfo().getUser_id());
        }
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int ResId) {
        switch (ResId) {
            // The same row chooses a SKU starting from level 1 in create mode, but edits the
            // properties of the existing SKU in edit mode.
            case R.id.ll_profile:
                if (!isUpdate) {
                    openSkuSelection();
                } else {
                    openSkuProperty(goodsModel);
                }
                break;
            case R.id.btn_publish_add_address:
                openCommunityPicker();
                break;
            case R.id.btn_publish_post:
                submit();
                break;
        }
    }

    /**
     * Passes the current selections so the selection screen can restore them. Its results come
     * back as EventBus events, not through onActivityResult.
     */
    private void openSkuSelection() {
        Intent intent = new Intent(this, SelectSkuLv1Activity.class);
        intent.putExtra(SelectedSku.class.getSimpleName(), selectedSku);
        intent.putExtra("intent_is_edited", isSkuEdited);
        intent.putExtra("intent_key_lv1_cd", lv1CategoryCd);
        startActivity(intent);
    }

    //用来编辑商品的属性
    private void openSkuProperty(MobileModel goodsModel) {
        Intent intent = new Intent(this, SkuPropertyActivity.class);
        intent.putExtra("intent_is_update", true);
        intent.putExtra("intent_key_sku_id", goodsModel.getSku_id());
        intent.putExtra("selectedGreadesJson", selectedPropertiesJson);
        startActivity(intent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On camera success the same file is sent to the crop screen, and on crop success it is
        // uploaded; together these steps form the photo-add pipeline.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    shouldFinishOnCancel = false;
                    cropImage(Uri.fromFile(cameraOutputFile));
                    break;
                case REQUEST_CODE_CROP:
                    shouldFinishOnCancel = false;
                    handleCropResult();
                    break;
            }
        } else if (resultCode == 108) {
            MyCommunity data1 = (MyCommunity) data.getSerializableExtra("key_mycommunity");
            if (data1 != null) {
                communities.add(new CommunityPublish(data1.getCommunity_id(), data1.getCommunity().getName()));
                communityAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                case REQUEST_CODE_CROP:
                    // Only a create-mode screen that has not yet got a photo closes on cancel.
                    // Edit mode, or a screen that already has a photo, stays open.
                    if (!isUpdate && shouldFinishOnCancel)
                        finish();
                    break;
            }
        }
    }

    /**
     * The cropped file is decoded and rewritten at quality 100 before it is uploaded. The dialog
     * shown here is dismissed by PhotoUploadCallback on both success and failure.
     */
    private void handleCropResult() {
        ImageUtils.saveCompressed(ImageUtils.decodeFile(cameraOutputFile), 100, cameraOutputFile);
        LoadingDialogUtils.show(this);
        ImageUploader.upload(cameraOutputFile, new PhotoUploadCallback(this));
    }

    /**
     * The cast requires the caller to pass an ArrayList; any other List type throws
     * ClassCastException.
     */
    void openPhotoBrowser(List<String> urls, int position) {
        Intent intent = new Intent(this, BrowsePhotoActivity.class);
        intent.putExtra("intent_key_photo_selected_position", position);
        intent.putStringArrayListExtra("intent_key_photo_urls", (ArrayList<String>) urls);
        intent.putExtra("intent_key_isCanDelete", true);
        startActivity(intent);
    }

    /**
     * The picker opens only when communities have loaded and fewer than three are chosen, because
     * the request carries at most three community ids. The current names are passed so the picker
     * knows what is already chosen, and its result is handled under result code 108.
     */
    private void openCommunityPicker() {
        if (communities != null && communities.size() < 3) {
            communityNames.clear();
            for (CommunityPublish item : communities) {
                communityNames.add(item.getName());
            }
            Intent intent = new Intent(this, MyCommunityActivity.class);
            intent.putStringArrayListExtra("list", communityNames);
            intent.putExtra("intent_key_mycommunity", 1001);
            startActivityForResult(intent, 107);
        } else {
            ToastUtils.showToast(this, "最多添加三个社区");
        }
    }


    //------------  Presenter callBack -------------

    @Override
    public void onEmpty() {
    }

    /**
     * Keeping the model lets submit build an update request from its id. Setting skuId from it
     * means submit's SKU check passes without the user re-editing.
     */
    @Override
    public void onModelLoaded(MobileModel data) {
        //保存数据用于更新商品
        goodsModel = data;
        skuId = goodsModel.getSku_id();
        selectedPropertiesJson = goodsModel.getUser_customer_properties().rawJson;
        fillForm(data);
        showRealView();
    }

    /**
     * Loaded photos have a remote URL but no local URI.
     */
    private void fillForm(MobileModel data) {
        List<String> imgs = data.getImgs();
        for (int i = 0; i < imgs.size(); i++) {
            photoList.add(new GoodsPhoto(0, imgs.get(i), null));
        }
        // Requires the loaded item to have at least one image; otherwise get(0) throws.
        photoList.get(0).setIsMain(true);
        photoGrid.setAdapter(photoAdapter); // 编辑的时候在这个时候添加数据
        photoAdapter.updateAll(photoList);
        titleEdit.setText(data.getTitle());
        // Shows the price with two decimals, for example 12.5 as 12.50.
        priceEdit.setText(NumberFormatUtils.formatDecimal(data.getSale_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
        descriptionEdit.setText(data.getElaboration());

        setVisiable(R.id.tv_isEdited);

        List<MobileModel.ItemCommunities> item_communities = data.getItem_communities();
        communities = new ArrayList<CommunityPublish>();
        for (int i = 0; i < item_communities.size(); i++) {
            MobileModel.ItemCommunities communities_item = item_communities.get(i);

            CommunityPublish communityPublish = new CommunityPublish(communities_item.getId(), communities_item.getName());
            communities.add(communityPublish);
        }
        // Sending the converted list through onCommunitiesLoaded sets the communities field and
        // builds the adapter, the same way a fresh load does in create mode.
        onCommunitiesLoaded(communities);//更新编辑的社区数据
    }


    @Override
    public void onLoadFailed(String errCode, String errMsg) {
        ToastUtils.showToast(this, errMsg);
        showFailView();
    }

    /**
     * 发布商品
     */
    public void submit() {

        if (photoList.size() == 1) {// 假如只有一个, 那么只有添加的按钮图片
            ToastUtils.showToast(this, "请至少上传一张图片");
        } else if (ContactNameFormatter.isEmpty(titleEdit)) {
            ToastUtils.showToast(this, "请填写标题");
        } else if (skuId == 0) {
            ToastUtils.showToast(this, "请编辑商品属性");
        } else if (ContactNameFormatter.isEmpty(priceEdit) || 0 == Double.parseDouble(priceEdit.getText().toString())) {
            ToastUtils.showToast(this, "请确定价格");
        } else if (communities == null || communities.size() == 0) {
            ToastUtils.showToast(this, "选个社区吧");
        } else {
            publishRequest.setOwner_id(UserSession.getUserInfo().getUser_id());
            publishRequest.setElaboration(descriptionEdit.getText().toString());
            publishRequest.setTitle(titleEdit.getText().toString());
            // Sends the "url" field of every entry in photoList.
            publishRequest.setImgs(ContactNameFormatter.extractField(photoList, "url"));
            publishRequest.setSale_price(Double.parseDouble(priceEdit.getText().toString().trim()));
            publishRequest.setSku_id(skuId);
            publishRequest.setUser_customer_properties(selectedPropertiesJson);


            // Each slot is filled from the community at its index, and a missing index throws and
            // falls back to the default id. For example, with two communities, slots 1 and 2 get
            // their ids and slot 3 gets AppConstants.DEFAULT_ID_TEXT parsed as an int.
            try {
                publishRequest.setTradable_community_1_id(communities.get(0).getId());
            } catch (Exception e) {
                publishRequest.setTradable_community_1_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
            }

            try {
                publishRequest.setTradable_community_2_id(communities.get(1).getId());
            } catch (Exception e) {
                publishRequest.setTradable_community_2_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
            }

            try {
                publishRequest.setTradable_community_3_id(communities.get(2).getId());
            } catch (Exception e) {
                publishRequest.setTradable_community_3_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
            }

            // The dialog is dismissed in the publish or update success and failure callbacks.
            LoadingDialogUtils.show(this, "发布中...");

            if (!isUpdate) {//发布
                presenter.publishGoods(publishRequest);
            } else {// 更新
                // The update request reuses the values just gathered in publishRequest, plus the
                // loaded item's id.
                UpdateGoodsRequest UpdateRequest = new UpdateGoodsRequest(
                        goodsModel.getId(),
                        publishRequest.getImgs(),
                        publishRequest.getSale_price(),
                        isUpdate ? goodsModel.getSku_id() : skuId,
                        publishRequest.getTradable_community_1_id(),
                        publishRequest.getTradable_community_2_id(),
                        publishRequest.getTradable_community_3_id(),
                        publishRequest.getElaboration(),
                        publishRequest.getTitle(),
                        publishRequest.getUser_customer_properties());

                presenter.updateGoods(UpdateRequest);
            }
        }
    }

    /**
     * A null list leaves the old adapter in place. The adapter shares this list, so later
     * additions in onActivityResult appear after notifyDataSetChanged.
     */
    @Override
    public void onCommunitiesLoaded(List<CommunityPublish> data) {

        this.communities = data;

        if (this.communities != null) {
            communityAdapter = new CommunityAdapter(this, data);
            addressListView.setAdapter(communityAdapter);
        }

    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {
        ToastUtils.showToast(this, errMsg);
    }

    /**
     * Posts StatusHolder(true) to the default bus before closing the screen.
     */
    @Override
    public void onPublishSuccess(String errMsg) {
        EventBus.getDefault().post(new StatusHolder(true));
        ToastUtils.showToast(this, errMsg);
        LoadingDialogUtils.dismiss();
        finish();
    }

    @Override
    public void onPublishFailed(String errCode, String errMsg) {
        ToastUtils.showToast(this, errMsg);
        LoadingDialogUtils.dismiss();
    }

    /**
     * Same as publish success: posts StatusHolder(true), shows the message and closes the screen.
     */
    @Override
    public void onUpdateSuccess(String errMsg) {
        EventBus.getDefault().post(new StatusHolder(true));
        ToastUtils.showToast(this, errMsg);
        LoadingDialogUtils.dismiss();
        finish();
    }

    @Override
    public void onUpdateFailed(String errCode, String errMsg) {
        ToastUtils.showToast(this, errMsg);
        LoadingDialogUtils.dismiss();
    }

    /**
     * EventBus dispatches by parameter type, so any Integer posted on the default bus is treated
     * as a photo index to remove.
     */
    public void onEvent(Integer index) {
        removePhoto(index);
    }

    public void onEvent(StringHolder holder) {
        selectedPropertiesJson = holder.getValue();
    }

    public void onEvent(SelectedSkuEvent event) {
        selectedSku = event.getSku();
    }

    /**
     * A received SKU id unblocks submit's SKU check, and the edited label is shown.
     */
    public void onEvent(IntValueHolder holder) {
        skuId = holder.getValue();
        isSkuEdited = true;

        setVisiable(R.id.tv_isEdited);
    }

    public void onEvent(SkuLv1Event holder) {
        lv1CategoryCd = holder.getSkuLv1().getCd();
    }

    /**
     * If the removed photo was main and more than one entry remains, the first entry becomes main.
     * For example, with [A main, B, last], removing 0 leaves [B, last] and B becomes main. With [A
     * main, last], nothing is promoted.
     */
    void removePhoto(int index) {
        boolean isMain = photoList.get(index).isMain();
        photoList.remove(index);

        if (isMain && photoList.size() > 1) {
            photoList.get(0).setIsMain(true);
        }
        photoAdapter.notifyDataSetChanged();
    }

    public void openCamera() {
        // Names the file after the current time in milliseconds, inside the app's photo directory.
        cameraOutputFile = new File(AppInitializer.getPhotoDir(getPackageName()), (System.currentTimeMillis()) + ".jpg");
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraOutputFile));
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    /**
     * Keeping the path lets a camera or crop result still find its file if the activity is
     * recreated while the other app runs.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraOutputFile != null) {
            outState.putString("camera_output_file", cameraOutputFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("camera_output_file");
        if (path != null) {
            cameraOutputFile = new File(path);
        }
    }

    /**
     * Requests a square crop scaled to 1024x1024 as JPEG. The result is written back over the same
     * file rather than returned in the intent, which is why handleCropResult reads
     * cameraOutputFile.
     */
    private void cropImage(Uri cameraUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(cameraUri, "image/jpeg");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 1024);
        intent.putExtra("outputY", 1024);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * A grant opens the camera immediately. A denial only shows a toast, so the user can try again
     * from the add tile.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    ToastUtils.showToast(this, "已获得打开相机权限");
                } else {
                    ToastUtils.showToast(this, "未获得打开相机权限");
                }
                break;
        }

    }



}
