/*
 * Binds R.layout.toolbar_gift_card, exposing an ImageButton imageGiftCardHeaderBack, an
 * AppCompatImageView imageGiftCardHeaderSearch and a TextView textTitle under a ConstraintLayout
 * root. inflate passes the root to bind, which resolves the three children by id in that order. If
 * any is missing, bind throws a NullPointerException naming the first missing one. toolbarGiftCard
 * is not a child: bind sets it to the root itself, so it and getRoot() are one object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ToolbarGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageGiftCardHeaderBack;

  @NonNull
  public final AppCompatImageView imageGiftCardHeaderSearch;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout toolbarGiftCard;

  private ToolbarGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageGiftCardHeaderBack,
      @NonNull AppCompatImageView imageGiftCardHeaderSearch, @NonNull TextView textTitle,
      @NonNull ConstraintLayout toolbarGiftCard) {
    this.rootView = rootView;
    this.imageGiftCardHeaderBack = imageGiftCardHeaderBack;
    this.imageGiftCardHeaderSearch = imageGiftCardHeaderSearch;
    this.textTitle = textTitle;
    this.toolbarGiftCard = toolbarGiftCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached once below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.toolbar_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.image_gift_card_header_back;
      ImageButton imageGiftCardHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftCardHeaderBack == null) {
        break missingId;
      }

      id = R.id.image_gift_card_header_search;
      AppCompatImageView imageGiftCardHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftCardHeaderSearch == null) {
        break missingId;
      }

      // text_title is searched only among this root's descendants, so the same id in another
      // inflated layout does not interfere.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This cast runs only after all three lookups pass, so a missing child is reported ahead of
      // a wrong root type, which then throws ClassCastException here.
      ConstraintLayout toolbarGiftCard = (ConstraintLayout) rootView;

      return new ToolbarGiftCardBinding((ConstraintLayout) rootView, imageGiftCardHeaderBack,
          imageGiftCardHeaderSearch, textTitle, toolbarGiftCard);
    }
    // The numeric id is resolved to its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
