/*
 * Binds R.layout.migration_ampliance_type and exposes apiKeyInputEditText and apiKeyInputLayout, a
 * TextInputEditTextHintCase and a TextInputLayout from com.valvirex.common.ui.view, under a
 * ConstraintLayout root. inflate builds the tree, and bind resolves both views by id before
 * constructing, so a binding always holds both. Each of the two views is found by its own lookup
 * from the root; neither is reached through the other.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;

public final class MigrationAmplianceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextHintCase apiKeyInputEditText;

  @NonNull
  public final TextInputLayout apiKeyInputLayout;

  private MigrationAmplianceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextHintCase apiKeyInputEditText,
      @NonNull TextInputLayout apiKeyInputLayout) {
    this.rootView = rootView;
    this.apiKeyInputEditText = apiKeyInputEditText;
    this.apiKeyInputLayout = apiKeyInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationAmplianceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationAmplianceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached below at most once, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.migration_ampliance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationAmplianceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.api_key_input_edit_text;
      // findChildViewById is generic over its return type, so assigning to this typed local casts
      // the found view. If the view under api_key_input_edit_text is of another class,
      // ClassCastException is thrown here and not the missing-view error.
      TextInputEditTextHintCase apiKeyInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyInputEditText == null) {
        break missingId;
      }

      id = R.id.api_key_input_layout;
      TextInputLayout apiKeyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyInputLayout == null) {
        break missingId;
      }

      return new MigrationAmplianceTypeBinding((ConstraintLayout) rootView, apiKeyInputEditText,
          apiKeyInputLayout);
    }
    // The numeric id is turned into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
