/*
 * Runs when Umeng push is disabled. It logs the agent's enabled and registered state and its
 * registration id; nothing is stored or cleared.
 */
package common.utils;

import com.umeng.message.IUmengUnregisterCallback;

class PushUnregisterCallback implements IUmengUnregisterCallback {
    final PushManager pushManager;

    PushUnregisterCallback(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onUnregistered(String deviceToken) {
        Logger.logWarn(PushManager.TAG, "消息推送已禁用,updateStatus:" + String.format("enabled:%s  isRegistered:%s",
                pushManager.pushAgent.isEnabled(), pushManager.pushAgent.isRegistered()) + ",友盟设备token" + pushManager.pushAgent.getRegistrationId());
    }
}
