/*
 * Gives typed access to the views of the fragment_product_detail_dark layout, so callers skip
 * repeated id lookups and casts. Callers either use an inflate overload, which inflates the layout
 * and passes its root to bind, or call bind on a root they already inflated. bind looks up each
 * required child id in a fixed order and casts the result. Only when every lookup succeeds does it
 * call the private constructor, which copies the views into public final fields. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException naming it, so no instance
 * is built with a missing view among those checked here.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valvirex.velmedex.common.prominence.PromoProminenceBanner;
import com.valvirex.velmedex.presentation.home.browse.pdps.view.ProductDetailNoDropShipItem;
import com.valvirex.velmedex.presentation.home.browse.pdps.view.ProductDetailOutOfStock;
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.AlertInfoComponent;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.common.ui.view.FavoriteBRButton;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fixed once built: every field is final and set once in the constructor. The constructor is
 * private, so instances come only from bind, directly or through inflate.
 */
public final class FragmentProductDetailDarkBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind passes the same cast root object here
   * and as rootLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationConfirmation;

  @NonNull
  public final LottieAnimationView animationSpinner;

  /**
   * Separate from btnAddToBagSticky: each is looked up by its own id, and the binding keeps no
   * link between them. The same holds for the other plain and sticky pairs, such as the quantity
   * containers and spinners.
   */
  @NonNull
  public final MaterialButton btnAddToBag;

  @NonNull
  public final MaterialButton btnAddToBagSticky;

  /**
   * btnFavorite and btnFavourite use distinct ids and distinct types. bind resolves both and fails
   * if either is absent, so the layout has to declare both.
   */
  @NonNull
  public final FavoriteBRButton btnFavorite;

  @NonNull
  public final AppCompatImageView btnFavourite;

  @NonNull
  public final ConstraintLayout constraintProductDetail;

  @NonNull
  public final ConstraintLayout containerAddToBag;

  @NonNull
  public final ConstraintLayout containerAddToBagSticky;

  @NonNull
  public final ConstraintLayout containerColorSelectionDarkTheme;

  @NonNull
  public final LinearLayout containerEgiftCard;

  @NonNull
  public final ConstraintLayout containerFitSelection;

  @NonNull
  public final ConstraintLayout containerInseamError;

  @NonNull
  public final ConstraintLayout containerInseamSelection;

  /**
   * Unlike the other view fields, this one is not found by an id lookup. bind casts the root view
   * itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerProductHeadline;

  @NonNull
  public final FrameLayout containerQuantity;

  @NonNull
  public final FrameLayout containerQuantitySticky;

  /**
   * Typed as the project class AlertInfoComponent. The cast in bind succeeds only if the layout
   * declares that class, or a subclass, for this id. The same applies to the other custom view
   * types such as DropDownMessageView, ProductDetailOutOfStock and PromoProminenceBanner.
   */
  @NonNull
  public final AlertInfoComponent containerSizeError;

  @NonNull
  public final ConstraintLayout containerSizeSelection;

  @NonNull
  public final LinearLayout containerWrapper;

  @NonNull
  public final LinearLayout detailsInfoSection;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  /**
   * FragmentContainerView fields are located like plain views. The binding neither adds nor looks
   * up any fragment inside them.
   */
  @NonNull
  public final FragmentContainerView exclusiveEarlyAccess;

  @NonNull
  public final FragmentContainerView gatedNotificationContainer;

  /**
   * A ComposeView held like any other view. The binding only locates it and sets no content on it.
   */
  @NonNull
  public final ComposeView gatedPdpBanner;

  @NonNull
  public final AppCompatImageView imageArrowModelSliderArrow;

  @NonNull
  public final ImageView imgIcError2;

  /**
   * A nested binding, not a view. bind finds the child with id layout_product_rating_on_price and
   * wraps it with LayoutProductRatingSnippetBinding.bind, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutProductRatingSnippetBinding layoutProductRatingOnPrice;

  @NonNull
  public final LinearLayout linearModelSizeSlider;

  @NonNull
  public final LinearLayout linearScrollIndicator;

  @NonNull
  public final TextView overlaySoldOut;

  @NonNull
  public final Toolbar parentToolbar;

  @NonNull
  public final ProductDetailNoDropShipItem productDetailDropShip;

  @NonNull
  public final ProductDetailOutOfStock productDetailOutOfStock;

  @NonNull
  public final NestedScrollView productDetailScrollContainer;

  /**
   * Also a nested binding, built by wrapping the view with id product_details_action_bar in
   * ActionBarProductDetailDarkBinding.bind.
   */
  @NonNull
  public final ActionBarProductDetailDarkBinding productDetailsActionBar;

  @NonNull
  public final FrameLayout productRecommendationContainer;

  @NonNull
  public final FragmentContainerView productRecommendationFrame;

  @NonNull
  public final PromoProminenceBanner promoProminenceCustomBanner;

  /**
   * The binding sets no adapter or layout manager on any of the RecyclerViews. They start exactly
   * as the layout declares them.
   */
  @NonNull
  public final RecyclerView recyclerFit;

  @NonNull
  public final RecyclerView recyclerModelSize;

  @NonNull
  public final RecyclerView recyclerPickupOptions;

  @NonNull
  public final RecyclerView recyclerProductColorPatternDarkTheme;

  @NonNull
  public final RecyclerView recyclerProductHorizontal;

  @NonNull
  public final RecyclerView recyclerSize1;

  @NonNull
  public final RecyclerView recyclerSize2;

  @NonNull
  public final ConstraintLayout scrollImagesIndicator;

  /**
   * Typed as plain View, like snackbarAnchorView and underlineTabLayout. bind stores these without
   * a subtype cast, so callers that need a subtype must cast them themselves.
   */
  @NonNull
  public final View shourtcutSkipImageCarousel;

  @NonNull
  public final View snackbarAnchorView;

  /**
   * The binding sets no adapter or selection on either spinner.
   */
  @NonNull
  public final AppCompatSpinner spinnerQuantity;

  @NonNull
  public final AppCompatSpinner spinnerQuantitySticky;

  @NonNull
  public final TabLayout tabLayoutInfoProduct;

  @NonNull
  public final TextView textEgiftCardPdp;

  @NonNull
  public final AppCompatTextView textModelSize;

  @NonNull
  public final AppCompatTextView textModelSizeLabel;

  @NonNull
  public final TextView txtErrorFitLabel2;

  @NonNull
  public final TextView txtFitLabel2;

  @NonNull
  public final TextView txtProductColorPatternDarkTheme;

  @NonNull
  public final View underlineTabLayout;

  @NonNull
  public final ViewPager2 viewpager2InfoProduct;

  /**
   * Receives every view already resolved and non-null, in the same order as the field
   * declarations. It checks nothing itself and relies on bind having rejected missing views.
   * Adding a view means adding a field, a parameter here, an assignment, a lookup in bind and an
   * argument in bind's final call, all in matching positions.
   */
  private FragmentProductDetailDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationConfirmation,
      @NonNull LottieAnimationView animationSpinner, @NonNull MaterialButton btnAddToBag,
      @NonNull MaterialButton btnAddToBagSticky, @NonNull FavoriteBRButton btnFavorite,
      @NonNull AppCompatImageView btnFavourite,
      @NonNull ConstraintLayout constraintProductDetail,
      @NonNull ConstraintLayout containerAddToBag,
      @NonNull ConstraintLayout containerAddToBagSticky,
      @NonNull ConstraintLayout containerColorSelectionDarkTheme,
      @NonNull LinearLayout containerEgiftCard, @NonNull ConstraintLayout containerFitSelection,
      @NonNull ConstraintLayout containerInseamError,
      @NonNull ConstraintLayout containerInseamSelection, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerProductHeadline, @NonNull FrameLayout containerQuantity,
      @NonNull FrameLayout containerQuantitySticky,
      @NonNull AlertInfoComponent containerSizeError,
      @NonNull ConstraintLayout containerSizeSelection, @NonNull LinearLayout containerWrapper,
      @NonNull LinearLayout detailsInfoSection, @NonNull DropDownMessageView dropdownMessage,
      @NonNull FragmentContainerView exclusiveEarlyAccess,
      @NonNull FragmentContainerView gatedNotificationContainer,
      @NonNull ComposeView gatedPdpBanner,
      @NonNull AppCompatImageView imageArrowModelSliderArrow, @NonNull ImageView imgIcError2,
      @NonNull LayoutProductRatingSnippetBinding layoutProductRatingOnPrice,
      @NonNull LinearLayout linearModelSizeSlider, @NonNull LinearLayout linearScrollIndicator,
      @NonNull TextView overlaySoldOut, @NonNull Toolbar parentToolbar,
      @NonNull ProductDetailNoDropShipItem productDetailDropShip,
      @NonNull ProductDetailOutOfStock productDetailOutOfStock,
      @NonNull NestedScrollView productDetailScrollContainer,
      @NonNull ActionBarProductDetailDarkBinding productDetailsActionBar,
      @NonNull FrameLayout productRecommendationContainer,
      @NonNull FragmentContainerView productRecommendationFrame,
      @NonNull PromoProminenceBanner promoProminenceCustomBanner,
      @NonNull RecyclerView recyclerFit, @NonNull RecyclerView recyclerModelSize,
      @NonNull RecyclerView recyclerPickupOptions,
      @NonNull RecyclerView recyclerProductColorPatternDarkTheme,
      @NonNull RecyclerView recyclerProductHorizontal, @NonNull RecyclerView recyclerSize1,
      @NonNull RecyclerView recyclerSize2, @NonNull ConstraintLayout scrollImagesIndicator,
      @NonNull View shourtcutSkipImageCarousel, @NonNull View snackbarAnchorView,
      @NonNull AppCompatSpinner spinnerQuantity, @NonNull AppCompatSpinner spinnerQuantitySticky,
      @NonNull TabLayout tabLayoutInfoProduct, @NonNull TextView textEgiftCardPdp,
      @NonNull AppCompatTextView textModelSize, @NonNull AppCompatTextView textModelSizeLabel,
      @NonNull TextView txtErrorFitLabel2, @NonNull TextView txtFitLabel2,
      @NonNull TextView txtProductColorPatternDarkTheme, @NonNull View underlineTabLayout,
      @NonNull ViewPager2 viewpager2InfoProduct) {
    // Plain copies into the final fields; this order does not matter because no assignment reads
    // another field.
    this.rootView = rootView;
    this.animationConfirmation = animationConfirmation;
    this.animationSpinner = animationSpinner;
    this.btnAddToBag = btnAddToBag;
    this.btnAddToBagSticky = btnAddToBagSticky;
    this.btnFavorite = btnFavorite;
    this.btnFavourite = btnFavourite;
    this.constraintProductDetail = constraintProductDetail;
    this.containerAddToBag = containerAddToBag;
    this.containerAddToBagSticky = containerAddToBagSticky;
    this.containerColorSelectionDarkTheme = containerColorSelectionDarkTheme;
    this.containerEgiftCard = containerEgiftCard;
    this.containerFitSelection = containerFitSelection;
    this.containerInseamError = containerInseamError;
    this.containerInseamSelection = containerInseamSelection;
    // Receives the same object as rootView: bind passes the cast root in both positions.
    this.rootLayout = rootLayout;
    this.containerProductHeadline = containerProductHeadline;
    this.containerQuantity = containerQuantity;
    this.containerQuantitySticky = containerQuantitySticky;
    this.containerSizeError = containerSizeError;
    this.containerSizeSelection = containerSizeSelection;
    this.containerWrapper = containerWrapper;
    this.detailsInfoSection = detailsInfoSection;
    this.dropdownMessage = dropdownMessage;
    this.exclusiveEarlyAccess = exclusiveEarlyAccess;
    this.gatedNotificationContainer = gatedNotificationContainer;
    this.gatedPdpBanner = gatedPdpBanner;
    this.imageArrowModelSliderArrow = imageArrowModelSliderArrow;
    this.imgIcError2 = imgIcError2;
    this.layoutProductRatingOnPrice = layoutProductRatingOnPrice;
    this.linearModelSizeSlider = linearModelSizeSlider;
    this.linearScrollIndicator = linearScrollIndicator;
    this.overlaySoldOut = overlaySoldOut;
    this.parentToolbar = parentToolbar;
    this.productDetailDropShip = productDetailDropShip;
    this.productDetailOutOfStock = productDetailOutOfStock;
    this.productDetailScrollContainer = productDetailScrollContainer;
    this.productDetailsActionBar = productDetailsActionBar;
    this.productRecommendationContainer = productRecommendationContainer;
    this.productRecommendationFrame = productRecommendationFrame;
    this.promoProminenceCustomBanner = promoProminenceCustomBanner;
    this.recyclerFit = recyclerFit;
    this.recyclerModelSize = recyclerModelSize;
    this.recyclerPickupOptions = recyclerPickupOptions;
    this.recyclerProductColorPatternDarkTheme = recyclerProductColorPatternDarkTheme;
    this.recyclerProductHorizontal = recyclerProductHorizontal;
    this.recyclerSize1 = recyclerSize1;
    this.recyclerSize2 = recyclerSize2;
    this.scrollImagesIndicator = scrollImagesIndicator;
    this.shourtcutSkipImageCarousel = shourtcutSkipImageCarousel;
    this.snackbarAnchorView = snackbarAnchorView;
    this.spinnerQuantity = spinnerQuantity;
    this.spinnerQuantitySticky = spinnerQuantitySticky;
    this.tabLayoutInfoProduct = tabLayoutInfoProduct;
    this.textEgiftCardPdp = textEgiftCardPdp;
    this.textModelSize = textModelSize;
    this.textModelSizeLabel = textModelSizeLabel;
    this.txtErrorFitLabel2 = txtErrorFitLabel2;
    this.txtFitLabel2 = txtFitLabel2;
    this.txtProductColorPatternDarkTheme = txtProductColorPatternDarkTheme;
    this.underlineTabLayout = underlineTabLayout;
    this.viewpager2InfoProduct = viewpager2InfoProduct;
  }

  /**
   * Meets the ViewBinding contract. The return type is narrowed from View to ConstraintLayout, so
   * callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Because no parent is given, the inflater builds no
   * layout parameters from the root element's XML at this point.
   */
  @NonNull
  public static FragmentProductDetailDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. When it is false, parent may be null and only supplies layout-parameter
   * context during inflation.
   */
  @NonNull
  public static FragmentProductDetailDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and that root is what bind needs. Attaching, if requested, happens separately on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_product_detail_dark, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. So if bind throws for a missing view, the inflated
      // root is already a child of parent.
      parent.addView(root);
    }
    // All lookups happen in bind, and its exceptions propagate out of inflate unchanged.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. A root without some required id fails with a
   * NullPointerException naming the first missing id in lookup order. A root that passes the
   * earlier lookups but is not a ConstraintLayout fails with ClassCastException where rootLayout
   * is taken.
   */
  @NonNull
  public static FragmentProductDetailDarkBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // id is written before every lookup, so after any break it holds exactly the id that failed.
    // Code after this block runs only on failure, because success returns from inside it.
    missingId: {
      id = R.id.animation_confirmation;
      // The cast is applied before the null check, and casting null is legal in Java, so a missing
      // view reaches the check below. A present view of the wrong type throws ClassCastException
      // here instead of producing the missing-id message.
      LottieAnimationView animationConfirmation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      // Example: if animation_confirmation is absent, id still equals R.id.animation_confirmation
      // when the break leaves the block. The final message then names that id, and no later lookup
      // runs.
      if (animationConfirmation == null) {
        break missingId;
      }

      id = R.id.animation_spinner;
      LottieAnimationView animationSpinner = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationSpinner == null) {
        break missingId;
      }

      id = R.id.btn_add_to_bag;
      MaterialButton btnAddToBag = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBag == null) {
        break missingId;
      }

      id = R.id.btn_add_to_bag_sticky;
      MaterialButton btnAddToBagSticky = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBagSticky == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      FavoriteBRButton btnFavorite = (FavoriteBRButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_favourite;
      AppCompatImageView btnFavourite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.constraint_product_detail;
      ConstraintLayout constraintProductDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintProductDetail == null) {
        break missingId;
      }

      id = R.id.container_add_to_bag;
      ConstraintLayout containerAddToBag = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAddToBag == null) {
        break missingId;
      }

      id = R.id.container_add_to_bag_sticky;
      ConstraintLayout containerAddToBagSticky = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAddToBagSticky == null) {
        break missingId;
      }

      id = R.id.container_color_selection_dark_theme;
      ConstraintLayout containerColorSelectionDarkTheme = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerColorSelectionDarkTheme == null) {
        break missingId;
      }

      id = R.id.container_egiftCard;
      LinearLayout containerEgiftCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEgiftCard == null) {
        break missingId;
      }

      id = R.id.container_fit_selection;
      ConstraintLayout containerFitSelection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFitSelection == null) {
        break missingId;
      }

      id = R.id.container_inseam_error;
      ConstraintLayout containerInseamError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInseamError == null) {
        break missingId;
      }

      id = R.id.container_inseam_selection;
      ConstraintLayout containerInseamSelection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInseamSelection == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root is taken by a direct cast. id is not updated here, so this step is never reported as
      // missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups resume here. Their order only decides which id is reported when several are
      // absent, because the first missing one ends the search.
      id = R.id.container_product_headline;
      ConstraintLayout containerProductHeadline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerProductHeadline == null) {
        break missingId;
      }

      id = R.id.container_quantity;
      FrameLayout containerQuantity = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerQuantity == null) {
        break missingId;
      }

      id = R.id.container_quantity_sticky;
      FrameLayout containerQuantitySticky = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerQuantitySticky == null) {
        break missingId;
      }

      id = R.id.container_size_error;
      AlertInfoComponent containerSizeError = (AlertInfoComponent) ViewBindings.findChildViewById(rootView, id);
      if (containerSizeError == null) {
        break missingId;
      }

      id = R.id.container_size_selection;
      ConstraintLayout containerSizeSelection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSizeSelection == null) {
        break missingId;
      }

      id = R.id.container_wrapper;
      LinearLayout containerWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerWrapper == null) {
        break missingId;
      }

      id = R.id.details_info_section;
      LinearLayout detailsInfoSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsInfoSection == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.exclusive_early_access;
      FragmentContainerView exclusiveEarlyAccess = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveEarlyAccess == null) {
        break missingId;
      }

      id = R.id.gated_notification_container;
      FragmentContainerView gatedNotificationContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (gatedNotificationContainer == null) {
        break missingId;
      }

      id = R.id.gated_pdp_banner;
      ComposeView gatedPdpBanner = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (gatedPdpBanner == null) {
        break missingId;
      }

      id = R.id.image_arrow_model_slider_arrow;
      AppCompatImageView imageArrowModelSliderArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArrowModelSliderArrow == null) {
        break missingId;
      }

      id = R.id.img_ic_error2;
      ImageView imgIcError2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcError2 == null) {
        break missingId;
      }

      id = R.id.layout_product_rating_on_price;
      // Fetched as a plain View because it is wrapped by its own binding class below. Only its
      // presence is checked here.
      View layoutProductRatingOnPriceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductRatingOnPriceView == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so the nested bind never receives null. Any
      // exception it raises leaves this method directly and bypasses the missingId message.
      LayoutProductRatingSnippetBinding layoutProductRatingOnPrice =
          LayoutProductRatingSnippetBinding.bind(layoutProductRatingOnPriceView);

      id = R.id.linear_model_size_slider;
      LinearLayout linearModelSizeSlider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearModelSizeSlider == null) {
        break missingId;
      }

      id = R.id.linear_scroll_indicator;
      LinearLayout linearScrollIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearScrollIndicator == null) {
        break missingId;
      }

      id = R.id.overlay_sold_out;
      TextView overlaySoldOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlaySoldOut == null) {
        break missingId;
      }

      id = R.id.parent_toolbar;
      Toolbar parentToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (parentToolbar == null) {
        break missingId;
      }

      id = R.id.product_detail_drop_ship;
      ProductDetailNoDropShipItem productDetailDropShip =
          (ProductDetailNoDropShipItem) ViewBindings.findChildViewById(rootView, id);
      if (productDetailDropShip == null) {
        break missingId;
      }

      id = R.id.product_detail_out_of_stock;
      ProductDetailOutOfStock productDetailOutOfStock =
          (ProductDetailOutOfStock) ViewBindings.findChildViewById(rootView, id);
      if (productDetailOutOfStock == null) {
        break missingId;
      }

      id = R.id.product_detail_scroll_container;
      NestedScrollView productDetailScrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailScrollContainer == null) {
        break missingId;
      }

      id = R.id.product_details_action_bar;
      // Same pattern as the rating snippet: check that the view is present, then hand it to
      // ActionBarProductDetailDarkBinding.bind.
      View productDetailsActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsActionBarView == null) {
        break missingId;
      }
      ActionBarProductDetailDarkBinding productDetailsActionBar =
          ActionBarProductDetailDarkBinding.bind(productDetailsActionBarView);

      id = R.id.product_recommendation_container;
      FrameLayout productRecommendationContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationContainer == null) {
        break missingId;
      }

      id = R.id.product_recommendation_frame;
      FragmentContainerView productRecommendationFrame =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationFrame == null) {
        break missingId;
      }

      id = R.id.promo_prominence_custom_banner;
      PromoProminenceBanner promoProminenceCustomBanner =
          (PromoProminenceBanner) ViewBindings.findChildViewById(rootView, id);
      if (promoProminenceCustomBanner == null) {
        break missingId;
      }

      id = R.id.recycler_fit;
      RecyclerView recyclerFit = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFit == null) {
        break missingId;
      }

      id = R.id.recycler_model_size;
      RecyclerView recyclerModelSize = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerModelSize == null) {
        break missingId;
      }

      id = R.id.recycler_pickup_options;
      RecyclerView recyclerPickupOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPickupOptions == null) {
        break missingId;
      }

      id = R.id.recycler_product_color_pattern_dark_theme;
      RecyclerView recyclerProductColorPatternDarkTheme = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductColorPatternDarkTheme == null) {
        break missingId;
      }

      id = R.id.recycler_product_horizontal;
      RecyclerView recyclerProductHorizontal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductHorizontal == null) {
        break missingId;
      }

      id = R.id.recycler_size1;
      RecyclerView recyclerSize1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSize1 == null) {
        break missingId;
      }

      id = R.id.recycler_size2;
      RecyclerView recyclerSize2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSize2 == null) {
        break missingId;
      }

      id = R.id.scroll_images_indicator;
      ConstraintLayout scrollImagesIndicator = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollImagesIndicator == null) {
        break missingId;
      }

      // No cast is needed for a plain View field, so only the presence of this id matters.
      id = R.id.shourtcut_skip_image_carousel;
      View shourtcutSkipImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (shourtcutSkipImageCarousel == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor_view;
      View snackbarAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchorView == null) {
        break missingId;
      }

      id = R.id.spinner_quantity;
      AppCompatSpinner spinnerQuantity = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      id = R.id.spinner_quantity_sticky;
      AppCompatSpinner spinnerQuantitySticky = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantitySticky == null) {
        break missingId;
      }

      id = R.id.tab_layout_info_product;
      TabLayout tabLayoutInfoProduct = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutInfoProduct == null) {
        break missingId;
      }

      id = R.id.text_egift_card_pdp;
      TextView textEgiftCardPdp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEgiftCardPdp == null) {
        break missingId;
      }

      id = R.id.text_model_size;
      AppCompatTextView textModelSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textModelSize == null) {
        break missingId;
      }

      id = R.id.text_model_size_label;
      AppCompatTextView textModelSizeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textModelSizeLabel == null) {
        break missingId;
      }

      id = R.id.txt_error_fit_label2;
      TextView txtErrorFitLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtErrorFitLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_fit_label2;
      TextView txtFitLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFitLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_product_color_pattern_dark_theme;
      TextView txtProductColorPatternDarkTheme = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtProductColorPatternDarkTheme == null) {
        break missingId;
      }

      id = R.id.underline_tab_layout;
      View underlineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (underlineTabLayout == null) {
        break missingId;
      }

      // Last lookup. Getting past its null check means every required view in this method was
      // found.
      id = R.id.viewpager2_info_product;
      ViewPager2 viewpager2InfoProduct = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager2InfoProduct == null) {
        break missingId;
      }

      // The cast root appears twice, first as rootView and later as rootLayout. Arguments are
      // positional, and many neighbours share a type such as ConstraintLayout or RecyclerView, so
      // a swapped pair would still compile but bind the wrong views.
      return new FragmentProductDetailDarkBinding((ConstraintLayout) rootView,
          animationConfirmation, animationSpinner, btnAddToBag, btnAddToBagSticky, btnFavorite,
          btnFavourite, constraintProductDetail, containerAddToBag, containerAddToBagSticky,
          containerColorSelectionDarkTheme, containerEgiftCard, containerFitSelection,
          containerInseamError, containerInseamSelection, rootLayout, containerProductHeadline,
          containerQuantity, containerQuantitySticky, containerSizeError, containerSizeSelection,
          containerWrapper, detailsInfoSection, dropdownMessage, exclusiveEarlyAccess,
          gatedNotificationContainer, gatedPdpBanner, imageArrowModelSliderArrow, imgIcError2,
          layoutProductRatingOnPrice, linearModelSizeSlider, linearScrollIndicator,
          overlaySoldOut, parentToolbar, productDetailDropShip, productDetailOutOfStock,
          productDetailScrollContainer, productDetailsActionBar, productRecommendationContainer,
          productRecommendationFrame, promoProminenceCustomBanner, recyclerFit, recyclerModelSize,
          recyclerPickupOptions, recyclerProductColorPatternDarkTheme, recyclerProductHorizontal,
          recyclerSize1, recyclerSize2, scrollImagesIndicator, shourtcutSkipImageCarousel,
          snackbarAnchorView, spinnerQuantity, spinnerQuantitySticky, tabLayoutInfoProduct,
          textEgiftCardPdp, textModelSize, textModelSizeLabel, txtErrorFitLabel2, txtFitLabel2,
          txtProductColorPatternDarkTheme, underlineTabLayout, viewpager2InfoProduct);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/entry. For example, an absent snackbar_anchor_view gives a name
    // ending in id/snackbar_anchor_view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull result contract. Callers
    // that may face a layout variant lacking one of these views would need to catch this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
