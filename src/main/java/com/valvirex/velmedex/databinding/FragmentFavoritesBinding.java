/*
 * Gives typed access to the favorites screen layout, where six sections are included layouts
 * wrapped in their own binding classes and five are direct views. inflate delegates to
 * inflateWithParent, which inflates fragment_favorites detached, attaches it on request and passes
 * the root to bind. bind resolves every child in order, binding each included layout right after
 * its null check. It builds the holder only when all children are present, otherwise it throws a
 * NullPointerException naming the first missing id. The fields are declared after the constructor,
 * which Java allows, and the constructor assigns each one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.common.prominence.PromoProminenceBanner;
import com.valvirex.velmedex.presentation.home.profile.account.favorites.view.FavoritesAvailablityCheckBannerView;
import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFavoritesBinding implements ViewBinding
{
    /**
     * Returns the ConstraintLayout cast from the view given to bind, narrowing the View return
     * type of ViewBinding.
     */
    @NonNull
      @Override
      public ConstraintLayout

    getRoot(){
        return rootView;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater){
        // Unlike the other bindings here, the three-argument overload is named inflateWithParent,
        // so callers with a parent must use that name.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoritesBinding inflateWithParent(@NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent){
        // Inflates detached and adds the root explicitly; attachToParent true with a null parent
        // fails at addView.
        final View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View rootView){
        int id;
        // Every failed lookup breaks out of this block, leaving id at that view and skipping all
        // later lookups and the constructor.
        missingId:
        {
            id=R.id.favorites_oos_view;
            View oosView=ViewBindings.findChildViewById(rootView,id);
            // Declared before the check and assigned only in the else branch, so it is definitely
            // assigned by the time construction is reached; the same pattern repeats for each
            // included layout.
            FavoritesOosViewBinding binding_oosView;
            if(oosView==null){
                break missingId;
            }
            else{
                binding_oosView=FavoritesOosViewBinding.bind(oosView);
            }

            id=R.id.favrt_empty_state_view;
            View emptyStateView=ViewBindings.findChildViewById(rootView,id);
            FavoritesEmptyViewBinding binding_emptyStateView;
            if(emptyStateView==null){
                break missingId;
            }
            else{
                binding_emptyStateView=FavoritesEmptyViewBinding.bind(emptyStateView);
            }

            id=R.id.favrt_info_banner;
            // A custom view type: the lookup result is cast to it on assignment, so a different
            // view under favrt_info_banner fails with ClassCastException.
            FavoritesAvailablityCheckBannerView infoBanner=
                ViewBindings.findChildViewById(rootView,id);
            if(infoBanner==null){
                break missingId;
            }

            id=R.id.loader_layout;
            View loaderLayout=ViewBindings.findChildViewById(rootView,id);
            LoaderBinding binding_loaderLayout;
            if(loaderLayout==null){
                break missingId;
            }
            else{
                binding_loaderLayout=LoaderBinding.bind(loaderLayout);
            }

            id=R.id.product_detail_scroll_container;
            NestedScrollView product_detail_scroll_container=ViewBindings.findChildViewById(rootView,id);
            if(product_detail_scroll_container==null){
                break missingId;
            }

            id=R.id.promo_prominence_custom_banner;
            PromoProminenceBanner promoProminenceCustomBanner=
                ViewBindings.findChildViewById(rootView,id);
            if(promoProminenceCustomBanner==null){
                break missingId;
            }

            // The bottom and top recommendation sections are two separate includes bound with the
            // same binding class. Bottom is looked up before top, so if both are missing the error
            // names the bottom one.
            id=R.id.recommendation_categories_sections_bottom;
            View recommendation_categories_sections_bottom=ViewBindings.findChildViewById(rootView,id);
            FavoritesRecommendationsCategoriesBinding binding_recommendation_categories_sections_bottom;
            if(recommendation_categories_sections_bottom==null){
                break missingId;
            }
            else{
                binding_recommendation_categories_sections_bottom=
                    FavoritesRecommendationsCategoriesBinding.bind(recommendation_categories_sections_bottom);
            }

            id=R.id.recommendation_categories_sections_top;
            View recommendation_categories_sections_top=ViewBindings.findChildViewById(rootView,id);
            FavoritesRecommendationsCategoriesBinding binding_recommendation_categories_sections_top;
            if(recommendation_categories_sections_top==null){
                break missingId;
            }
            else{
                binding_recommendation_categories_sections_top=
                    FavoritesRecommendationsCategoriesBinding.bind(recommendation_categories_sections_top);
            }

            id=R.id.recycler_favorites;
            RecyclerView recyclerFavorites=ViewBindings.findChildViewById(rootView,id);
            if(recyclerFavorites==null){
                break missingId;
            }

            // The toolbar id comes from another package's R class, not this app's R.
            id=com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar=ViewBindings.findChildViewById(rootView,id);
            if(toolbar==null){
                break missingId;
            }

            id=R.id.view_more_favorites;
            View viewMoreFavorites=ViewBindings.findChildViewById(rootView,id);
            ItemFavoriteSeeMoreBinding binding_viewMoreFavorites;
            if(viewMoreFavorites==null){
                break missingId;
            }
            else{
                binding_viewMoreFavorites=ItemFavoriteSeeMoreBinding.bind(viewMoreFavorites);
            }

            // Argument order must match the constructor's parameter list, which differs from the
            // field declaration order below. Swapping the two recommendation bindings would still
            // compile, because they share one type, but would mix up top and bottom.
            return new FragmentFavoritesBinding((ConstraintLayout)rootView,binding_oosView,binding_emptyStateView,
                infoBanner,binding_loaderLayout,product_detail_scroll_container,promoProminenceCustomBanner,
                binding_recommendation_categories_sections_bottom,binding_recommendation_categories_sections_top,recyclerFavorites,
                toolbar,binding_viewMoreFavorites);
        }
        // Reached only by a break; getResourceName yields the full name of the missing view for
        // the message.
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, with every reference already checked to be
     * non-null.
     */
    private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
        @NonNull FavoritesOosViewBinding oosView,
        @NonNull FavoritesEmptyViewBinding emptyStateView,
        @NonNull FavoritesAvailablityCheckBannerView infoBanner,
        @NonNull LoaderBinding loaderLayout,@NonNull NestedScrollView product_detail_scroll_container,
        @NonNull PromoProminenceBanner promoProminenceCustomBanner,
        @NonNull FavoritesRecommendationsCategoriesBinding binding_recommendation_categories_sections_bottom,
        @NonNull FavoritesRecommendationsCategoriesBinding binding_recommendation_categories_sections_top,
        @NonNull RecyclerView recyclerFavorites,@NonNull GapToolbar toolbar,
        @NonNull ItemFavoriteSeeMoreBinding binding_viewMoreFavorites){
        this.rootView=rootView;
        this.oosView=oosView;
        this.emptyStateView=emptyStateView;
        this.infoBanner=infoBanner;
        this.loaderLayout=loaderLayout;
        this.product_detail_scroll_container=product_detail_scroll_container;
        this.promoProminenceCustomBanner=promoProminenceCustomBanner;
        this.binding_recommendation_categories_sections_bottom=
            binding_recommendation_categories_sections_bottom;
        this.binding_recommendation_categories_sections_top=
            binding_recommendation_categories_sections_top;
        this.recyclerFavorites=recyclerFavorites;
        this.toolbar=toolbar;
        this.binding_viewMoreFavorites=binding_viewMoreFavorites;
    }

    /**
     * Nested binding for the favorites_oos_view include; its child views are reached through it
     * rather than directly.
     */
    @NonNull
    public final FavoritesOosViewBinding oosView;
    @NonNull
    public final LoaderBinding loaderLayout;
    @NonNull
    public final FavoritesEmptyViewBinding emptyStateView;
    @NonNull
    public final FavoritesAvailablityCheckBannerView infoBanner;
    @NonNull
    public final NestedScrollView product_detail_scroll_container;
    @NonNull
    public final PromoProminenceBanner promoProminenceCustomBanner;
    /**
     * Both recommendation fields share one binding type, so the name suffix is the only thing
     * telling top from bottom.
     */
    @NonNull
    public final FavoritesRecommendationsCategoriesBinding binding_recommendation_categories_sections_bottom;
    @NonNull
    public final FavoritesRecommendationsCategoriesBinding binding_recommendation_categories_sections_top;
    @NonNull
    public final RecyclerView recyclerFavorites;
    @NonNull
    public final GapToolbar toolbar;
    @NonNull
    public final ItemFavoriteSeeMoreBinding binding_viewMoreFavorites;
    /**
     * Declared last but assigned first in the constructor; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
}
