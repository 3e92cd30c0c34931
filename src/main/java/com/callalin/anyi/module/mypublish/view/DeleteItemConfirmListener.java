/*
 * Dialog listener that, on confirm, deletes the item at its stored position in
 * ItemDownshelfActivity; cancelling does nothing.
 */
package com.callalin.anyi.module.mypublish.view;

import common.utils.AlertDialogHelper;

class DeleteItemConfirmListener implements AlertDialogHelper.DialogListener {
    final ItemDownshelfActivity activity;
    final int position;

    DeleteItemConfirmListener(ItemDownshelfActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The id is looked up at confirm time, so position must still index activity.items.
        int itemId = activity.items.get(position).getId();
        activity.deletePresenter.deleteItem(itemId, position);
    }

    @Override
    public void onCancel() {
    }
}
