/*
 * Handles a click in a dialog on the relationship screen: it dismisses that dialog, then calls
 * syncContactsIfNeeded on the activity.
 */
package com.callalin.anyi.module.relationship.view;

import android.app.AlertDialog;
import android.view.View;

 class RelationShipDialogClickListener implements View.OnClickListener{
    final RelationShipActivity activity;
    final AlertDialog dialog;

    RelationShipDialogClickListener(RelationShipActivity activity, AlertDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }



    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.syncContactsIfNeeded();
    }
}
