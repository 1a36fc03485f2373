/*
 * Binds the item_backdoor_compose_container layout, whose root is a single ComposeView. That root
 * is exposed both through getRoot and as composeViewPrefContainer, which are the same object. No
 * child lookup happens, so bind can fail only on a null argument or a root that is not a
 * ComposeView.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.valvirex.velmedex.R;

public final class ItemBackdoorComposeContainerBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeViewPrefContainer;

  private ItemBackdoorComposeContainerBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeViewPrefContainer) {
    this.rootView = rootView;
    this.composeViewPrefContainer = composeViewPrefContainer;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackdoorComposeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackdoorComposeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the view when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_backdoor_compose_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackdoorComposeContainerBinding bind(@NonNull View rootView) {
    // The argument is checked even though it is annotated @NonNull, because the annotation is not
    // enforced at run time. A null fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, not a child found by ID. A root of any other type throws
    // ClassCastException here.
    ComposeView composeViewPrefContainer = (ComposeView) rootView;

    return new ItemBackdoorComposeContainerBinding((ComposeView) rootView,
        composeViewPrefContainer);
  }
}
