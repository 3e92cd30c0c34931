/*
 * Receives each fix from the location client, logs its address and coordinates, stores it as the
 * helper's last location and notifies all the helper's callbacks. It then stops the client unless
 * keep-alive is set.
 */
package common.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位监听接口实现
 *
 */
class LocationReceiver implements BDLocationListener {


    final LocationHelper owner;

    LocationReceiver(LocationHelper locationHelper) {
        this.owner = locationHelper;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            StringBuffer sb = new StringBuffer();
            //地址及经纬度
            sb.append(location.getAddrStr()).append("").append(location.getLongitude()).append(",").append(location.getLatitude());


            Logger.logStub(sb.toString());
        }

        // A null result leaves the previous fix in place, so callbacks then receive the older
        // location, or null if no fix has arrived yet.
        if (location != null) {
            owner.lastLocation = location;
        }

        if (owner.callback != null) {
            owner.callback.onLocation(owner.lastLocation);
        }
        for (LocationHelper.LocationCallback registered : owner.callbacks.values()) {
            registered.onLocation(owner.lastLocation);
        }

        // With keepAlive false, one delivered result ends the periodic updates until a request
        // method starts the client again.
        if (!owner.keepAlive) {
            owner.client.stop();
        }
    }
}
