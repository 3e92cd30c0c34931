// Stand-in for the Umeng push UMessage, which no registry serves: one pushed message. A message with
// custom set is a custom message; after_open ("go_app", "go_activity", "go_url", "go_custom") says
// what a tap on its notification does.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String after_open;
    public String activity;
    public String url;
    public Map<String, String> extra = new HashMap<String, String>();
}
