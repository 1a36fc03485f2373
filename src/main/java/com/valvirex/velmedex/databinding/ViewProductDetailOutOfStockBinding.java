/*
 * Binds the out-of-stock product-detail layout, giving typed access to a keep-shopping button, a
 * sold-out image and three text views under a ConstraintLayout root. Instances come from inflate
 * or from bind on an existing view; inflate inflates the layout without attaching it and then
 * optionally adds it to the parent. bind checks the five children in a fixed order and throws on
 * the first missing one, so a returned binding never has a null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductDetailOutOfStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOutOfStockKeepShopping;

  @NonNull
  public final ImageView imageSoldOut;

  @NonNull
  public final TextView textOutOfStockCustomerService;

  @NonNull
  public final TextView textSoldOutSubtitle;

  @NonNull
  public final TextView textSoldOutTitle;

  /**
   * Private: only bind calls it, after every argument has been found non-null.
   */
  private ViewProductDetailOutOfStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOutOfStockKeepShopping, @NonNull ImageView imageSoldOut,
      @NonNull TextView textOutOfStockCustomerService, @NonNull TextView textSoldOutSubtitle,
      @NonNull TextView textSoldOutTitle) {
    this.rootView = rootView;
    this.buttonOutOfStockKeepShopping = buttonOutOfStockKeepShopping;
    this.imageSoldOut = imageSoldOut;
    this.textOutOfStockCustomerService = textOutOfStockCustomerService;
    this.textSoldOutSubtitle = textSoldOutSubtitle;
    this.textSoldOutTitle = textSoldOutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always receives the inflated
    // root itself. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_detail_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailOutOfStockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's id.
    missingId: {
      id = R.id.button_out_of_stock_keep_shopping;
      Button buttonOutOfStockKeepShopping = ViewBindings.findChildViewById(rootView, id);
      if (buttonOutOfStockKeepShopping == null) {
        break missingId;
      }

      id = R.id.image_sold_out;
      ImageView imageSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (imageSoldOut == null) {
        break missingId;
      }

      id = R.id.text_out_of_stock_customer_service;
      TextView textOutOfStockCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (textOutOfStockCustomerService == null) {
        break missingId;
      }

      id = R.id.text_sold_out_subtitle;
      TextView textSoldOutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSoldOutSubtitle == null) {
        break missingId;
      }

      // Checked last: if only the title is missing, the four earlier lookups succeed and id ends
      // as text_sold_out_title, which the exception then names.
      id = R.id.text_sold_out_title;
      TextView textSoldOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSoldOutTitle == null) {
        break missingId;
      }

      return new ViewProductDetailOutOfStockBinding((ConstraintLayout) rootView,
          buttonOutOfStockKeepShopping, imageSoldOut, textOutOfStockCustomerService,
          textSoldOutSubtitle, textSoldOutTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
