/*
 * Binds the image_long_press_dialog_view layout. The layout has a product image holder inside a
 * card, and a context-menu card with favourites and share rows separated by a view. Both rows
 * reuse the DialogLongPressItemBinding layout, and the image holder gets an
 * ImageProductHolderBinding. Both kinds of nested binding are created by calling their own bind on
 * the row or holder root. inflate creates the tree and passes its root to bind. Any missing child,
 * at this level or inside a nested binding, throws.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ImageLongPressDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView contextMenu;

  /**
   * Favourites and share have the same binding type, but each wraps a different row root. Each
   * therefore exposes its own dialogItemTextView and imgIcon.
   */
  @NonNull
  public final DialogLongPressItemBinding favourites;

  @NonNull
  public final ImageProductHolderBinding productImage;

  @NonNull
  public final CardView productImageCardView;

  @NonNull
  public final DialogLongPressItemBinding share;

  @NonNull
  public final View viewSeparator;

  private ImageLongPressDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView contextMenu, @NonNull DialogLongPressItemBinding favourites,
      @NonNull ImageProductHolderBinding productImage, @NonNull CardView productImageCardView,
      @NonNull DialogLongPressItemBinding share, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.contextMenu = contextMenu;
    this.favourites = favourites;
    this.productImage = productImage;
    this.productImageCardView = productImageCardView;
    this.share = share;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLongPressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLongPressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.image_long_press_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLongPressDialogViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The breaks below jump here with id naming the missing child, and the code after the block
    // builds the error from it.
    missingId: {
      id = R.id.context_menu;
      CardView contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.favourites;
      View favourites = ViewBindings.findChildViewById(rootView, id);
      if (favourites == null) {
        break missingId;
      }
      // Binding inside the favourites row rather than at the dialog root keeps the two rows'
      // identical child IDs apart. The share row repeats this below.
      DialogLongPressItemBinding binding_favourites = DialogLongPressItemBinding.bind(favourites);

      id = R.id.product_image;
      View productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }
      // An exception thrown by this nested bind escapes at once, before product_image_card_view or
      // any later child is looked up.
      ImageProductHolderBinding binding_productImage = ImageProductHolderBinding.bind(productImage);

      id = R.id.product_image_card_view;
      CardView productImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (productImageCardView == null) {
        break missingId;
      }

      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      DialogLongPressItemBinding binding_share = DialogLongPressItemBinding.bind(share);

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // All three nested bindings are stored in place of the raw row and holder views. The cast
      // requires a ConstraintLayout root.
      return new ImageLongPressDialogViewBinding((ConstraintLayout) rootView, contextMenu,
          binding_favourites, binding_productImage, productImageCardView, binding_share,
          viewSeparator);
    }
    // For example, if share and view_separator are both absent, id holds R.id.share here and only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
