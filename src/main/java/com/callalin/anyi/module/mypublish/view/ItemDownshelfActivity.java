/*
 * Lists the current user's off-shelf items with pull-to-refresh paging and deletion from a
 * long-press menu. Loads go through PublishPresenter, whose callbacks call showItems or showError.
 * Deletes are confirmed in a dialog and sent through DeleteItemPresenter, whose callback calls
 * removeItem and showHint. The activity registers with EventBus, so a posted StatusHolder can drop
 * the row last opened for editing.
 */
package com.callalin.anyi.module.mypublish.view;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.PublishAdapter;
import com.callalin.anyi.bean.MyPublish;
import com.callalin.anyi.module.mypublish.presenter.DeleteItemPresenter;
import com.callalin.anyi.module.mypublish.presenter.PublishPresenter;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import common.base.BaseActivity;
import common.event.StatusHolder;
import common.ui.ScrollListView;
import common.utils.AlertDialogHelper;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ItemDownshelfActivity extends BaseActivity implements
        PublishAdapter.OnItemActionListener, PublishItemView,
        PublishListView, PullToRefreshBase.OnRefreshListener2 {

    private ScrollListView listView;
    private PullToRefreshScrollView scrollView;
    private PublishPresenter presenter;
    private PublishAdapter adapter;
    /**
     * Package-private so DeleteItemConfirmListener can read a row's id. The adapter shows this
     * same list, so each change is followed by an adapter refresh.
     */
    List<MyPublish> items;

    private int userId;
    /**
     * Last page requested; 1 means the list holds only the first page.
     */
    private int pageIndex = 1;
    private boolean loading;
    DeleteItemPresenter deletePresenter;
    /**
     * Row last opened through onEditClick; onEvent removes this index.
     */
    private int position;

    @Override
    public void onClickable(int id) {
    }

    @Override
    public void initParmers() {
        userId = UserSession.getUserInfo().getUser_id();
        presenter = new PublishPresenter(this);
        deletePresenter = new DeleteItemPresenter(this);
        // initViews hands this list to the adapter, so it must exist before initViews runs.
        items = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_itemdownshelf);
        listView = (ScrollListView) findViewById(R.id.ptr_listView);
        registerForContextMenu(listView);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.ptr_scrollview);
        adapter = new PublishAdapter(this, items, 1);
        adapter.setOnItemActionListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initValues() {
        int resId = R.drawable.default_goods;
        initGlobalFrameLayout(new DownshelfReloadListener(this), new EmptyClickListener(this), resId);
        scrollView.setOnRefreshListener(this);

        showLoadingView();
        // The loading layout stays until showItems or showError switches to the real, empty or
        // fail view.
        reloadFirstPage();
    }

    final void reloadFirstPage() {
        // The assignment resets pageIndex to 1 before the request, so the next pull-up asks for
        // page 2.
        presenter.loadOffShelfItems(userId, pageIndex = 1);
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // item id 1: delete
        menu.add(0, 1, 0, "删除");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // info.position is the long-pressed row's adapter position, which confirmDelete keeps for
        // the confirm step.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                confirmDelete("真的要将我遗弃到茫茫人海？", info.position);
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void showItems(List<MyPublish> books, int page) {
        scrollView.onRefreshComplete();
        // Page 1 replaces the list and later pages append. For example, 10 rows plus an empty page
        // 2 keeps the 10 rows and shows a toast.
        if (page == 1) {
            items.clear();
            items.addAll(books);
        } else {
            items.addAll(books);
        }

        adapter.notifyDataSetChanged();

        if (books.size() == 0)
            ToastUtils.showToast(this, "没有更多数据");
        // The layout follows the whole list, not the new page, so an empty later page still shows
        // the real view.
        if (items.size() == 0)
            showEmptyView();
        else
            showRealView();
    }

    @Override
    public void showError(String retCode, String error) {
        showFailView();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onItemDeleted(String message, int position) {

    }

    @Override
    public void showMessage(String code, String message) {

    }

    private com.baoyz.swipemenulistview.SwipeMenuCreator createSwipeMenuCreator() {

        return new SwipeDeleteMenuCreator(this);
    }

    @Override
    public void onHideClick(final int position) {
    }


    @Override
    public void removeItem(int position) {
        // position comes from the delete dialog, so it indexes the same list the adapter shows.
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHint(String hint) {
        ToastUtils.showToast(this, hint);
    }

    @Override
    public void showError2(String retCode, String error) {
    }

    @Override
    public void onEditClick(int position) {
        this.position = position;
        MyPublish publish = items.get(position);
        openPublishDetail(publish);
    }

    private void openPublishDetail(MyPublish publish) {
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("intent_key_goods_id", publish.getId());
        startActivity(intent);
    }


    /**
     * EventBus delivers posted StatusHolder events here. When enabled, the row saved by
     * onEditClick is removed and the adapter is given the updated list.
     */
    public void onEvent(StatusHolder holder) {
        if (holder.getEnabled()) {
            items.remove(position);
            adapter.updateAll(items);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        reloadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pre-increment: with pageIndex 1 the request is for page 2, and pageIndex stays 2
        // afterwards.
        presenter.loadOffShelfItems(UserSession.getUserInfo().getUser_id(), ++pageIndex);
    }

    public void confirmDelete(String text, final int position) {
        // The listener carries the position into onConfirm, where the item id is looked up and
        // deletion starts.
        final AlertDialogHelper d = new AlertDialogHelper(this);
        d.showTitle(text, false);
        d.setListener(new DeleteItemConfirmListener(this, position));
    }
}
