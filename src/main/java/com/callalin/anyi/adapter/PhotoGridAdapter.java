/*
 * Shows a three-column grid of goods photos for publishing, followed by an "add photo" cell while
 * there are fewer than maxCount photos. getCount keeps that placeholder inside the data list
 * itself: it appends it when missing and drops it once the list passes maxCount. getView picks
 * each cell's layout from the entry's type. Photo, delete and add taps go to an optional
 * PhotoActionListener.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.GoodsPhoto;

import common.base.BasicAdapter;
import common.utils.DimenUtils;
import common.utils.ImageLoader;
import common.utils.ScreenUtils;
import common.utils.ViewFinder;

import java.util.List;

public class PhotoGridAdapter extends BasicAdapter<GoodsPhoto> {

    // 外部padding
    private final int outerPadding = 20;
    // 内部Item间距
    private final int innerSpacing = 10;

    private final int columnCount = 3;

    private int maxCount = 6;

    // type -1 marks the "add photo" placeholder, 0 a real photo
    private final GoodsPhoto addPhotoPlaceholder = new GoodsPhoto(-1, null, null);

    PhotoActionListener listener;

    private int itemSize;

    public PhotoGridAdapter(Context context, List<GoodsPhoto> data, int maxCount) {
        super(context, data);
        this.maxCount = maxCount;

        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Side of every square cell: screen width minus outer padding on both sides and two gaps,
        // split across three columns. For a 1080-pixel screen where 20 dp is 60 px, that is (1080
        // - 120 - 20) / 3 = 313, with integer division dropping the remainder.
        itemSize = (screenWidth - DimenUtils.dp2px(context, outerPadding) * 2 - innerSpacing * (columnCount - 1)) / columnCount;
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // AbsListView treats view type -1 as ignored, so placeholder cells are never recycled and
        // arrive with a null convertView; type 0 cells are recycled.
        int type = getItemViewType(position);
        final GoodsPhoto photo = getData().get(position);

        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = View.inflate(getContext(), R.layout.item_publish_photo, null);
                    break;
                case -1:
                    convertView = View.inflate(getContext(), R.layout.layout_add_photo, null);
                    break;
            }
        }

        switch (type) {
            case 0:
                ImageView goodsPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_goodsPhoto);
                ImageView iv_delete = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_delete);
                TextView first_photo = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_first_photo);

                goodsPhoto.getLayoutParams().width = itemSize;
                goodsPhoto.getLayoutParams().height = itemSize;

                // Only the main photo shows the first-photo badge; the else branch clears it on
                // recycled cells.
                if (photo.isMain()) {
                    first_photo.setVisibility(View.VISIBLE);
                } else {
                    first_photo.setVisibility(View.GONE);
                }

                // A non-empty local file path is preferred; otherwise the photo's URL is loaded.
                ImageLoader.load(getContext(), !TextUtils.isEmpty(photo.getFilePath()) ?
                        photo.getFilePath() : photo.getUrl(), goodsPhoto);

                if (listener != null) {
                    goodsPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onPhotoClick(position);
                        }
                    });

                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDeleteClick(position);
                        }
                    });
                }
                break;
            case -1:
                LinearLayout ll_content = (LinearLayout) ViewFinder.findViewCached(convertView, R.id.ll_content);
                TextView add_text = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_add_phoho);
                // getCount includes the placeholder, hence the +1: with maxCount 6 and two photos,
                // getCount is 3 and the text gets 6 - 3 + 1 = 4 remaining slots.
                add_text.setText(getContext().getString(R.string.add_photo, maxCount - getCount()+1));

                ll_content.getLayoutParams().width = itemSize;
                ll_content.getLayoutParams().height = itemSize;

                if (listener != null) {
                    ll_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onAddClick();
                        }
                    });
                }
                break;
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type field is the view type, and getCount's placeholder check relies on
        // the same field.
        return getData().get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // This changes the data list before counting it. Below maxCount it appends the placeholder
        // unless the last entry already is one, so 2 photos become 3 entries once and stay 3 on
        // later calls.
        int count = getData().size();

        if (count < maxCount) {
            if (count == 0) {
                getData().add(addPhotoPlaceholder);
            } else {
                if (getData().get(count - 1).getType() != -1) {
                    getData().add(addPhotoPlaceholder);
                }
            }
        } else {
            // With maxCount photos plus the trailing placeholder, the last entry is removed so a
            // full grid shows no add cell; with maxCount 6, seven entries drop to six.
            if (count == maxCount + 1) {
                remove(count - 1);
            }
        }
        return super.getCount();
    }

    public interface PhotoActionListener {
        void onAddClick();

        void onPhotoClick(int position);

        void onDeleteClick(int position);
    }
}
