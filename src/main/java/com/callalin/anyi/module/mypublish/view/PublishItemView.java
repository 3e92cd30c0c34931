/*
 * View callbacks for deleting one row: removal, error display and hint display.
 */
package com.callalin.anyi.module.mypublish.view;

public interface PublishItemView {
    void removeItem(int position);

    void showError2(String retCode, String error);

    public void showHint(String hint);
}
