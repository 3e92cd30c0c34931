package com.callalin.anyi.module.setting.view;

/**
 * Sets the cache size label of the owning task's activity back to a zero reading.
 */
class ResetCacheSizeTask implements Runnable {
    final CacheClearTask owner;

    ResetCacheSizeTask(CacheClearTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.cacheSizeText.setText("0.00M");
    }
}
