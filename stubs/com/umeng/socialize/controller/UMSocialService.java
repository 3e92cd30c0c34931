// Stand-in for the Umeng social UMSocialService, a cloud share service no registry serves. openShare
// hands the content of the first configured platform that has content to the system share chooser
// (ACTION_SEND text/plain: EXTRA_SUBJECT title, EXTRA_TEXT text and target url, "share_image" the image).
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    private final Map<SHARE_MEDIA, BaseShareContent> contents = new HashMap<SHARE_MEDIA, BaseShareContent>();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void setShareMedia(BaseShareContent content) {
        contents.put(content.getTargetPlatform(), content);
    }

    public void openShare(Activity activity, boolean forceLogin) {
        for (SHARE_MEDIA platform : getConfig().getPlatforms()) {
            BaseShareContent content = contents.get(platform);
            if (content == null) continue;
            String text = content.getShareContent() == null ? "" : content.getShareContent();
            if (content.getTargetUrl() != null) text = text.length() == 0 ? content.getTargetUrl() : text + " " + content.getTargetUrl();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, content.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, text);
            if (content.getShareImage() != null) send.putExtra("share_image", content.getShareImage().toUrl());
            activity.startActivity(Intent.createChooser(send, null));
            return;
        }
    }
}
