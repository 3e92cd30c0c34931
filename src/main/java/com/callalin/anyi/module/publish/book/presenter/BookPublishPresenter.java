/*
 * Links the book publishing view to BookRemoteSourceImpl. Each public method starts one request
 * and gives it a new callback that holds this presenter. That callback then reads the view field
 * to report the result.
 */
package com.callalin.anyi.module.publish.book.presenter;

import com.callalin.anyi.module.publish.book.network.BookRemoteSource;
import com.callalin.anyi.module.publish.book.network.BookRemoteSourceImpl;
import com.callalin.anyi.module.publish.book.view.PublishBookView;
import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

public class BookPublishPresenter {

    /**
     * Package-visible so the callbacks in this package can reach the view.
     */
    PublishBookView view;
    private BookRemoteSource api;

    public BookPublishPresenter(PublishBookView view) {
        this.view = view;
        this.api = new BookRemoteSourceImpl();
    }

    public void loadUserCommunities(int userId) {

        api.fetchUserCommunities(userId, new CommunityListCallback(this));
    }

    public void loadBookByIsbn(String isbn) {

        api.fetchBookByIsbn(isbn, new SkuCallback(this));
    }

    public void publishGoods(PublishGoodsRequest request) {

        api.publishGoods(request, new PublishHintCallback(this));
    }

    public void updateGoods(UpdateGoodsRequest request) {

        api.updateGoods(request, new UpdateHintCallback(this));
    }
}
