// Stand-in for the Baidu LocationClientOption, which no registry serves: the options do not change
// the fix, which comes from a setting (see LocationClient).
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setAddrType(String addrType) {
    }

    public void disableCache(boolean disable) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }
}
