/*
 * Binds a brand-picker layout whose root is a RadioGroup containing four RadioButtons. inflate
 * inflates that layout and passes the root to bind, which checks the four buttons by id in order
 * and throws on the first missing one. The root is exposed twice, as getRoot() and as brandGroup.
 * Both are the same RadioGroup object, so a listener or checked state set through either affects
 * the same group.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoreLocatorBrandsBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton buttonStoreLocatorAthleta;

  @NonNull
  public final RadioButton buttonStoreLocatorBanana;

  @NonNull
  public final RadioButton buttonStoreLocatorGap;

  @NonNull
  public final RadioButton buttonStoreLocatorOldNavy;

  /**
   * Same object as rootView: it is the root cast, not a separately looked-up child.
   */
  @NonNull
  public final RadioGroup brandGroup;

  private ViewStoreLocatorBrandsBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton buttonStoreLocatorAthleta, @NonNull RadioButton buttonStoreLocatorBanana,
      @NonNull RadioButton buttonStoreLocatorGap, @NonNull RadioButton buttonStoreLocatorOldNavy,
      @NonNull RadioGroup brandGroup) {
    this.rootView = rootView;
    this.buttonStoreLocatorAthleta = buttonStoreLocatorAthleta;
    this.buttonStoreLocatorBanana = buttonStoreLocatorBanana;
    this.buttonStoreLocatorGap = buttonStoreLocatorGap;
    this.buttonStoreLocatorOldNavy = buttonStoreLocatorOldNavy;
    this.brandGroup = brandGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreLocatorBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorBrandsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_store_locator_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorBrandsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_store_locator_athleta;
      RadioButton buttonStoreLocatorAthleta = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreLocatorAthleta == null) {
        break missingId;
      }

      id = R.id.button_store_locator_banana;
      RadioButton buttonStoreLocatorBanana = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreLocatorBanana == null) {
        break missingId;
      }

      id = R.id.button_store_locator_gap;
      RadioButton buttonStoreLocatorGap = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreLocatorGap == null) {
        break missingId;
      }

      id = R.id.button_store_locator_old_navy;
      RadioButton buttonStoreLocatorOldNavy = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreLocatorOldNavy == null) {
        break missingId;
      }

      // The cast comes after the button lookups, so a missing button is reported by id before any
      // ClassCastException from a root that is not a RadioGroup.
      RadioGroup brandGroup = (RadioGroup) rootView;

      // rootView is cast a second time for the root field, so rootView and brandGroup refer to the
      // one view.
      return new ViewStoreLocatorBrandsBinding((RadioGroup) rootView, buttonStoreLocatorAthleta,
          buttonStoreLocatorBanana, buttonStoreLocatorGap, buttonStoreLocatorOldNavy, brandGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
