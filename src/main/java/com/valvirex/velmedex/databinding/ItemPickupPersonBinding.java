/*
 * Binds the five child views of the item_pickup_person layout to final fields, with the root
 * available through getRoot. Both inflate overloads create the root and pass it to bind. bind
 * resolves the children by id in a fixed order and constructs an instance only when all of them
 * exist, so no field of a returned binding is null. A missing child ends the process with a
 * NullPointerException that names its resource id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class that represents the binding layout for {@link R.layout#item_pickup_person}.
 */
public final class ItemPickupPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as a plain View, so any view class placed under separator_bottom satisfies the lookup.
   */
  @NonNull
  public final View separatorBottom;

  /**
   * Material text views; a view of another class under these ids would fail at the implicit cast
   * when the lookup result is assigned, not through the missing-id path.
   */
  @NonNull
  public final MaterialTextView textNotificationLabel;

  @NonNull
  public final MaterialTextView textNotificationPhone;

  @NonNull
  public final MaterialTextView textPickUpLabel;

  @NonNull
  public final MaterialTextView textPickUpName;

  private ItemPickupPersonBinding(@NonNull ConstraintLayout root, @NonNull View separatorBottom,
      @NonNull MaterialTextView textNotificationLabel,
      @NonNull MaterialTextView textNotificationPhone, @NonNull MaterialTextView textPickUpLabel,
      @NonNull MaterialTextView textPickUpName) {
    this.root = root;
    this.separatorBottom = separatorBottom;
    this.textNotificationLabel = textNotificationLabel;
    this.textNotificationPhone = textNotificationPhone;
    this.textPickUpLabel = textPickUpLabel;
    this.textPickUpName = textPickUpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPickupPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupPersonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; when attaching is requested,
    // addView attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pickup_person, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return ItemPickupPersonBinding.bind(root);
  }

  @NonNull
  public static ItemPickupPersonBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block carries the id of the failed lookup to the error path below
    // it.
    missingId: {
      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_notification_label;
      MaterialTextView textNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationLabel == null) {
        break missingId;
      }

      id = R.id.text_notification_phone;
      MaterialTextView textNotificationPhone = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationPhone == null) {
        break missingId;
      }

      id = R.id.text_pick_up_label;
      MaterialTextView textPickUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPickUpLabel == null) {
        break missingId;
      }

      id = R.id.text_pick_up_name;
      MaterialTextView textPickUpName = ViewBindings.findChildViewById(rootView, id);
      if (textPickUpName == null) {
        break missingId;
      }

      // The root cast happens after the last lookup, so missing children are reported before a
      // wrong root type can fail.
      return new ItemPickupPersonBinding((ConstraintLayout) rootView, separatorBottom,
          textNotificationLabel, textNotificationPhone, textPickUpLabel, textPickUpName);
    }
    // If text_pick_up_label is absent, the three lookups before it succeed, and the exception
    // names text_pick_up_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
