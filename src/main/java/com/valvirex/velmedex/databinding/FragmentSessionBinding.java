/*
 * Gives typed access to the three required children of fragment_session: a nested loader binding,
 * a TabLayout and a ViewPager2. inflate reads the layout and calls bind, which checks each id in
 * order and throws a NullPointerException naming the first one absent. A returned instance
 * therefore has no null fields.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by passing the found loader_layout view to LoaderBinding.bind, so callers reach the
   * loader's inner views through this nested binding.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final TabLayout sessionTabLayout;

  @NonNull
  public final ViewPager2 sessionViewPager;

  private FragmentSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderBinding loaderLayout, @NonNull TabLayout sessionTabLayout,
      @NonNull ViewPager2 sessionViewPager) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.sessionTabLayout = sessionTabLayout;
    this.sessionViewPager = sessionViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root. When
    // attachToParent is true, the root is added to parent afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With the order loader_layout, session_tab_layout, session_view_pager, a layout lacking both
    // the tabs and the pager reports only session_tab_layout.
    missingId: {
      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.session_tab_layout;
      TabLayout sessionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionTabLayout == null) {
        break missingId;
      }

      id = R.id.session_view_pager;
      ViewPager2 sessionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sessionViewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentSessionBinding((ConstraintLayout) rootView, binding_loaderLayout,
          sessionTabLayout, sessionViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
