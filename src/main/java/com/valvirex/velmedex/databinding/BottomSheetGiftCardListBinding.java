/*
 * Gives typed access to the views of the gift card list bottom sheet layout. Both inflate
 * overloads end in bind, which finds each required child under the root, casts it to its expected
 * type and passes all of them to the private constructor, so every public field of a returned
 * binding is non-null. The add-gift-card row and the loader are exposed through their own binding
 * classes rather than as Views, and bind builds those from the views it found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetGiftCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemAcceleratedAddNewItemBinding addNewItemBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final DropDownMessageView dropDownMessage;

  @NonNull
  public final RecyclerView giftCardsContent;

  @NonNull
  public final LoaderBinding loaderBinding;

  @NonNull
  public final BottomSheetDialogFragmentHeader header;

  @NonNull
  public final AppCompatTextView subtitle;

  private BottomSheetGiftCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAcceleratedAddNewItemBinding addNewItemBinding, @NonNull View divider,
      @NonNull DropDownMessageView dropDownMessage, @NonNull RecyclerView giftCardsContent,
      @NonNull LoaderBinding loaderBinding, @NonNull BottomSheetDialogFragmentHeader header,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.addNewItemBinding = addNewItemBinding;
    this.divider = divider;
    this.dropDownMessage = dropDownMessage;
    this.giftCardsContent = giftCardsContent;
    this.loaderBinding = loaderBinding;
    this.header = header;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGiftCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGiftCardListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than parent, which is what
    // bind must receive; parent, when given, still supplies the root's layout params before it is
    // added below.
    View root = inflater.inflate(R.layout.bottom_sheet_gift_card_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGiftCardListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break leaves this labeled block with id still set to the view that was not found, skipping
    // the return. Because the lookups run in this order, a root missing both divider and
    // view_subtitle is reported as missing divider.
    missingId: {
      id = R.id.add_gift_card;
      View addGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCard == null) {
        break missingId;
      }
      ItemAcceleratedAddNewItemBinding addNewItemBinding = ItemAcceleratedAddNewItemBinding.bind(addGiftCard);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      // If a view with this id exists but is of another type, the cast throws ClassCastException
      // before the null check is reached.
      DropDownMessageView dropDownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownMessage == null) {
        break missingId;
      }

      id = R.id.gift_cards_content;
      RecyclerView giftCardsContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (giftCardsContent == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding loaderBinding = LoaderBinding.bind(loaderLayout);

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader header = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.view_subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; a different root
      // fails here with ClassCastException.
      return new BottomSheetGiftCardListBinding((ConstraintLayout) rootView, addNewItemBinding,
          divider, dropDownMessage, giftCardsContent, loaderBinding, header, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
