/*
 * Binds the department category screen, holding typed references to its app bar, category image,
 * two lists, scroll view, two fragment containers, a frame, a promo banner, a tab holder, a
 * toolbar and two included sub-layouts. inflate builds the tree and passes it to bind. bind walks
 * seventeen required IDs in a fixed order, keeping the current one in i so that the first failure
 * is named in the exception. The two included sub-layouts are found as plain views and wrapped by
 * their own binding classes' bind methods, so the fields hold nested bindings rather than views.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.common.prominence.PromoProminenceBanner;
import com.valvirex.velmedex.presentation.utils.custom.NestedCoordinatorLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDepartmentCategoryBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout constraintImageProductsContainer;
    @NonNull
    public final ConstraintLayout constraintRecycler;
    @NonNull
    public final FragmentContainerView exposedSearchFragmentContainer;
    @NonNull
    public final ImageView imageDepartmentCategory;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final NestedCoordinatorLayout nestedCoordinator;
    @NonNull
    public final FrameLayout productRecommendationContainer;
    @NonNull
    public final FragmentContainerView productRecommendationFrame;
    @NonNull
    public final PromoProminenceBanner promoProminenceBanner;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerView recyclerVariant;
    /**
     * The top-level ConstraintLayout returned by getRoot. Unlike the children, it is not found by
     * ID; bind casts the view it is given.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView scrollDepartmentCategory;
    /**
     * A nested binding for an included layout, found under
     * R.id.shimmer_department_category_layout, an ID that differs from this field's name.
     */
    @NonNull
    public final ShimmerDepartmentCategoryBinding shimmerDepartmentCategory;
    @NonNull
    public final ConstraintLayout tabHolder;
    @NonNull
    public final Toolbar toolbar;
    /**
     * A second nested binding, built from the view with ID R.id.toolbarDepartment. It is separate
     * from the toolbar field above.
     */
    @NonNull
    public final DepartmentCategoryToolbarBinding toolbarDepartment;

    /**
     * Private, and filled only by bind's single positional call. The list has four
     * ConstraintLayouts, two FragmentContainerViews and two RecyclerViews, so reordering
     * same-typed arguments would compile but point fields at the wrong views.
     */
    private FragmentDepartmentCategoryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull NestedCoordinatorLayout nestedCoordinatorLayout, @NonNull FrameLayout frameLayout, @NonNull FragmentContainerView fragmentContainerView2, @NonNull PromoProminenceBanner promoProminenceBanner, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull NestedScrollView nestedScrollView, @NonNull ShimmerDepartmentCategoryBinding shimmerDepartmentCategoryBinding, @NonNull ConstraintLayout constraintLayout4, @NonNull Toolbar toolbar, @NonNull DepartmentCategoryToolbarBinding departmentCategoryToolbarBinding) {
        this.rootView = constraintLayout;
        this.appBar = appBarLayout;
        this.constraintImageProductsContainer = constraintLayout2;
        this.constraintRecycler = constraintLayout3;
        this.exposedSearchFragmentContainer = fragmentContainerView;
        this.imageDepartmentCategory = imageView;
        this.linearContainer = linearLayout;
        this.nestedCoordinator = nestedCoordinatorLayout;
        this.productRecommendationContainer = frameLayout;
        this.productRecommendationFrame = fragmentContainerView2;
        this.promoProminenceBanner = promoProminenceBanner;
        this.recycler = recyclerView;
        this.recyclerVariant = recyclerView2;
        this.scrollDepartmentCategory = nestedScrollView;
        this.shimmerDepartmentCategory = shimmerDepartmentCategoryBinding;
        this.tabHolder = constraintLayout4;
        this.toolbar = toolbar;
        this.toolbarDepartment = departmentCategoryToolbarBinding;
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDepartmentCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z11) {
        // attachToRoot is false so that the returned view, and hence the view passed to bind, is
        // the layout root. A true z11 then attaches it through addView, which requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_department_category, viewGroup, false);
        if (z11) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentDepartmentCategoryBinding bind(@NonNull View view) {
        // Declared before the chain because its value is assigned inside the final if condition
        // rather than in a statement of its own.
        View findChildView;
        // i is reassigned before each lookup and left unchanged when a lookup fails. For example,
        // if recycler_variant is absent, control falls out of the chain with i equal to
        // R.id.recycler_variant.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.constraint_image_products_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.constraint_recycler;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = R.id.exposed_search_fragment_container;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                    if (fragmentContainerView != null) {
                        i = R.id.image_department_category;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.linear_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = R.id.nested_coordinator;
                                NestedCoordinatorLayout nestedCoordinatorLayout = (NestedCoordinatorLayout) ViewBindings.findChildViewById(view, i);
                                if (nestedCoordinatorLayout != null) {
                                    i = R.id.product_recommendation_container;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout != null) {
                                        i = R.id.product_recommendation_frame;
                                        FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                                        if (fragmentContainerView2 != null) {
                                            i = R.id.promo_prominence_banner;
                                            PromoProminenceBanner promoProminenceBanner = (PromoProminenceBanner) ViewBindings.findChildViewById(view, i);
                                            if (promoProminenceBanner != null) {
                                                i = R.id.recycler;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                if (recyclerView != null) {
                                                    i = R.id.recycler_variant;
                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                    if (recyclerView2 != null) {
                                                        i = R.id.scroll_department_category;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                                        if (nestedScrollView != null) {
                                                            i = R.id.shimmer_department_category_layout;
                                                            // Found as a plain View and then passed to
                                                            // ShimmerDepartmentCategoryBinding.bind, which wraps
                                                            // that sub-layout. This happens before tab_holder is
                                                            // checked, so whatever that bind does with a broken
                                                            // sub-layout happens before the later IDs are looked
                                                            // at.
                                                            View findChildView2 = ViewBindings.findChildViewById(view, i);
                                                            if (findChildView2 != null) {
                                                                ShimmerDepartmentCategoryBinding bind = ShimmerDepartmentCategoryBinding.bind(findChildView2);
                                                                i = R.id.tab_holder;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                if (constraintLayout3 != null) {
                                                                    // The toolbar ID is read from another package's R
                                                                    // class. The lookup finds the androidx Toolbar only
                                                                    // if that value equals the ID used in this layout.
                                                                    i = com.paypal.pyplcheckout.R.id.toolbar;
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                                                    // The assignment inside the condition moves i to
                                                                    // R.id.toolbarDepartment before that last lookup, so
                                                                    // a missing department toolbar is still named
                                                                    // correctly. If toolbar is null, the &&
                                                                    // short-circuits and i stays on the toolbar ID.
                                                                    if (toolbar != null && (findChildView = ViewBindings.findChildViewById(view, (i = R.id.toolbarDepartment))) != null) {
                                                                        // The department toolbar binding is created inline
                                                                        // in the constructor call, only after all seventeen
                                                                        // lookups succeeded. The root is cast to
                                                                        // ConstraintLayout, so a root of any other type
                                                                        // throws ClassCastException here.
                                                                        return new FragmentDepartmentCategoryBinding((ConstraintLayout) view, appBarLayout, constraintLayout, constraintLayout2, fragmentContainerView, imageView, linearLayout, nestedCoordinatorLayout, frameLayout, fragmentContainerView2, promoProminenceBanner, recyclerView, recyclerView2, nestedScrollView, bind, constraintLayout3, toolbar, DepartmentCategoryToolbarBinding.bind(findChildView));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. The message joins the fixed text with the full resource
        // name, in the form package:id/entry, for example ending in id/recycler_variant when that
        // list is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentDepartmentCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
