/*
 * Gives typed access to a model-size row: a ConstraintLayout root holding a text view and a
 * FrameLayout underline. Both inflate overloads end in bind. bind exposes the root twice, once as
 * the private rootView and once as the public layout field, and requires the two children to
 * exist.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DarkItemModelSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a separate child, because bind assigns rootView itself to
   * this field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView textModelSize;

  @NonNull
  public final FrameLayout underlineTxtProductFit;

  private DarkItemModelSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView textModelSize,
      @NonNull FrameLayout underlineTxtProductFit) {
    this.rootView = rootView;
    this.layout = layout;
    this.textModelSize = textModelSize;
    this.underlineTxtProductFit = underlineTxtProductFit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkItemModelSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkItemModelSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates dark_item_model_size without attaching and then adds it with addView if asked. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dark_item_model_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkItemModelSizeBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any id lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported. This field needs no lookup
      // and so cannot be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Only two ids are checked, text_model_size first, so if both are absent the error names
      // that one.
      id = R.id.text_model_size;
      AppCompatTextView textModelSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textModelSize == null) {
        break missingId;
      }

      id = R.id.underline_txt_product_fit;
      FrameLayout underlineTxtProductFit = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineTxtProductFit == null) {
        break missingId;
      }

      // layout and rootView receive the same view here.
      return new DarkItemModelSizeBinding((ConstraintLayout) rootView, layout, textModelSize,
          underlineTxtProductFit);
    }
    // The message ends with the full resource name of whichever of the two children was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
