/*
 * Binds the empty-search layout: a retry button, a GiftInfoBannerView, an image and three
 * TextViews become public final fields that bind fills once and that are never reassigned. Callers
 * either inflate through one of the two inflate overloads or hand an existing root to bind, and
 * both routes end in the same six ordered lookups. If any required child is absent, construction
 * is abandoned and a NullPointerException carries the resource name of the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.view.GiftInfoBannerView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCdpEmptyStateSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button searchAgainButton;

  @NonNull
  public final GiftInfoBannerView giftInfoBanner;

  @NonNull
  public final ImageView emptySearchImage;

  @NonNull
  public final TextView costumerServiceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private LayoutCdpEmptyStateSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button searchAgainButton, @NonNull GiftInfoBannerView giftInfoBanner,
      @NonNull ImageView emptySearchImage, @NonNull TextView costumerServiceText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchAgainButton = searchAgainButton;
    this.giftInfoBanner = giftInfoBanner;
    this.emptySearchImage = emptySearchImage;
    this.costumerServiceText = costumerServiceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdpEmptyStateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdpEmptyStateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cdp_empty_state_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdpEmptyStateSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Six lookups run in field order, starting with the button. The first one that comes back null
    // records its id and jumps past the return, so no later child is searched. For example, if the
    // banner and the image are both absent, the message names gift_info_banner because that lookup
    // comes first.
    missingId: {
      Button searchAgainButton = (Button) ViewBindings.findChildViewById(rootView, R.id.button_empty_search_again);
      if (searchAgainButton == null) {
        id = R.id.button_empty_search_again;
        break missingId;
      }

      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of reaching the null check.
      GiftInfoBannerView giftInfoBanner = (GiftInfoBannerView) ViewBindings.findChildViewById(rootView, R.id.gift_info_banner);
      if (giftInfoBanner == null) {
        id = R.id.gift_info_banner;
        break missingId;
      }

      ImageView emptySearchImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_empty_search);
      if (emptySearchImage == null) {
        id = R.id.image_empty_search;
        break missingId;
      }

      TextView costumerServiceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_empty_search_costumer_service);
      if (costumerServiceText == null) {
        id = R.id.text_empty_search_costumer_service;
        break missingId;
      }

      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_empty_search_subtitle);
      if (subtitleText == null) {
        id = R.id.text_empty_search_subtitle;
        break missingId;
      }

      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_empty_search_title);
      if (titleText == null) {
        id = R.id.text_empty_search_title;
        break missingId;
      }

      // All six children are non-null here, matching their @NonNull fields; the root cast still
      // requires a ConstraintLayout at the top of the layout.
      return new LayoutCdpEmptyStateSearchBinding((ConstraintLayout) rootView, searchAgainButton,
          giftInfoBanner, emptySearchImage, costumerServiceText, subtitleText, titleText);
    }
    // Runs only after a break, so the id chosen there decides which name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
