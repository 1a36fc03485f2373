/*
 * Gives typed, final references to the views of the fragment_departments layout. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each required child by id
 * in a fixed order and wraps the included shimmer section in its own ShimmerDepartmentsBinding. It
 * calls the private constructor only once every lookup has succeeded; a missing view stops the
 * lookups and raises a NullPointerException naming that view's resource.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.common.prominence.PromoProminenceBanner;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDepartmentsBinding implements ViewBinding {

/**
 * Root of the inflated layout and the value getRoot returns; it is the view handed to bind, cast
 * to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatButton buttonLoadRecycler;

@NonNull
public final ConstraintLayout constraintRecycler;

@NonNull
public final ConstraintLayout constraintShimmer;

@NonNull
public final FragmentContainerView exposedSearchFragmentContainer;

@NonNull
public final FragmentContainerView headerFragmentContainer;

@NonNull
public final LinearLayout linearContainer;

@NonNull
public final NestedScrollView nestedScroll;

@NonNull
public final NestedScrollView nestedScrollView;

@NonNull
public final ConstraintLayout poorInternetConnectionBannerLayout;

@NonNull
public final PromoProminenceBanner promoProminenceBanner;

@NonNull
public final RecyclerView recycler;

/**
 * A nested binding for the included shimmer section rather than a raw View, so that section's
 * children are reached through this object.
 */
@NonNull
public final ShimmerDepartmentsBinding shimmerDepartmentsLayout;

@NonNull
public final TextView textTitleShopAthleta;

@NonNull
public final Toolbar toolbar;

@NonNull
public final TextView txtPoorInternetConnection;

/**
 * Private so instances come only from bind, which supplies every argument after checking it is
 * non-null.
 */
private FragmentDepartmentsBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatButton buttonLoadRecycler, @NonNull ConstraintLayout constraintRecycler,
    @NonNull ConstraintLayout constraintShimmer,
    @NonNull FragmentContainerView exposedSearchFragmentContainer,
    @NonNull FragmentContainerView headerFragmentContainer,
    @NonNull LinearLayout linearContainer, @NonNull NestedScrollView nestedScroll,
    @NonNull NestedScrollView nestedScrollView,
    @NonNull ConstraintLayout poorInternetConnectionBannerLayout,
    @NonNull PromoProminenceBanner promoProminenceBanner, @NonNull RecyclerView recycler,
    @NonNull ShimmerDepartmentsBinding shimmerDepartmentsLayout,
    @NonNull TextView textTitleShopAthleta, @NonNull Toolbar toolbar,
    @NonNull TextView txtPoorInternetConnection) {
  this.rootView = rootView;
  this.buttonLoadRecycler = buttonLoadRecycler;
  this.constraintRecycler = constraintRecycler;
  this.constraintShimmer = constraintShimmer;
  this.exposedSearchFragmentContainer = exposedSearchFragmentContainer;
  this.headerFragmentContainer = headerFragmentContainer;
  this.linearContainer = linearContainer;
  this.nestedScroll = nestedScroll;
  this.nestedScrollView = nestedScrollView;
  this.poorInternetConnectionBannerLayout = poorInternetConnectionBannerLayout;
  this.promoProminenceBanner = promoProminenceBanner;
  this.recycler = recycler;
  this.shimmerDepartmentsLayout = shimmerDepartmentsLayout;
  this.textTitleShopAthleta = textTitleShopAthleta;
  this.toolbar = toolbar;
  this.txtPoorInternetConnection = txtPoorInternetConnection;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root is inflated detached and nothing is added to any hierarchy.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Inflates with attach set to false even when the caller asks to attach, so the parent only
  // shapes layout parameters here and the view is added explicitly below; attachToParent true with
  // a null parent fails at addView.
  View root = inflater.inflate(R.layout.fragment_departments, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentDepartmentsBinding bind(@NonNull View rootView) {
  // Holds the id of the lookup in progress, so after a break it names exactly the view that was
  // not found.
  int id;
  // Any failed lookup breaks out of this labeled block, skipping the remaining lookups and the
  // constructor, and falls through to the throw below.
  missingId: {
    id = R.id.button_load_recycler;
    // A null result means no view with this id exists below rootView. Checks run in field order,
    // so the first missing view is the one reported: if constraint_shimmer is absent, the button
    // and constraint_recycler are found, id stays at constraint_shimmer, and the exception names
    // it.
    AppCompatButton buttonLoadRecycler = ViewBindings.findChildViewById(rootView, id);
    if (buttonLoadRecycler == null) {
      break missingId;
    }

    id = R.id.constraint_recycler;
    ConstraintLayout constraintRecycler = ViewBindings.findChildViewById(rootView, id);
    if (constraintRecycler == null) {
      break missingId;
    }

    id = R.id.constraint_shimmer;
    ConstraintLayout constraintShimmer = ViewBindings.findChildViewById(rootView, id);
    if (constraintShimmer == null) {
      break missingId;
    }

    id = R.id.exposed_search_fragment_container;
    FragmentContainerView exposedSearchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (exposedSearchFragmentContainer == null) {
      break missingId;
    }

    id = R.id.header_fragment_container;
    FragmentContainerView headerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (headerFragmentContainer == null) {
      break missingId;
    }

    id = R.id.linear_container;
    LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
    if (linearContainer == null) {
      break missingId;
    }

    id = R.id.nested_scroll;
    NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
    if (nestedScroll == null) {
      break missingId;
    }

    id = R.id.nested_scroll_view;
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView == null) {
      break missingId;
    }

    id = R.id.poor_internet_connection_banner_layout;
    ConstraintLayout poorInternetConnectionBannerLayout = ViewBindings.findChildViewById(rootView, id);
    if (poorInternetConnectionBannerLayout == null) {
      break missingId;
    }

    id = R.id.promo_prominence_banner;
    PromoProminenceBanner promoProminenceBanner = ViewBindings.findChildViewById(rootView, id);
    if (promoProminenceBanner == null) {
      break missingId;
    }

    id = R.id.recycler;
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
    if (recycler == null) {
      break missingId;
    }

    id = R.id.shimmer_departments_layout;
    // Fetched as a plain View because it is the root of an included layout, which is then passed
    // to that layout's own binding.
    View shimmerDepartmentsLayout = ViewBindings.findChildViewById(rootView, id);
    if (shimmerDepartmentsLayout == null) {
      break missingId;
    }
    // Wrapping happens only after the null check, so the nested binding's bind never receives null
    // here.
    ShimmerDepartmentsBinding binding_shimmerDepartmentsLayout = ShimmerDepartmentsBinding.bind(shimmerDepartmentsLayout);

    id = R.id.text_title_shop_athleta;
    TextView textTitleShopAthleta = ViewBindings.findChildViewById(rootView, id);
    if (textTitleShopAthleta == null) {
      break missingId;
    }

    // The toolbar id is taken from another package's R class rather than this app's R, so the
    // layout must carry that same id for the lookup to match.
    id = com.paypal.pyplcheckout.R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.txt_poor_internet_connection;
    TextView txtPoorInternetConnection = ViewBindings.findChildViewById(rootView, id);
    if (txtPoorInternetConnection == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the given root is not a ConstraintLayout, for example
    // when bind is called on a view from a different layout.
    return new FragmentDepartmentsBinding((ConstraintLayout) rootView, buttonLoadRecycler,
        constraintRecycler, constraintShimmer, exposedSearchFragmentContainer,
        headerFragmentContainer, linearContainer, nestedScroll, nestedScrollView,
        poorInternetConnectionBannerLayout, promoProminenceBanner, recycler,
        binding_shimmerDepartmentsLayout, textTitleShopAthleta, toolbar, txtPoorInternetConnection
    );
  }
  // Turns the numeric id into its full resource name for the message; this is reached only via a
  // break, so id is the view that was not found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
