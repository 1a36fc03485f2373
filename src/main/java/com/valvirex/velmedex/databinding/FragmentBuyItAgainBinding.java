/*
 * Binds the views of the fragment_buy_it_again layout into one object holding typed, non-null
 * references. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root to bind directly. bind looks up sixteen child
 * views by ID in a fixed order and wraps the shimmer_buy_it_again view in its own
 * ShimmerBuyItAgainBinding. Only then does it call the private constructor, so an instance exists
 * only when every lookup has succeeded. All fields are final and set once, so the object stays
 * tied to the one tree it was bound to.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.BrandSelectorView;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBuyItAgainBinding implements ViewBinding {
  /**
   * The root layout itself, kept private and handed out only through getRoot; bind fills it by
   * casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandSelectorView brandSelector;

  @NonNull
  public final View brandSelectorClickableBlocker;

  @NonNull
  public final View brandSelectorDivider;

  @NonNull
  public final MaterialButton cardBiaCta;

  @NonNull
  public final MaterialCardView cardBiaMessage;

  /**
   * Looked up under card_bia_message_textview, an ID that does not match the field name.
   */
  @NonNull
  public final TextView cardBiaMessageText;

  @NonNull
  public final TextView cardBiaMessageTitle;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final ConstraintLayout mainBiaContainer;

  @NonNull
  public final NestedScrollView nestedBiaScrollContainer;

  @NonNull
  public final RecyclerView recyclerDivisionalLinks;

  @NonNull
  public final RecyclerView recyclerProductCarousel;

  @NonNull
  public final RecyclerView recyclerProductGrid;

  /**
   * A nested binding rather than a view: bind passes the view found under shimmer_buy_it_again to
   * ShimmerBuyItAgainBinding.bind, and the views inside that subtree are reached through the
   * result.
   */
  @NonNull
  public final ShimmerBuyItAgainBinding shimmerBuyItAgain;

  @NonNull
  public final TextView textDivisionLinks;

  /**
   * Its ID is read from another package's R class, unlike the other lookups in this binding, which
   * all use the app's own R.
   */
  @NonNull
  public final GapToolbar toolbar;

  /**
   * Private, so instances come only from bind after all lookups pass; the arguments follow the
   * field order and are stored without further checks.
   */
  private FragmentBuyItAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandSelectorView brandSelector,
      @NonNull View brandSelectorClickableBlocker,
      @NonNull View brandSelectorDivider, @NonNull MaterialButton cardBiaCta,
      @NonNull MaterialCardView cardBiaMessage, @NonNull TextView cardBiaMessageText,
      @NonNull TextView cardBiaMessageTitle, @NonNull DropDownMessageView dropdownMessage,
      @NonNull ConstraintLayout mainBiaContainer,
      @NonNull NestedScrollView nestedBiaScrollContainer,
      @NonNull RecyclerView recyclerDivisionalLinks,
      @NonNull RecyclerView recyclerProductCarousel, @NonNull RecyclerView recyclerProductGrid,
      @NonNull ShimmerBuyItAgainBinding shimmerBuyItAgain,
      @NonNull TextView textDivisionLinks, @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.brandSelector = brandSelector;
    this.brandSelectorClickableBlocker = brandSelectorClickableBlocker;
    this.brandSelectorDivider = brandSelectorDivider;
    this.cardBiaCta = cardBiaCta;
    this.cardBiaMessage = cardBiaMessage;
    this.cardBiaMessageText = cardBiaMessageText;
    this.cardBiaMessageTitle = cardBiaMessageTitle;
    this.dropdownMessage = dropdownMessage;
    this.mainBiaContainer = mainBiaContainer;
    this.nestedBiaScrollContainer = nestedBiaScrollContainer;
    this.recyclerDivisionalLinks = recyclerDivisionalLinks;
    this.recyclerProductCarousel = recyclerProductCarousel;
    this.recyclerProductGrid = recyclerProductGrid;
    this.shimmerBuyItAgain = shimmerBuyItAgain;
    this.textDivisionLinks = textDivisionLinks;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentBuyItAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyItAgainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. The parent is
    // still passed so the inflater can build the root's layout params from it. When attachToParent
    // is true, a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_buy_it_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Expects a root inflated from fragment_buy_it_again; any other root either fails a lookup or
   * fails the ConstraintLayout cast with a ClassCastException.
   */
  @NonNull
  public static FragmentBuyItAgainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of this block with its ID left in id.
    int id;
    missingId: {
      id = R.id.brand_selector;
      // findChildViewById searches the views below rootView, not rootView itself. The generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // ID throws a ClassCastException rather than being skipped.
      BrandSelectorView brandSelector = ViewBindings.findChildViewById(rootView, id);
      if (brandSelector == null) {
        break missingId;
      }

      id = R.id.brand_selector_clickable_blocker;
      View brandSelectorClickableBlocker = ViewBindings.findChildViewById(rootView, id);
      if (brandSelectorClickableBlocker == null) {
        break missingId;
      }

      id = R.id.brand_selector_divider;
      View brandSelectorDivider = ViewBindings.findChildViewById(rootView, id);
      if (brandSelectorDivider == null) {
        break missingId;
      }

      id = R.id.card_bia_cta;
      MaterialButton cardBiaCta = ViewBindings.findChildViewById(rootView, id);
      if (cardBiaCta == null) {
        break missingId;
      }

      id = R.id.card_bia_message;
      MaterialCardView cardBiaMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardBiaMessage == null) {
        break missingId;
      }

      id = R.id.card_bia_message_textview;
      TextView cardBiaMessageText = ViewBindings.findChildViewById(rootView, id);
      if (cardBiaMessageText == null) {
        break missingId;
      }

      id = R.id.card_bia_message_title;
      TextView cardBiaMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardBiaMessageTitle == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.main_bia_container;
      ConstraintLayout mainBiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainBiaContainer == null) {
        break missingId;
      }

      id = R.id.nested_bia_scroll_container;
      NestedScrollView nestedBiaScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedBiaScrollContainer == null) {
        break missingId;
      }

      id = R.id.recycler_divisional_links;
      RecyclerView recyclerDivisionalLinks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDivisionalLinks == null) {
        break missingId;
      }

      id = R.id.recycler_product_carousel;
      RecyclerView recyclerProductCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductCarousel == null) {
        break missingId;
      }

      id = R.id.recycler_product_grid;
      RecyclerView recyclerProductGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductGrid == null) {
        break missingId;
      }

      id = R.id.shimmer_buy_it_again;
      View shimmerView_shimmerBuyItAgain = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView_shimmerBuyItAgain == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; anything it throws
      // for its own missing views propagates out of this method uncaught.
      ShimmerBuyItAgainBinding shimmerBuyItAgain = ShimmerBuyItAgainBinding.bind(shimmerView_shimmerBuyItAgain);

      id = R.id.text_division_links;
      TextView textDivisionLinks = ViewBindings.findChildViewById(rootView, id);
      if (textDivisionLinks == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and the nested bind have succeeded; the cast assumes
      // the layout's root element is a ConstraintLayout.
      return new FragmentBuyItAgainBinding((ConstraintLayout) rootView, brandSelector,
          brandSelectorClickableBlocker, brandSelectorDivider, cardBiaCta, cardBiaMessage,
          cardBiaMessageText, cardBiaMessageTitle, dropdownMessage, mainBiaContainer,
          nestedBiaScrollContainer, recyclerDivisionalLinks, recyclerProductCarousel,
          recyclerProductGrid, shimmerBuyItAgain, textDivisionLinks, toolbar);
    }
    // Reached only through a break, so id holds the first ID that failed. For example, with
    // card_bia_cta absent, the first three lookups pass and the message ends with id/card_bia_cta
    // in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never checked, so adding one missing view to the layout can
    // expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
