/*
 * Binds the item_filter_tag_selected_dark layout to a close image, a tag label and darkTagLayout.
 * darkTagLayout is the ConstraintLayout root itself. The inflate overloads feed the new root to
 * bind, which finds the two children by id. Bind returns a binding in which rootView and
 * darkTagLayout are the same object, or throws naming the first missing id.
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

public final class ItemFilterTagSelectedDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view that getRoot returns; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout darkTagLayout;

  @NonNull
  public final AppCompatImageView imageFilterCloseSelectedTag;

  @NonNull
  public final TextView textFilterSelectedTag;

  private ItemFilterTagSelectedDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout darkTagLayout,
      @NonNull AppCompatImageView imageFilterCloseSelectedTag,
      @NonNull TextView textFilterSelectedTag) {
    this.rootView = rootView;
    this.darkTagLayout = darkTagLayout;
    this.imageFilterCloseSelectedTag = imageFilterCloseSelectedTag;
    this.textFilterSelectedTag = textFilterSelectedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagSelectedDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagSelectedDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with the parent's layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_tag_selected_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagSelectedDarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_filter_close_selected_tag;
      // A view with this id of another type fails with a ClassCastException rather than the
      // missing-view exception.
      AppCompatImageView imageFilterCloseSelectedTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFilterCloseSelectedTag == null) {
        break missingId;
      }

      id = R.id.text_filter_selected_tag;
      TextView textFilterSelectedTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFilterSelectedTag == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, after both children are found. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException only once the id checks have
      // passed, never the missing-view exception.
      ConstraintLayout darkTagLayout = (ConstraintLayout) rootView;

      // rootView and darkTagLayout both receive the same root object.
      return new ItemFilterTagSelectedDarkBinding((ConstraintLayout) rootView, darkTagLayout,
          imageFilterCloseSelectedTag, textFilterSelectedTag);
    }
    // id keeps the value of the failed lookup. If image_filter_close_selected_tag is absent, the
    // text lookup is never reached and the message names the close image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
