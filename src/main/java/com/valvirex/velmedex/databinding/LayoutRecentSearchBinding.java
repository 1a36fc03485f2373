/*
 * Binds the recent-search layout into one holder with typed references to its list and two text
 * views. Both inflate overloads end in bind. bind looks up each required child by id in a fixed
 * order and either returns a holder with every field set or throws, naming the first id it could
 * not find.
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

public final class LayoutRecentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textClearAll;

  @NonNull
  public final TextView textRecentSearch;

  private LayoutRecentSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The view is added only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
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

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LayoutRecentSearchBinding((ConstraintLayout) rootView, recycler, textClearAll,
          textRecentSearch);
    }
    // Example: if text_clear_all is absent, id still holds R.id.text_clear_all, the message ends
    // with its full resource name, and text_recent_search is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
