/*
 * Sets up Umeng push for the app and routes tapped notifications to a screen. getInstance returns
 * one shared instance. init must run first, since it stores the Context and PushAgent that
 * enablePush, disablePush, handleMessage and both register callbacks use, and it installs
 * CustomMessageHandler and NotificationClickListener. Those helpers call back here for the
 * setCallback listener, the notification icon and handleMessage.
 */
package common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.callalin.anyi.R;
import com.callalin.anyi.module.goods_detail.view.GoodsDetailActivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.order_detail.view.OrderDetailActivity;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import common.event.GoodsPushEvent;
import common.event.OrderPushEvent;
import de.greenrobot.event.EventBus;

public class PushManager {
    public static String TAG = "UmengPushUtils";
    private static PushManager instance;

    PushAgent pushAgent;

    private PushManager() {
    }

    /**
     * The lock is taken only while the instance is still null, and the second check stops two
     * threads that both saw null from creating two instances.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    Context context;

    public void enablePush() {
        // onAppStart runs before enable(), and the SDK reports the registration result to
        // registerCallback.
        pushAgent.onAppStart();
        pushAgent.enable(registerCallback);
    }

    public void disablePush() {
        pushAgent.disable(unregisterCallback);
    }

    public void init(Context context) {
        this.context = context;
        pushAgent = PushAgent.getInstance(context);
        pushAgent.setResourcePackageName("com.callalin.anyi");
        pushAgent.setMuteDurationSeconds(3);
        pushAgent.setDebugMode(false);//true:输出SDK debug信息，false:关闭友盟SDK输出的日志
        

        //消息处理
        CustomMessageHandler messageHandler = new CustomMessageHandler(this);
        pushAgent.setMessageHandler(messageHandler);

        //消息点击事件
        NotificationClickListener clickListener = new NotificationClickListener(this);
        pushAgent.setNotificationClickHandler(clickListener);
    }

    public interface PushMessageCallback {
        void onMessageReceived();
    }

    PushMessageCallback callback;

    public void setCallback(PushMessageCallback callback) {
        this.callback = callback;
    }

    /**
     * Created together with the instance, so enablePush and disablePush pass the same callback
     * objects every time.
     */
    public IUmengRegisterCallback registerCallback = new PushRegisterCallback(this);

    public IUmengUnregisterCallback unregisterCallback = new PushUnregisterCallback(this);

    final int getNotificationIcon() {
        // API 21 及以上使用专用的通知图标
        if (Build.VERSION.SDK_INT >= 21) {
            return R.drawable.notification;
        } else {
            return R.drawable.icon_app_small;
        }
    }

    void handleMessage(UMessage msg) {
        Intent intent = new Intent();
        // NEW_TASK is required to start an activity from a Context that is not an Activity, such
        // as the one stored by init.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Map<String, String> extras = msg.extra;
            //在此处理事件与业务逻辑
            //设置点击后跳转的内容
            String type = extras.get("type");
            JSONObject data = new JSONObject(extras.get("data"));
            if ("2".equals(type)) {
                if (UserSession.isLoggedIn()) {
                    //跳转到订单详情
                    intent.setClass(context, OrderDetailActivity.class);
                    intent.putExtra("intent_key_order_id", data.getInt("order_id"));
                    EventBus.getDefault().post(new OrderPushEvent());
                } else {
                    // A logged-out user gets this toast and the intent keeps no target, so the
                    // fallback below opens MainActivity.
                    ToastUtils.showToast(context, "请先登录");
                }

            } else if ("5".equals(type) && UserSession.isLoggedIn()) {
                if (UserSession.isLoggedIn()) {
                    //跳转到商品详情
                    intent.setClass(context, GoodsDetailActivity.class);
                    intent.putExtra("intent_key_goods_id", data.getInt("item_id"));
                    EventBus.getDefault().post(new GoodsPushEvent());
                } else {
                    ToastUtils.showToast(context, "请先登录");
                }
            } else {
                intent.setClass(context, MainActivity.class);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure above, such as missing extras or malformed JSON, is caught and may leave the
        // intent without a target; MainActivity is then used, so a tap still opens a screen.
        if (intent.getComponent() == null) {
            intent.setClass(context, MainActivity.class);
        }
        context.startActivity(intent);
    }
}
