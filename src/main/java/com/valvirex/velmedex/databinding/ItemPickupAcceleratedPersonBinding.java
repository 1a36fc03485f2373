/*
 * Exposes the six child views of the item_pickup_accelerated_person layout as final fields, with
 * the root available through getRoot. Each inflate overload creates the root and delegates to
 * bind, which resolves the children by id one at a time. Only when every lookup succeeds does bind
 * call the private constructor, so every field is non-null afterwards. The first missing id is
 * reported as a NullPointerException carrying its resource name.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class that represents the binding layout for {@link R.layout#item_pickup_accelerated_person}.
 */
public final class ItemPickupAcceleratedPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as a TextView, so only TextView members are reachable through it without a cast.
   */
  @NonNull
  public final TextView buttonEdit;

  /**
   * A Material card view that is resolved by its own id; it is a separate field from buttonEdit,
   * and a caller must use each one on its own.
   */
  @NonNull
  public final MaterialCardView mcvEdit;

  @NonNull
  public final TextView tvNotifyDescription;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonNumber;

  @NonNull
  public final TextView tvTitlePerson;

  private ItemPickupAcceleratedPersonBinding(@NonNull ConstraintLayout root,
      @NonNull TextView buttonEdit, @NonNull MaterialCardView mcvEdit,
      @NonNull TextView tvNotifyDescription, @NonNull TextView tvPersonName,
      @NonNull TextView tvPersonNumber, @NonNull TextView tvTitlePerson) {
    this.root = root;
    this.buttonEdit = buttonEdit;
    this.mcvEdit = mcvEdit;
    this.tvNotifyDescription = tvNotifyDescription;
    this.tvPersonName = tvPersonName;
    this.tvPersonNumber = tvPersonNumber;
    this.tvTitlePerson = tvTitlePerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPickupAcceleratedPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout parameters come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupAcceleratedPersonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters; attaching is done
    // through addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_pickup_accelerated_person, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return ItemPickupAcceleratedPersonBinding.bind(root);
  }

  @NonNull
  public static ItemPickupAcceleratedPersonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block it holds the
    // id that produced the null.
    missingId: {
      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.mcv_edit;
      MaterialCardView mcvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcvEdit == null) {
        break missingId;
      }

      id = R.id.tv_notify_description;
      TextView tvNotifyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDescription == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_number;
      TextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_title_person;
      TextView tvTitlePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePerson == null) {
        break missingId;
      }

      // The root is cast only once all six children have been found; a root that is not a
      // ConstraintLayout would raise a ClassCastException here.
      return new ItemPickupAcceleratedPersonBinding((ConstraintLayout) rootView, buttonEdit, mcvEdit,
          tvNotifyDescription, tvPersonName, tvPersonNumber, tvTitlePerson);
    }
    // If mcv_edit is missing, button_edit has already been found, and the message names mcv_edit
    // rather than any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
