/*
 * Shares a goods item through the Umeng social SDK to WeChat, WeChat moments and Sina Weibo, using
 * one static service shared by all three methods. setupWeChat registers the WeChat handlers with
 * the SDK; shareGoodsDetail builds one content object per platform, configures the service and
 * opens the share panel; handleSsoResult passes an authorization result back to the SSO handler
 * that shareGoodsDetail installed on that same service.
 */
package common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.callalin.anyi.bean.GoodsDetail;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import common.base.BaseApplication;

/**
 * 友盟分享：微信、朋友圈和新浪微博。
 */
public class ShareHelper {

    private static final UMSocialService shareApi = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * 微信的 appId 和 appSecret 取自清单 meta-data WEIXIN_APPID、WEIXIN_APPSECRET
     */
    public static void setupWeChat(Application app) {
        String appId = BaseApplication.getAppMetaData(app, "WEIXIN_APPID");
        String appSecret = BaseApplication.getAppMetaData(app, "WEIXIN_APPSECRET");
        new UMWXHandler(app, appId, appSecret).addToSocialSDK();
        // The second handler is flagged for moments, so WEIXIN and WEIXIN_CIRCLE each get their
        // own registered handler.
        UMWXHandler circleHandler = new UMWXHandler(app, appId, appSecret);
        circleHandler.setToCircle(true);
        circleHandler.addToSocialSDK();
    }

    /**
     * 分享商品：标题、描述、卖家在售物品页的链接和第一张图
     */
    public static void shareGoodsDetail(Activity activity, GoodsDetail goodsDetail) {
        GoodsDetail.Item item = goodsDetail.getItem();
        String title = item.getTitle();
        String desc = ContactNameFormatter.format(item.getElaboration());
        // An elaboration that formats to empty text falls back to the title, so WeChat then shows
        // the title as both title and content.
        if (desc.isEmpty()) {
            desc = title;
        }
        String url = AppConstants.URL_ITEMS_SHARE_HTML + "?user_id=" + item.getOwner_id();
        UMImage image = new UMImage(activity, item.getImgs().get(0));

        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setTitle(title);
        weixinContent.setShareContent(desc);
        weixinContent.setTargetUrl(url);
        weixinContent.setShareImage(image);
        CircleShareContent circleContent = new CircleShareContent();
        circleContent.setTitle(title);
        circleContent.setShareContent(desc);
        circleContent.setTargetUrl(url);
        circleContent.setShareImage(image);
        SinaShareContent sinaContent = new SinaShareContent();
        // Weibo gets a single text with no separator before the link: title Lamp, desc Good lamp
        // and url U give "Lamp Good lampU".
        sinaContent.setShareContent(title + " " + desc + url);
        sinaContent.setShareImage(image);

        // The static service's config is set again on each share: Sina SSO, Tencent removed, and
        // the panel order Sina, WeChat, moments.
        shareApi.getConfig().setSsoHandler(new SinaSsoHandler());
        shareApi.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
        shareApi.getConfig().setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareApi.setShareMedia(weixinContent);
        shareApi.setShareMedia(circleContent);
        shareApi.setShareMedia(sinaContent);
        shareApi.openShare(activity, false);
    }

    /**
     * 把授权页的结果交给对应的 SSO handler
     */
    public static void handleSsoResult(int requestCode, int resultCode, Intent data) {
        // The handler is looked up by the request code; a code with no matching handler is
        // ignored.
        UMSsoHandler handler = shareApi.getConfig().getSsoHandler(requestCode);
        if (handler != null) {
            handler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
