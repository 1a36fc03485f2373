/*
 * Binds R.layout.item_marketplace_product_card. inflate builds the view tree, optionally adds it
 * to a parent, and passes the root to bind. bind looks up six required children by id in a fixed
 * order and throws with the name of the first one it cannot find. On success, each child is
 * exposed as a final field and the ConstraintLayout root through getRoot. Nothing here sets text,
 * images or adapters, so filling the views is left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemMarketplaceProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonThreeDots;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView ivProductName;

  /**
   * bind only finds this RecyclerView; nothing in this class gives it an adapter or items.
   */
  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvRewardPoints;

  /**
   * Private, so every instance comes from bind with all six children already null-checked.
   */
  private ItemMarketplaceProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonThreeDots, @NonNull ImageView ivProductImage,
      @NonNull TextView ivProductName, @NonNull RecyclerView recyclerNotifications,
      @NonNull TextView tvProductCount, @NonNull TextView tvRewardPoints) {
    this.rootView = rootView;
    this.buttonThreeDots = buttonThreeDots;
    this.ivProductImage = ivProductImage;
    this.ivProductName = ivProductName;
    this.recyclerNotifications = recyclerNotifications;
    this.tvProductCount = tvProductCount;
    this.tvRewardPoints = tvRewardPoints;
  }

  /**
   * Returns the ConstraintLayout root, so callers can add it to a container without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketplaceProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketplaceProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the layout root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.item_marketplace_product_card, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketplaceProductCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // A labeled block lets any failed lookup jump straight past the constructor call. For example,
    // if button_three_dots is found but iv_product_image is not, id is left at
    // R.id.iv_product_image and the remaining four lookups never run.
    missingId: {
      id = R.id.button_three_dots;
      // findChildViewById returns null when no descendant has the id. A view of another class
      // under the id throws ClassCastException when it is assigned to this typed local.
      ImageView buttonThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (buttonThreeDots == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_product_name;
      TextView ivProductName = ViewBindings.findChildViewById(rootView, id);
      if (ivProductName == null) {
        break missingId;
      }

      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_points;
      TextView tvRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoints == null) {
        break missingId;
      }

      // The root is obtained by cast, not by lookup, so a root of another type throws
      // ClassCastException here.
      return new ItemMarketplaceProductCardBinding((ConstraintLayout) rootView, buttonThreeDots,
          ivProductImage, ivProductName, recyclerNotifications, tvProductCount, tvRewardPoints);
    }
    // Only reached through a break; getResourceName turns the numeric id into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
