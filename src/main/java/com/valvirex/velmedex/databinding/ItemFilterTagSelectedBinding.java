/*
 * Binds the item_filter_tag_selected layout to a close image, a label and the tag layout. The tag
 * layout is the ConstraintLayout root itself rather than a child. The inflate overloads pass the
 * new root to bind, which finds the two children by id. Bind then returns a binding in which
 * rootView and selectedTagLayout refer to the same object, or throws with the first missing id.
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

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterTagSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFilterCloseSelectedTag;

  /**
   * Holds the same object that getRoot returns, so changes made through either field act on one
   * view.
   */
  @NonNull
  public final ConstraintLayout selectedTagLayout;

  @NonNull
  public final TextView textFilterSelectedTag;

  private ItemFilterTagSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFilterCloseSelectedTag,
      @NonNull ConstraintLayout selectedTagLayout, @NonNull TextView textFilterSelectedTag) {
    this.rootView = rootView;
    this.imageFilterCloseSelectedTag = imageFilterCloseSelectedTag;
    this.selectedTagLayout = selectedTagLayout;
    this.textFilterSelectedTag = textFilterSelectedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params but leaves the root detached;
    // the addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_tag_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagSelectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_filter_close_selected_tag;
      AppCompatImageView imageFilterCloseSelectedTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFilterCloseSelectedTag == null) {
        break missingId;
      }

      // Taken straight from rootView with no id lookup, so it can never trigger the missing-view
      // exception; a root that is not a ConstraintLayout throws a ClassCastException here instead,
      // after the close image has been found.
      ConstraintLayout selectedTagLayout = (ConstraintLayout) rootView;

      id = R.id.text_filter_selected_tag;
      TextView textFilterSelectedTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFilterSelectedTag == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as selectedTagLayout.
      return new ItemFilterTagSelectedBinding((ConstraintLayout) rootView,
          imageFilterCloseSelectedTag, selectedTagLayout, textFilterSelectedTag);
    }
    // id holds the last id tried. If the close image is found but text_filter_selected_tag is not,
    // the message names text_filter_selected_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
