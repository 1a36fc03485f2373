/*
 * Gives typed access to a small pointer overlay inflated from the
 * coach_mark_pointer_brand_switcher layout: a ConstraintLayout root with two child views. bind
 * needs both children and stops at the first one it can't find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoachMarkPointerPrivoMexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both children are kept as plain View, so bind does no widget casts on them.
   */
  @NonNull
  public final View invisibleLayout;

  @NonNull
  public final View outerRing;

  private CoachMarkPointerPrivoMexBinding(@NonNull ConstraintLayout rootView,
      @NonNull View invisibleLayout, @NonNull View outerRing) {
    this.rootView = rootView;
    this.invisibleLayout = invisibleLayout;
    this.outerRing = outerRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMarkPointerPrivoMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkPointerPrivoMexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The resource inflated is coach_mark_pointer_brand_switcher. bind checks only the two ids
    // below and that the root is a ConstraintLayout.
    View root = inflater.inflate(R.layout.coach_mark_pointer_brand_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachMarkPointerPrivoMexBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its id.
    int id;
    // invisible_layout is looked up before outer_ring, so if both are missing the error names
    // invisible_layout.
    missingId: {
      id = R.id.invisible_layout;
      View invisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (invisibleLayout == null) {
        break missingId;
      }

      id = R.id.outer_ring;
      View outerRing = ViewBindings.findChildViewById(rootView, id);
      if (outerRing == null) {
        break missingId;
      }

      return new CoachMarkPointerPrivoMexBinding((ConstraintLayout) rootView, invisibleLayout,
          outerRing);
    }
    // Turns the failed id into its resource name for the message. An id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
