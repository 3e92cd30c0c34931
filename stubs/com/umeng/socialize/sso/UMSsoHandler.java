// Stand-in for the Umeng social UMSsoHandler, which no registry serves: a platform's login handler,
// found again by its request code when the login activity returns (no cloud: the result is dropped).
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
