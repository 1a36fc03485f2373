/*
 * Inflates the item_family_brands_bonus layout and binds fifteen views inside its ConstraintLayout
 * root: nine ImageViews and six TextViews. Four of the image fields each have a matching checkmark
 * field, and the rest are a star image, a title, a header, texts for two, three and four brands,
 * and an unlock description. inflate leads to bind, which resolves every id in a fixed order and
 * calls the private constructor only once all fifteen are found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemFamilyBrandsBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athletaImage;

  @NonNull
  public final ImageView bananaRepublicImage;

  /**
   * Views are bound in the alphabetical order of their ids, which interleaves image and checkmark
   * ids. As a result, two image fields come before the four checkmark fields and two come after
   * them.
   */
  @NonNull
  public final ImageView athletaCheckmark;

  @NonNull
  public final ImageView bananaRepublicCheckmark;

  @NonNull
  public final ImageView gapCheckmark;

  @NonNull
  public final ImageView oldNavyCheckmark;

  @NonNull
  public final ImageView gapImage;

  @NonNull
  public final ImageView oldNavyImage;

  @NonNull
  public final ImageView starTitleImage;

  @NonNull
  public final TextView brandsBonusTitle;

  @NonNull
  public final TextView fourBrandsText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView threeBrandsText;

  @NonNull
  public final TextView twoBrandsText;

  @NonNull
  public final TextView unlockDescriptionText;

  /**
   * The nine ImageView parameters share one type, as do the six TextView ones. A swap within
   * either run still compiles and binds a view to the wrong field, so the order must match the
   * call in bind.
   */
  private ItemFamilyBrandsBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athletaImage, @NonNull ImageView bananaRepublicImage,
      @NonNull ImageView athletaCheckmark, @NonNull ImageView bananaRepublicCheckmark,
      @NonNull ImageView gapCheckmark, @NonNull ImageView oldNavyCheckmark,
      @NonNull ImageView gapImage, @NonNull ImageView oldNavyImage,
      @NonNull ImageView starTitleImage, @NonNull TextView brandsBonusTitle,
      @NonNull TextView fourBrandsText, @NonNull TextView headerText,
      @NonNull TextView threeBrandsText, @NonNull TextView twoBrandsText,
      @NonNull TextView unlockDescriptionText) {
    this.rootView = rootView;
    this.athletaImage = athletaImage;
    this.bananaRepublicImage = bananaRepublicImage;
    this.athletaCheckmark = athletaCheckmark;
    this.bananaRepublicCheckmark = bananaRepublicCheckmark;
    this.gapCheckmark = gapCheckmark;
    this.oldNavyCheckmark = oldNavyCheckmark;
    this.gapImage = gapImage;
    this.oldNavyImage = oldNavyImage;
    this.starTitleImage = starTitleImage;
    this.brandsBonusTitle = brandsBonusTitle;
    this.fourBrandsText = fourBrandsText;
    this.headerText = headerText;
    this.threeBrandsText = threeBrandsText;
    this.twoBrandsText = twoBrandsText;
    this.unlockDescriptionText = unlockDescriptionText;
  }

  /**
   * getRoot narrows the ViewBinding return type to ConstraintLayout, so callers get the root's own
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyBrandsBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyBrandsBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root and never the parent.
    // bind relies on this to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_family_brands_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyBrandsBonusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The label missingId on this block and the String missingId after it do not clash, because
      // Java keeps label names apart from variable names.
      id = R.id.image_athleta;
      ImageView athletaImage = ViewBindings.findChildViewById(rootView, id);
      if (athletaImage == null) {
        break missingId;
      }

      id = R.id.image_banana_republuc;
      ImageView bananaRepublicImage = ViewBindings.findChildViewById(rootView, id);
      if (bananaRepublicImage == null) {
        break missingId;
      }

      id = R.id.image_checkmark_athleta;
      ImageView athletaCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (athletaCheckmark == null) {
        break missingId;
      }

      id = R.id.image_checkmark_banana_republic;
      ImageView bananaRepublicCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (bananaRepublicCheckmark == null) {
        break missingId;
      }

      id = R.id.image_checkmark_gap;
      ImageView gapCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (gapCheckmark == null) {
        break missingId;
      }

      id = R.id.image_checkmark_old_navy;
      ImageView oldNavyCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (oldNavyCheckmark == null) {
        break missingId;
      }

      id = R.id.image_gap;
      ImageView gapImage = ViewBindings.findChildViewById(rootView, id);
      if (gapImage == null) {
        break missingId;
      }

      id = R.id.image_old_navy;
      ImageView oldNavyImage = ViewBindings.findChildViewById(rootView, id);
      if (oldNavyImage == null) {
        break missingId;
      }

      id = R.id.image_star_title;
      ImageView starTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (starTitleImage == null) {
        break missingId;
      }

      // The title is looked up under text_family_brands_bonus_title while the field is
      // brandsBonusTitle. Lookups go by id, so the field name has no bearing on which view is
      // bound.
      id = R.id.text_family_brands_bonus_title;
      TextView brandsBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandsBonusTitle == null) {
        break missingId;
      }

      id = R.id.text_four_brands;
      TextView fourBrandsText = ViewBindings.findChildViewById(rootView, id);
      if (fourBrandsText == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.text_three_brands;
      TextView threeBrandsText = ViewBindings.findChildViewById(rootView, id);
      if (threeBrandsText == null) {
        break missingId;
      }

      id = R.id.text_two_brands;
      TextView twoBrandsText = ViewBindings.findChildViewById(rootView, id);
      if (twoBrandsText == null) {
        break missingId;
      }

      id = R.id.text_unlock_up_to_description;
      TextView unlockDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (unlockDescriptionText == null) {
        break missingId;
      }

      // Every view passed here came back non-null from its lookup, so none of the fifteen fields
      // is null.
      return new ItemFamilyBrandsBonusBinding((ConstraintLayout) rootView, athletaImage,
          bananaRepublicImage, athletaCheckmark, bananaRepublicCheckmark, gapCheckmark,
          oldNavyCheckmark, gapImage, oldNavyImage, starTitleImage, brandsBonusTitle,
          fourBrandsText, headerText, threeBrandsText, twoBrandsText, unlockDescriptionText);
    }
    // For example, with only text_header missing, eleven lookups succeed and the twelfth fails, so
    // the message names text_header. The three ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
