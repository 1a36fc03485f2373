/*
 * Wraps an inflated size-filter layout whose root is a LinearLayout, holding typed references to
 * its list and tab views. Both inflate overloads lead to bind, which looks up each required child
 * by id. It either returns a populated binding or throws, naming the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView filterSizeList;

  @NonNull
  public final TabLayout sizeFilterTabs;

  private FragmentFilterSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView filterSizeList,
      @NonNull TabLayout sizeFilterTabs) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.filterSizeList = filterSizeList;
    this.sizeFilterTabs = sizeFilterTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_filter_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSizeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is reused as containerLayout, so containerLayout and getRoot() are the same view.
      // A root that is not a LinearLayout fails here with ClassCastException, before any lookup
      // runs.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rv_filter_size;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // class throws ClassCastException rather than yielding null.
      RecyclerView filterSizeList = ViewBindings.findChildViewById(rootView, id);
      if (filterSizeList == null) {
        break missingId;
      }

      id = R.id.size_filter_tabs;
      TabLayout sizeFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterTabs == null) {
        break missingId;
      }

      return new FragmentFilterSizeBinding((LinearLayout) rootView, containerLayout, filterSizeList,
          sizeFilterTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
