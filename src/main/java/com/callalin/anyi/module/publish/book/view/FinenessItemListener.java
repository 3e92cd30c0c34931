/*
 * Applies a choice from the fineness dialog: the clicked position indexes FinenessOptions.list,
 * which the dialog's adapter also shows, and the choice is stored, shown and the dialog closed.
 */
package com.callalin.anyi.module.publish.book.view;

import android.view.View;
import android.widget.AdapterView;

import common.utils.FinenessOptions;

class FinenessItemListener implements AdapterView.OnItemClickListener {

    final PublishBookActivity activity;

    FinenessItemListener(PublishBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.fineness = FinenessOptions.list.get(position);
        activity.finenessView.setText(activity.fineness.getFinenessText());
        activity.dialog.dismiss();
    }

}
