/*
 * Binds the dark variant of the product-list toolbar: a ConstraintLayout root holding a nested
 * header container, back, favorites and search images, a subtitle and an item-count text. bind
 * looks up ids in a fixed order, casts the root partway through that sequence, and either builds
 * the binding or throws a NullPointerException naming the first missing id. inflate only creates
 * the layout and delegates to bind, and headerLayout and rootView end up as the same object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ToolbarProductListDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * A nested ConstraintLayout found by id, unlike headerLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final AppCompatImageView favoritesButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter order differs from field declaration order and follows the order in which bind finds
   * the views; several parameters share a type, so swapping two of them would compile and silently
   * mix up the fields.
   */
  private ToolbarProductListDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHeader, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView favoritesButton, @NonNull AppCompatImageView searchButton,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView itemCountText) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.backButton = backButton;
    this.favoritesButton = favoritesButton;
    this.searchButton = searchButton;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.itemCountText = itemCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProductListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProductListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_product_list_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProductListDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_header;
      // The lookup searches beneath the root, so this id has to sit on a nested container rather
      // than on the root.
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.image_plp_header_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image_plp_header_favorites;
      AppCompatImageView favoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = R.id.image_plp_header_search;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast sits between lookups: a root of the wrong class throws ClassCastException here
      // before txt_item_count is checked, so a layout that both lacks that text and has a wrong
      // root reports the class error, not the missing id.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.txt_item_count;
      // Typed as TextView, so any TextView subclass under txt_item_count binds.
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      return new ToolbarProductListDarkBinding((ConstraintLayout) rootView, containerHeader,
          backButton, favoritesButton, searchButton, subtitleText, headerLayout, itemCountText);
    }
    // Names the id of the lookup that failed; for example, if only image_plp_header_search is
    // absent, the three earlier lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
