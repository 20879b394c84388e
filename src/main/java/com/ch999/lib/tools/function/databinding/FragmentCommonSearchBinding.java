/*
 * Holds the common search layout's root LinearLayout, its content image, its input field and its
 * search text. Inflating never attaches during inflation and always ends in bind, which finds each
 * child by id and fails on the first one absent.
 */
package com.ch999.lib.tools.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.lib.tools.function.R;

/** ViewBinding of layout/fragment_common_search.xml. */
public final class FragmentCommonSearchBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivContent;
    @NonNull public final EditText etInput;
    @NonNull public final TextView tvSearch;

    /**
     * Private, so bind is the only way to build one.
     */
    private FragmentCommonSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent, @NonNull EditText etInput, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.etInput = etInput;
        this.tvSearch = tvSearch;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    /**
     * Shortcut for inflating with no parent and no attach.
     */
    @NonNull public static FragmentCommonSearchBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static FragmentCommonSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it afterwards, and
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_common_search, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentCommonSearchBinding bind(@NonNull View rootView) {
        // Views are searched below the root in the order image, input, search; the first absent id
        // throws NullPointerException with its resource name.
        ImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.ivContent);
        if (ivContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivContent));
        EditText etInput = ViewBindings.findChildViewById(rootView, R.id.etInput);
        if (etInput == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etInput));
        TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tvSearch);
        if (tvSearch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSearch));
        // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
        // other view type.
        return new FragmentCommonSearchBinding((LinearLayout) rootView, ivContent, etInput, tvSearch);
    }
}
