/*
 * Gives typed access to the four child views of a simple option row: an arrow image, an option
 * image, and title and description texts under a ConstraintLayout root. Callers inflate through
 * either overload or bind an existing tree. bind checks each id in turn and throws, naming the
 * first one absent, so a constructed binding has no null fields.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountRedesignSimpleOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageOptionArrow;

  /**
   * Declared as AppCompatImageView, while the arrow is a plain ImageView. The generic lookup
   * result is cast to the declared type on assignment, so the layout's view must be that class or
   * a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatImageView imageSimpleOption;

  @NonNull
  public final TextView textDescriptionOption;

  @NonNull
  public final TextView textTitleOption;

  private ItemAccountRedesignSimpleOptionBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageOptionArrow, @NonNull AppCompatImageView imageSimpleOption,
      @NonNull TextView textDescriptionOption, @NonNull TextView textTitleOption) {
    this.root = root;
    this.imageOptionArrow = imageOptionArrow;
    this.imageSimpleOption = imageSimpleOption;
    this.textDescriptionOption = textDescriptionOption;
    this.textTitleOption = textTitleOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountRedesignSimpleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRedesignSimpleOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens after inflation and only
    // when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.item_account_redesign_simple_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRedesignSimpleOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run arrow, image, description, title; when more than one view is missing, the
    // earliest in this order is the id reported.
    missingId: {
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

      id = R.id.text_description_option;
      TextView textDescriptionOption = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionOption == null) {
        break missingId;
      }

      id = R.id.text_title_option;
      TextView textTitleOption = ViewBindings.findChildViewById(rootView, id);
      if (textTitleOption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAccountRedesignSimpleOptionBinding((ConstraintLayout) rootView, imageOptionArrow, imageSimpleOption, textDescriptionOption, textTitleOption);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
