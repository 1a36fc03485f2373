/*
 * Gives typed access to the five views of the item_pickup_accelerated_location layout. Each
 * inflate overload produces the root view and passes it to bind. bind checks the children in a
 * fixed order, and it builds an instance only when all of them are found, so every field is
 * non-null once the constructor has run. The first child that cannot be found ends the search with
 * a NullPointerException carrying that child's resource name.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class that represents the binding layout for {@link R.layout#item_pickup_accelerated_location}.
 */
public final class ItemPickupAcceleratedLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Guideline, which is a positioning helper; it is still resolved by id, so
   * bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  /**
   * Only the reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerProductsThumbnail;

  @NonNull
  public final TextView tvCountItems;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvTitle;

  private ItemPickupAcceleratedLocationBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineCenterVertical,
      @NonNull RecyclerView recyclerProductsThumbnail, @NonNull TextView tvCountItems,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvTitle) {
    this.root = root;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.recyclerProductsThumbnail = recyclerProductsThumbnail;
    this.tvCountItems = tvCountItems;
    this.tvStoreAddress = tvStoreAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPickupAcceleratedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupAcceleratedLocationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag given to inflate is always false, which still lets the parent supply layout
    // parameters; when attaching is requested, addView does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pickup_accelerated_location, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return ItemPickupAcceleratedLocationBinding.bind(root);
  }

  @NonNull
  public static ItemPickupAcceleratedLocationBinding bind(@NonNull View rootView) {
    int id;
    // Because of the labeled block, any null result jumps to the error path with id naming the
    // view that was being searched for.
    missingId: {
      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.recycler_products_thumbnail;
      RecyclerView recyclerProductsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductsThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_count_items;
      TextView tvCountItems = ViewBindings.findChildViewById(rootView, id);
      if (tvCountItems == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a missing child is reported before a root of the
      // wrong type can fail here.
      return new ItemPickupAcceleratedLocationBinding((ConstraintLayout) rootView,
          guidelineCenterVertical, recyclerProductsThumbnail, tvCountItems, tvStoreAddress, tvTitle);
    }
    // For example, if only tv_store_address is absent, the three earlier lookups succeed, and id
    // holds R.id.tv_store_address when the name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
