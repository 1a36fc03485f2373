/*
 * Gives typed access to the hero full-width carousel item layout: a ConstraintLayout root, two
 * indicator layouts and an ExtendedViewPager. bind looks the children up by id in field order and
 * stops at the first one it cannot find. Both inflate overloads end in bind. No field aliases the
 * root, so getRoot() is the only way to reach it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedHeroFullWidthCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearScrollIndicator;

  @NonNull
  public final ConstraintLayout scrollImagesIndicator;

  @NonNull
  public final ExtendedViewPager viewPagerHeroImage;

  private ItemFeaturedHeroFullWidthCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearScrollIndicator,
      @NonNull ConstraintLayout scrollImagesIndicator,
      @NonNull ExtendedViewPager viewPagerHeroImage) {
    this.rootView = rootView;
    this.linearScrollIndicator = linearScrollIndicator;
    this.scrollImagesIndicator = scrollImagesIndicator;
    this.viewPagerHeroImage = viewPagerHeroImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedHeroFullWidthCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedHeroFullWidthCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true, addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_hero_full_width_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedHeroFullWidthCarouselBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. When several ids are missing, the message
      // names the earliest one, starting with linear_scroll_indicator.
      id = R.id.linear_scroll_indicator;
      LinearLayout linearScrollIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearScrollIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_images_indicator;
      // The cast throws ClassCastException if this id belongs to a view that is not a
      // ConstraintLayout.
      ConstraintLayout scrollImagesIndicator = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollImagesIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_hero_image;
      // The view must be an ExtendedViewPager or a subclass of it; any other view type throws
      // ClassCastException.
      ExtendedViewPager viewPagerHeroImage = (ExtendedViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHeroImage == null) {
        break missingId;
      }

      return new ItemFeaturedHeroFullWidthCarouselBinding((ConstraintLayout) rootView,
          linearScrollIndicator, scrollImagesIndicator, viewPagerHeroImage);
    }
    // Example: if both indicators are found but view_pager_hero_image is not, id holds
    // R.id.view_pager_hero_image and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
