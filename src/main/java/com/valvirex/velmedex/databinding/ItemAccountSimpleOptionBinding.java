/*
 * Wraps the item_account_simple_option layout: a ConstraintLayout root and five child views, which
 * are two plain ImageViews, an AppCompatImageView and two TextViews. Callers either inflate a
 * fresh tree through inflate or wrap an existing one through bind. Both paths end in bind, which
 * resolves every child by id before constructing the binding. Once built, every public field is
 * final and refers to a view inside getRoot().
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountSimpleOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageActionRequiredBadge;

  @NonNull
  public final ImageView imageOptionArrow;

  @NonNull
  public final AppCompatImageView imageSimpleOption;

  @NonNull
  public final TextView textActionRequired;

  @NonNull
  public final TextView textSimpleOption;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ItemAccountSimpleOptionBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageActionRequiredBadge, @NonNull ImageView imageOptionArrow,
      @NonNull AppCompatImageView imageSimpleOption, @NonNull TextView textActionRequired,
      @NonNull TextView textSimpleOption) {
    this.root = root;
    this.imageActionRequiredBadge = imageActionRequiredBadge;
    this.imageOptionArrow = imageOptionArrow;
    this.imageSimpleOption = imageSimpleOption;
    this.textActionRequired = textActionRequired;
    this.textSimpleOption = textSimpleOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountSimpleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has none to derive LayoutParams from, so the root's layout
    // width and height attributes are not turned into params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSimpleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_simple_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSimpleOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and breaks out, id
    // still names the view that was missing. Example: if image_option_arrow is absent, the badge
    // is found, id becomes R.id.image_option_arrow, and the break skips the last three lookups.
    // The exception then reports that id's resource name.
    missingId: {
      id = R.id.image_action_required_badge;
      ImageView imageActionRequiredBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageActionRequiredBadge == null) {
        break missingId;
      }

      id = R.id.image_option_arrow;
      ImageView imageOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionArrow == null) {
        break missingId;
      }

      id = R.id.image_simple_option;
      AppCompatImageView imageSimpleOption = ViewBindings.findChildViewById(rootView, id);
      if (imageSimpleOption == null) {
        break missingId;
      }

      id = R.id.text_action_required;
      TextView textActionRequired = ViewBindings.findChildViewById(rootView, id);
      if (textActionRequired == null) {
        break missingId;
      }

      id = R.id.text_simple_option;
      TextView textSimpleOption = ViewBindings.findChildViewById(rootView, id);
      if (textSimpleOption == null) {
        break missingId;
      }

      return new ItemAccountSimpleOptionBinding((ConstraintLayout) rootView,
          imageActionRequiredBadge, imageOptionArrow, imageSimpleOption, textActionRequired,
          textSimpleOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
