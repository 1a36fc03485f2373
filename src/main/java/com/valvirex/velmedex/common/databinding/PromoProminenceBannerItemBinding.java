/*
 * Binds the views of promo_prominence_banner_item. inflate creates the layout and passes its root
 * to bind. bind looks up the content layout and the four text views by ID, one after another, and
 * builds the holder, or throws NullPointerException naming the first ID it cannot find.
 */
package com.valvirex.velmedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Holds the views of promo_prominence_banner_item. promoProminenceConstraintLayoutView and
 * getRoot() return the same ConstraintLayout.
 */
public final class PromoProminenceBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView promoDetail;

  @NonNull
  public final ConstraintLayout promoProminenceConstraintLayoutView;

  @NonNull
  public final TextView promoShop;

  @NonNull
  public final TextView promoSubTitle;

  @NonNull
  public final TextView promoTitle;

  private PromoProminenceBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView promoDetail,
      @NonNull ConstraintLayout promoProminenceConstraintLayoutView, @NonNull TextView promoShop,
      @NonNull TextView promoSubTitle, @NonNull TextView promoTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.promoDetail = promoDetail;
    this.promoProminenceConstraintLayoutView = promoProminenceConstraintLayoutView;
    this.promoShop = promoShop;
    this.promoSubTitle = promoSubTitle;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoProminenceBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoProminenceBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout root itself. Attaching happens
    // afterwards, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.promo_prominence_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoProminenceBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried. For example, with both
    // promo_detail and promo_title missing, the error names promo_detail.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.promo_detail;
      TextView promoDetail = ViewBindings.findChildViewById(rootView, id);
      if (promoDetail == null) {
        break missingId;
      }

      // The root cast comes after the first two lookups. A root that is not a ConstraintLayout and
      // has content_layout missing throws the missing-view error, but with both views found it
      // throws ClassCastException here.
      ConstraintLayout promoProminenceConstraintLayoutView = (ConstraintLayout) rootView;

      id = R.id.promo_shop;
      TextView promoShop = ViewBindings.findChildViewById(rootView, id);
      if (promoShop == null) {
        break missingId;
      }

      id = R.id.promo_sub_title;
      TextView promoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSubTitle == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as promoProminenceConstraintLayoutView, so both
      // fields point at the same view.
      return new PromoProminenceBannerItemBinding((ConstraintLayout) rootView, contentLayout,
          promoDetail, promoProminenceConstraintLayoutView, promoShop, promoSubTitle, promoTitle);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
