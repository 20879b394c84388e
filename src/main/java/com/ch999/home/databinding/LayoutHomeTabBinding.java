/*
 * Holds the views of layout_home_tab: the root, a bold name label and an image. inflate looks the
 * two children up once by id, and callers reach them through the public fields and getRoot.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.home.R;
import com.ch999.jiujibase.view.CustomBoldTextView;

/** View binding of layout_home_tab. */
public final class LayoutHomeTabBinding implements ViewBinding {

    private final View rootView;
    public final CustomBoldTextView labelNameTv;
    public final ImageView labelInIv;

    private LayoutHomeTabBinding(View rootView, CustomBoldTextView labelNameTv, ImageView labelInIv) {
        this.rootView = rootView;
        this.labelNameTv = labelNameTv;
        this.labelInIv = labelInIv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutHomeTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates without attaching so that the root itself is returned; when attach is true, it
        // is added to the parent afterwards, and the parent must then not be null.
        View root = inflater.inflate(R.layout.layout_home_tab, parent, false);
        if (attach) parent.addView(root);
        return new LayoutHomeTabBinding(root,
                ViewBindings.findChildViewById(root, R.id.label_name_tv),
                ViewBindings.findChildViewById(root, R.id.label_in_iv));
    }
}
