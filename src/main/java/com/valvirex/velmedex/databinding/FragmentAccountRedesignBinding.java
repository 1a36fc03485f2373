/*
 * Binds the account screen's layout to typed view references. Either inflate method builds the
 * tree from fragment_account_redesign and hands it to bind. bind looks up each required child by
 * id in a fixed order and wraps each included sub-layout in that sub-layout's own binding object.
 * The first lookup that returns null stops the process with a NullPointerException naming that
 * view's id. Only when all fourteen lookups succeed does bind call the private constructor, so
 * every public field of an instance holds a non-null view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required view. Because the constructor is private, the bind method
 * of this class is the only way to get an instance.
 */
public final class FragmentAccountRedesignBinding implements ViewBinding {
  /**
   * Filled from the view whose id is account_active_orders, wrapped as a purchase-history tile
   * binding.
   */
  @NonNull
  public final AccountPurchaseHistoryTileLayoutBinding accountPurchaseHistoryTile;

  @NonNull
  public final ItemAccountRedesignHeaderComponentBinding headerComponent;

  @NonNull
  public final ConstraintLayout headerStubContainer;

  @NonNull
  public final ItemAccountRedesignLoyaltyComponentBinding loyaltyComponent;

  @NonNull
  public final Barrier barclaysSectionBarrier;

  @NonNull
  public final MaterialCardView cardContainer;

  /**
   * Filled from the view with id coordinator_snackbar_anchor.
   */
  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  @NonNull
  public final LoaderBinding loaderLayout;

  /**
   * Filled from the view with id loyalty_section.
   */
  @NonNull
  public final Barrier loyaltySectionBarrier;

  @NonNull
  public final RecyclerView barclaysCardsRecycler;

  @NonNull
  public final RecyclerView optionsRecycler;

  @NonNull
  public final View separator;

  @NonNull
  public final ShimmerCardBarclaysBinding shimmerCardBarclays;

  /**
   * Filled from the view with id shimmer_loyalty_container, wrapped in its own binding.
   */
  @NonNull
  public final ShimmerLoyaltyBinding shimmerLoyalty;

