/*
 * Inflates or wraps the featured screen's layout and exposes its views as typed, non-null fields.
 * The inflate methods build the view tree and pass its root to bind, and bind can also be called
 * on a tree inflated elsewhere. bind looks up each required child by id, checks it and hands all
 * of them to the private constructor. Two regions, the loader and the shimmer, are held as nested
 * binding objects rather than raw views. A binding is built only when every required view is
 * found; otherwise bind throws, so no field is ever left null.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.common.prominence.PromoProminenceBanner;
import com.valvirex.velmedex.presentation.utils.custom.NestedCoordinatorLayout;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Represents the binding class for the <code>fragment_featured.xml</code> layout.
 */
public final class FragmentFeaturedBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatButton returnToTopButton;

    @NonNull
    public final ConstraintLayout constraintRecycler;

    @NonNull
    public final ConstraintLayout constraintShimmer;

    /**
     * Holds the same object that getRoot returns, because bind casts the root view for both this
     * field and rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final DropDownMessageView dropDownMessage;

    @NonNull
    public final FragmentContainerView exposedSearchContainer;

    @NonNull
    public final FragmentContainerView headerFragmentContainer;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * A nested binding over the child with id loader_layout, not the view itself; reach the view
     * through this binding's own root.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final NestedCoordinatorLayout nestedCoordinator;

    @NonNull
    public final ConstraintLayout poorInternetConnectionBanner;

    @NonNull
    public final PromoProminenceBanner promoProminenceBanner;

    @NonNull
    public final RecyclerView recycler;

    /**
     * A nested binding over the child with id shimmer_featured_layout, built by
     * ShimmerFeaturedBinding.bind on the found view.
     */
    @NonNull
    public final ShimmerFeaturedBinding shimmerFeaturedLayout;

    /**
     * Its id comes from a different R class than every other view here, so the layout's toolbar
     * must carry that id.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView poorInternetConnectionText;
    /**
     * Backs getRoot and is set once, in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor only stores references and does no lookups.
     */
    private FragmentFeaturedBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
                                    @NonNull AppCompatButton returnToTopButton,
                                    @NonNull ConstraintLayout constraintRecycler, @NonNull ConstraintLayout constraintShimmer,
                                    @NonNull ConstraintLayout rootContainer,
                                    @NonNull DropDownMessageView dropDownMessage,
                                    @NonNull FragmentContainerView exposedSearchContainer,
                                    @NonNull FragmentContainerView headerFragmentContainer,
                                    @NonNull LinearLayout linearContainer, @NonNull LoaderBinding loaderLayout,
                                    @NonNull NestedCoordinatorLayout nestedCoordinator,
                                    @NonNull ConstraintLayout poorInternetConnectionBanner,
                                    @NonNull PromoProminenceBanner promoProminenceBanner, @NonNull RecyclerView recycler,
                                    @NonNull ShimmerFeaturedBinding shimmerFeaturedLayout, @NonNull Toolbar toolbar, @NonNull TextView poorInternetConnectionText) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.returnToTopButton = returnToTopButton;
        this.constraintRecycler = constraintRecycler;
        this.constraintShimmer = constraintShimmer;
        this.rootContainer = rootContainer;
        this.dropDownMessage = dropDownMessage;
        this.exposedSearchContainer = exposedSearchContainer;
        this.headerFragmentContainer = headerFragmentContainer;
        this.linearContainer = linearContainer;
        this.loaderLayout = loaderLayout;
        this.nestedCoordinator = nestedCoordinator;
        this.poorInternetConnectionBanner = poorInternetConnectionBanner;
        this.promoProminenceBanner = promoProminenceBanner;
        this.recycler = recycler;
        this.shimmerFeaturedLayout = shimmerFeaturedLayout;
        this.toolbar = toolbar;
        this.poorInternetConnectionText = poorInternetConnectionText;
    }

    /**
     * Passes the parent to inflate with attachToRoot false, so the parent supplies layout
     * parameters while attaching is left to the addView call below. For example,
     * inflateWithParent(inflater, container, false) returns a detached binding whose root already
     * carries container's layout params. If attachToParent is true, parents must be non-null, or
     * addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentFeaturedBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parents,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_featured, parents, false);
        if (attachToParent) {
            parents.addView(root);
        }
        // The root is added to parents before bind runs, so if a child is missing, bind throws
        // while the root stays attached.
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and stops at the first one missing; the labeled block
     * lets every failed check jump to one shared error path after it. A view of the wrong type
     * fails its cast with a ClassCastException instead of the missing-view error. Example: if
     * app_bar is found but button_return_to_top_featured is not, the block exits with the button's
     * id, and later views are never searched.
     */
    @NonNull
    public static FragmentFeaturedBinding bind(@NonNull View rootView) {
        // Every lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button_return_to_top_featured;
            AppCompatButton returnToTopButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (returnToTopButton == null) {
                break missingId;
            }

            id = R.id.constraint_recycler;
            ConstraintLayout constraintRecycler = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintRecycler == null) {
                break missingId;
            }

            id = R.id.constraint_shimmer;
            ConstraintLayout constraintShimmer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintShimmer == null) {
                break missingId;
            }

            // The root is taken by cast rather than by lookup, since findChildViewById searches
            // the root's children. A root that is not a ConstraintLayout throws ClassCastException
            // here.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.dropdown_message;
            DropDownMessageView dropDownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
            if (dropDownMessage == null) {
                break missingId;
            }

            id = R.id.exposed_search_fragment_container;
            FragmentContainerView exposedSearchContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (exposedSearchContainer == null) {
                break missingId;
            }

            id = R.id.header_fragment_container;
            FragmentContainerView headerFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (headerFragmentContainer == null) {
                break missingId;
            }

            id = R.id.linear_container;
            LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.loader_layout;
            // Kept as a plain View because it is handed to LoaderBinding.bind next, which applies
            // that binding's own requirements to this subtree.
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

            id = R.id.nested_coordinator;
            NestedCoordinatorLayout nestedCoordinator = (NestedCoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (nestedCoordinator == null) {
                break missingId;
            }

            id = R.id.poor_internet_connection_banner_layout;
            ConstraintLayout poorInternetConnectionBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (poorInternetConnectionBanner == null) {
                break missingId;
            }

            id = R.id.promo_prominence_banner;
            PromoProminenceBanner promoProminenceBanner = (PromoProminenceBanner) ViewBindings.findChildViewById(rootView, id);
            if (promoProminenceBanner == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.shimmer_featured_layout;
            // Handled like the loader: the found view goes to ShimmerFeaturedBinding.bind rather
            // than being stored directly.
            View shimmerFeaturedLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFeaturedLayout == null) {
                break missingId;
            }
            ShimmerFeaturedBinding binding_shimmerFeaturedLayout = ShimmerFeaturedBinding.bind(shimmerFeaturedLayout);

            id = com.paypal.pyplcheckout.R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_poor_internet_connection;
            TextView poorInternetConnectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (poorInternetConnectionText == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The root reaches the constructor twice in
            // effect, once as the stored root and once as rootContainer.
            return new FragmentFeaturedBinding((ConstraintLayout) rootView, appBar, returnToTopButton,
                    constraintRecycler, constraintShimmer, rootContainer,
                    dropDownMessage, exposedSearchContainer,
                    headerFragmentContainer, linearContainer,
                    binding_loaderLayout, nestedCoordinator,
                    poorInternetConnectionBanner, promoProminenceBanner,
                    recycler, binding_shimmerFeaturedLayout, toolbar, poorInternetConnectionText);
        }
        // Runs only after a break, with id holding the first id not found; getResourceName turns
        // it into the package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, no parent layout params are applied and the root is never attached, so the
     * caller must add it to a container.
     */
    @NonNull
    public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Returns the layout root, which is the same object as rootContainer.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
