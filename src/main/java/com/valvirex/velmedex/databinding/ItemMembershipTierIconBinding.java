/*
 * Gives typed access to the views of the item_membership_tier_icon layout: three
 * AppCompatTextViews and one ImageView under a ConstraintLayout root. Both inflate overloads build
 * the view tree and pass its root to bind. bind can also be called on its own for a view that was
 * inflated elsewhere. bind looks up each child by ID and stops at the first one it cannot find, so
 * an instance exists only when all four views were found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMembershipTierIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textTierIconCelebratoryMessage;

  /**
   * The field is an ImageView even though its name starts with text, so it takes drawables and has
   * no setText.
   */
  @NonNull
  public final ImageView textTierIconDescription;

  @NonNull
  public final AppCompatTextView textTierIconExpirationDate;

  @NonNull
  public final AppCompatTextView textTierIconHeader;

  private ItemMembershipTierIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textTierIconCelebratoryMessage,
      @NonNull ImageView textTierIconDescription,
      @NonNull AppCompatTextView textTierIconExpirationDate,
      @NonNull AppCompatTextView textTierIconHeader) {
    this.rootView = rootView;
    this.textTierIconCelebratoryMessage = textTierIconCelebratoryMessage;
    this.textTierIconDescription = textTierIconDescription;
    this.textTierIconExpirationDate = textTierIconExpirationDate;
    this.textTierIconHeader = textTierIconHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipTierIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the new view
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipTierIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // is hard-coded to false, and attaching happens through addView below when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.item_membership_tier_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipTierIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it just
    // tried, which gives every missing view the same exit. For example, if only the header is
    // absent, the first three lookups pass and the code after the block reports
    // text_tier_icon_header.
    missingId: {
      id = R.id.text_tier_icon_celebratory_message;
      AppCompatTextView textTierIconCelebratoryMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTierIconCelebratoryMessage == null) {
        break missingId;
      }

      id = R.id.text_tier_icon_description;
      ImageView textTierIconDescription = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textTierIconDescription == null) {
        break missingId;
      }

      id = R.id.text_tier_icon_expiration_date;
      AppCompatTextView textTierIconExpirationDate =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTierIconExpirationDate == null) {
        break missingId;
      }

      id = R.id.text_tier_icon_header;
      AppCompatTextView textTierIconHeader =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTierIconHeader == null) {
        break missingId;
      }

      // This line runs only when all four lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemMembershipTierIconBinding((ConstraintLayout) rootView,
          textTierIconCelebratoryMessage, textTierIconDescription, textTierIconExpirationDate,
          textTierIconHeader);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
