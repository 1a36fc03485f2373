/*
 * Gives typed access to every view of the fragment_account layout, which has a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind performs fifteen id lookups in a fixed
 * order, wraps two included layouts in their own binding classes, and takes contentLayout from the
 * root itself. The first failed lookup ends bind with an exception that names the missing id;
 * otherwise every field is filled and non-null. Two ids are taken from another package's R class
 * rather than this app's, so those views are matched by whatever values that class holds.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the ViewStub object itself. ViewStub.inflate removes the stub from its
   * parent, so the inflated header is reached through the view that inflate returns, not through
   * this field.
   */
  @NonNull
  public final ViewStub accountHeaderSignedStub;

  @NonNull
  public final ConstraintLayout accountHeaderStubContainer;

  @NonNull
  public final ViewStub accountHeaderUnsignedStub;

  /**
   * A Barrier is a ConstraintLayout helper that positions a guide line from the views it
   * references; it does not display content.
   */
  @NonNull
  public final Barrier barclaysSectionBarrier;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbarAnchor;

  /**
   * Binding for the included loader layout, built from the view that has the id loader_layout.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  /**
   * This is the same object as rootView, taken by cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerBarclaysCards;

  @NonNull
  public final NestedScrollView scrollAccount;

  @NonNull
  public final View separator;

  /**
   * Binding for the included shimmer layout, built from the view that has the id
   * shimmer_card_barclays.
   */
  @NonNull
  public final ShimmerCardBarclaysBinding shimmerCardBarclays;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final View viewBottomBackground;

  /**
   * The constructor is private, so bind is the only source of instances, and bind null-checks
   * every argument before calling it.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub accountHeaderSignedStub,
      @NonNull ConstraintLayout accountHeaderStubContainer,
      @NonNull ViewStub accountHeaderUnsignedStub, @NonNull Barrier barclaysSectionBarrier,
      @NonNull Barrier barrier, @NonNull MaterialCardView cardContainer,
      @NonNull CoordinatorLayout coordinatorSnackbarAnchor, @NonNull LoaderBinding loaderLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerBarclaysCards, @NonNull NestedScrollView scrollAccount,
      @NonNull View separator, @NonNull ShimmerCardBarclaysBinding shimmerCardBarclays,
      @NonNull GapToolbar toolbar, @NonNull View viewBottomBackground) {
    this.rootView = rootView;
    this.accountHeaderSignedStub = accountHeaderSignedStub;
    this.accountHeaderStubContainer = accountHeaderStubContainer;
    this.accountHeaderUnsignedStub = accountHeaderUnsignedStub;
    this.barclaysSectionBarrier = barclaysSectionBarrier;
    this.barrier = barrier;
    this.cardContainer = cardContainer;
    this.coordinatorSnackbarAnchor = coordinatorSnackbarAnchor;
    this.loaderLayout = loaderLayout;
    this.contentLayout = contentLayout;
    this.recycler = recycler;
    this.recyclerBarclaysCards = recyclerBarclaysCards;
    this.scrollAccount = scrollAccount;
    this.separator = separator;
    this.shimmerCardBarclays = shimmerCardBarclays;
    this.toolbar = toolbar;
    this.viewBottomBackground = viewBottomBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the root; addView
    // attaches it below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are missing, only the earliest one
      // in this sequence is named in the exception.
      id = R.id.account_header_signed_stub;
      ViewStub accountHeaderSignedStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderSignedStub == null) {
        break missingId;
      }

      id = R.id.account_header_stub_container;
      ConstraintLayout accountHeaderStubContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderStubContainer == null) {
        break missingId;
      }

      id = R.id.account_header_unsigned_stub;
      ViewStub accountHeaderUnsignedStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderUnsignedStub == null) {
        break missingId;
      }

      id = R.id.barclays_section_barrier;
      Barrier barclaysSectionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barclaysSectionBarrier == null) {
        break missingId;
      }

      // This id is resolved through another package's R class, so the lookup works only while that
      // constant equals the id this layout gives the barrier.
      id = com.paypal.pyplcheckout.R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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
      // The included view is found as a plain View and null-checked here, so a missing include is
      // reported under this layout's id before LoaderBinding.bind runs.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      // The root cast sits in the middle of the sequence. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only if the first eight lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_barclays_cards;
      RecyclerView recyclerBarclaysCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerBarclaysCards == null) {
        break missingId;
      }

      id = R.id.scroll_account;
      NestedScrollView scrollAccount = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollAccount == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is kept as a plain View, so any view class carrying this id passes.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shimmer_card_barclays;
      // As with the loader, the null check comes before the nested bind, so a missing include is
      // named by this layout's id.
      View shimmerCardBarclays = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardBarclays == null) {
        break missingId;
      }
      ShimmerCardBarclaysBinding binding_shimmerCardBarclays = ShimmerCardBarclaysBinding.bind(shimmerCardBarclays);

      // This id also comes from the other package's R class, and the cast to GapToolbar throws
      // ClassCastException if the view with that id is of a different class.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_bottom_background;
      View viewBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBackground == null) {
        break missingId;
      }

      return new FragmentAccountBinding((ConstraintLayout) rootView, accountHeaderSignedStub,
          accountHeaderStubContainer, accountHeaderUnsignedStub, barclaysSectionBarrier, barrier,
          cardContainer, coordinatorSnackbarAnchor, binding_loaderLayout, contentLayout, recycler,
          recyclerBarclaysCards, scrollAccount, separator, binding_shimmerCardBarclays, toolbar,
          viewBottomBackground);
    }
    // Here id holds the id of the failed lookup. For example, if separator were the first missing
    // view, the message would end in id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
