/*
 * Binds the item_tendershift layout, an icon and a message text under a ConstraintLayout root.
 * Besides being inflated on its own, it is bound onto an already inflated subtree by the two
 * my-bag bindings. Each of them passes its tender_shift_content view in as this binding's root, so
 * the same two children must exist inside that view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTendershiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final AppCompatTextView cardAppliedMessage;

  private ItemTendershiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView starIcon, @NonNull AppCompatTextView cardAppliedMessage) {
    this.rootView = rootView;
    this.starIcon = starIcon;
    this.cardAppliedMessage = cardAppliedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTendershiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendershiftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root comes back; attaching to a parent, when asked,
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_tendershift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTendershiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when both children are absent the error names iv_star_icon.
      id = R.id.iv_star_icon;
      AppCompatImageView starIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_applied_message;
      AppCompatTextView cardAppliedMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardAppliedMessage == null) {
        break missingId;
      }

      // When an enclosing binding calls bind, rootView is that binding's tender_shift_content
      // view, so that view must be a ConstraintLayout.
      return new ItemTendershiftBinding((ConstraintLayout) rootView, starIcon, cardAppliedMessage);
    }
    // An exception from here also escapes through the enclosing binding's bind. It names this
    // layout's ids, not the outer ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
