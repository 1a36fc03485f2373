/*
 * Gives typed access to the views of the legal content bottom sheet: a header, a divider under it,
 * a nested scroll container, the body text and a ViewStub for extra title views. bind requires all
 * five children under the root and builds the binding from them; if any is absent, it throws a
 * NullPointerException naming the first one it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetLegalContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, but this
   * reference still points to it.
   */
  @NonNull
  public final ViewStub extraTitlesStub;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final BottomSheetDialogFragmentHeader header;

  private BottomSheetLegalContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull ViewStub extraTitlesStub, @NonNull View headerDivider,
      @NonNull NestedScrollView scrollContainer, @NonNull BottomSheetDialogFragmentHeader header) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.extraTitlesStub = extraTitlesStub;
    this.headerDivider = headerDivider;
    this.scrollContainer = scrollContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLegalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLegalContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because false is passed, and parent only contributes layout
    // params. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_legal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLegalContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.body_normal_text;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The stub must still be in the hierarchy when bind runs. After inflation it removes itself
      // from its parent, so binding that root again would stop here and throw.
      id = R.id.extra_body_titles_view_stub;
      ViewStub extraTitlesStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (extraTitlesStub == null) {
        break missingId;
      }

      id = R.id.legal_content_header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.legal_content_scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader header = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root must be a ConstraintLayout, or
      // this cast throws.
      return new BottomSheetLegalContentBinding((ConstraintLayout) rootView, bodyText,
          extraTitlesStub, headerDivider, scrollContainer, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
