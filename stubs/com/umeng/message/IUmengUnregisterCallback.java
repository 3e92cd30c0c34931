// Stand-in for the Umeng push IUmengUnregisterCallback, which no registry serves: told when push is disabled.
package com.umeng.message;

public interface IUmengUnregisterCallback {
    void onUnregistered(String registrationId);
}
