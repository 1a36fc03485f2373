/*
 * Binds a shipping method list row to its name, dated option and price text views. inflate builds
 * item_chooser_list_shipping_method_item and passes the root to bind, which checks each text view
 * before it builds the binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemChooserListShippingMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child view: bind stores the cast root here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout shippingOptionsContainer;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textOptionWithDate;

  @NonNull
  public final AppCompatTextView textPrice;

  private ItemChooserListShippingMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shippingOptionsContainer, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textOptionWithDate, @NonNull AppCompatTextView textPrice) {
    this.rootView = rootView;
    this.shippingOptionsContainer = shippingOptionsContainer;
    this.textName = textName;
    this.textOptionWithDate = textOptionWithDate;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooserListShippingMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserListShippingMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout parameters that suit that parent,
    // while the returned view stays the row root that bind expects.
    View root = inflater.inflate(R.layout.item_chooser_list_shipping_method_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserListShippingMethodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout shippingOptionsContainer = (ConstraintLayout) rootView;

      // id is set before each search, so after a break it still holds the ID that was not found;
      // lookups run name, option-with-date, price, and the first missing one is reported.
      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_option_with_date;
      AppCompatTextView textOptionWithDate = ViewBindings.findChildViewById(rootView, id);
      if (textOptionWithDate == null) {
        break missingId;
      }

      id = R.id.text_price;
      AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new ItemChooserListShippingMethodItemBinding((ConstraintLayout) rootView,
          shippingOptionsContainer, textName, textOptionWithDate, textPrice);
    }
    // Turns the failed ID into its resource name, ending in id/text_price if that was the missing
    // view, so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
