/*
 * Holds the recorder-detect layout's root LinearLayout, its status text and its record and play
 * buttons. Both inflate forms inflate the layout without attaching it and then pass the root to
 * bind, which looks each view up by id and builds the holder.
 */
package com.ch999.lib.tools.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.lib.tools.function.R;

/** ViewBinding of layout/activity_recorder_detect.xml. */
public final class ActivityRecorderDetectBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvStatus;
    @NonNull public final Button btnRecord;
    @NonNull public final Button btnPlay;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityRecorderDetectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus, @NonNull Button btnRecord, @NonNull Button btnPlay) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.btnRecord = btnRecord;
        this.btnPlay = btnPlay;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    /**
     * Same as inflating with no parent and without attaching.
     */
    @NonNull public static ActivityRecorderDetectBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityRecorderDetectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root itself when asked; attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_recorder_detect, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityRecorderDetectBinding bind(@NonNull View rootView) {
        // Each required id is looked up below the root; a missing one throws NullPointerException
        // naming the resource.
        TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
        if (tvStatus == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvStatus));
        Button btnRecord = ViewBindings.findChildViewById(rootView, R.id.btnRecord);
        if (btnRecord == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnRecord));
        Button btnPlay = ViewBindings.findChildViewById(rootView, R.id.btnPlay);
        if (btnPlay == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnPlay));
        // The root is cast to LinearLayout, so a layout with another root type throws
        // ClassCastException.
        return new ActivityRecorderDetectBinding((LinearLayout) rootView, tvStatus, btnRecord, btnPlay);
    }
}
