/*
 * Gives typed access to the views of the fragment_accelerated_review layout, which has a
 * ConstraintLayout root containing a toolbar area, a list of review items, a banner, a dropdown
 * message and a place-order button area. inflate builds the view tree and passes its root to bind.
 * bind looks up ten children in a fixed order and casts each one to its expected class. Any
 * missing child ends bind with an exception naming that child's resource. The root itself is cast
 * only after all ten lookups succeed.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.view.BannerWithActionView;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMelteNexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BannerWithActionView and DropDownMessageView are app view classes, and bind casts the views
   * found under their ids to these types.
   */
  @NonNull
  public final BannerWithActionView bannerWithAction;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MaterialButton buttonReviewPlaceOrder;

  @NonNull
  public final DropDownMessageView dropdownWithAction;

  @NonNull
  public final RecyclerView recyclerReviewItems;

  @NonNull
  public final ConstraintLayout reviewPlaceOrderButtonContainer;

  @NonNull
  public final TextView savingsText;

  @NonNull
  public final TextView textReviewTermsConditionsLegend;

  /**
   * This field is named toolbarLayout but is filled from the id toolbar, which is resolved through
   * another package's R class.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so only bind builds instances, and only after all ten views have
   * passed their null checks.
   */
  private FragmentMelteNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerWithActionView bannerWithAction, @NonNull ImageView buttonClose,
      @NonNull MaterialButton buttonReviewPlaceOrder, @NonNull DropDownMessageView dropdownWithAction,
      @NonNull RecyclerView recyclerReviewItems,
      @NonNull ConstraintLayout reviewPlaceOrderButtonContainer, @NonNull TextView savingsText,
      @NonNull TextView textReviewTermsConditionsLegend, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bannerWithAction = bannerWithAction;
    this.buttonClose = buttonClose;
    this.buttonReviewPlaceOrder = buttonReviewPlaceOrder;
    this.dropdownWithAction = dropdownWithAction;
    this.recyclerReviewItems = recyclerReviewItems;
    this.reviewPlaceOrderButtonContainer = reviewPlaceOrderButtonContainer;
    this.savingsText = savingsText;
    this.textReviewTermsConditionsLegend = textReviewTermsConditionsLegend;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelteNexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMelteNexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_accelerated_review, not a name derived from this class, so
    // edits to the layout must be made in that file. Passing false lets the parent supply layout
    // params without attaching the root; addView attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accelerated_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMelteNexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If both button_close and savings_text were missing, the
    // exception would name only button_close.
    missingId: {
      id = R.id.banner_with_action;
      // Each cast runs after findChildViewById returns, so a view with the right id but the wrong
      // class throws ClassCastException instead of the missing-view exception.
      BannerWithActionView bannerWithAction = (BannerWithActionView) ViewBindings.findChildViewById(rootView, id);
      if (bannerWithAction == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_review_place_order;
      MaterialButton buttonReviewPlaceOrder = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewPlaceOrder == null) {
        break missingId;
      }

      id = R.id.dropdown_with_action;
      DropDownMessageView dropdownWithAction = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownWithAction == null) {
        break missingId;
      }

      id = R.id.recycler_review_items;
      RecyclerView recyclerReviewItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerReviewItems == null) {
        break missingId;
      }

      id = R.id.review_place_order_button_container;
      ConstraintLayout reviewPlaceOrderButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewPlaceOrderButtonContainer == null) {
        break missingId;
      }

      id = R.id.savings_text;
      TextView savingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (savingsText == null) {
        break missingId;
      }

      id = R.id.text_review_terms_conditions_legend;
      TextView textReviewTermsConditionsLegend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReviewTermsConditionsLegend == null) {
        break missingId;
      }

      // The view with the id toolbar is cast to ConstraintLayout. That id comes from another
      // package's R class, so it must equal the id this layout gives the toolbar container.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child has been found.
      return new FragmentMelteNexBinding((ConstraintLayout) rootView, bannerWithAction,
          buttonClose, buttonReviewPlaceOrder, dropdownWithAction, recyclerReviewItems,
          reviewPlaceOrderButtonContainer, savingsText, textReviewTermsConditionsLegend,
          toolbarLayout, toolbarTitle);
    }
    // The id variable holds the id of the lookup that broke out, and getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
