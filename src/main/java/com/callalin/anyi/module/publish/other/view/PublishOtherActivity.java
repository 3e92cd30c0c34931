/*
 * Screen for publishing a goods listing or, when the intent carries a PublishBookDetail, editing
 * one. Photos are taken with the camera, cropped square, compressed and uploaded, then kept in a
 * list shared with the grid adapter and the helper listeners. In create mode an SKU is loaded
 * first, and its arrival triggers the community load; in edit mode both come from the detail.
 * submitGoods checks the form, fills a request and sends it through the presenter. On success the
 * presenter's callbacks dismiss the loading dialog, post a status event and finish the screen.
 */
package com.callalin.anyi.module.publish.other.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.CommunityAdapter;
import com.callalin.anyi.adapter.PhotoGridAdapter;
import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.GoodsPhoto;
import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.bean.PublishBookDetail;
import com.callalin.anyi.module.mycommunity.view.MyCommunityActivity;
import com.callalin.anyi.module.publish.book.view.BrowsePhotoActivity;
import com.callalin.anyi.module.publish.other.b.PublishOtherPresenter;
import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

import common.base.BaseActivity;
import common.event.StatusHolder;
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
 * Publish Other Activity.
 */
public class PublishOtherActivity extends BaseActivity implements PublishOtherView {

    /**
     * Request codes for camera capture and crop; onActivityResult routes on these two.
     */
    public static final int REQUEST_CAPTURE = 10;
    public static final int REQUEST_CROP = 30;
    public static final int REQUEST_PICK_PHOTO = 40;
    /**
     * Must equal the 100 passed by PhotoActionListener.onAddClick when it requests the camera
     * permission.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 100;

    private PublishOtherPresenter presenter;

    private EditText titleEdit;
    private EditText priceEdit;
    private EditText descriptionEdit;

    private GridView photoGrid;
    /**
     * Package-private so PhotoUploadCallback can refresh the grid after an upload.
     */
    PhotoGridAdapter photoAdapter;

    private TextView goodsNameView;
    private TextView oldPriceView;
    private TextView onlinePriceView;

    private LinearLayout goodsContainer;

    private ScrollListView communityList;
    /**
     * Chosen communities, at most three through the picker. While null, both the picker and
     * submission refuse to proceed.
     */
    private List<CommunityPublish> communities;
    private CommunityAdapter communityAdapter;
    private ArrayList<String> communityNames;

    /**
     * The same list object is given to the adapter and reached by PhotoActionListener and
     * PhotoUploadCallback; submitGoods extracts its url fields into the request.
     */
    List<GoodsPhoto> photos;
    private PublishGoodsRequest publishRequest;
    /**
     * SKU from the create-mode fetch, or from the detail in edit mode; submitGoods reads its id in
     * create mode.
     */
    private PublishBookDetail.Sku sku;

    private Dialog dialog;
    /**
     * True when the screen was opened with a PublishBookDetail. In that case an update is sent
     * instead of a publish, and the SKU fetch is skipped.
     */
    private boolean isEditMode;
    private PublishBookDetail bookDetail;
    /**
     * Photo limit handed to the adapter; PhotoActionListener compares against the same count, six,
     * written directly.
     */
    private final int maxPhotos = 6;
    /**
     * Target file of the current capture. The crop writes back into it and the upload reads from
     * it, so it is saved across activity recreation.
     */
    File photoFile;

    @Override
    public void initParmers() {
        // The detail is looked up with its class's simple name as the extra key.
        bookDetail = (PublishBookDetail) getIntent()
                .getSerializableExtra(PublishBookDetail.class.getSimpleName());
        if (bookDetail != null) {
            isEditMode = true;
        }

        // Registration lets onEvent receive photo positions; releaseOnDestory unregisters.
        EventBus.getDefault().register(this);

        presenter = new PublishOtherPresenter(this);
        communityNames = new ArrayList<>();
        photos = new ArrayList<>();
        publishRequest = new PublishGoodsRequest();
        photoAdapter = new PhotoGridAdapter(this, photos, maxPhotos);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_publish_other);

