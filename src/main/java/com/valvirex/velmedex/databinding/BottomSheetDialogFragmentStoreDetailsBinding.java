/*
 * Holds typed references to the views of a store-details bottom sheet layout, so callers can reach
 * them without repeated findViewById calls. Both inflate overloads end in the three-argument one,
 * which builds the view tree and hands its root to bind. bind is the only method that resolves
 * children by resource ID and checks that each one is present. It either returns a fully populated
 * instance or throws, so no field of an existing instance is ever null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDialogFragmentStoreDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final MaterialTextView storeAddressText;

  @NonNull
  public final MaterialButton storeCallButton;

  @NonNull
  public final MaterialTextView storeCloseText;

  @NonNull
  public final MaterialTextView storeDaysText;

  @NonNull
  public final ConstraintLayout storeDetailsContainer;

  @NonNull
  public final Guideline storeDetailsGuideline;

  /**
   * A container that hosts a fragment rather than drawing content itself; the binding keeps only
   * the container, with no reference to any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView storeDetailsMap;

  @NonNull
  public final MaterialButton storeDirectionsButton;

  @NonNull
  public final MaterialTextView storeDistanceText;

  /**
   * Distinct from storeHoursText below; each is looked up by its own ID, store_hours and
   * store_hours_text.
   */
  @NonNull
  public final MaterialTextView storeHours;

  @NonNull
  public final MaterialTextView storeHoursText;

  @NonNull
  public final MaterialTextView storeItemStockAlertText;

  @NonNull
  public final MaterialTextView storeNameText;

  @NonNull
  public final MaterialTextView storeOpenText;

  @NonNull
  public final MaterialTextView storePhoneNumberText;

  @NonNull
  public final MaterialTextView storePickUpOptionText;

  /**
   * Its ID comes from a different R class than the other views, so the toolbar in this layout must
   * carry that exact resource ID.
   */
  @NonNull
  public final BottomSheetDialogFragmentHeader toolbar;

  @NonNull
  public final View viewSeparatorMap;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is not null; the constructor itself just stores them.
   */
  private BottomSheetDialogFragmentStoreDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageInfo, @NonNull MaterialTextView storeAddressText,
      @NonNull MaterialButton storeCallButton, @NonNull MaterialTextView storeCloseText,
      @NonNull MaterialTextView storeDaysText, @NonNull ConstraintLayout storeDetailsContainer,
      @NonNull Guideline storeDetailsGuideline, @NonNull FragmentContainerView storeDetailsMap,
      @NonNull MaterialButton storeDirectionsButton, @NonNull MaterialTextView storeDistanceText,
      @NonNull MaterialTextView storeHours, @NonNull MaterialTextView storeHoursText,
      @NonNull MaterialTextView storeItemStockAlertText, @NonNull MaterialTextView storeNameText,
      @NonNull MaterialTextView storeOpenText, @NonNull MaterialTextView storePhoneNumberText,
      @NonNull MaterialTextView storePickUpOptionText, @NonNull BottomSheetDialogFragmentHeader toolbar,
      @NonNull View viewSeparatorMap) {
    this.rootView = rootView;
    this.imageInfo = imageInfo;
    this.storeAddressText = storeAddressText;
    this.storeCallButton = storeCallButton;
    this.storeCloseText = storeCloseText;
    this.storeDaysText = storeDaysText;
    this.storeDetailsContainer = storeDetailsContainer;
    this.storeDetailsGuideline = storeDetailsGuideline;
    this.storeDetailsMap = storeDetailsMap;
    this.storeDirectionsButton = storeDirectionsButton;
    this.storeDistanceText = storeDistanceText;
    this.storeHours = storeHours;
    this.storeHoursText = storeHoursText;
    this.storeItemStockAlertText = storeItemStockAlertText;
    this.storeNameText = storeNameText;
    this.storeOpenText = storeOpenText;
    this.storePhoneNumberText = storePhoneNumberText;
    this.storePickUpOptionText = storePickUpOptionText;
    this.toolbar = toolbar;
    this.viewSeparatorMap = viewSeparatorMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentStoreDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentStoreDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is forced off. With attaching on, the inflater would return the parent instead, so
    // this keeps bind receiving the layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_store_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentStoreDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; when a lookup fails the block is left with this
    // still set, so the error below names exactly that view.
    int id;
    // Each lookup breaks out of this labeled block at the first missing view, so later IDs are not
    // checked; returning from inside the block is the only way to skip the throw at the end.
    missingId: {
      id = R.id.image_info;
      // Each cast assumes the layout declares that view with a matching class; a view of another
      // type makes the cast throw ClassCastException instead of reaching the missing-ID path.
      ImageView imageInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.store_address_text;
      MaterialTextView storeAddressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeAddressText == null) {
        break missingId;
      }

      id = R.id.store_call_button;
      MaterialButton storeCallButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (storeCallButton == null) {
        break missingId;
      }

      id = R.id.store_close_text;
      MaterialTextView storeCloseText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCloseText == null) {
        break missingId;
      }

      id = R.id.store_days_text;
      MaterialTextView storeDaysText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDaysText == null) {
        break missingId;
      }

      id = R.id.store_details_container;
      ConstraintLayout storeDetailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailsContainer == null) {
        break missingId;
      }

      id = R.id.store_details_guideline;
      Guideline storeDetailsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailsGuideline == null) {
        break missingId;
      }

      id = R.id.store_details_map;
      FragmentContainerView storeDetailsMap = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailsMap == null) {
        break missingId;
      }

      id = R.id.store_directions_button;
      MaterialButton storeDirectionsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (storeDirectionsButton == null) {
        break missingId;
      }

      id = R.id.store_distance_text;
      MaterialTextView storeDistanceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDistanceText == null) {
        break missingId;
      }

      id = R.id.store_hours;
      MaterialTextView storeHours = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeHours == null) {
        break missingId;
      }

      id = R.id.store_hours_text;
      MaterialTextView storeHoursText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeHoursText == null) {
        break missingId;
      }

      id = R.id.store_item_stock_alert_text;
      MaterialTextView storeItemStockAlertText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemStockAlertText == null) {
        break missingId;
      }

      id = R.id.store_name_text;
      MaterialTextView storeNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      id = R.id.store_open_text;
      MaterialTextView storeOpenText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeOpenText == null) {
        break missingId;
      }

      id = R.id.store_phone_number_text;
      MaterialTextView storePhoneNumberText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.store_pick_up_option_text;
      MaterialTextView storePickUpOptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storePickUpOptionText == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      BottomSheetDialogFragmentHeader toolbar = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_separator_map;
      // No cast, because the field is a plain View; any view type with this ID is accepted.
      View viewSeparatorMap = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorMap == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found, so a root of another
      // type fails with ClassCastException even when all children exist.
      return new BottomSheetDialogFragmentStoreDetailsBinding((ConstraintLayout) rootView, imageInfo,
          storeAddressText, storeCallButton, storeCloseText, storeDaysText, storeDetailsContainer,
          storeDetailsGuideline, storeDetailsMap, storeDirectionsButton, storeDistanceText,
          storeHours, storeHoursText, storeItemStockAlertText, storeNameText, storeOpenText,
          storePhoneNumberText, storePickUpOptionText, toolbar, viewSeparatorMap);
    }
    // Example: if store_close_text is absent but the three views checked before it exist, id still
    // holds R.id.store_close_text here, and getResourceName turns it into a name of the form
    // package:id/store_close_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
