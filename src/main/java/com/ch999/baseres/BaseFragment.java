/*
 * Base fragment that, on attach, stores the context and activity, the screen width in pixels, and
 * a non-cancelable spinner dialog. These fields stay null or zero until onAttach runs. It also
 * offers lifecycle checks and empty hooks for subclasses to override.
 */
package com.ch999.baseres;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** Base of the app's fragments: context, activity, a loading dialog and the screen width. */
public abstract class BaseFragment extends Fragment {

    /**
     * context, activity and loadingDialog are all null before onAttach.
     */
    protected Context context;
    protected Activity activity;
    protected Dialog loadingDialog;
    protected int displayWidth;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
        // The width is in pixels, read once at attach. It is not updated if the fragment stays
        // attached through a size change.
        this.displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        // A new dialog is created on each attach. The fragment only builds it and never shows it.
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(new ProgressBar(context));
        loadingDialog.setCancelable(false);
    }

    /** The fragment is attached and its activity is not finishing. */
    public boolean isAlive() {
        // getActivity() is non-null on this path after isAdded(), so isFinishing() is only called
        // on an attached activity.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public boolean isFragmentVisible() {
        // All three must hold: resumed, shown, and with its menu visible.
        return isResumed() && isVisible() && isMenuVisible();
    }

    /**
     * The hooks from here down do nothing by default, and subclasses override the ones they use.
     */
    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void refreshView() {
    }

    public void showMessage(String msg) {
    }
}
