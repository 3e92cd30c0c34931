/*
 * Callbacks PublishBookActivity implements to receive publish, update, ISBN match, search and
 * community results from its presenter; the publish and update callbacks also close the loading
 * dialog.
 */
package com.callalin.anyi.module.publish.book.view;

import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.PublishBookDetail;

import java.util.List;

public interface PublishBookView {

    void onPublishSuccess(String msg);

    void showPublishError(String title, String message);

    void onUpdateSuccess(String msg);

    void showUpdateError(String title, String message);

    void showCommunities(List<CommunityPublish> communities);

    void showMatchError(String title, String message);

    void showSearchError(String title, String message);

    void showSku(PublishBookDetail.Sku sku);

}
