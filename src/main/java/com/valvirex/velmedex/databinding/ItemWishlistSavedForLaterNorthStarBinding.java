/*
 * Gives typed access to the ten child views of one saved-for-later wishlist row, so callers do not
 * have to look each one up themselves. Both inflate overloads and inflateAndAttach inflate the
 * layout and pass its root to bind. bind finds each child by ID and builds an instance only when
 * every one of them is present. After that the binding is fixed: every field is final and set once
 * in the private constructor, so one instance always belongs to the single view tree it was built
 * from.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWishlistSavedForLaterNorthStarBinding implements ViewBinding {
  /**
   * The static type here is AppCompatImageView, not ImageView. bind assigns the generic lookup
   * result to a variable of this type, so if the layout holds some other view under
   * button_favorite, bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView buttonFavorite;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final Button moveToBagButton;

  /**
   * Only the reference is kept here: no adapter or layout manager is set on this list by the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView colorAndSize;

  @NonNull
  public final TextView priceStrikethrough;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView productName;

  /**
   * Kept private and exposed only through getRoot, so callers get the root as the ConstraintLayout
   * that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null because bind breaks out before reaching the constructor if any lookup returns null.
   */
  private ItemWishlistSavedForLaterNorthStarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView buttonFavorite, @NonNull ImageView brandLogo,
      @NonNull ImageView productImage, @NonNull Button moveToBagButton,
      @NonNull RecyclerView recyclerNotifications, @NonNull ImageView removeButton,
      @NonNull TextView colorAndSize, @NonNull TextView priceStrikethrough,
      @NonNull TextView totalPrice, @NonNull TextView productName) {
    this.rootLayout = rootLayout;
    this.buttonFavorite = buttonFavorite;
    this.brandLogo = brandLogo;
    this.productImage = productImage;
    this.moveToBagButton = moveToBagButton;
    this.recyclerNotifications = recyclerNotifications;
    this.removeButton = removeButton;
    this.colorAndSize = colorAndSize;
    this.priceStrikethrough = priceStrikethrough;
    this.totalPrice = totalPrice;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWishlistSavedForLaterNorthStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWishlistSavedForLaterNorthStarBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // The parent is passed so it can supply layout params for the root, but attaching is deferred
    // to the explicit addView below. If attachToRoot is true while parent is null, that addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_wishlist_saved_for_later_north_star, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind runs after the root has already been added to the parent, so a missing child makes this
    // throw while the half-built row stays attached.
    return bind(root);
  }

  @NonNull
  public static ItemWishlistSavedForLaterNorthStarBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break the error message names
    // the exact view that was missing.
    int id;
    // Each break jumps past the return to the error path below. The block is left normally only
    // through the return, once all ten lookups have succeeded.
    missingId: {
      id = R.id.button_favorite;
      AppCompatImageView buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. For example, if iv_brand_logo is
      // absent, id is left as R.id.iv_brand_logo and the later views are never searched.
      id = R.id.iv_brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.move_to_bag_button;
      Button moveToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToBagButton == null) {
        break missingId;
      }

      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.tv_color_and_size;
      TextView colorAndSize = ViewBindings.findChildViewById(rootView, id);
      if (colorAndSize == null) {
        break missingId;
      }

      id = R.id.tv_price_strikethrough;
      TextView priceStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (priceStrikethrough == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout; any other root
      // makes bind throw a ClassCastException after all the lookups have passed.
      return new ItemWishlistSavedForLaterNorthStarBinding((ConstraintLayout) rootView,
          buttonFavorite, brandLogo, productImage, moveToBagButton, recyclerNotifications,
          removeButton, colorAndSize, priceStrikethrough, totalPrice, productName);
    }
    // getResourceName turns the numeric ID into its readable resource name (package, type and
    // entry), so the exception text is meaningful.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWishlistSavedForLaterNorthStarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
