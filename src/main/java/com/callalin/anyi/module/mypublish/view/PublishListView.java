/*
 * View callbacks used by PublishPresenter's list and hide callbacks to show pages, errors,
 * messages and removed rows.
 */
package com.callalin.anyi.module.mypublish.view;

import com.callalin.anyi.bean.MyPublish;

import java.util.List;

public interface PublishListView {

    void onRequestStart();

    void showError(String retCode, String error);

    void showItems(List<MyPublish> books, int page);

    void showMessage(String code, String message);

    void onItemDeleted(String message, int position);
}
