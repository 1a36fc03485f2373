/*
 * Holds typed references to the views of the dialog_fragment_rewards_processing layout under a
 * ConstraintLayout root: a description text, a divider and a BottomSheetDialogFragmentHeader. Both
 * inflate overloads end in bind. bind looks up the three views in order and either builds the
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;

public final class DialogFragmentRewardsProcessingBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root to ConstraintLayout, so a root of another type
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final BottomSheetDialogFragmentHeader header;

  private DialogFragmentRewardsProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull View divider,
      @NonNull BottomSheetDialogFragmentHeader header) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRewardsProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRewardsProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below so bind is always given
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_rewards_processing, parent, false);
    // When attachToParent is true, the root is added via parent.addView, so a parent must then be
    // supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRewardsProcessingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is description, divider, header. If description and header are both absent,
    // description's id is reported, because the first break ends the block.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      BottomSheetDialogFragmentHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new DialogFragmentRewardsProcessingBinding((ConstraintLayout) rootView, description,
          divider, header);
    }
    // The id from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
