/*
 * Exposes four MaterialTextView brand options and the current_brand AppCompatImageButton from
 * brand_switcher_layout_new as final fields. inflate puts the layout's views into the given parent
 * and hands parent to bind. bind resolves the five IDs in order and builds the binding only if all
 * of them resolve; otherwise it throws for the first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Same scheme as PrivoMexLayoutBinding, with a fourth option and no
 * selected_brand_background. Its root is the parent it was inflated into.
 */
public final class PrivoMexLayoutNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView brandOption1;

  @NonNull
  public final MaterialTextView brandOption2;

  @NonNull
  public final MaterialTextView brandOption3;

  @NonNull
  public final MaterialTextView brandOption4;

  @NonNull
  public final AppCompatImageButton currentBrand;

  private PrivoMexLayoutNewBinding(@NonNull View rootView,
      @NonNull MaterialTextView brandOption1, @NonNull MaterialTextView brandOption2,
      @NonNull MaterialTextView brandOption3, @NonNull MaterialTextView brandOption4,
      @NonNull AppCompatImageButton currentBrand) {
    this.rootView = rootView;
    this.brandOption1 = brandOption1;
    this.brandOption2 = brandOption2;
    this.brandOption3 = brandOption3;
    this.brandOption4 = brandOption4;
    this.currentBrand = currentBrand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivoMexLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating, so a null parent throws NullPointerException("parent")
    // without touching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches, so calling this twice on one
    // parent adds the views twice.
    inflater.inflate(R.layout.brand_switcher_layout_new, parent);
    return bind(parent);
  }

  @NonNull
  public static PrivoMexLayoutNewBinding bind(@NonNull View rootView) {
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

      // Example: if the views under rootView have brand_option_1 to brand_option_3 but no
      // brand_option_4, the first three lookups pass, id becomes R.id.brand_option_4, and the
      // exception names brand_option_4.
      id = R.id.brand_option_4;
      MaterialTextView brandOption4 = ViewBindings.findChildViewById(rootView, id);
      if (brandOption4 == null) {
        break missingId;
      }

      id = R.id.current_brand;
      AppCompatImageButton currentBrand = ViewBindings.findChildViewById(rootView, id);
      if (currentBrand == null) {
        break missingId;
      }

      // No cast is needed here, because rootView is stored as a plain View.
      return new PrivoMexLayoutNewBinding(rootView, brandOption1, brandOption2, brandOption3,
          brandOption4, currentBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
