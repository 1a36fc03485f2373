/*
 * Gives callers typed references to the views of the item_store layout, so no repeated lookups are
 * needed. An instance comes from inflate, which creates the layout and then delegates to bind, or
 * from bind called directly on a root that is already inflated. bind resolves each required child
 * in a fixed order and builds the object only when every one is found. The first absent child ends
 * the search and is reported by its resource name. Every field is final and is set once in the
 * private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStoreBinding implements ViewBinding {
  /**
   * The view handed to bind. getRoot returns it, and the layout field below refers to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Not found by a child lookup: bind fills it by casting the root itself, so layout and getRoot()
   * return one object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView separatorText1;

  @NonNull
  public final MaterialTextView separatorText2;

  @NonNull
  public final MaterialTextView storeAddressText;

  @NonNull
  public final MaterialTextView storeCallText;

  @NonNull
  public final MaterialTextView storeDirectionText;

  @NonNull
  public final MaterialTextView storeDistanceText;

  @NonNull
  public final MaterialTextView storeHoursText;

  @NonNull
  public final MaterialTextView storeNameText;

  @NonNull
  public final MaterialTextView storePickupMode;

  /**
   * Typed only as View, so bind stores whatever widget has the store_selected id without casting
   * it, unlike the text fields.
   */
  @NonNull
  public final View storeSelected;

  @NonNull
  public final MaterialRadioButton storeSelectedRadioButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments can be null
   * when they are stored.
   */
  private ItemStoreBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layout, @NonNull MaterialTextView separatorText1,
      @NonNull MaterialTextView separatorText2, @NonNull MaterialTextView storeAddressText,
      @NonNull MaterialTextView storeCallText, @NonNull MaterialTextView storeDirectionText,
      @NonNull MaterialTextView storeDistanceText, @NonNull MaterialTextView storeHoursText,
      @NonNull MaterialTextView storeNameText, @NonNull MaterialTextView storePickupMode,
      @NonNull View storeSelected, @NonNull MaterialRadioButton storeSelectedRadioButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layout = layout;
    this.separatorText1 = separatorText1;
    this.separatorText2 = separatorText2;
    this.storeAddressText = storeAddressText;
    this.storeCallText = storeCallText;
    this.storeDirectionText = storeDirectionText;
    this.storeDistanceText = storeDistanceText;
    this.storeHoursText = storeHoursText;
    this.storeNameText = storeNameText;
    this.storePickupMode = storePickupMode;
    this.storeSelected = storeSelected;
    this.storeSelectedRadioButton = storeSelectedRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent.
    // Attaching happens on the next lines. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    // Callers that pass true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so an inflated but incomplete layout never yields a
    // binding.
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id is read from a different R class than the other lookups, so it must equal the id
      // the layout file actually uses.
      id = com.paypal.pyplcheckout.R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.separator_text_1;
      MaterialTextView separatorText1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (separatorText1 == null) {
        break missingId;
      }

      id = R.id.separator_text_2;
      MaterialTextView separatorText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (separatorText2 == null) {
        break missingId;
      }

      id = R.id.store_address_text;
      MaterialTextView storeAddressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeAddressText == null) {
        break missingId;
      }

      id = R.id.store_call_text;
      MaterialTextView storeCallText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCallText == null) {
        break missingId;
      }

      id = R.id.store_direction_text;
      MaterialTextView storeDirectionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDirectionText == null) {
        break missingId;
      }

      id = R.id.store_distance_text;
      MaterialTextView storeDistanceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDistanceText == null) {
        break missingId;
      }

      id = R.id.store_hours_text;
      MaterialTextView storeHoursText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeHoursText == null) {
        break missingId;
      }

      id = R.id.store_name_text;
      MaterialTextView storeNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      id = R.id.store_pickup_mode;
      MaterialTextView storePickupMode = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storePickupMode == null) {
        break missingId;
      }

      id = R.id.store_selected;
      View storeSelected = ViewBindings.findChildViewById(rootView, id);
      if (storeSelected == null) {
        break missingId;
      }

      id = R.id.store_selected_radio_button;
      MaterialRadioButton storeSelectedRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (storeSelectedRadioButton == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // field.
      return new ItemStoreBinding((ConstraintLayout) rootView, guideline, layout, separatorText1,
          separatorText2, storeAddressText, storeCallText, storeDirectionText, storeDistanceText,
          storeHoursText, storeNameText, storePickupMode, storeSelected, storeSelectedRadioButton);
    }
    // Reached by any break. id still holds the last id assigned, which is the one that failed. For
    // example, if store_hours_text is absent, the seven earlier lookups pass and the message names
    // store_hours_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
