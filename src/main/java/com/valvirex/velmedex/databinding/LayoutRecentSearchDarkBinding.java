/*
 * Binds the dark recent-search layout, which exposes the same three child ids as the light
 * binding: recycler, text_clear_all and text_recent_search. Calling code can therefore treat the
 * two holders alike, field by field. Inflation always passes through bind, which resolves each
 * child once and stops at the first one that is missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class LayoutRecentSearchDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textClearAll;

  @NonNull
  public final TextView textRecentSearch;

  private LayoutRecentSearchDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView textClearAll,
      @NonNull TextView textRecentSearch) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textClearAll = textClearAll;
    this.textRecentSearch = textRecentSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentSearchDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentSearchDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout parameters and attaching is done separately, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_recent_search_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentSearchDarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A null lookup breaks to the code after this block, leaving id set to the view that was
    // missing.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_clear_all;
      TextView textClearAll = ViewBindings.findChildViewById(rootView, id);
      if (textClearAll == null) {
        break missingId;
      }

      id = R.id.text_recent_search;
      TextView textRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (textRecentSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a missing
      // child is reported before a wrong root type would be.
      return new LayoutRecentSearchDarkBinding((ConstraintLayout) rootView, recycler, textClearAll,
          textRecentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
