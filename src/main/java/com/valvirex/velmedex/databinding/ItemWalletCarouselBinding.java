/*
 * Binds the item_wallet_carousel layout, whose root is a FrameLayout, to its one
 * AppCompatImageView, image_card. Inflation always ends in bind, which resolves that child by id
 * and throws when it is absent. Any returned binding therefore exposes a non-null image view and a
 * root of the declared type.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWalletCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView imageCard;

  private ItemWalletCarouselBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView imageCard) {
    this.root = root;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout itself, which bind needs. Attaching
    // afterwards by hand requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCarouselBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. When image_card is absent, its resource name goes
    // straight into the exception.
    int id = R.id.image_card;
    AppCompatImageView imageCard = ViewBindings.findChildViewById(rootView, id);
    if (imageCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast throws ClassCastException for any other root type, so bind works only
    // on roots inflated from this layout or one with the same root type.
    return new ItemWalletCarouselBinding((FrameLayout) rootView, imageCard);
  }
}
