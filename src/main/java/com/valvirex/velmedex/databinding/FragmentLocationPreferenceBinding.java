/*
 * Gives typed access to the views of the location preference layout: two buttons, two images and
 * three text views, each held in a final field. Instances come only from bind, which is reached
 * directly or through either inflate method once the layout has been inflated without attaching.
 * bind looks each view up by id in a fixed sequence under the root and casts the root to
 * ConstraintLayout. If an id is absent, it throws a NullPointerException naming the first such id.
 * A layout change that drops or renames one of these ids therefore fails when bind runs.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLocationPreferenceBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every public field is a descendant of this view, found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonStoreLocatorEnterZipCode;

  @NonNull
  public final Button buttonStoreLocatorShareLocation;

  @NonNull
  public final ImageView imageStoreLocator;

  @NonNull
  public final ImageView imageStoreLocatorClose;

  @NonNull
  public final TextView textSearchNearbyStores;

  @NonNull
  public final TextView textStoreLocatorPrivacyPolicy;

  @NonNull
  public final TextView textStoreLocatorShareLocation;

  /**
   * Private; its only caller is bind, after all seven lookups have succeeded.
   */
  private FragmentLocationPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonStoreLocatorEnterZipCode,
      @NonNull Button buttonStoreLocatorShareLocation, @NonNull ImageView imageStoreLocator,
      @NonNull ImageView imageStoreLocatorClose, @NonNull TextView textSearchNearbyStores,
      @NonNull TextView textStoreLocatorPrivacyPolicy,
      @NonNull TextView textStoreLocatorShareLocation) {
    this.rootView = rootView;
    this.buttonStoreLocatorEnterZipCode = buttonStoreLocatorEnterZipCode;
    this.buttonStoreLocatorShareLocation = buttonStoreLocatorShareLocation;
    this.imageStoreLocator = imageStoreLocator;
    this.imageStoreLocatorClose = imageStoreLocatorClose;
    this.textSearchNearbyStores = textSearchNearbyStores;
    this.textStoreLocatorPrivacyPolicy = textStoreLocatorPrivacyPolicy;
    this.textStoreLocatorShareLocation = textStoreLocatorShareLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToRoot stays false so the call returns
    // the layout root, which bind needs, rather than the parent. attachToParent true needs a
    // non-null parent, because the next step calls addView on it.
    View root = inflater.inflate(R.layout.fragment_location_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPreferenceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each check stops the sequence at the first miss. With both the close image and the privacy
    // policy text absent, the message names image_store_locator_close, and the later ids are never
    // searched.
    missingId: {
      id = R.id.button_store_locator_enter_zip_code;
      // findChildViewById returns null when no descendant has this id. The Button type comes from
      // the variable, so a differently typed view under this id throws a ClassCastException rather
      // than breaking out.
      Button buttonStoreLocatorEnterZipCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreLocatorEnterZipCode == null) {
        break missingId;
      }

      id = R.id.button_store_locator_share_location;
      Button buttonStoreLocatorShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreLocatorShareLocation == null) {
        break missingId;
      }

      id = R.id.image_store_locator;
      ImageView imageStoreLocator = ViewBindings.findChildViewById(rootView, id);
      if (imageStoreLocator == null) {
        break missingId;
      }

      id = R.id.image_store_locator_close;
      ImageView imageStoreLocatorClose = ViewBindings.findChildViewById(rootView, id);
      if (imageStoreLocatorClose == null) {
        break missingId;
      }

      id = R.id.text_search_nearby_stores;
      TextView textSearchNearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (textSearchNearbyStores == null) {
        break missingId;
      }

      id = R.id.text_store_locator_privacy_policy;
      TextView textStoreLocatorPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textStoreLocatorPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_store_locator_share_location;
      TextView textStoreLocatorShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (textStoreLocatorShareLocation == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentLocationPreferenceBinding((ConstraintLayout) rootView,
          buttonStoreLocatorEnterZipCode, buttonStoreLocatorShareLocation, imageStoreLocator,
          imageStoreLocatorClose, textSearchNearbyStores, textStoreLocatorPrivacyPolicy,
          textStoreLocatorShareLocation);
    }
    // The id is resolved through the root's Resources into its full resource name, so the id must
    // exist there for the message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
