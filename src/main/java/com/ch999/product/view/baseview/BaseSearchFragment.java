package com.ch999.product.view.baseview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.View.LoadingDialog;
import com.ch999.lib.statistics.StatisticsHelper;
import com.ch999.product.presenter.ProductListPresenter;

import contract.ProductSearchContract;

/**
 * Base of the search list pages: inflates the layout, makes the loading dialog and the presenter,
 * then finds the views, binds the events and sets up the data, in that order, once the view is
 * created. Tells the page when it is shown or hidden.
 */
public abstract class BaseSearchFragment extends Fragment {
    /** The extra that hands the search type to the search screen. */
    public static final String SEARCH_TYPE_KEY = "searchType";

    protected Context context;
    protected Activity activity;
    protected View rootView;
    protected LoadingDialog loadingDialog;
    protected ProductListPresenter presenter;
    protected final StatisticsHelper statisticsHelper = new StatisticsHelper();
    protected int sortId;
    protected int sortOrder;
    protected int topOffset;

    public abstract int getLayoutId();

    public abstract void initViews();

    protected abstract void bindListeners();

    protected abstract void initData();

    /** The page became visible (resumed and not hidden) or stopped being so. */
    public void onVisibilityChanged(boolean visible) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Both calls throw if the fragment is not attached.
        context = requireContext();
        activity = requireActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        loadingDialog = new LoadingDialog(context);
        // The subclass must implement ProductSearchContract.IView, or this cast throws.
        presenter = new ProductListPresenter(context, (ProductSearchContract.IView) this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are found first, so the listeners and data setup can use them.
        initViews();
        bindListeners();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is hidden when it resumes is not reported as visible.
        if (!isHidden()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on every hide or show, whether or not the fragment is resumed.
        onVisibilityChanged(!hidden);
    }
}
