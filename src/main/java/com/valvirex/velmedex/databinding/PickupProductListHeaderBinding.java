/*
 * Wraps a header layout with two image buttons, a switch, three text views, a separator and two
 * containers, giving callers typed references after one pass of lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds all nine children and builds the
 * instance, and it can also be called directly on a root that was inflated elsewhere. Each
 * reference is final and set once in the private constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class PickupProductListHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageButton btnSingleGrid;

  @NonNull
  public final ImageButton btnStandardGrid;

  @NonNull
  public final ConstraintLayout containerGridSelector;

  @NonNull
  public final LinearLayout pickupGroupContainer;

  @NonNull
  public final SwitchCompat pickupSwitch;

  @NonNull
  public final TextView pickupType;

  @NonNull
  public final TextView storeNameSelected;

  @NonNull
  public final TextView txtItemCount;

  @NonNull
  public final View viewSeparator;

  /**
   * Root of the bound layout; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout root;

  private PickupProductListHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton btnSingleGrid, @NonNull ImageButton btnStandardGrid,
      @NonNull ConstraintLayout containerGridSelector,
      @NonNull LinearLayout pickupGroupContainer, @NonNull SwitchCompat pickupSwitch,
      @NonNull TextView pickupType, @NonNull TextView storeNameSelected,
      @NonNull TextView txtItemCount, @NonNull View viewSeparator) {
    this.root = root;
    this.btnSingleGrid = btnSingleGrid;
    this.btnStandardGrid = btnStandardGrid;
    this.containerGridSelector = containerGridSelector;
    this.pickupGroupContainer = pickupGroupContainer;
    this.pickupSwitch = pickupSwitch;
    this.pickupType = pickupType;
    this.storeNameSelected = storeNameSelected;
    this.txtItemCount = txtItemCount;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static PickupProductListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupProductListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach argument is false even when attachToParent is true. The parent still supplies
    // layout params, but addView below does the attaching, so this call returns the layout root
    // that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.pickup_product_list_header, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupProductListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to the missing view.
    // For example, if pickup_switch is absent, the three text views and the separator are never
    // searched and the message reports pickup_switch.
    missingId: {
      id = R.id.btn_single_grid;
      ImageButton btnSingleGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleGrid == null) {
        break missingId;
      }

      id = R.id.btn_standard_grid;
      ImageButton btnStandardGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnStandardGrid == null) {
        break missingId;
      }

      id = R.id.container_grid_selector;
      ConstraintLayout containerGridSelector = ViewBindings.findChildViewById(rootView, id);
      if (containerGridSelector == null) {
        break missingId;
      }

      id = R.id.pickup_group_container;
      LinearLayout pickupGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupGroupContainer == null) {
        break missingId;
      }

      id = R.id.pickup_switch;
      SwitchCompat pickupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pickupSwitch == null) {
        break missingId;
      }

      id = R.id.pickup_type;
      TextView pickupType = ViewBindings.findChildViewById(rootView, id);
      if (pickupType == null) {
        break missingId;
      }

      id = R.id.store_name_selected;
      TextView storeNameSelected = ViewBindings.findChildViewById(rootView, id);
      if (storeNameSelected == null) {
        break missingId;
      }

      id = R.id.txt_item_count;
      TextView txtItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCount == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast is reached only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new PickupProductListHeaderBinding((ConstraintLayout) rootView, btnSingleGrid,
          btnStandardGrid, containerGridSelector, pickupGroupContainer, pickupSwitch, pickupType,
          storeNameSelected, txtItemCount, viewSeparator);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
