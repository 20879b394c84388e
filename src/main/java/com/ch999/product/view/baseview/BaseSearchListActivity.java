package com.ch999.product.view.baseview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ch999.View.LoadingDialog;
import com.ch999.baseres.BaseActivity;
import com.ch999.product.presenter.ProductListPresenter;

import contract.ProductListCallbacks;

/**
 * Base of the search list screens: sets the layout, the loading dialog and the presenter, then
 * finds the views, sets up the data and binds the events, in that order.
 */
public abstract class BaseSearchListActivity extends BaseActivity {
    protected Context context;
    protected Context mContext;
    protected Activity mActivity;
    protected int sortId;
    protected int sortOrder;
    protected int defaultSortId;
    protected int defaultSortOrder;
    protected int searchMode;
    protected int spanCount = 2;
    protected int backTopOffset;
    protected LoadingDialog dialog;
    protected ProductListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three fields refer to this activity.
        context = mContext = mActivity = this;
        setContentView(getLayoutId());
        dialog = new LoadingDialog(this);
        // The subclass must implement ProductListCallbacks.Listener, or this cast throws.
        presenter = new ProductListPresenter(this, (ProductListCallbacks.Listener) this);
        // Views are found before initData, and events are bound last.
        findViewById();
        initData();
        bindEvents();
    }

    public abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void bindEvents();

    public abstract void findViewById();

    public void showLoadingDialog() {
        dialog.show();
    }
}
