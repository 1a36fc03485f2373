/*
 * Binds a layout holding a fragment container for content and a close image. bind looks up the
 * container first and the close image second. If either is missing, it throws a
 * NullPointerException naming the first absent id; otherwise it builds the binding with both
 * views.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBrazeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container view whose id bind resolves first.
   */
  @NonNull
  public final FragmentContainerView fragmentBrazeContent;

  /**
   * Typed as ImageView, so the cast in bind accepts any ImageView subclass with this id.
   */
  @NonNull
  public final ImageView imageClose;

  private FragmentBrazeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentBrazeContent, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.fragmentBrazeContent = fragmentBrazeContent;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrazeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrazeContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the layout root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_braze_content, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrazeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_braze_content;
      FragmentContainerView fragmentBrazeContent = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrazeContent == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws a
      // ClassCastException here.
      return new FragmentBrazeContentBinding((ConstraintLayout) rootView, fragmentBrazeContent,
          imageClose);
    }
    // Only a break reaches here, so id is the missing one of the two and is shown by resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
