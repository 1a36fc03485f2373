/*
 * Builds a typed handle over the row_product_dark layout, giving direct fields for its twelve
 * named child views plus its ConstraintLayout root. Callers either inflate the layout through one
 * of the inflate overloads or pass an already inflated view to bind. Both paths end in bind, which
 * resolves each child id in a fixed order and stops at the first one that is absent. The
 * constructor is private, so a binding exists only once all thirteen views were found, which is
 * why every field can be final and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valvirex.common.ui.view.swatches.ColorSwatchTruncatedView;
import com.valvirex.common.ui.view.swatches.ColorSwatchView;
import com.valvirex.mobile.bananarepublic.R;

public final class RowProductDarkBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorSwatchView colorsSwatchesCarousel;

  @NonNull
  public final ColorSwatchTruncatedView colorsSwatchesCarouselTruncated;

  @NonNull
  public final ConstraintLayout containerProductInformation;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final ImageView imageProductBrand;

  /**
   * Declared as a plain View, so any view class carrying the overlay_sold_out id satisfies bind.
   */
  @NonNull
  public final View overlaySoldOut;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textViewColorSwatchesTotal;

  /**
   * Its id is read from a different R class than the other children, so the layout's view must
   * carry that same id for bind to find it.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMarketingTag;

  @NonNull
  public final TextView txtSoldOut;

  @NonNull
  public final ViewPager2 vpMainImage;

  private RowProductDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSwatchView colorsSwatchesCarousel,
      @NonNull ColorSwatchTruncatedView colorsSwatchesCarouselTruncated,
      @NonNull ConstraintLayout containerProductInformation,
      @NonNull AppCompatImageView favoriteButton, @NonNull ImageView imageProductBrand,
      @NonNull View overlaySoldOut, @NonNull TextView price,
      @NonNull TextView textViewColorSwatchesTotal, @NonNull TextView title,
      @NonNull TextView txtMarketingTag, @NonNull TextView txtSoldOut,
      @NonNull ViewPager2 vpMainImage) {
    this.rootView = rootView;
    this.colorsSwatchesCarousel = colorsSwatchesCarousel;
    this.colorsSwatchesCarouselTruncated = colorsSwatchesCarouselTruncated;
    this.containerProductInformation = containerProductInformation;
    this.favoriteButton = favoriteButton;
    this.imageProductBrand = imageProductBrand;
    this.overlaySoldOut = overlaySoldOut;
    this.price = price;
    this.textViewColorSwatchesTotal = textViewColorSwatchesTotal;
    this.title = title;
    this.txtMarketingTag = txtMarketingTag;
    this.txtSoldOut = txtSoldOut;
    this.vpMainImage = vpMainImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false here and adding the view by hand below still lets root supply layout params,
    // while attachToRoot alone decides whether the view is attached. With attachToRoot true and a
    // null root, addView throws a NullPointerException.
    View view = inflater.inflate(R.layout.row_product_dark, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RowProductDarkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when the block is left by break this
    // variable names the view that was not found.
    int id;
    // A break out of this labeled block skips the return and lands on the error path below;
    // falling through to the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.colorsSwatchesCarousel;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      ColorSwatchView colorsSwatchesCarousel = ViewBindings.findChildViewById(rootView, id);
      if (colorsSwatchesCarousel == null) {
        break missingId;
      }

      id = R.id.colorsSwatchesCarouselTruncated;
      ColorSwatchTruncatedView colorsSwatchesCarouselTruncated = ViewBindings.findChildViewById(rootView, id);
      if (colorsSwatchesCarouselTruncated == null) {
        break missingId;
      }

      id = R.id.container_product_information;
      ConstraintLayout containerProductInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerProductInformation == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.image_product_brand;
      ImageView imageProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageProductBrand == null) {
        break missingId;
      }

      id = R.id.overlay_sold_out;
      View overlaySoldOut = ViewBindings.findChildViewById(rootView, id);
      if (overlaySoldOut == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textViewColorSwatchesTotal;
      TextView textViewColorSwatchesTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewColorSwatchesTotal == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_marketing_tag;
      TextView txtMarketingTag = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketingTag == null) {
        break missingId;
      }

      id = R.id.txt_sold_out;
      TextView txtSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (txtSoldOut == null) {
        break missingId;
      }

      id = R.id.vpMainImage;
      ViewPager2 vpMainImage = ViewBindings.findChildViewById(rootView, id);
      if (vpMainImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout; it runs
      // only after every lookup has passed.
      return new RowProductDarkBinding((ConstraintLayout) rootView, colorsSwatchesCarousel,
          colorsSwatchesCarouselTruncated, containerProductInformation, favoriteButton,
          imageProductBrand, overlaySoldOut, price, textViewColorSwatchesTotal, title,
          txtMarketingTag, txtSoldOut, vpMainImage);
    }
    // Example: if the price view is absent, the six lookups before it pass, id is left at
    // R.id.price, and getResourceName turns it into a package:id/price style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
