package com.ch999.product.view.baseview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** A fragment placed in a scrolling page: finds its views, binds events, then gets data. */
public abstract class ScrollAbleFragment extends Fragment {
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored at attach, so it is set before any view callback runs.
        this.context = context;
    }

    public boolean isViewAlive() {
        // False before the view exists, after it is destroyed, or once the fragment is detached.
        return isAdded() && getView() != null;
    }

    public abstract void onDataReady();

    public abstract void bindEvents();

    public abstract void findViews();
}
