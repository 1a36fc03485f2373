/*
 * Binds the item_discover_styling layout: a FrameLayout root whose one required child is a
 * ComposeView, reached through the content field once bind finds it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemDiscoverStylingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Aliases the root; bind stores the same cast FrameLayout here and in rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ComposeView content;

  private ItemDiscoverStylingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ComposeView content) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverStylingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverStylingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the FrameLayout root, which is what bind must
    // receive; any attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_discover_styling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverStylingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      // This is the only ID checked, so a missing content view is the only way to reach the
      // exception below.
      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ItemDiscoverStylingBinding((FrameLayout) rootView, container, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
