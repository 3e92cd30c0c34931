// Stand-in for the Baidu LocationClient, a location device no registry serves. The fix comes from
// the system property location.fix ("lat,lng"); unset, it is "no fix" (Double.MIN_VALUE). start()
// and requestLocation() deliver one fix to every listener on the main looper while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;
    private boolean pending;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        deliver();
        return 0;
    }

    // 同时只排一个定位结果; 送达时已 stop 则丢弃
    private void deliver() {
        if (pending) return;
        pending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (!started) return;
                BDLocation location = fix();
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation fix() {
        String fix = System.getProperty("location.fix");
        if (fix != null) {
            String[] parts = fix.split(",");
            try {
                return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), 10f);
            } catch (RuntimeException e) {
                // 格式不对按无定位处理
            }
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f);
    }
}
