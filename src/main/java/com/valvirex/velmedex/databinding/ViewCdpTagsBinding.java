/*
 * Binds the view_cdp_tags layout, a ConstraintLayout holding a filters RecyclerView and a
 * separator view. inflate builds the views and passes the root to bind. bind finds both children
 * by id and throws a NullPointerException naming the first one missing, so a returned binding has
 * both fields set.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewCdpTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final View separator;

  private ViewCdpTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filtersRecycler, @NonNull View separator) {
    this.rootView = rootView;
    this.filtersRecycler = filtersRecycler;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdpTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdpTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means parent only supplies layout parameters
    // during inflation; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_cdp_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdpTagsBinding bind(@NonNull View rootView) {
    // The recycler is only located and cast; bind sets no adapter or layout manager on it.
    RecyclerView filtersRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_filters);
    if (filtersRecycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.recycler_filters)));
    }

    View separator = ViewBindings.findChildViewById(rootView, R.id.view_separator);
    if (separator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.view_separator)));
    }

    // The root must be a ConstraintLayout; any other type throws ClassCastException after both
    // children were found.
    return new ViewCdpTagsBinding((ConstraintLayout) rootView, filtersRecycler, separator);
  }
}
