/*
 * Binds the item_account_header_unsigned layout: two buttons, a title header container, two texts,
 * three separator views and an included brands block. inflate creates and optionally attaches the
 * tree, and bind resolves each view by id in a fixed order. The brands block is wrapped in its own
 * nested binding built from the view found for container_brands. Construction succeeds only if
 * every id, including the included block, resolves; otherwise an exception names the first gap.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountHeaderUnsignedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as Button, so the layout element for this id must be a Button for the generic lookup's
   * result to be assigned here.
   */
  @NonNull
  public final Button buttonCreateAccount;

  @NonNull
  public final Button buttonSignInAccount;

  /**
   * Nested holder for the included brands layout, reached through this field rather than through a
   * view.
   */
  @NonNull
  public final ItemBrandsInlineBinding brandsInline;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout containerTitleHeader;

  @NonNull
  public final TextView textDescriptionAccount;

  @NonNull
  public final TextView textTitleAccount;

  @NonNull
  public final View viewMiddleSeparator;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewTopSeparator;

  private ItemAccountHeaderUnsignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCreateAccount, @NonNull Button buttonSignInAccount,
      @NonNull ItemBrandsInlineBinding brandsInline, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout containerTitleHeader, @NonNull TextView textDescriptionAccount,
      @NonNull TextView textTitleAccount, @NonNull View viewMiddleSeparator,
      @NonNull View viewSeparator, @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.buttonCreateAccount = buttonCreateAccount;
    this.buttonSignInAccount = buttonSignInAccount;
    this.brandsInline = brandsInline;
    this.containerLayout = containerLayout;
    this.containerTitleHeader = containerTitleHeader;
    this.textDescriptionAccount = textDescriptionAccount;
    this.textTitleAccount = textTitleAccount;
    this.viewMiddleSeparator = viewMiddleSeparator;
    this.viewSeparator = viewSeparator;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountHeaderUnsignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHeaderUnsignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps attachment to the single addView below, which requires a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_account_header_unsigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHeaderUnsignedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // Lookups run in field order, and a null at any step stops the rest with id naming that
      // view.
      id = R.id.button_create_account;
      Button buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.button_sign_in_account;
      Button buttonSignInAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignInAccount == null) {
        break missingId;
      }

      // The include is found under container_brands, but the field is brandsInline, because the
      // nested binding wraps the found view rather than the view itself.
      id = R.id.container_brands;
      View containerBrands = ViewBindings.findChildViewById(rootView, id);
      if (containerBrands == null) {
        break missingId;
      }
      // Runs only after container_brands was found, so a missing include is reported here by id;
      // anything ItemBrandsInlineBinding.bind throws for its own children is not caught and
      // propagates unchanged.
      ItemBrandsInlineBinding brandsInline = ItemBrandsInlineBinding.bind(containerBrands);

      // containerLayout is the root cast in the middle of the lookups, so a wrong root type is
      // only detected after both buttons and the brands block are resolved.
      final ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.container_title_header;
      LinearLayout containerTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerTitleHeader == null) {
        break missingId;
      }

      id = R.id.text_description_account;
      TextView textDescriptionAccount = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionAccount == null) {
        break missingId;
      }

      id = R.id.text_title_account;
      TextView textTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAccount == null) {
        break missingId;
      }

      // The three separators are typed as plain View, so any view class with these ids satisfies
      // the check.
      id = R.id.view_middle_separator;
      View viewMiddleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_top_separator;
      View viewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, making it and containerLayout the same
      // instance.
      return new ItemAccountHeaderUnsignedBinding((ConstraintLayout) rootView, buttonCreateAccount,
          buttonSignInAccount, brandsInline, containerLayout, containerTitleHeader,
          textDescriptionAccount, textTitleAccount, viewMiddleSeparator, viewSeparator,
          viewTopSeparator);
    }
    // getResourceName yields the package:type/name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
