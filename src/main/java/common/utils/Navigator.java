/*
 * Starts activities through shared helpers that build an Intent into the static currentIntent,
 * copy a parameter map into it as Serializable extras and launch it. Transition animations are
 * applied only when both animation ids are non-zero, and the static defaults feed the overloads
 * that take no animation arguments. Other methods open the dialer, a user profile screen or goods
 * detail. The profile screen is chosen by whether the given id belongs to the logged-in user.
 */
package common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.callalin.anyi.module.goods_detail.view.GoodsDetailActivity;
import com.callalin.anyi.module.user_center.view.UserCenterActivity;
import com.callalin.anyi.module.userinfo.view.UserinfoActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * Activity Jumper
 */
public class Navigator {

    /**
     * Default transition resources, where 0 means no override. Any caller can change them for all
     * later navigations.
     */
    public static int enterAnim = 0;
    public static int exitAnim = 0;
    public static int finishEnterAnim = 0;
    public static int finishExitAnim = 0;

    /**
     * Shared by every call and overwritten by each start or finish. It holds the last intent
     * built, or the intent of the last activity finished.
     */
    private static Intent currentIntent;

    public static void startActivity(Activity sourceActivity,
                                     Class<?> targetActivityClass) {
        startActivity(sourceActivity, targetActivityClass, null);
    }

    public static void startActivity(Activity sourceActivity, Class<?> targetActivityClass,
                                     Map<String, Object> paramsMap) {
        startActivityWithMapAndAnim(sourceActivity, targetActivityClass, paramsMap, enterAnim, exitAnim);
    }

    public static void startActivityWithAnim(Activity sourceActivity, Class<?> targetActivityClass,
                                             int enterAnim, int exitAnim) {
        startActivityWithMapAndAnim(sourceActivity, targetActivityClass, null, enterAnim, exitAnim);
    }

    public static void startActivityWithMapAndAnim(Activity sourceActivity,
                                                   Class<?> targetActivityClass,
                                                   Map<String, Object> paramsMap,
                                                   int enterAnim, int exitAnim) {
        currentIntent = new Intent(sourceActivity, targetActivityClass);

        putExtras(currentIntent, paramsMap);

        launchCurrentIntent(sourceActivity);

        // Both ids must be non-zero, and with only one set the system transition is kept. The call
        // comes after startActivity, as overridePendingTransition requires.
        if (enterAnim != 0 && exitAnim != 0)
            sourceActivity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void finishActivity(Activity sourceActivity) {
        finishActivityWithAnim(sourceActivity, finishEnterAnim, finishExitAnim);
    }

    public static void finishActivityWithAnim(Activity sourceActivity,
                                              int finishEnterAnim, int finishExitAnim) {
        // The finishing activity's intent is kept in currentIntent before finish is called.
        currentIntent = sourceActivity.getIntent();

        sourceActivity.finish();

        if (finishEnterAnim != 0 && finishExitAnim != 0)
            sourceActivity.overridePendingTransition(finishEnterAnim, finishExitAnim);
    }

    public static void startActivityNoAnim(Activity sourceActivity, Class<?> targetActivityClass,
                                           Map<String, Object> paramsMap) {
        // Same path as startActivity with a map, but the transition is never overridden, even when
        // default animations are set.
        currentIntent = new Intent(sourceActivity, targetActivityClass);

        putExtras(currentIntent, paramsMap);

        launchCurrentIntent(sourceActivity);
    }

    private static void putExtras(Intent currentIntent, Map<String, Object> paramsMap) {
        if (paramsMap != null) {
            // Every value is cast to Serializable, so a value that is not Serializable throws
            // ClassCastException. A null value passes through as a null extra.
            for (String key : paramsMap.keySet())
                currentIntent.putExtra(key, (Serializable) paramsMap.get(key));
        }
    }

    private static void launchCurrentIntent(Activity sourceActivity) {
        sourceActivity.startActivity(currentIntent);
    }

    /**
     * 拨打电话
     *
     * @param activity
     * @param phone
     */
    public static void dialPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + phone));
        // NEW_TASK lets the dialer start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 跳转到个人资料页面
     *
     * @param context
     * @param userId
     */
    public static void openUserProfile(Context context, int userId) {
        openUserProfile(context, userId, null);
    }

    /**
     * key：来自哪个列表，UserCenterActivity 改了信赖状态后据此通知列表刷新
     */
    public static void openUserProfile(Context context, int userId, String key) {
        Intent intent = new Intent();
        // key is always added, and it is null when the one-argument overload is used.
        intent.putExtra("key", key);
        // Logged-out users and other users' ids go to UserCenterActivity with the id, and only the
        // logged-in user's own id opens UserinfoActivity, without an id extra. Logged in as 7,
        // userId 9 opens UserCenterActivity with 9, while userId 7 opens UserinfoActivity.
        if (!UserSession.isLoggedIn()) {
            intent.setClass(context, UserCenterActivity.class);
            intent.putExtra("intent_key_user_id", userId);
        } else if (userId != UserSession.getUserInfo().getUser_id()) {
            intent.setClass(context, UserCenterActivity.class);
            intent.putExtra("intent_key_user_id", userId);
        } else {
            intent.setClass(context, UserinfoActivity.class);
        }

        context.startActivity(intent);
    }


    /**
     * 给指定view绑定跳转到个人资料点击事件
     *
     * @param view
     * @param context
     * @param userId
     */
    public static void bindUserProfileClick(View view, Context context, int userId) {
        // userId 0 counts as missing: the view gets no listener and a toast is shown instead.
        if (view == null || context == null || userId == 0) {
            ToastUtils.showToast(context, "用户信息未获取到");
        } else {
            view.setOnClickListener(new UserProfileClickListener(context, userId));
        }
    }

    /**
     * 跳转至商品详情，bundle中包含商品id
     *
     * @param activity
     * @param goodsId
     */
    public static void openGoodsDetail(Activity activity, int goodsId) {
        // isByLocation defaults to false.
        openGoodsDetail(activity, goodsId, false);
    }

    public static void openGoodsDetail(Fragment fragment, int goodsId) {
        openGoodsDetail(fragment, goodsId, false);
    }

    /**
     * 跳转至商品详情，bundle中包含商品id和商品是否按地理位置排序查找出来
     *
     * @param activity
     * @param goodsId
     * @param isByLocation
     */
    public static void openGoodsDetail(Activity activity, int goodsId, boolean isByLocation) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("intent_key_goods_id", goodsId);
        intent.putExtra("intent_key_is_by_location", isByLocation);
        activity.startActivity(intent);
    }

    public static void openGoodsDetail(Fragment fragment, int goodsId, boolean isByLocation) {
        // The fragment's activity supplies the intent's context, while the fragment itself
        // launches the intent.
        Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
        intent.putExtra("intent_key_goods_id", goodsId);
        intent.putExtra("intent_key_is_by_location", isByLocation);
        fragment.startActivity(intent);
    }
}
