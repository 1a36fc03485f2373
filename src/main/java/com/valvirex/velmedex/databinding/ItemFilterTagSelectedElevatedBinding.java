/*
 * Binds the item_filter_tag_selected_elevated layout to a close image, a tag label and
 * elevatedTagLayout. elevatedTagLayout is the ConstraintLayout root itself. The inflate overloads
 * inflate the layout and pass it to bind, which looks up the two children by id. Bind builds a
 * binding in which rootView and elevatedTagLayout point to one object, or throws with the name of
 * the first missing id.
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

public final class ItemFilterTagSelectedElevatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout elevatedTagLayout;

  @NonNull
  public final AppCompatImageView imageFilterCloseSelectedTag;

  @NonNull
  public final TextView textFilterSelectedTag;

  private ItemFilterTagSelectedElevatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout elevatedTagLayout,
      @NonNull AppCompatImageView imageFilterCloseSelectedTag,
      @NonNull TextView textFilterSelectedTag) {
    this.rootView = rootView;
    this.elevatedTagLayout = elevatedTagLayout;
    this.imageFilterCloseSelectedTag = imageFilterCloseSelectedTag;
    this.textFilterSelectedTag = textFilterSelectedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagSelectedElevatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagSelectedElevatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout params come from parent while the root
    // stays detached. The addView below does the attaching and throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_tag_selected_elevated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagSelectedElevatedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_filter_close_selected_tag;
      // The close image is checked first, so if both children are missing, its id is the one
      // reported.
      AppCompatImageView imageFilterCloseSelectedTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFilterCloseSelectedTag == null) {
        break missingId;
      }

      id = R.id.text_filter_selected_tag;
      TextView textFilterSelectedTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFilterSelectedTag == null) {
        break missingId;
      }

      // No id lookup is needed because this is the root; a root of another type throws a
      // ClassCastException here, after both child lookups succeed.
      ConstraintLayout elevatedTagLayout = (ConstraintLayout) rootView;

      // The same root fills both the rootView and the elevatedTagLayout parameters.
      return new ItemFilterTagSelectedElevatedBinding((ConstraintLayout) rootView,
          elevatedTagLayout, imageFilterCloseSelectedTag, textFilterSelectedTag);
    }
    // id names the failed lookup. For example, a layout lacking text_filter_selected_tag yields a
    // message with that id's resource name, of the form package:id/text_filter_selected_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