  /**
   * Top of the inflated tree. bind fills it by casting the view passed to it, and getRoot exposes
   * it.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Only stores references that bind has already looked up and null-checked. It does no lookups or
   * checks of its own.
   */
  private FragmentAccountRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountPurchaseHistoryTileLayoutBinding accountPurchaseHistoryTile,
      @NonNull ItemAccountRedesignHeaderComponentBinding headerComponent,
      @NonNull ConstraintLayout headerStubContainer,
      @NonNull ItemAccountRedesignLoyaltyComponentBinding loyaltyComponent,
      @NonNull Barrier barclaysSectionBarrier, @NonNull MaterialCardView cardContainer,
      @NonNull CoordinatorLayout snackbarAnchor, @NonNull LoaderBinding loaderLayout,
      @NonNull Barrier loyaltySectionBarrier, @NonNull RecyclerView barclaysCardsRecycler,
      @NonNull RecyclerView optionsRecycler, @NonNull View separator,
      @NonNull ShimmerCardBarclaysBinding shimmerCardBarclays,
      @NonNull ShimmerLoyaltyBinding shimmerLoyalty) {
    this.root = rootView;
    this.accountPurchaseHistoryTile = accountPurchaseHistoryTile;
    this.headerComponent = headerComponent;
    this.headerStubContainer = headerStubContainer;
    this.loyaltyComponent = loyaltyComponent;
    this.barclaysSectionBarrier = barclaysSectionBarrier;
    this.cardContainer = cardContainer;
    this.snackbarAnchor = snackbarAnchor;
    this.loaderLayout = loaderLayout;
    this.loyaltySectionBarrier = loyaltySectionBarrier;
    this.barclaysCardsRecycler = barclaysCardsRecycler;
    this.optionsRecycler = optionsRecycler;
    this.separator = separator;
    this.shimmerCardBarclays = shimmerCardBarclays;
    this.shimmerLoyalty = shimmerLoyalty;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root is not attached and gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentAccountRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentAccountRedesignBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRedesignBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // the parent, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_redesign, parent, false);
    // Attaching is done by hand after inflation. With attachToParent set to true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentAccountRedesignBinding.bind(root);
  }

  /**
   * A missing id raises NullPointerException. A view with the right id but the wrong class raises
   * ClassCastException at its cast instead, as does a root that is not a ConstraintLayout at the
   * final cast.
   */
  @NonNull
  public static FragmentAccountRedesignBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any break skips the return and lands on the error path below. A normal run
    // never reaches that path, because the block ends in a return.
    missingId: {
      id = R.id.account_active_orders;
      // findChildViewById searches the children of the root and their descendants, not the root
      // view itself.
      View accountActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (accountActiveOrders == null) {
        break missingId;
      }
      // The nested bind checks the children of the included layout and can throw for one of its
      // own ids before the remaining ids here are checked.
      AccountPurchaseHistoryTileLayoutBinding binding_accountActiveOrders = AccountPurchaseHistoryTileLayoutBinding.bind(accountActiveOrders);

      id = R.id.account_header;
      View accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }
      ItemAccountRedesignHeaderComponentBinding binding_accountHeader = ItemAccountRedesignHeaderComponentBinding.bind(accountHeader);

      id = R.id.account_header_stub_container;
      // The cast comes before the null check. A null result casts without error, but a view of
      // another class throws ClassCastException here.
      ConstraintLayout accountHeaderStubContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderStubContainer == null) {
        break missingId;
      }

      id = R.id.account_loyalty;
      View accountLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (accountLoyalty == null) {
        break missingId;
      }
      ItemAccountRedesignLoyaltyComponentBinding binding_accountLoyalty = ItemAccountRedesignLoyaltyComponentBinding.bind(accountLoyalty);

      id = R.id.barclays_section_barrier;
      Barrier barclaysSectionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barclaysSectionBarrier == null) {
        break missingId;
      }

      id = R.id.card_container;
      MaterialCardView cardContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_snackbar_anchor;
      CoordinatorLayout coordinatorSnackbarAnchor = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbarAnchor == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.loyalty_section;
      Barrier loyaltySectionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (loyaltySectionBarrier == null) {
        break missingId;
      }

      id = R.id.recycler_barclays_cards;
      RecyclerView recyclerBarclaysCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerBarclaysCards == null) {
        break missingId;
      }

      id = R.id.recycler_options;
      RecyclerView recyclerOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View, so no cast can fail for this id.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shimmer_card_barclays;
      View shimmerCardBarclays = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardBarclays == null) {
        break missingId;
      }
      ShimmerCardBarclaysBinding binding_shimmerCardBarclays = ShimmerCardBarclaysBinding.bind(shimmerCardBarclays);

      id = R.id.shimmer_loyalty_container;
      View shimmerLoyaltyContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoyaltyContainer == null) {
        break missingId;
      }
      ShimmerLoyaltyBinding binding_shimmerLoyaltyContainer = ShimmerLoyaltyBinding.bind(shimmerLoyaltyContainer);

      // Reached only after all fourteen lookups have succeeded. The root cast assumes the top
      // element of the layout is a ConstraintLayout.
      return new FragmentAccountRedesignBinding((ConstraintLayout) rootView,
          binding_accountActiveOrders, binding_accountHeader, accountHeaderStubContainer,
          binding_accountLoyalty, barclaysSectionBarrier, cardContainer, coordinatorSnackbarAnchor,
          binding_loaderLayout, loyaltySectionBarrier, recyclerBarclaysCards, recyclerOptions,
          separator, binding_shimmerCardBarclays, binding_shimmerLoyaltyContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like Missing required view with ID: <package>:id/card_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, before any field of a half-filled binding could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
