// Stand-in for the Umeng analytics AnalyticsConfig, a cloud service no registry serves: every call is a no-op.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void setChannel(String channel) {
    }

    public static void enableEncrypt(boolean enable) {
    }
}