        communityList = (ScrollListView) findViewById(R.id.listview_publish_address);
        titleEdit = (EditText) findViewById(R.id.et_publish_title);
        priceEdit = (EditText) findViewById(R.id.et_publish_price);
        descriptionEdit = (EditText) findViewById(R.id.et_publish_description);
        goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
        oldPriceView = (TextView) findViewById(R.id.tv_goods_old_price);
        onlinePriceView = (TextView) findViewById(R.id.tv_goods_online_price);
        goodsContainer = (LinearLayout) findViewById(R.id.layout_goods_container);
        photoGrid = (GridView) findViewById(R.id.gv_photo);
    }

    @Override
    public void initValues() {
        setOnClickListener(this, R.id.btn_publish_add_address);
        setOnClickListener(this, R.id.btn_publish_post);
        priceEdit.addTextChangedListener(new TextInputs.DecimalTextWatcher(this, priceEdit));

        photoAdapter.setListener(new PhotoActionListener(this));

        // Edit mode fills everything from the detail. Create mode fetches the SKU, and showSku
        // then fetches the communities, so the two loads run in that order.
        if (isEditMode) {
            fillFromBookDetail();
        } else {
            photoGrid.setAdapter(photoAdapter);
            presenter.loadSku();
        }
    }

    /**
     * When the main photo is removed and more than one entry remains, the first entry becomes
     * main. Example: [main, b, c] minus index 0 gives [b, c] with b main; a single remaining entry
     * is not re-marked.
     */
    void removePhoto(int position) {
        boolean wasMain = photos.get(position).isMain();
        photos.remove(position);
        if (wasMain && photos.size() > 1) {
            photos.get(0).setIsMain(true);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Every image URL becomes a photo, with entry 0 marked main, so the detail needs at least one
     * image. The price is formatted to two decimals, and the detail's communities replace the
     * list.
     */
    private void fillFromBookDetail() {
        List<String> imgs = bookDetail.getImgs();
        for (int i = 0; i < imgs.size(); i++) {
            photos.add(new GoodsPhoto(0, imgs.get(i), null));
        }
        photos.get(0).setIsMain(true);
        photoGrid.setAdapter(photoAdapter);
        photoAdapter.updateAll(photos);

        titleEdit.setText(bookDetail.getTitle());
        priceEdit.setText(NumberFormatUtils.formatDecimal(bookDetail.getSale_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
        descriptionEdit.setText(bookDetail.getElaboration());

        // In edit mode showSku only stores the SKU, so no community fetch starts here.
        showSku(bookDetail.getSku());

        List<PublishBookDetail.Community> comms = bookDetail.getCommunities();
        communities = new ArrayList<>();
        for (int i = 0; i < comms.size(); i++) {
            PublishBookDetail.Community c = comms.get(i);
            CommunityPublish cp = new CommunityPublish(c.getCommunity_id(), c.getCommunit_name());
            communities.add(cp);
        }
        showCommunities(communities);
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int id) {
        switch (id) {
            case R.id.btn_publish_add_address:
                openCommunityPicker();
                break;
            case R.id.btn_publish_post:
                submitGoods();
                break;
        }
    }

    @Override
    public void showCommunities(List<CommunityPublish> list) {
        // A null list is stored too, leaving the old adapter in place while the picker and
        // submitGoods refuse to proceed.
        communities = list;
        if (communities != null) {
            communityAdapter = new CommunityAdapter(this, list);
            communityList.setAdapter(communityAdapter);
        }
    }

    @Override
    public void showCommunitiesError(String code, String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showSku(PublishBookDetail.Sku sku) {
        this.sku = sku;
        if (!isEditMode) {
            // The community load is chained here so it starts only after the SKU reply has been
            // handled.
            presenter.loadCommunities(UserSession.getUserInfo().getUser_id());
        }
    }

    @Override
    public void showSkuError(String code, String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onPublishSuccess(String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
        // Posts StatusHolder(true) to EventBus subscribers, then closes the screen.
        EventBus.getDefault().post(new StatusHolder(true));
        finish();
    }

    @Override
    public void showPublishError(String code, String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onUpdateSuccess(String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
        EventBus.getDefault().post(new StatusHolder(true));
        finish();
    }

    @Override
    public void showUpdateError(String code, String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
    }

    private void openCommunityPicker() {
        // The picker opens only while fewer than three communities are chosen, for example with
        // two, and the current names go along as an extra.
        if (communities != null && communities.size() < 3) {
            communityNames.clear();
            for (CommunityPublish cp : communities) {
                communityNames.add(cp.getName());
            }
            Intent i = new Intent(this, MyCommunityActivity.class);
            i.putStringArrayListExtra("list", communityNames);
            i.putExtra("intent_key_mycommunity", 1001);
            // Started with request code 107, but the reply is recognised by result code 108 in
            // onActivityResult.
            startActivityForResult(i, 107);
        } else {
            ToastUtils.showToast(this, "最多添加三个社区");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture leads to a crop of the same file, and a successful crop leads to
        // compression and upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    cropImage(Uri.fromFile(photoFile));
                    break;
                case REQUEST_CROP:
                    compressAndUpload();
                    break;
            }
        } else if (resultCode == 108) {
            MyCommunity community = (MyCommunity) data.getSerializableExtra("key_mycommunity");
            if (community != null) {
                communities.add(new CommunityPublish(community.getCommunity_id(), community.getCommunity().getName()));
                communityAdapter.notifyDataSetChanged();
            }
        }
    }

    private void compressAndUpload() {
        // The bitmap is re-encoded into photoFile itself, so the upload that follows sends the
        // compressed file.
        ImageUtils.compressToFile(ImageUtils.loadBitmap(photoFile), 100, photoFile);
        // PhotoUploadCallback dismisses this dialog on both success and failure.
        LoadingDialogUtils.show(this);
        ImageUploader.upload(photoFile, new PhotoUploadCallback(this));
    }

    /**
     * EventBus delivers posted Integer events to this method by its onEvent name; each value is
     * taken as a photo position to remove.
     */
    public void onEvent(Integer event) {
        removePhoto(event.intValue());
    }

    public void submitGoods() {
        // Checks run in order and stop at the first failure with a toast. A list of one entry is
        // rejected as having no uploaded photo.
        if (photos.size() == 1) {
            ToastUtils.showToast(this, "请至少上传一张图片");
        } else if (ContactNameFormatter.isEmpty(titleEdit)) {
            ToastUtils.showToast(this, "请填写标题");
        } else if (ContactNameFormatter.isEmpty(priceEdit) || 0.0 == Double.parseDouble(priceEdit.getText().toString())) {
            ToastUtils.showToast(this, "请确定价格");
        } else if (communities == null || communities.size() == 0) {
            ToastUtils.showToast(this, "选个社区吧");
        } else {
            publishRequest.setOwner_id(UserSession.getUserInfo().getUser_id());
            publishRequest.setElaboration(descriptionEdit.getText().toString());
            publishRequest.setTitle(titleEdit.getText().toString());
            publishRequest.setImgs(ContactNameFormatter.extractField(photos, "url"));
            publishRequest.setSale_price(Double.parseDouble(priceEdit.getText().toString().trim()));
            publishRequest.setSku_id(sku.getSku_id());

            // Each slot reads its own index. With fewer communities, the out-of-range exception is
            // caught and the slot gets AppConstants.DEFAULT_ID_TEXT parsed as an int. Example: two
            // communities fill slots 1 and 2, and slot 3 takes the default.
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

            LoadingDialogUtils.show(this, "发布中...");

            if (!isEditMode) {
                presenter.publishGoods(publishRequest);
            } else {
                // The update keeps the detail's own id and SKU id, and copies the remaining fields
                // from the just-filled publish request.
                UpdateGoodsRequest req = new UpdateGoodsRequest(
                        bookDetail.getId(),
                        publishRequest.getImgs(),
                        publishRequest.getSale_price(),
                        bookDetail.getSku().getSku_id(),
                        publishRequest.getTradable_community_1_id(),
                        publishRequest.getTradable_community_2_id(),
                        publishRequest.getTradable_community_3_id(),
                        publishRequest.getElaboration(),
                        publishRequest.getTitle());
                presenter.updateGoods(req);
            }
        }
    }

    /**
     * Returns a one-entry list as is. Otherwise it builds a new list of the non-main photos in
     * order and puts the last main photo found at the front. Example: [a, b(main), c] becomes [b,
     * a, c].
     */
    private List<GoodsPhoto> moveMainPhotoFirst(List<GoodsPhoto> list) {
        int size = list.size();
        if (size == 1) {
            return list;
        }

        List<GoodsPhoto> out = new ArrayList<>();
        GoodsPhoto mainPhoto = null;

        for (int i = 0; i < size; i++) {
            GoodsPhoto photo = list.get(i);
            if (photo.isMain()) {
                mainPhoto = photo;
            } else {
                out.add(photo);
            }
        }

        out.add(0, mainPhoto);
        return out;
    }

    /**
     * urls is cast, so it must be an ArrayList at runtime. The viewer gets the start position and
     * is told deletion is allowed.
     */
    void browsePhotos(List<String> urls, int selected) {
        Intent i = new Intent(this, BrowsePhotoActivity.class);
        i.putExtra("intent_key_photo_selected_position", selected);
        i.putStringArrayListExtra("intent_key_photo_urls", (ArrayList<String>) urls);
        i.putExtra("intent_key_isCanDelete", true);
        startActivity(i);
    }

    public void openCamera() {
        // Each capture gets a new file named by the current time in milliseconds, and EXTRA_OUTPUT
        // has the camera write the full image there.
        photoFile = new File(AppInitializer.getStorageDir(getPackageName()),
                System.currentTimeMillis() + ".jpg");
        Intent i = new Intent();
        i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(i, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path in case the activity is recreated while the camera is in front;
        // otherwise photoFile would be null when the result returns.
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
     * Asks the system crop activity for a 1:1 crop scaled to 1024 by 1024 JPEG. The result is
     * written back to the same URI instead of returned as data, so photoFile then holds the
     * cropped image.
     */
    private void cropImage(Uri uri) {
        Intent i = new Intent("com.android.camera.action.CROP");
        i.setDataAndType(uri, "image/jpeg");
        i.putExtra("crop", "true");
        i.putExtra("aspectX", 1);
        i.putExtra("aspectY", 1);
        i.putExtra("outputX", 1024);
        i.putExtra("outputY", 1024);
        i.putExtra("scale", true);
        i.putExtra("return-data", false);
        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        i.putExtra("noFaceDetection", true);
        startActivityForResult(i, REQUEST_CROP);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                // An empty grant array counts as denied, as does any result other than granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    ToastUtils.showToast(this, "已获得打开相机权限");
                } else {
                    ToastUtils.showToast(this, "未获得打开相机权限");
                }
                break;
        }
    }
}
