/*
 * Builds a binding for item_my_order_details_product_item that exposes twenty-two named child
 * views of its ConstraintLayout root as public final fields: three ImageViews and nineteen
 * TextViews. inflate creates the tree and passes it to bind. bind looks each id up in a fixed
 * order, stops at the first view it cannot find and throws with that id's resource name; otherwise
 * it passes all the found views to the private constructor. Every field is therefore set exactly
 * once, and none is null in a returned binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Binding of the item_my_order_details_product_item product line included in the cancel and update order rows.
 */
public final class ItemMyOrderDetailsProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, this is set only by the constructor from bind's lookups, so it is
   * never null and cannot be replaced.
   */
  @NonNull
  public final TextView colorText;

  @NonNull
  public final ImageView myBagBrandPicture;

  @NonNull
  public final TextView myBagColorText;

  @NonNull
  public final TextView myBagDiscountedPriceText;

  @NonNull
  public final ImageView myBagItemPicture;

  @NonNull
  public final TextView myBagNormalPriceText;

  @NonNull
  public final TextView myBagProductTitle;

  @NonNull
  public final TextView myBagQtyText;

  @NonNull
  public final TextView myBagSizeText;

  @NonNull
  public final TextView myBagSkuText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productColor;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView productIdText;

  @NonNull
  public final ImageView productLogo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final TextView productTotalPrice;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView sizeText;

  /**
   * Private and called only from bind, with arguments in the same order as the field declarations.
   * Adjacent parameters often share a type, such as runs of TextViews, so swapping two would
   * compile and silently mix up the views; keep this order matched with the call in bind.
   */
  private ItemMyOrderDetailsProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorText,
      @NonNull ImageView myBagBrandPicture,
      @NonNull TextView myBagColorText,
      @NonNull TextView myBagDiscountedPriceText,
      @NonNull ImageView myBagItemPicture,
      @NonNull TextView myBagNormalPriceText,
      @NonNull TextView myBagProductTitle,
      @NonNull TextView myBagQtyText,
      @NonNull TextView myBagSizeText,
      @NonNull TextView myBagSkuText,
      @NonNull TextView priceText,
      @NonNull TextView productColor,
      @NonNull TextView productId,
      @NonNull TextView productIdText,
      @NonNull ImageView productLogo,
      @NonNull TextView productName,
      @NonNull TextView productNameText,
      @NonNull TextView productQuantity,
      @NonNull TextView productSize,
      @NonNull TextView productTotalPrice,
      @NonNull TextView quantityText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.colorText = colorText;
    this.myBagBrandPicture = myBagBrandPicture;
    this.myBagColorText = myBagColorText;
    this.myBagDiscountedPriceText = myBagDiscountedPriceText;
    this.myBagItemPicture = myBagItemPicture;
    this.myBagNormalPriceText = myBagNormalPriceText;
    this.myBagProductTitle = myBagProductTitle;
    this.myBagQtyText = myBagQtyText;
    this.myBagSizeText = myBagSizeText;
    this.myBagSkuText = myBagSkuText;
    this.priceText = priceText;
    this.productColor = productColor;
    this.productId = productId;
    this.productIdText = productIdText;
    this.productLogo = productLogo;
    this.productName = productName;
    this.productNameText = productNameText;
    this.productQuantity = productQuantity;
    this.productSize = productSize;
    this.productTotalPrice = productTotalPrice;
    this.quantityText = quantityText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderDetailsProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; see the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderDetailsProductItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row's root. Passing parent still gives the
    // root LayoutParams from it, and addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_my_order_details_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderDetailsProductItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw only when a
    // lookup failed. The lookups run in the alphabetical order of the ids, which decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.color_text;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // The typed assignment throws ClassCastException if the view with this id is not a TextView.
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.my_bag_brand_picture;
      ImageView myBagBrandPicture = ViewBindings.findChildViewById(rootView, id);
      if (myBagBrandPicture == null) {
        break missingId;
      }

      id = R.id.my_bag_color_text;
      TextView myBagColorText = ViewBindings.findChildViewById(rootView, id);
      if (myBagColorText == null) {
        break missingId;
      }

      id = R.id.my_bag_discounted_price_text;
      TextView myBagDiscountedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (myBagDiscountedPriceText == null) {
        break missingId;
      }

      id = R.id.my_bag_item_picture;
      ImageView myBagItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (myBagItemPicture == null) {
        break missingId;
      }

      id = R.id.my_bag_normal_price_text;
      TextView myBagNormalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (myBagNormalPriceText == null) {
        break missingId;
      }

      id = R.id.my_bag_product_title;
      TextView myBagProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBagProductTitle == null) {
        break missingId;
      }

      // Example: if my_bag_qty_text were missing, the first seven lookups would succeed and this
      // eighth one would break with id still equal to R.id.my_bag_qty_text. None of the fourteen
      // ids after it would be tried.
      id = R.id.my_bag_qty_text;
      TextView myBagQtyText = ViewBindings.findChildViewById(rootView, id);
      if (myBagQtyText == null) {
        break missingId;
      }

      id = R.id.my_bag_size_text;
      TextView myBagSizeText = ViewBindings.findChildViewById(rootView, id);
      if (myBagSizeText == null) {
        break missingId;
      }

      id = R.id.my_bag_sku_text;
      TextView myBagSkuText = ViewBindings.findChildViewById(rootView, id);
      if (myBagSkuText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_color;
      TextView productColor = ViewBindings.findChildViewById(rootView, id);
      if (productColor == null) {
        break missingId;
      }

      id = R.id.product_id;
      TextView productId = ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.product_id_text;
      TextView productIdText = ViewBindings.findChildViewById(rootView, id);
      if (productIdText == null) {
        break missingId;
      }

      id = R.id.product_logo;
      ImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.product_size;
      TextView productSize = ViewBindings.findChildViewById(rootView, id);
      if (productSize == null) {
        break missingId;
      }

      id = R.id.product_total_price;
      TextView productTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (productTotalPrice == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root cast requires a
      // ConstraintLayout.
      return new ItemMyOrderDetailsProductItemBinding((ConstraintLayout) rootView, colorText,
          myBagBrandPicture, myBagColorText, myBagDiscountedPriceText, myBagItemPicture,
          myBagNormalPriceText, myBagProductTitle, myBagQtyText, myBagSizeText, myBagSkuText,
          priceText, productColor, productId, productIdText, productLogo, productName,
          productNameText, productQuantity, productSize, productTotalPrice, quantityText, sizeText);
    }
    // getResourceName gives the full name of the failing id in package:type/entry form, so the
    // message ends in id/ followed by the entry, such as id/my_bag_qty_text. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, the same type the simpler bindings use
    // for a null root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
