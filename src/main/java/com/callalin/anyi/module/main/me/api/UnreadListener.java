package com.callalin.anyi.module.main.me.api;

public interface UnreadListener {
    void onUnreadChanged(boolean hasUnread);
}
