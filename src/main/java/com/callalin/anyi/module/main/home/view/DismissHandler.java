/*
 * Handler that closes the fragment's location dialog when it receives the fragment's dismiss
 * message, which onCommunityLoaded posts with a 3000 ms delay.
 */
package com.callalin.anyi.module.main.home.view;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
        final HomeFragment fragment;
        DismissHandler(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored; only the fragment's dismissMessageWhat value, 1,
            // closes the dialog.
            if (msg.what == fragment.dismissMessageWhat) {
                fragment.dismissLocationDialog();
            }
        }
    }
