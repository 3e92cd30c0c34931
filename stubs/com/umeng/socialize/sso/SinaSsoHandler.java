// Stand-in for the Umeng social SinaSsoHandler, which no registry serves: the SINA login handler.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
    public SinaSsoHandler() {
        super(5650);
    }
}
