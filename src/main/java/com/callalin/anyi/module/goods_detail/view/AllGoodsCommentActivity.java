/*
 * Shows every comment left on one goods item and lets a logged-in user post one. initParmers
 * builds the shared list, adapter, presenter and request, so it must run before initViews, which
 * attaches that adapter to the pull-to-refresh list, and before initValues, which wires the
 * listeners and starts the first load. The presenter answers through the GoodsCommentView
 * callbacks. showComments replaces the list, and onCommentFailed ends the refresh and shows the
 * empty view only when nothing is held. hideCommentDialog closes the reply dialog and reloads
 * after a post.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.GoodsCommentAdapter;
import com.callalin.anyi.bean.GoodsComment;
import com.callalin.anyi.module.goods_detail.presenter.GoodsCommentPresenter;
import com.callalin.anyi.module.login.view.LoginAcvitivity;
import com.callalin.anyi.request.GoodsCommentListRequest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import common.base.BaseActivity;
import common.utils.KeyboardUtils;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有留言界面
 */
public class AllGoodsCommentActivity extends BaseActivity implements GoodsCommentView {
    private int goodsId;
    private int ownerId; // 货主id
    private GoodsCommentAdapter adapter;
    private PullToRefreshListView commentList;
    private GoodsCommentPresenter presenter;
    private GoodsCommentListRequest request;
    List<GoodsComment> comments;
    AlertDialog replyDialog;
    EditText replyInput;

    @Override
    public void initParmers() {
        // Missing extras default to 0 for both ids.
        goodsId = getIntent().getIntExtra("intent_key_goods_id", 0);
        ownerId = getIntent().getIntExtra("intent_key_owner_id", 0);
        comments = new ArrayList<>();
        adapter = new GoodsCommentAdapter(this, comments, ownerId);
        presenter = new GoodsCommentPresenter(this);
        // This single request object is reused by every load and refresh, so each reload asks for
        // the same goods item.
        request = new GoodsCommentListRequest("item", goodsId, "true"); // 获取所有留言
    }

    @Override
    public void initViews() {
        LayoutInflater.from(this).inflate(R.layout.activit_all_goods_comment, null);
        setContentView(R.layout.activit_all_goods_comment);
        commentList = (PullToRefreshListView) findViewById(R.id.ptr_listView);
        commentList.setAdapter(adapter);
        initPtrText(commentList);
    }

    @Override
    public void initValues() {
        commentList.setOnRefreshListener(new AllGoodsCommentRefreshListener(this));
        commentList.setOnItemClickListener(new AllCommentItemClickListener(this));
        // On the first load comments is still empty, so a failure swaps this for the empty view,
        // while success swaps it for the real view.
        showLoadingView();
        loadComments();
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int viewId) {

    }

    @Override
    public void hideCommentDialog() {
        LoadingDialogUtils.dismiss();
        KeyboardUtils.hideKeyboard(replyInput,this);
        ToastUtils.showToast(this,"留言成功");
        // replyDialog stays null until a reply dialog is built, hence the null check before
        // dismissing.
        if (replyDialog!=null && replyDialog.isShowing()) {
            replyDialog.dismiss();
        }
        loadComments();
    }

    final void loadComments() {
        presenter.loadComments(request);
    }

    @Override
    public void onCommentAdded(String commentId, String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    public void showComments(List<GoodsComment> mComments) {
        // The field now points at the presenter's list, so the size check in onCommentFailed sees
        // the latest loaded count.
        this.comments = mComments;
        adapter.updateAll(this.comments);
        commentList.onRefreshComplete();
        showRealView();
    }

    @Override
    public void onCommentFailed(String errorCode, String errorMsg) {
        commentList.onRefreshComplete();
        // Comments already on screen stay after a failed refresh; only an empty list falls back to
        // the empty view.
        if (comments.size()==0) { // 列表无数据
            showEmptyView();
        }
        ToastUtils.showToast(this,errorMsg);
    }

    void postComment(String msg,int parentId) {
        // A guest is sent to the login screen, and the message is neither checked nor posted.
        if (!UserSession.isLoggedIn()) { // 用户没有登陆
            startActivity(new Intent(this,LoginAcvitivity.class));
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(this,"评论内容不能为空~");
            return;
        }
        // hideCommentDialog dismisses this loading dialog once the presenter reports a successful
        // post.
        LoadingDialogUtils.show(this,"请稍候~");
        presenter.createComment(msg,goodsId,parentId);
    }
}
