/*
 * Wraps the fragment_chooser_list layout, whose root view is itself the RecyclerView, so the
 * binding holds one view under two references and bind performs no child lookups.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentChooserListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final RecyclerView listRecycler;

  private FragmentChooserListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooserListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chooser_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooserListBinding bind(@NonNull View rootView) {
    // A null root fails here at once with the message rootView, since no child lookup runs that
    // could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws a ClassCastException here, before any binding is built.
    RecyclerView listRecycler = (RecyclerView) rootView;

    return new FragmentChooserListBinding((RecyclerView) rootView, listRecycler);
  }
}
