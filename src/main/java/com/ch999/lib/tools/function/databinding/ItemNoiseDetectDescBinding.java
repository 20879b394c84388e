/*
 * Holds the noise-detect description row: its root LinearLayout, colour image, range text and
 * description text. Each inflate form inflates unattached and hands the root to bind, which
 * resolves every view by id before building the holder.
 */
package com.ch999.lib.tools.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.lib.tools.function.R;

/** ViewBinding of layout/item_noise_detect_desc.xml. */
public final class ItemNoiseDetectDescBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivColor;
    @NonNull public final TextView tvRange;
    @NonNull public final TextView tvDesc;

    /**
     * Private; callers get instances through bind.
     */
    private ItemNoiseDetectDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColor, @NonNull TextView tvRange, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivColor = ivColor;
        this.tvRange = tvRange;
        this.tvDesc = tvDesc;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull public static ItemNoiseDetectDescBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ItemNoiseDetectDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, and only on request; requesting it with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_noise_detect_desc, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ItemNoiseDetectDescBinding bind(@NonNull View rootView) {
        // Each view is found below the root by id, in order colour, range, description; a missing
        // one throws NullPointerException naming it.
        ImageView ivColor = ViewBindings.findChildViewById(rootView, R.id.ivColor);
        if (ivColor == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivColor));
        TextView tvRange = ViewBindings.findChildViewById(rootView, R.id.tvRange);
        if (tvRange == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvRange));
        TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
        if (tvDesc == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvDesc));
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemNoiseDetectDescBinding((LinearLayout) rootView, ivColor, tvRange, tvDesc);
    }
}
