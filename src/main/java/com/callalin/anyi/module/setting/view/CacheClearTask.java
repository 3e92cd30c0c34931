/*
 * Must be built on the main thread and run on a worker thread, because Glide requires memory
 * clearing on the main thread and disk clearing off it.
 */
package com.callalin.anyi.module.setting.view;

import com.bumptech.glide.Glide;

/**
 * 清除图片缓存：内存缓存在主线程（构造时）清，磁盘缓存在子线程清，完成后回主线程重置显示的大小
 */
class CacheClearTask implements Runnable {
    final SettingActivity activity;

    CacheClearTask(SettingActivity activity) {
        this.activity = activity;
        Glide.get(activity).clearMemory();
    }

    @Override
    public void run() {
        Glide.get(activity).clearDiskCache();
        // Runs only after the disk cache is cleared, so the displayed size is reset once the cache
        // is actually empty.
        activity.runOnUiThread(new ResetCacheSizeTask(this));
    }
}
