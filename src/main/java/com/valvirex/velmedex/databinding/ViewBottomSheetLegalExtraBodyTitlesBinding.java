/*
 * Binds the view_bottom_sheet_legal_extra_body_titles layout, a ConstraintLayout holding a title
 * and a subtitle text view. inflate creates the views and hands the root to bind, which looks up
 * both children by id. bind throws if either child is absent, then stores both with the root in a
 * holder whose fields are final.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewBottomSheetLegalExtraBodyTitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodySubtitle;

  @NonNull
  public final TextView bodyTitle;

  private ViewBottomSheetLegalExtraBodyTitlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodySubtitle, @NonNull TextView bodyTitle) {
    this.rootView = rootView;
    this.bodySubtitle = bodySubtitle;
    this.bodyTitle = bodyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetLegalExtraBodyTitlesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetLegalExtraBodyTitlesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_sheet_legal_extra_body_titles, parent, false);
    // Attaching needs a non-null parent: attachToParent true with parent null throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetLegalExtraBodyTitlesBinding bind(@NonNull View rootView) {
    // The subtitle is looked up first, so if both ids are missing the exception names
    // body_subtitle. findChildViewById searches below rootView and never matches rootView itself.
    TextView bodySubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.body_subtitle);
    if (bodySubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.body_subtitle)));
    }

    TextView bodyTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.body_title);
    if (bodyTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.body_title)));
    }

    // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
    // ClassCastException here, after both lookups succeeded.
    return new ViewBottomSheetLegalExtraBodyTitlesBinding((ConstraintLayout) rootView, bodySubtitle,
        bodyTitle);
  }
}
