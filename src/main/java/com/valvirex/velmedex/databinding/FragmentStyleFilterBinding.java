/*
 * Gives typed access to the style filter layout, whose only required child is a SelectorComponent.
 * Both inflate overloads end in bind, which either builds the holder around the root or throws
 * naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.presentation.home.browse.shop.filter.other.general.SelectorComponent;
import com.valvirex.mobile.bananarepublic.R;

public final class FragmentStyleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectorComponent selectorComponent;

  private FragmentStyleFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectorComponent selectorComponent) {
    this.rootView = rootView;
    this.selectorComponent = selectorComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStyleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStyleFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens after. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_style_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentStyleFilterBinding.bind(root);
  }

  @NonNull
  public static FragmentStyleFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id looked up is selector, while the field is named selectorComponent.
      id = R.id.selector;
      SelectorComponent selectorComponent = ViewBindings.findChildViewById(rootView, id);
      if (selectorComponent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentStyleFilterBinding((ConstraintLayout) rootView, selectorComponent);
    }
    // Reached only by the break, with id still set to selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
