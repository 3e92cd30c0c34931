/*
 * Links a PublishItemView to DeleteItemApiImpl. deleteItem sends the id and wraps the row position
 * in a DeleteItemCallback that updates the view.
 */
package com.callalin.anyi.module.mypublish.presenter;

import com.callalin.anyi.module.mypublish.model.DeleteItemApi;
import com.callalin.anyi.module.mypublish.model.DeleteItemApiImpl;
import com.callalin.anyi.module.mypublish.view.PublishItemView;

public class DeleteItemPresenter {
    PublishItemView view;
    private DeleteItemApi api;

    public DeleteItemPresenter(PublishItemView view) {
        this.view = view;
        api = new DeleteItemApiImpl();
    }

    public void deleteItem(int id, int position) {
        api.deleteItem(id, new DeleteItemCallback(this, position));
    }
}
