/*
 * Binds the item_featured_available_store layout, rooted in a CardView, to typed fields. Both
 * inflate overloads funnel into bind, which resolves fourteen child IDs one after another and
 * casts the root for rootCard. The first null result aborts with an exception that names the
 * missing ID, so a returned binding has every field set. The image field is named
 * storeLocationImage but is found under the image_store_location ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemFeaturedAvailableStoreBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind sets it to the same CardView as rootCard.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatButton buttonStoreCall;

  @NonNull
  public final AppCompatButton buttonStoreDirections;

  @NonNull
  public final Guideline guideline;

  /**
   * Bound from the image_store_location ID despite the field name.
   */
  @NonNull
  public final ImageView storeLocationImage;

  @NonNull
  public final RecyclerView recyclerStoreHours;

  @NonNull
  public final ConstraintLayout selectStoreHoursContainer;

  @NonNull
  public final ConstraintLayout storeInfoContainer;

  /**
   * Filled by casting rootView, not by an ID search, so it is always the same object as root.
   */
  @NonNull
  public final CardView rootCard;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View storeSeparator;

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
   * Only bind calls this private constructor, passing each view after its lookup succeeded.
   */
  private ItemFeaturedAvailableStoreBinding(@NonNull CardView root,
      @NonNull AppCompatButton buttonStoreCall, @NonNull AppCompatButton buttonStoreDirections,
      @NonNull Guideline guideline, @NonNull ImageView storeLocationImage,
      @NonNull RecyclerView recyclerStoreHours,
      @NonNull ConstraintLayout selectStoreHoursContainer,
      @NonNull ConstraintLayout storeInfoContainer, @NonNull CardView rootCard,
      @NonNull View storeSeparator, @NonNull AppCompatTextView textSelectStoreAddress,
      @NonNull AppCompatTextView textSelectStoreHours,
      @NonNull AppCompatTextView textSelectStorePickup,
      @NonNull AppCompatTextView textSelectStoreStatus,
      @NonNull MaterialTextView textStoreDirection, @NonNull AppCompatTextView textStoreName) {
    this.root = root;
    this.buttonStoreCall = buttonStoreCall;
    this.buttonStoreDirections = buttonStoreDirections;
    this.guideline = guideline;
    this.storeLocationImage = storeLocationImage;
    this.recyclerStoreHours = recyclerStoreHours;
    this.selectStoreHoursContainer = selectStoreHoursContainer;
    this.storeInfoContainer = storeInfoContainer;
    this.rootCard = rootCard;
    this.storeSeparator = storeSeparator;
    this.textSelectStoreAddress = textSelectStoreAddress;
    this.textSelectStoreHours = textSelectStoreHours;
    this.textSelectStorePickup = textSelectStorePickup;
    this.textSelectStoreStatus = textSelectStoreStatus;
    this.textStoreDirection = textStoreDirection;
    this.textStoreName = textStoreName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeaturedAvailableStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the inflated view parent-based layout params
    // while returning the CardView itself; attaching happens separately through addView, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.item_featured_available_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedAvailableStoreBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first; a null result breaks out of the block and skips the return, so
    // control reaches the throw with id naming the absent view. For example, if store_separator is
    // the first ID not found, the seven lookups before it succeeded, the six after it never run,
    // and the message names store_separator.
    missingId: {
      id = R.id.button_store_call;
      AppCompatButton buttonStoreCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreCall == null) {
        break missingId;
      }

      id = R.id.button_store_directions;
      AppCompatButton buttonStoreDirections = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreDirections == null) {
        break missingId;
      }

      // The guideline ID constant belongs to another package's R class rather than this app's.
      id = com.paypal.pyplcheckout.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_store_location;
      ImageView storeLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationImage == null) {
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

      // Casting here, between lookups, means a root that is not a CardView throws
      // ClassCastException before the remaining IDs are checked.
      CardView rootCard = (CardView) rootView;

      id = R.id.store_separator;
      // Declared as View, so any view type carrying store_separator satisfies the lookup.
      View storeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (storeSeparator == null) {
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
      // The lookup is generic, so the MaterialTextView type is checked only by the cast at this
      // assignment; a different view class under this ID throws ClassCastException.
      MaterialTextView textStoreDirection = ViewBindings.findChildViewById(rootView, id);
      if (textStoreDirection == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      AppCompatTextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and rootCard end up as one object.
      return new ItemFeaturedAvailableStoreBinding((CardView) rootView, buttonStoreCall,
          buttonStoreDirections, guideline, storeLocationImage, recyclerStoreHours,
          selectStoreHoursContainer, storeInfoContainer, rootCard, storeSeparator,
          textSelectStoreAddress, textSelectStoreHours, textSelectStorePickup,
          textSelectStoreStatus, textStoreDirection, textStoreName);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFeaturedAvailableStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the three-argument form is the one that applies
    // parent layout params.
    return inflate(inflater, null, false);
  }
}
