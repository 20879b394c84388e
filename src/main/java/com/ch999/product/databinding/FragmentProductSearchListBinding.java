/*
 * Binds the search-list screen layout, whose root is an AdvancedDrawerLayout, and hands the child
 * with id root_view to FragmentProductSearchListContentBinding so the inner content gets its own
 * typed binding. Callers either inflate through inflate(), which passes the new view on to bind(),
 * or give an already inflated view straight to bind().
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;
import com.ch999.product.view.baseview.AdvancedDrawerLayout;

public final class FragmentProductSearchListBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind() passes the one cast root for both.
   */
  @NonNull
  private final AdvancedDrawerLayout rootView;

  @NonNull
  public final AdvancedDrawerLayout drawerLayout;

  /**
   * Created by that class's own bind(), so a view missing inside the content subtree throws from
   * there.
   */
  @NonNull
  public final FragmentProductSearchListContentBinding rootViewBinding;

  private FragmentProductSearchListBinding(@NonNull AdvancedDrawerLayout rootView,
      @NonNull AdvancedDrawerLayout drawerLayout,
      @NonNull FragmentProductSearchListContentBinding rootViewBinding) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.rootViewBinding = rootViewBinding;
  }

  @Override
  @NonNull
  public AdvancedDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchListBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not an AdvancedDrawerLayout.
    AdvancedDrawerLayout drawerLayout = (AdvancedDrawerLayout) rootView;
    int id;
    missingId: {
      id = R.id.root_view;
      View rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }
      FragmentProductSearchListContentBinding rootView_binding = FragmentProductSearchListContentBinding.bind(rootView2);

      return new FragmentProductSearchListBinding(drawerLayout, drawerLayout, rootView_binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
