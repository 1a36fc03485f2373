/*
 * Exposes two radio buttons and their radio group from a ConstraintLayout-rooted layout as final
 * fields. inflate inflates the layout and passes its root to bind. bind finds the three children
 * in order, stops at the first one that is missing, and stores the rest with the root through the
 * private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class PreviewTypeBinding implements ViewBinding {
  @NonNull
  public final RadioButton rdbtnApproved;

  @NonNull
  public final RadioButton rdbtnWip;

  @NonNull
  public final RadioGroup rgrpPreview;

  @NonNull
  private final ConstraintLayout root;

  private PreviewTypeBinding(@NonNull ConstraintLayout root, @NonNull RadioButton rdbtnApproved,
      @NonNull RadioButton rdbtnWip, @NonNull RadioGroup rgrpPreview) {
    this.root = root;
    this.rdbtnApproved = rdbtnApproved;
    this.rdbtnWip = rdbtnWip;
    this.rgrpPreview = rgrpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_type, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing child exits this block with id still set to it. For example, if both radio buttons
    // are found but rgrp_preview is not, the exception names rgrp_preview.
    missingId: {
      id = R.id.rdbtn_approved;
      RadioButton rdbtnApproved = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnApproved == null) {
        break missingId;
      }

      id = R.id.rdbtn_wip;
      RadioButton rdbtnWip = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnWip == null) {
        break missingId;
      }

      id = R.id.rgrp_preview;
      RadioGroup rgrpPreview = ViewBindings.findChildViewById(rootView, id);
      if (rgrpPreview == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a layout whose top element is
      // not a ConstraintLayout fails here with ClassCastException.
      return new PreviewTypeBinding((ConstraintLayout) rootView, rdbtnApproved, rdbtnWip,
          rgrpPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
