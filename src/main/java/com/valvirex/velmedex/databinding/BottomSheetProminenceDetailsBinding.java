/*
 * Inflates or wraps the bottom_sheet_prominence_details layout and exposes its views by type in
 * final fields: a close image, a handle-bar image, a title text, a separator view and a WebView,
 * together with its ConstraintLayout root. inflate delegates to bind. bind casts the root, looks
 * up five children in order and then either builds the instance or throws a NullPointerException
 * that names the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetProminenceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageHandleBar;

  /**
   * Refers to the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView textBottomSheetTitle;

  /**
   * Typed only as View, so the layout may put any view class under view_separator.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final WebView webView;

  private BottomSheetProminenceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView imageHandleBar,
      @NonNull AppCompatTextView textBottomSheetTitle, @NonNull View viewSeparator,
      @NonNull WebView webView, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageHandleBar = imageHandleBar;
    this.textBottomSheetTitle = textBottomSheetTitle;
    this.viewSeparator = viewSeparator;
    this.webView = webView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProminenceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProminenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that bind gets the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_prominence_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProminenceDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup and read after the block only on a break, so the message
    // reports the lookup that failed. When several views are missing, the first in the order
    // image_close, image_handle_bar, text_bottom_sheet_title, view_separator, webView is named.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-view check runs.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_handle_bar;
      AppCompatImageView imageHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageHandleBar == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_title;
      AppCompatTextView textBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment target fixes the type the lookup returns, so a view of another class under
      // this id fails with ClassCastException here, not with the missing-view exception.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetProminenceDetailsBinding((ConstraintLayout) rootView, imageClose,
          imageHandleBar, textBottomSheetTitle, viewSeparator, webView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
