/*
 * Binds the product-list toolbar layout: a ConstraintLayout root with a back button, favorites and
 * search images, and title and subtitle texts. inflate builds the layout and passes the root to
 * bind, which looks up the five child ids in order and throws a NullPointerException naming the
 * first one missing. The root is then stored twice, as rootView and as layoutHeaderMain, so both
 * refer to the same ConstraintLayout.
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

public final class ToolbarProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imagePlpHeaderBack;

  @NonNull
  public final AppCompatImageView imagePlpHeaderFavorites;

  @NonNull
  public final AppCompatImageView imagePlpHeaderSearch;

  /**
   * Not found by id: it is the root itself, cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutHeaderMain;

  /**
   * Bound from the id text_subtitle, which does not carry the _id ending the field name has.
   */
  @NonNull
  public final AppCompatTextView textSubtitleId;

  @NonNull
  public final TextView textTitleId;

  /**
   * Takes the root and layoutHeaderMain as separate parameters, although bind passes the same
   * object for both.
   */
  private ToolbarProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imagePlpHeaderBack,
      @NonNull AppCompatImageView imagePlpHeaderFavorites,
      @NonNull AppCompatImageView imagePlpHeaderSearch,
      @NonNull ConstraintLayout layoutHeaderMain, @NonNull AppCompatTextView textSubtitleId,
      @NonNull TextView textTitleId) {
    this.rootView = rootView;
    this.imagePlpHeaderBack = imagePlpHeaderBack;
    this.imagePlpHeaderFavorites = imagePlpHeaderFavorites;
    this.imagePlpHeaderSearch = imagePlpHeaderSearch;
    this.layoutHeaderMain = layoutHeaderMain;
    this.textSubtitleId = textSubtitleId;
    this.textTitleId = textTitleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated root, so a layout resource that lacks any of these ids
    // fails right at inflation.
    return bind(root);
  }

  @NonNull
  public static ToolbarProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_plp_header_back;
      // Declared as ImageButton, so the view under this id must be an ImageButton or a subclass,
      // or the assignment throws ClassCastException.
      ImageButton imagePlpHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (imagePlpHeaderBack == null) {
        break missingId;
      }

      id = R.id.image_plp_header_favorites;
      AppCompatImageView imagePlpHeaderFavorites = ViewBindings.findChildViewById(rootView, id);
      if (imagePlpHeaderFavorites == null) {
        break missingId;
      }

      id = R.id.image_plp_header_search;
      AppCompatImageView imagePlpHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (imagePlpHeaderSearch == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitleId = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleId == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitleId = ViewBindings.findChildViewById(rootView, id);
      if (textTitleId == null) {
        break missingId;
      }

      // Cast after all lookups, so a missing child is reported before a wrong root class would
      // surface as a ClassCastException.
      ConstraintLayout layoutHeaderMain = (ConstraintLayout) rootView;

      return new ToolbarProductListBinding((ConstraintLayout) rootView, imagePlpHeaderBack,
          imagePlpHeaderFavorites, imagePlpHeaderSearch, layoutHeaderMain, textSubtitleId,
          textTitleId);
    }
    // id still holds the failing lookup's id; for example, if text_title is absent while the
    // others exist, the message names text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
