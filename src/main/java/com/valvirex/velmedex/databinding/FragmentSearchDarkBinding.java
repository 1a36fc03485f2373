/*
 * Holds typed references to the views of the fragment_search_dark layout, so callers reach them
 * without their own id lookups. Either inflate overload reads the layout and hands its root to
 * bind. bind finds thirteen child views by id in a fixed order, wraps the two included containers
 * in their own binding types, and builds one instance whose fields are final. If any id is absent,
 * bind throws a NullPointerException naming that id's resource, so a returned binding has every
 * field filled.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentSearchDarkBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view. bind passes the found container_recent_search view to
   * LayoutRecentSearchDarkBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutRecentSearchDarkBinding containerRecentSearch;

  @NonNull
  public final ConstraintLayout containerSearchInput;

  /**
   * Follows the same nested pattern as containerRecentSearch, built from container_trending_search
   * with LayoutTrendingSearchBinding.bind.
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
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * It only stores the references it is given.
   */
  private FragmentSearchDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecentSearchDarkBinding containerRecentSearch,
      @NonNull ConstraintLayout containerSearchInput,
      @NonNull LayoutTrendingSearchBinding containerTrendingSearch,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageBarcodeScan,
      @NonNull AppCompatImageView imagePlayPause, @NonNull AppCompatImageView imageSearch,
      @NonNull RecyclerView recyclerAutoSuggest, @NonNull RecyclerView recyclerViewSearchTerms,
      @NonNull View searchSeparator, @NonNull SearchView searchViewSearch,
      @NonNull View separatorTrendingRecent, @NonNull TextView textViewSearch) {
    this.rootView = rootView;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument overload when the result will sit inside a known ViewGroup.
   */
  @NonNull
  public static FragmentSearchDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. That way the layout's own root, not the parent, comes back
    // and goes to bind. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the view that was not found. Because lookups run in this order, only the first absent view
    // is reported even if several are missing.
    missingId: {
      id = R.id.container_recent_search;
      View containerRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerRecentSearch == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped, which is why this field's type
      // differs from the directly typed lookups.
      LayoutRecentSearchDarkBinding binding_containerRecentSearch = LayoutRecentSearchDarkBinding.bind(containerRecentSearch);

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
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      id = R.id.search_view_search;
      // findChildViewById is generic, so its result is assigned straight to SearchView. A view of
      // another class under this id would fail with ClassCastException here rather than with the
      // missing-id error.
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

      // Reached only after all thirteen lookups pass. The cast requires fragment_search_dark to
      // have a ConstraintLayout at its root.
      return new FragmentSearchDarkBinding((ConstraintLayout) rootView, binding_containerRecentSearch,
          containerSearchInput, binding_containerTrendingSearch, imageBack, imageBarcodeScan,
          imagePlayPause, imageSearch, recyclerAutoSuggest, recyclerViewSearchTerms, searchSeparator,
          searchViewSearch, separatorTrendingRecent, textViewSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing image_back yields a message ending in id/image_back instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
