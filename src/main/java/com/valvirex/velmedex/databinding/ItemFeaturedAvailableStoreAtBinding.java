/*
 * Gives typed access to the views of the item_featured_available_store_at layout, whose root is a
 * ConstraintLayout. Both inflate paths end in bind, which runs fourteen ID lookups in a fixed
 * order and casts the root once for rootLayout. The first lookup that returns null stops the
 * search and turns into an exception naming that ID. A successful bind fills every field, so
 * callers can use them without null checks, and the same root object is reachable through both
 * getRoot and rootLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemFeaturedAvailableStoreAtBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind makes it the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton buttonStoreCall;

  @NonNull
  public final AppCompatButton buttonStoreDirections;

  /**
   * Found by an ID constant taken from another package's R class, not from this app's R.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageStoreLocation;

  @NonNull
  public final RecyclerView recyclerStoreHours;

  @NonNull
  public final ConstraintLayout selectStoreHoursContainer;

  @NonNull
  public final ConstraintLayout storeInfoContainer;

  /**
   * Not a child lookup: bind fills it by casting rootView itself, so it is always the same object
   * as root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textAtStore;

  @NonNull
  public final AppCompatTextView textSelectStoreAddress;

  @NonNull
  public final AppCompatTextView textSelectStoreHours;

  @NonNull
  public final AppCompatTextView textSelectStorePickup;

  @NonNull
  public final AppCompatTextView textSelectStoreStatus;

  @NonNull
  public final MaterialTextView textStoreDirection;

  @NonNull
  public final AppCompatTextView textStoreName;

  /**
   * Private, so instances come only from bind, which supplies every argument after a successful
   * lookup.
   */
  private ItemFeaturedAvailableStoreAtBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton buttonStoreCall, @NonNull AppCompatButton buttonStoreDirections,
      @NonNull Guideline guideline, @NonNull ImageView imageStoreLocation,
      @NonNull RecyclerView recyclerStoreHours,
      @NonNull ConstraintLayout selectStoreHoursContainer,
      @NonNull ConstraintLayout storeInfoContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView textAtStore, @NonNull AppCompatTextView textSelectStoreAddress,
      @NonNull AppCompatTextView textSelectStoreHours,
      @NonNull AppCompatTextView textSelectStorePickup,
      @NonNull AppCompatTextView textSelectStoreStatus,
      @NonNull MaterialTextView textStoreDirection, @NonNull AppCompatTextView textStoreName) {
    this.root = root;
    this.buttonStoreCall = buttonStoreCall;
    this.buttonStoreDirections = buttonStoreDirections;
    this.guideline = guideline;
    this.imageStoreLocation = imageStoreLocation;
    this.recyclerStoreHours = recyclerStoreHours;
    this.selectStoreHoursContainer = selectStoreHoursContainer;
    this.storeInfoContainer = storeInfoContainer;
    this.rootLayout = rootLayout;
    this.textAtStore = textAtStore;
    this.textSelectStoreAddress = textSelectStoreAddress;
    this.textSelectStoreHours = textSelectStoreHours;
    this.textSelectStorePickup = textSelectStorePickup;
    this.textSelectStoreStatus = textSelectStoreStatus;
    this.textStoreDirection = textStoreDirection;
    this.textStoreName = textStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeaturedAvailableStoreAtBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, whereas true would
    // return parent; passing parent still lets its layout params apply. The manual addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_available_store_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedAvailableStoreAtBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit: every break jumps past the return to the
    // throw below, carrying whichever ID was last assigned.
    missingId: {
      id = R.id.button_store_call;
      // findChildViewById searches the views under rootView and returns null when none has the ID,
      // which is what triggers the break.
      AppCompatButton buttonStoreCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreCall == null) {
        break missingId;
      }

      id = R.id.button_store_directions;
      AppCompatButton buttonStoreDirections = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreDirections == null) {
        break missingId;
      }

      // The guideline ID comes from a different package's R class, so the search uses whatever
      // value that constant holds.
      id = com.paypal.pyplcheckout.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_store_location;
      ImageView imageStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageStoreLocation == null) {
        break missingId;
      }

      id = R.id.recycler_store_hours;
      RecyclerView recyclerStoreHours = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStoreHours == null) {
        break missingId;
      }

      id = R.id.select_store_hours_container;
      ConstraintLayout selectStoreHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreHoursContainer == null) {
        break missingId;
      }

      id = R.id.store_info_container;
      ConstraintLayout storeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoContainer == null) {
        break missingId;
      }

      // This cast runs before the text views are looked up, so a root of another type fails with
      // ClassCastException even if later views are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_at_store;
      AppCompatTextView textAtStore = ViewBindings.findChildViewById(rootView, id);
      if (textAtStore == null) {
        break missingId;
      }

      id = R.id.text_select_store_address;
      AppCompatTextView textSelectStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textSelectStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_select_store_hours;
      AppCompatTextView textSelectStoreHours = ViewBindings.findChildViewById(rootView, id);
      if (textSelectStoreHours == null) {
        break missingId;
      }

      id = R.id.text_select_store_pickup;
      AppCompatTextView textSelectStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (textSelectStorePickup == null) {
        break missingId;
      }

      id = R.id.text_select_store_status;
      AppCompatTextView textSelectStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSelectStoreStatus == null) {
        break missingId;
      }

      id = R.id.text_store_direction;
      MaterialTextView textStoreDirection = ViewBindings.findChildViewById(rootView, id);
      if (textStoreDirection == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      AppCompatTextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is cast again for root, giving
      // the same object as rootLayout.
      return new ItemFeaturedAvailableStoreAtBinding((ConstraintLayout) rootView, buttonStoreCall,
          buttonStoreDirections, guideline, imageStoreLocation, recyclerStoreHours,
          selectStoreHoursContainer, storeInfoContainer, rootLayout, textAtStore,
          textSelectStoreAddress, textSelectStoreHours, textSelectStorePickup,
          textSelectStoreStatus, textStoreDirection, textStoreName);
    }
    // getResourceName maps the int ID to its package:type/entry name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field can end up null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFeaturedAvailableStoreAtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params reach the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }
}
