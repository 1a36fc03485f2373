/*
 * Gives typed access to the views of the beltato_concept_preview layout. Every public factory ends
 * in bind, which looks up the two required children by id. bind then hands them, with the root, to
 * the private constructor, so no instance exists unless both lookups succeeded.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the beltato_concept_preview layout. container and rootView always refer to the
 * same view.
 */
public final class BeltatoConceptPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextHintCase conceptId;

  @NonNull
  public final TextInputLayout conceptIdInputLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private BeltatoConceptPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextHintCase conceptId,
      @NonNull TextInputLayout conceptIdInputLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.conceptId = conceptId;
    this.conceptIdInputLayout = conceptIdInputLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltatoConceptPreviewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root,
    // while attaching is left to the next step. When attachParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.beltato_concept_preview, parent, false);
    if (attachParent) {
      parent.addView(root);
    };
    return bind(root);
  }

  @NonNull
  public static BeltatoConceptPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this block before the return and lands on the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.concept_id;
      TextInputEditTextHintCase conceptId = ViewBindings.findChildViewById(rootView, id);
      if (conceptId == null) {
        break missingId;
      }

      id = R.id.concept_id_input_layout;
      TextInputLayout conceptIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptIdInputLayout == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the container, so this step cannot break out. A
      // root that is not a ConstraintLayout fails with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new BeltatoConceptPreviewBinding((ConstraintLayout) rootView, conceptId,
          conceptIdInputLayout, container);
    }
    // For example, if only the input layout is absent, id is concept_id_input_layout and the
    // message ends in id/concept_id_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BeltatoConceptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-built layout params and is not attached.
    return inflateAndAttach(inflater,null,false);
  }

  @NonNull
  public static BeltatoConceptPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
