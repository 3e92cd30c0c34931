/*
 * Callbacks that the presenter's response handlers use to hand the publish screen its community
 * list, SKU, publish or update results, and errors. Each error comes with a code and a message.
 */
package com.callalin.anyi.module.publish.other.view;

import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.PublishBookDetail;

import java.util.List;

/**
 * View interface for PublishOtherActivity.
 */
public interface PublishOtherView {

    void showCommunitiesError(String code, String message);
    void showSkuError(String code, String message);
    void showPublishError(String code, String message);
    void showUpdateError(String code, String message);

    void showCommunities(List<CommunityPublish> communities);
    void showSku(PublishBookDetail.Sku sku);
    void onPublishSuccess(String message);
    void onUpdateSuccess(String message);
}
