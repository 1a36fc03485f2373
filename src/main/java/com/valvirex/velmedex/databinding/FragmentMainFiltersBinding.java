/*
 * Binds the main filters layout, whose only child reference is a RecyclerView under a
 * ConstraintLayout root. inflate inflates without attaching, adds the root to the parent if asked,
 * and passes it to bind. bind looks up the list by id and either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFilters;

  private FragmentMainFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFilters) {
    this.rootView = rootView;
    this.recyclerFilters = recyclerFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_filters;
      RecyclerView recyclerFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilters == null) {
        break missingId;
      }

      // The root cast means bind accepts only a ConstraintLayout or a subclass of it as its
      // argument.
      return new FragmentMainFiltersBinding((ConstraintLayout) rootView, recyclerFilters);
    }
    // Reports the id by its resource name rather than as a raw integer, so the missing
    // recycler_filters view can be identified directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
