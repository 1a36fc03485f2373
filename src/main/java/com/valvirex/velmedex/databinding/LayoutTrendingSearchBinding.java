/*
 * Binds the trending-search layout: a Material ChipGroup plus two text views under a
 * ConstraintLayout root. The inflate overloads inflate layout_trending_search and pass the result
 * to bind. bind resolves chip_group_trending_searches, text_see_more_less and text_trending_search
 * in that order and fails on the first one that is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.chip.ChipGroup;

public final class LayoutTrendingSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the ChipGroup itself is bound; any chips placed in it are not fields of this holder and
   * must be reached through the group.
   */
  @NonNull
  public final ChipGroup chipGroupTrendingSearches;

  @NonNull
  public final TextView textSeeMoreLess;

  @NonNull
  public final TextView textTrendingSearch;

  private LayoutTrendingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupTrendingSearches, @NonNull TextView textSeeMoreLess,
      @NonNull TextView textTrendingSearch) {
    this.rootView = rootView;
    this.chipGroupTrendingSearches = chipGroupTrendingSearches;
    this.textSeeMoreLess = textSeeMoreLess;
    this.textTrendingSearch = textTrendingSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout parameters during inflation; the view is added
    // to it on the next line, and only on request.
    View root = inflater.inflate(R.layout.layout_trending_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendingSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.chip_group_trending_searches;
      ChipGroup chipGroupTrendingSearches = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTrendingSearches == null) {
        break missingId;
      }

      id = R.id.text_see_more_less;
      TextView textSeeMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMoreLess == null) {
        break missingId;
      }

      id = R.id.text_trending_search;
      TextView textTrendingSearch = ViewBindings.findChildViewById(rootView, id);
      if (textTrendingSearch == null) {
        break missingId;
      }

      // The root cast happens after the three lookups, so a missing child is reported before a
      // root of the wrong type.
      return new LayoutTrendingSearchBinding((ConstraintLayout) rootView, chipGroupTrendingSearches,
          textSeeMoreLess, textTrendingSearch);
    }
    // Because id is reassigned before each lookup, it names exactly the view that broke the block,
    // for example R.id.text_see_more_less if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
