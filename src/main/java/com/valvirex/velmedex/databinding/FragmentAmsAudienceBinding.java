/*
 * Binds the fragment_ams_audience layout, whose one required child is the selector view with id
 * selectorView. Both inflate methods pass the new tree to bind. bind either returns a binding
 * holding that view or throws a NullPointerException naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.presentation.backdoor.amsaudience.AmsAudienceSelectorComponent;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only through bind, because the constructor is private.
 */
public final class FragmentAmsAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmsAudienceSelectorComponent selectorView;

  private FragmentAmsAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmsAudienceSelectorComponent selectorView) {
    this.rootView = rootView;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmsAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmsAudienceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_ams_audience, parent, false);
    // A null parent with attachToParent set to true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmsAudienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below the root. A view with this id but another class throws
      // ClassCastException at the cast.
      id = R.id.selectorView;
      AmsAudienceSelectorComponent selectorView = (AmsAudienceSelectorComponent) ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of the layout is not a
      // ConstraintLayout.
      return new FragmentAmsAudienceBinding((ConstraintLayout) rootView, selectorView);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
