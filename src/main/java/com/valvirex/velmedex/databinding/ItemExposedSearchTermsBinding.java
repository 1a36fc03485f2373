/*
 * Inflates the item_exposed_search_terms layout, whose root is itself a TextView, and exposes that
 * one view twice: as the root and as searchTermsText. No child lookup is needed, so bind fails
 * only on a null root or a root that is not a TextView.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemExposedSearchTermsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchTermsText;

  private ItemExposedSearchTermsBinding(@NonNull TextView rootView,
      @NonNull TextView searchTermsText) {
    this.rootView = rootView;
    this.searchTermsText = searchTermsText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExposedSearchTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExposedSearchTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exposed_search_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExposedSearchTermsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchTermsText and rootView are the same object, so text set through either field shows on
    // the one view that getRoot returns.
    TextView searchTermsText = (TextView) rootView;

    return new ItemExposedSearchTermsBinding((TextView) rootView, searchTermsText);
  }
}
