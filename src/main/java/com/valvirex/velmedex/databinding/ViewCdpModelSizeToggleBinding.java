/*
 * Binds the view_cdp_model_size_toggle layout: a ConstraintLayout with a title, a LinearLayout
 * size container, a RadioGroup of model sizes, a separator and an included button view. bind
 * resolves each child by id in order and throws a NullPointerException naming the first missing
 * one. For the included view it builds a nested LayoutButtonViewBinding, so callers reach that
 * view's children through filterButtonView instead of looking up their ids.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewCdpModelSizeToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout sizeContainer;

  /**
   * This field is not a view but a binding wrapping the included layout, so its views are reached
   * as filterButtonView's own fields.
   */
  @NonNull
  public final LayoutButtonViewBinding filterButtonView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewCdpModelSizeToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sizeContainer, @NonNull LayoutButtonViewBinding filterButtonView,
      @NonNull RadioGroup radioGroup, @NonNull View separator,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.sizeContainer = sizeContainer;
    this.filterButtonView = filterButtonView;
    this.radioGroup = radioGroup;
    this.separator = separator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdpModelSizeToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdpModelSizeToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the explicit addView, and only when attachToParent
    // is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.view_cdp_model_size_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdpModelSizeToggleBinding bind(@NonNull View rootView) {
    LinearLayout sizeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_model_size);
    if (sizeContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.container_model_size)));
    }

    // The included view is first fetched as a plain View to check that it exists; its own children
    // are resolved by LayoutButtonViewBinding below.
    View filterButtonViewView = ViewBindings.findChildViewById(rootView, R.id.model_size_filter_button_view);
    if (filterButtonViewView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.model_size_filter_button_view)));
    }
    // This nested bind runs before the radio group, separator and title are checked. Any exception
    // it throws surfaces first, and those later ids are never checked.
    LayoutButtonViewBinding filterButtonView = LayoutButtonViewBinding.bind(filterButtonViewView);

    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radio_group_model_sizes);
    if (radioGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.radio_group_model_sizes)));
    }

    // This lookup uses the id separator, while the departments and tags bindings use
    // view_separator; a layout carrying only the other id fails at this check.
    View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
    if (separator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.separator)));
    }

    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_model_size_title);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.text_model_size_title)));
    }

    // Every child is non-null by this point, as the @NonNull fields require; only the root cast
    // can still fail.
    return new ViewCdpModelSizeToggleBinding((ConstraintLayout) rootView, sizeContainer,
        filterButtonView, radioGroup, separator, titleText);
  }
}
