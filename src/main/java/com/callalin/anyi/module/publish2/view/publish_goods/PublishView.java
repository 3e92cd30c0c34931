/*
 * Callbacks the presenter uses to report back to the publish screen: loaded communities, loaded
 * item detail or a load failure, an empty result, and the success or failure of publish and update
 * requests.
 */
package com.callalin.anyi.module.publish2.view.publish_goods;

import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.MobileModel;

import java.util.List;

public interface PublishView {

    void onPublishFailed(String errCode, String errMsg);

    void onRequestFailed(String errCode, String errMsg);

    void onUpdateSuccess(String msg);

    void onPublishSuccess(String msg);

    void onUpdateFailed(String errCode, String errMsg);

    void onCommunitiesLoaded(List<CommunityPublish> communities);
    void onModelLoaded(MobileModel data);
    void onLoadFailed(String errCode, String errMsg);
    void onEmpty();
}
