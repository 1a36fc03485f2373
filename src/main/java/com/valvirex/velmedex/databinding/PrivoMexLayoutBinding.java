/*
 * Binds brand_switcher_layout, whose views are added straight into a caller's ViewGroup, so the
 * binding's root is that parent rather than a view of its own. inflate adds the layout's children
 * to parent and then calls bind on parent, which looks up three MaterialTextView options, the
 * current_brand image button and the selected_brand_background image in order. There is no inflate
 * without a parent, since the views are always added to one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivoMexLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView brandOption1;

  @NonNull
  public final MaterialTextView brandOption2;

  @NonNull
  public final MaterialTextView brandOption3;

  @NonNull
  public final AppCompatImageButton currentBrand;

  @NonNull
  public final AppCompatImageView selectedBrandBackground;

  private PrivoMexLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTextView brandOption1, @NonNull MaterialTextView brandOption2,
      @NonNull MaterialTextView brandOption3, @NonNull AppCompatImageButton currentBrand,
      @NonNull AppCompatImageView selectedBrandBackground) {
    this.rootView = rootView;
    this.brandOption1 = brandOption1;
    this.brandOption2 = brandOption2;
    this.brandOption3 = brandOption3;
    this.currentBrand = currentBrand;
    this.selectedBrandBackground = selectedBrandBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivoMexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so each call adds the layout's views to it
    // again; the returned view is not used because bind is given parent directly.
    inflater.inflate(R.layout.brand_switcher_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PrivoMexLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.brand_option_1;
      MaterialTextView brandOption1 = ViewBindings.findChildViewById(rootView, id);
      if (brandOption1 == null) {
        break missingId;
      }

      id = R.id.brand_option_2;
      MaterialTextView brandOption2 = ViewBindings.findChildViewById(rootView, id);
      if (brandOption2 == null) {
        break missingId;
      }

      id = R.id.brand_option_3;
      MaterialTextView brandOption3 = ViewBindings.findChildViewById(rootView, id);
      if (brandOption3 == null) {
        break missingId;
      }

      id = R.id.current_brand;
      AppCompatImageButton currentBrand = ViewBindings.findChildViewById(rootView, id);
      if (currentBrand == null) {
        break missingId;
      }

      id = R.id.selected_brand_background;
      AppCompatImageView selectedBrandBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBrandBackground == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts any View that contains the five IDs.
      return new PrivoMexLayoutBinding(rootView, brandOption1, brandOption2, brandOption3,
          currentBrand, selectedBrandBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
