/*
 * Wires the edit screen's first top bar control to EditLocationActivity.submit.
 */
package com.callalin.anyi.module.location.view;

import common.ui.Topbar;

class EditLocationTopbarListener implements Topbar.OnControlOneListener {
    final EditLocationActivity activity;

    EditLocationTopbarListener(EditLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlOneListener() {
        activity.submit();
    }
}
