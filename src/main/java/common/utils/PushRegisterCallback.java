/*
 * Runs when Umeng push registration succeeds. It logs the agent's enabled and registered state,
 * then saves the agent's registration id under the DEVICE_TOKEN key through PreferenceUtils, using
 * the Context that PushManager.init stored.
 */
package common.utils;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
    final PushManager pushManager;

    PushRegisterCallback(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onRegistered(String registrationId) {
        Logger.logWarn(PushManager.TAG, "消息推送已启用,updateStatus:" + String.format("enabled:%s  isRegistered:%s",
                pushManager.pushAgent.isEnabled(), pushManager.pushAgent.isRegistered()) + ",友盟设备token:" + pushManager.pushAgent.getRegistrationId());
        //将友盟推送的设备标识存入本地
        PreferenceUtils.putPreference(pushManager.context, AppConstants.PrefKey.DEVICE_TOKEN.name(), pushManager.pushAgent.getRegistrationId());
        if (UserSession.isLoggedIn()) {
        }
    }

}
