/*
 * Binds the fragment_api_inactive layout to two typed references, an image view and a text view.
 * Both inflate methods pass the new tree to bind. bind looks up the image first and then the text.
 * The first one not found triggers a NullPointerException naming its id, so a returned binding
 * always holds both views.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentApiInactiveBinding implements ViewBinding {
  /**
   * Filled from the view with id appCompatImageView.
   */
  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Filled from the view with id txt_user_message.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Stores the two checked views and the root. bind is its only caller.
   */
  private FragmentApiInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView messageText) {
    this.root = rootView;
    this.statusIcon = statusIcon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentApiInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentApiInactiveBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApiInactiveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, and parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_api_inactive, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentApiInactiveBinding.bind(root);
  }

  @NonNull
  public static FragmentApiInactiveBinding bind(@NonNull View rootView) {
    int id;
    // A break from either lookup skips the return and falls through to the exception below.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.txt_user_message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of the layout is not a
      // ConstraintLayout.
      return new FragmentApiInactiveBinding((ConstraintLayout) rootView, statusIcon, messageText);
    }
    // Resolves the id left by the failed lookup into a package:type/entry name, for example
    // <package>:id/txt_user_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
