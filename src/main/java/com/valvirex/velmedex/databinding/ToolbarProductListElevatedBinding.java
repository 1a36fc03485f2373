/*
 * Binds the elevated product-list toolbar: a ConstraintLayout root with a back button, favorites
 * and search views, a title and two subtitle texts. bind looks up six ids in order, then casts the
 * root, and returns a binding in which headerLayout and rootView are one object. Any missing id
 * ends in a NullPointerException naming it, and inflate creates the layout from resources and
 * delegates to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ToolbarProductListElevatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as plain View, so the favorites id binds whatever widget class the layout uses there.
   */
  @NonNull
  public final View favoritesButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView subtitleTextExpanded;

  @NonNull
  public final TextView titleText;

  /**
   * headerLayout comes last here although it is declared before searchButton; bind passes its
   * arguments in this constructor order.
   */
  private ToolbarProductListElevatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull View favoritesButton,
      @NonNull AppCompatImageView searchButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView subtitleTextExpanded, @NonNull TextView titleText,
      @NonNull ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favoritesButton = favoritesButton;
    this.searchButton = searchButton;
    this.subtitleText = subtitleText;
    this.subtitleTextExpanded = subtitleTextExpanded;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProductListElevatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProductListElevatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_product_list_elevated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated layout goes through the same checks as any other root.
    return bind(root);
  }

  @NonNull
  public static ToolbarProductListElevatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_plp_header_back;
      // An ImageButton is required; a view of a different class under image_plp_header_back throws
      // ClassCastException here rather than the missing-id exception.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image_plp_header_favorites;
      View favoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = R.id.image_plp_header_search;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_subtitle_expanded;
      // Both subtitle ids are required; a layout carrying only text_subtitle still fails here,
      // with text_subtitle_expanded named in the exception.
      AppCompatTextView subtitleTextExpanded = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextExpanded == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast after all six lookups, so missing children are reported before a wrong root class.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      return new ToolbarProductListElevatedBinding((ConstraintLayout) rootView, backButton,
          favoritesButton, searchButton, subtitleText, subtitleTextExpanded, titleText,
          headerLayout);
    }
    // getResourceName yields the package-qualified name of the failing id, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
