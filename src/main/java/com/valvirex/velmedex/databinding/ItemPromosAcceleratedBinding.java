/*
 * Binds the accelerated promos item layout: an add-or-edit text button, a ConstraintLayout Group,
 * a material card, and three text views for the applied promos, the total and the title. inflate
 * creates the view tree and defers to bind. bind resolves the six ids in declaration order and
 * throws naming the first one absent, so a binding never holds a null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPromosAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView buttonAddOrEdit;

  /**
   * A ConstraintLayout Group is a view in the hierarchy that applies its visibility to the views
   * it references, so toggling groupPromos shows or hides several children together.
   */
  @NonNull
  public final Group groupPromos;

  @NonNull
  public final MaterialCardView mcvEdit;

  @NonNull
  public final AppCompatTextView tvPromosApplied;

  @NonNull
  public final AppCompatTextView tvPromosTotal;

  @NonNull
  public final AppCompatTextView tvTitlePromos;

  private ItemPromosAcceleratedBinding(@NonNull ConstraintLayout root,
      @NonNull TextView buttonAddOrEdit, @NonNull Group groupPromos,
      @NonNull MaterialCardView mcvEdit, @NonNull AppCompatTextView tvPromosApplied,
      @NonNull AppCompatTextView tvPromosTotal, @NonNull AppCompatTextView tvTitlePromos) {
    this.root = root;
    this.buttonAddOrEdit = buttonAddOrEdit;
    this.groupPromos = groupPromos;
    this.mcvEdit = mcvEdit;
    this.tvPromosApplied = tvPromosApplied;
    this.tvPromosTotal = tvPromosTotal;
    this.tvTitlePromos = tvTitlePromos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromosAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromosAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps attachment under this method's
    // control. The inflater still builds layout params from parent when one is given.
    View root = inflater.inflate(R.layout.item_promos_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromosAcceleratedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.button_add_or_edit;
      TextView buttonAddOrEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOrEdit == null) {
        break missingId;
      }

      id = R.id.group_promos;
      // The Group is looked up like any other child, so the layout must declare it with this id
      // even though it draws nothing itself.
      Group groupPromos = ViewBindings.findChildViewById(rootView, id);
      if (groupPromos == null) {
        break missingId;
      }

      id = R.id.mcv_edit;
      MaterialCardView mcvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcvEdit == null) {
        break missingId;
      }

      id = R.id.tv_promos_applied;
      AppCompatTextView tvPromosApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvPromosApplied == null) {
        break missingId;
      }

      id = R.id.tv_promos_total;
      AppCompatTextView tvPromosTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPromosTotal == null) {
        break missingId;
      }

      id = R.id.tv_title_promos;
      AppCompatTextView tvTitlePromos = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromos == null) {
        break missingId;
      }

      // The root is cast without a check. The six children found above are all descendants of it.
      return new ItemPromosAcceleratedBinding((ConstraintLayout) rootView, buttonAddOrEdit,
          groupPromos, mcvEdit, tvPromosApplied, tvPromosTotal, tvTitlePromos);
    }
    // Example: if button_add_or_edit and group_promos resolve but mcv_edit does not, id equals
    // R.id.mcv_edit and the message ends with id/mcv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
