/*
 * Binds the views of the promo_prominence_banner layout. inflate creates the layout and hands its
 * root to bind. bind looks up the pager and indicator children by ID and builds the holder, or
 * throws NullPointerException naming the first ID it cannot find. The root itself serves as
 * bannerContainer, so that field needs no lookup.
 */
package com.valvirex.velmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Holds the views of promo_prominence_banner. bannerContainer and getRoot() return the same
 * ConstraintLayout.
 */
public final class PromoProminenceBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final LinearLayout promoProminenceIndicatorView;

  private PromoProminenceBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull ViewPager bannerPager,
      @NonNull LinearLayout promoProminenceIndicatorView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerPager = bannerPager;
    this.promoProminenceIndicatorView = promoProminenceIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoProminenceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoProminenceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind receives the layout's own root. When
    // attachToParent is true the root is added afterwards by hand, and parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.promo_prominence_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoProminenceBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist.
      ConstraintLayout bannerContainer = (ConstraintLayout) rootView;

      id = R.id.banner_pager;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.promo_prominence_indicator_view;
      LinearLayout promoProminenceIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (promoProminenceIndicatorView == null) {
        break missingId;
      }

      return new PromoProminenceBannerBinding((ConstraintLayout) rootView, bannerContainer,
          bannerPager, promoProminenceIndicatorView);
    }
    // getResourceName gives the full name of the ID held when the block was left, so the message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
