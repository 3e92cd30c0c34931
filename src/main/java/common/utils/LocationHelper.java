/*
 * Wraps the location SDK client in a lazily created singleton that fans each result out to
 * callbacks. getInstance builds the client once, sets its options and registers a
 * LocationReceiver. The receiver writes lastLocation back into this helper and calls both the
 * single callback field and every callback in the callbacks map. The request methods set callback
 * and keepAlive, then start the client and ask for a fix. keepAlive decides whether the receiver
 * stops the client after a result.
 */
package common.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashMap;
import java.util.Map;

/**
 * 单例模式的定位助手类
 *
 */
public class LocationHelper {

    /**
     * Milliseconds between repeated fixes while the client keeps running, passed to setScanSpan.
     */
    private static final int SCAN_SPAN = 5000;

    LocationClient client = null;
    private Context context;
    //缓存上一个BDLocation数据结构
    BDLocation lastLocation;
    //定位接口
    private BDLocationListener locationListener = new LocationReceiver(this);
    //单例实例对象
    private static LocationHelper instance;
    //按注册对象类名保存的回调函数
    Map<String, LocationCallback> callbacks;
    //是否保活
    boolean keepAlive;
    //定位回调接口
    LocationCallback callback;

    private LocationHelper() {
    }

    /**
     * 初次获取上下文时需要初始化
     *
     * @return LocationHelper实例
     */
    public static LocationHelper getInstance(Context context) {
        // Only the first call's context is used. Later calls return the existing helper and ignore
        // their argument.
        if (instance == null) {
            // The second null check inside the lock stops two threads from both creating and
            // initializing a helper.
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                    instance.initialize(context);
                }
            }
        }

        return instance;
    }

    /**
     * 定位任务开始
     */
    public void startLocation() {
        if (!client.isStarted()) client.start();
    }

    /**
     * 定位任务停止
     */
    public void stopLocation() {
        if (client.isStarted()) client.stop();
    }


    /**
     * 注册定位结果回调
     *
     * @param context
     * @param callback
     */
    public void registerCallback(Object context, LocationCallback callback) {
        if (context != null) {
            // Callbacks are keyed by the simple class name, so a second object of the same class
            // replaces the first one's callback. Nothing in this class removes entries.
            this.callbacks.put(context.getClass().getSimpleName(), callback);
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }


    /**
     * 获取最后一次定位结果
     *
     * @return 最后一次定位结果
     */
    public BDLocation getLastLocation() {
        return lastLocation;
    }

    private void initialize(Context context) {
        this.context = context;
        this.callbacks = new HashMap<>();

        // The client gets the application context rather than the context the caller passed in.
        client = new LocationClient(context.getApplicationContext());
        configureOption();
        // The listener was built at field initialization with this helper as owner, so results
        // flow back into this instance.
        client.registerLocationListener(locationListener);
    }

    private void configureOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("");//可选，设置返回的定位结果坐标系
        option.setScanSpan(SCAN_SPAN);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        client.setLocOption(option);
    }

    public int requestLocation() {
        // The client is started when needed before the request, and the int from
        // client.requestLocation is returned unchanged.
        if (!client.isStarted()) {
            client.start();
        }

        return client.requestLocation();
    }


    /**
     * 请求位置结果，指定上下文，回调类，不保活
     *
     * @param context  上下文，通常是Activity或Fragment
     * @param callback 回调接口
     */
    public void requestLocationFor(Object context, LocationCallback callback) {
        requestLocationWithKeepAlive(context, false, callback);
    }

    /**
     * 请求位置结果，指定是否保活，回调类
     *
     * @param keepAlive 是否保活，为true时收到定位结果后不停止定位
     * @param callback  回调接口
     */
    public void requestLocationWithKeepAlive(Object context, boolean keepAlive, LocationCallback callback) {
        // LocationReceiver reads these fields on the next result, so a later request overwrites
        // the callback and mode set by an earlier one.
        this.keepAlive = keepAlive;
        this.callback = callback;
        requestLocation();
    }


    /**
     * 请求当前位置
     *
     * @param callback
     */
    public void requestLocationOnce(LocationCallback callback) {
        // keepAlive keeps whatever value an earlier request or setKeepAlive left.
        this.callback = callback;
        requestLocation();
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }


    /**
     * 回调接口
     */
    public interface LocationCallback {
        void onLocation(BDLocation location);
    }
}
