/*
 * Gives typed access to the views of a search screen: the app bar, search input container, search
 * view, image buttons, two lists, separators and two nested section bindings. inflate builds the
 * tree from R.layout.fragment_search and passes the root to bind. bind looks up each child by id
 * in sequence and stops at the first missing one, reporting it in a NullPointerException. The
 * recent and trending containers are wrapped in their own bindings as they are found. The private
 * constructor then stores everything, so every field of a returned instance is non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarSearch;

  /**
   * Nested binding wrapping the container_recent_search child, so callers reach that section's
   * views directly.
   */
  @NonNull
  public final LayoutRecentSearchBinding containerRecentSearch;

  /**
   * Unlike the two neighbouring containers, this one is exposed as the ConstraintLayout itself,
   * with no nested binding around it.
   */
  @NonNull
  public final ConstraintLayout containerSearchInput;

  /**
   * Nested binding around container_trending_search, paired with the recent-search binding above.
   */
  @NonNull
  public final LayoutTrendingSearchBinding containerTrendingSearch;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageBarcodeScan;

  @NonNull
  public final AppCompatImageView imagePlayPause;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final RecyclerView recyclerAutoSuggest;

  @NonNull
  public final RecyclerView recyclerViewSearchTerms;

  @NonNull
  public final View searchSeparator;

  @NonNull
  public final SearchView searchViewSearch;

  @NonNull
  public final View separatorTrendingRecent;

  @NonNull
  public final TextView textViewSearch;

  /**
   * Private, so instances come only from bind. Four AppCompatImageView, two RecyclerView and two
   * View parameters share types, so arguments passed in the wrong order still compile; keep the
   * call in bind in step with this parameter list.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarSearch,
      @NonNull LayoutRecentSearchBinding containerRecentSearch,
      @NonNull ConstraintLayout containerSearchInput,
      @NonNull LayoutTrendingSearchBinding containerTrendingSearch,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageBarcodeScan,
      @NonNull AppCompatImageView imagePlayPause, @NonNull AppCompatImageView imageSearch,
      @NonNull RecyclerView recyclerAutoSuggest, @NonNull RecyclerView recyclerViewSearchTerms,
      @NonNull View searchSeparator, @NonNull SearchView searchViewSearch,
      @NonNull View separatorTrendingRecent, @NonNull TextView textViewSearch) {
    this.rootView = rootView;
    this.appbarSearch = appbarSearch;
    this.containerRecentSearch = containerRecentSearch;
    this.containerSearchInput = containerSearchInput;
    this.containerTrendingSearch = containerTrendingSearch;
    this.imageBack = imageBack;
    this.imageBarcodeScan = imageBarcodeScan;
    this.imagePlayPause = imagePlayPause;
    this.imageSearch = imageSearch;
    this.recyclerAutoSuggest = recyclerAutoSuggest;
    this.recyclerViewSearchTerms = recyclerViewSearchTerms;
    this.searchSeparator = searchSeparator;
    this.searchViewSearch = searchViewSearch;
    this.separatorTrendingRecent = separatorTrendingRecent;
    this.textViewSearch = textViewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root is not attached; the
    // caller must add getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the parent only shapes layout params, and
    // attaching happens explicitly. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_search;
      // Each lookup first stores its id so a failed search breaks out with it. For example, if
      // appbar_search is missing, id holds R.id.appbar_search and no other lookup runs.
      AppBarLayout appbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (appbarSearch == null) {
        break missingId;
      }

      id = R.id.container_recent_search;
      View containerRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerRecentSearch == null) {
        break missingId;
      }
      // Reached only after container_recent_search was found non-null, so the nested bind never
      // receives null; an absent container is reported by id instead.
      LayoutRecentSearchBinding binding_containerRecentSearch = LayoutRecentSearchBinding.bind(containerRecentSearch);

      id = R.id.container_search_input;
      ConstraintLayout containerSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchInput == null) {
        break missingId;
      }

      id = R.id.container_trending_search;
      View containerTrendingSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerTrendingSearch == null) {
        break missingId;
      }
      // Same pattern for the trending container: the nested binding is built only after the view
      // was found.
      LayoutTrendingSearchBinding binding_containerTrendingSearch = LayoutTrendingSearchBinding.bind(containerTrendingSearch);

      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_barcode_scan;
      AppCompatImageView imageBarcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcodeScan == null) {
        break missingId;
      }

      id = R.id.image_play_pause;
      AppCompatImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.image_search;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      // This id mixes underscores with camel case, and the lookup matches it exactly; renaming it
      // in the layout without updating this line makes bind throw.
      id = R.id.recycler_autoSuggest;
      RecyclerView recyclerAutoSuggest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAutoSuggest == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_terms;
      RecyclerView recyclerViewSearchTerms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchTerms == null) {
        break missingId;
      }

      id = R.id.search_separator;
      // The two separators are looked up as plain View, so any view type carrying these ids is
      // accepted.
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      id = R.id.search_view_search;
      SearchView searchViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchViewSearch == null) {
        break missingId;
      }

      id = R.id.separator_trending_recent;
      View separatorTrendingRecent = ViewBindings.findChildViewById(rootView, id);
      if (separatorTrendingRecent == null) {
        break missingId;
      }

      id = R.id.text_view_search;
      TextView textViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // after all fourteen children were found. The arguments follow the constructor's parameter
      // order.
      return new FragmentSearchBinding((ConstraintLayout) rootView, appbarSearch,
          binding_containerRecentSearch, containerSearchInput, binding_containerTrendingSearch,
          imageBack, imageBarcodeScan, imagePlayPause, imageSearch, recyclerAutoSuggest,
          recyclerViewSearchTerms, searchSeparator, searchViewSearch, separatorTrendingRecent,
          textViewSearch);
    }
    // Reached only through a break. The last id assigned is turned into its package:type/entry
    // name so the message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
