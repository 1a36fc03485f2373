/*
 * Binds the item_backdoor_sku_preference layout: a ConstraintLayout root with one Button and three
 * AppCompatEditText inputs. The two inflate overloads converge on bind, so an inflated tree and a
 * tree supplied by the caller go through the same id checks. bind looks up the button first, then
 * the brand, sku and store inputs, and stops at the first one that is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBackdoorSkuPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Only the view reference is held here. Any click handling is attached by the code that owns the
   * binding.
   */
  @NonNull
  public final Button buttonAddAddPref;

  @NonNull
  public final AppCompatEditText editBrandAddPref;

  @NonNull
  public final AppCompatEditText editSkuAddPref;

  @NonNull
  public final AppCompatEditText editStoreAddPref;

  /**
   * Arguments follow the same order as the lookups in bind and the field declarations.
   */
  private ItemBackdoorSkuPreferenceBinding(@NonNull ConstraintLayout root,
      @NonNull Button buttonAddAddPref, @NonNull AppCompatEditText editBrandAddPref,
      @NonNull AppCompatEditText editSkuAddPref, @NonNull AppCompatEditText editStoreAddPref) {
    this.root = root;
    this.buttonAddAddPref = buttonAddAddPref;
    this.editBrandAddPref = editBrandAddPref;
    this.editSkuAddPref = editSkuAddPref;
    this.editStoreAddPref = editStoreAddPref;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBackdoorSkuPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated with no LayoutParams from a container, so the
    // container that later adds it with addView falls back to its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackdoorSkuPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_backdoor_sku_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackdoorSkuPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button_add_add_pref;
      Button buttonAddAddPref = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAddPref == null) {
        break missingId;
      }

      id = R.id.edit_brand_add_pref;
      AppCompatEditText editBrandAddPref = ViewBindings.findChildViewById(rootView, id);
      if (editBrandAddPref == null) {
        break missingId;
      }

      id = R.id.edit_sku_add_pref;
      AppCompatEditText editSkuAddPref = ViewBindings.findChildViewById(rootView, id);
      if (editSkuAddPref == null) {
        break missingId;
      }

      id = R.id.edit_store_add_pref;
      AppCompatEditText editStoreAddPref = ViewBindings.findChildViewById(rootView, id);
      if (editStoreAddPref == null) {
        break missingId;
      }

      return new ItemBackdoorSkuPreferenceBinding((ConstraintLayout) rootView, buttonAddAddPref,
          editBrandAddPref, editSkuAddPref, editStoreAddPref);
    }
    // Example: if the edit_sku_add_pref id is renamed in the layout, bind breaks out at the third
    // lookup, so the message names edit_sku_add_pref even if edit_store_add_pref is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
