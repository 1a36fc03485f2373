/*
 * Binds the item_wallet_barclays_card_state layout, rooted in a ConstraintLayout, to two image
 * views and a title and subtitle text pair. Callers inflate through either overload or call bind
 * on an existing root. Both paths resolve all four views by id and then build an immutable holder
 * whose fields are never reassigned.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWalletBarclaysCardStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageBarclaysWalletGo;

  @NonNull
  public final AppCompatImageView imageWalletBarclaysIcon;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Only bind calls this, after each lookup has produced a non-null view, which keeps the NonNull
   * annotations on the fields true.
   */
  private ItemWalletBarclaysCardStateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageBarclaysWalletGo,
      @NonNull AppCompatImageView imageWalletBarclaysIcon, @NonNull AppCompatTextView textSubtitle,
      @NonNull AppCompatTextView textTitle) {
    this.root = root;
    this.imageBarclaysWalletGo = imageBarclaysWalletGo;
    this.imageWalletBarclaysIcon = imageWalletBarclaysIcon;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletBarclaysCardStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBarclaysCardStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the explicit addView afterwards is what
    // actually attaches the root. That call requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_wallet_barclays_card_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBarclaysCardStateBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order and break out on the first null with id naming
    // that view. For example, a layout lacking both text_subtitle and text_title reports
    // text_subtitle, and text_title is never searched.
    missingId: {
      id = R.id.image_barclays_wallet_go;
      AppCompatImageView imageBarclaysWalletGo = ViewBindings.findChildViewById(rootView, id);
      if (imageBarclaysWalletGo == null) {
        break missingId;
      }

      id = R.id.image_wallet_barclays_icon;
      AppCompatImageView imageWalletBarclaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWalletBarclaysIcon == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reaching this return proves that all four views exist. The ConstraintLayout cast is the
      // remaining check and fails with ClassCastException for any other root type.
      return new ItemWalletBarclaysCardStateBinding((ConstraintLayout) rootView,
          imageBarclaysWalletGo, imageWalletBarclaysIcon, textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource entry name, such as package:id/text_subtitle, rather than
    // the raw int, so the missing view is readable in a stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
