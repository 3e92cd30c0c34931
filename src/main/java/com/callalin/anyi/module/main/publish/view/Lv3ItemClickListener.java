/*
 * Handles a tap on a third-level item by recording its position on the fragment and marking it
 * selected. It then opens the publish screen at once if a user is logged in; otherwise it starts
 * login and leaves a pending flag for the fragment's event handler.
 */
package com.callalin.anyi.module.main.publish.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.module.login.view.LoginAcvitivity;

import common.utils.UserSession;

class Lv3ItemClickListener implements AdapterView.OnItemClickListener {
    final PublishFragment fragment;
    Lv3ItemClickListener(PublishFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored on the fragment so PublishFragment.onEvent can open the same item after login
        // completes.
        fragment.selectedLv3Position = position;
        fragment.lv3Adapter.setSelectedPosition(position);


        if (UserSession.isLoggedIn()) {
            fragment.openPublishActivity(fragment.lv3Items.get(position));
        } else {
            // Set before login starts. PublishFragment.onEvent checks it when the FlagSet event
            // arrives and clears it after opening the screen.
            fragment.pendingLv3Click = true;
            Intent intent = new Intent(fragment.getActivity(), LoginAcvitivity.class);
            fragment.startActivity(intent);
        }
    }
}
