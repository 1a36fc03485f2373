/*
 * Binds two children of an already inflated view, a close image and a tag label, to typed fields;
 * bind is the only way to obtain an instance, since no inflate method is offered. The root is held
 * as a plain View, so bind accepts any root view type.
 */
package com.valvirex.velmedex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterTagDarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageFilterCloseSelectedTag;

  @NonNull
  public final TextView textFilterSelectedTag;

  private ItemFilterTagDarkBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imageFilterCloseSelectedTag,
      @NonNull TextView textFilterSelectedTag) {
    this.rootView = rootView;
    this.imageFilterCloseSelectedTag = imageFilterCloseSelectedTag;
    this.textFilterSelectedTag = textFilterSelectedTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The caller must already hold the inflated view; bind only searches below it for the two ids
   * and fails with the first one it cannot find.
   */
  @NonNull
  public static ItemFilterTagDarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_filter_close_selected_tag;
      AppCompatImageView imageFilterCloseSelectedTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFilterCloseSelectedTag == null) {
        break missingId;
      }

      id = R.id.text_filter_selected_tag;
      TextView textFilterSelectedTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFilterSelectedTag == null) {
        break missingId;
      }

      // The cast to View always succeeds, so unlike the ConstraintLayout bindings, the root's own
      // type cannot make bind throw.
      return new ItemFilterTagDarkBinding((View) rootView, imageFilterCloseSelectedTag,
          textFilterSelectedTag);
    }
    // If text_filter_selected_tag is missing, the message names that id, because id was set to it
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
