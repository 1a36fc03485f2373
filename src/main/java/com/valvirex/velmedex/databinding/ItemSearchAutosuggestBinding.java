/*
 * Binds the item_search_autosuggest layout, a LinearLayout root holding a search icon and a
 * suggestion text view. inflate creates the tree and passes it to bind. bind exposes the root
 * twice, through getRoot and as the container field, then looks up the two children by ID. It
 * builds the binding only if both are found, otherwise throwing with the missing ID's name.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchAutosuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the same object as rootView, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final TextView textSearchSuggestion;

  private ItemSearchAutosuggestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView imageSearch,
      @NonNull TextView textSearchSuggestion) {
    this.rootView = rootView;
    this.container = container;
    this.imageSearch = imageSearch;
    this.textSearchSuggestion = textSearchSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAutosuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAutosuggestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the row itself; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_search_autosuggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAutosuggestBinding bind(@NonNull View rootView) {
    int id;
    // The root cast inside this block runs before any lookup. A root that is not a LinearLayout
    // throws ClassCastException, not the missing-ID error.
    missingId: {
      // The root layout itself doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      // If image_search is missing, the block breaks with id equal to R.id.image_search;
      // text_search_suggestion is only checked once the icon is found.
      id = R.id.image_search;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.text_search_suggestion;
      TextView textSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (textSearchSuggestion == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and container end up
      // identical.
      return new ItemSearchAutosuggestBinding((LinearLayout) rootView, container, imageSearch,
          textSearchSuggestion);
    }
    // Reached only through a break; the resource name of the failed ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
