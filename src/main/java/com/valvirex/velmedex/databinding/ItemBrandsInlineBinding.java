/*
 * Binds a row of four brand images from R.layout.item_brands_inline, keeping each as an
 * AppCompatImageView. bind looks up four image ids and maps them in lookup order to
 * firstBrandImage through fourthBrandImage, so the field numbers follow the order of the lookups.
 * A missing image stops binding at once and raises a NullPointerException naming it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrandsInlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the first image id that bind checks; changing the lookup order in bind changes
   * which image each numbered field refers to.
   */
  @NonNull
  public final AppCompatImageView firstBrandImage;

  @NonNull
  public final AppCompatImageView secondBrandImage;

  @NonNull
  public final AppCompatImageView thirdBrandImage;

  @NonNull
  public final AppCompatImageView fourthBrandImage;

  private ItemBrandsInlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstBrandImage,
      @NonNull AppCompatImageView secondBrandImage,
      @NonNull AppCompatImageView thirdBrandImage, @NonNull AppCompatImageView fourthBrandImage) {
    this.rootView = rootView;
    this.firstBrandImage = firstBrandImage;
    this.secondBrandImage = secondBrandImage;
    this.thirdBrandImage = thirdBrandImage;
    this.fourthBrandImage = fourthBrandImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandsInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandsInlineBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_brands_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandsInlineBinding bind(@NonNull View rootView) {
    int id;
    // If the first image is missing, id still holds that first id, so the message names it and the
    // other three ids are never searched.
    missingId: {
      id = R.id.image_athleta_brand;
      AppCompatImageView firstBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (firstBrandImage == null) {
        break missingId;
      }

      id = R.id.image_banana_republic_brand;
      AppCompatImageView secondBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (secondBrandImage == null) {
        break missingId;
      }

      id = R.id.image_gap_brand;
      AppCompatImageView thirdBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdBrandImage == null) {
        break missingId;
      }

      id = R.id.image_old_navy_brand;
      AppCompatImageView fourthBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthBrandImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when bind is given a root of another
      // type.
      return new ItemBrandsInlineBinding((ConstraintLayout) rootView, firstBrandImage,
          secondBrandImage, thirdBrandImage, fourthBrandImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
