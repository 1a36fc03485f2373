/*
 * Binds the views of the fragment_product_detail layout to typed final fields, so callers reach
 * each child view without repeated lookups. There are two ways in: the two inflate methods create
 * the view tree from the layout resource, or bind accepts a root that was already inflated; both
 * ways end in bind. bind looks up every required child by resource ID, wraps three included
 * sub-layouts in their own binding classes, and hands everything to the private constructor. If
 * any required view is absent, bind throws before an instance exists, so every field of a returned
 * binding refers to a found view. An instance holds only these view references and keeps no other
 * state.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valvirex.velmedex.common.prominence.PromoProminenceBanner;
import com.valvirex.velmedex.presentation.home.browse.pdps.view.ProductDetailNoDropShipItem;
import com.valvirex.velmedex.presentation.home.browse.pdps.view.ProductDetailOutOfStock;
import com.valvirex.velmedex.presentation.home.shared.view.MitaRoView;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot without knowing this
 * layout. The constructor is private, so the static bind method is the only way to create an
 * instance, and every field is final, set exactly once there. The binding holds references into a
 * live view hierarchy, so it stays valid only as long as that hierarchy is in use.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the supplied root to that class before passing it in, so any other root class fails at
   * that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are filled by bind in the order of the constructor's parameters. Each
   * one refers to the view that bind found under the matching resource ID.
   */
  @NonNull
  public final MitaRoView afterpayViewPdp;

  @NonNull
  public final ImageView amplienceImageview;

  @NonNull
  public final LottieAnimationView animationConfirmation;

  @NonNull
  public final LottieAnimationView animationSpinner;

  @NonNull
  public final MaterialButton btnAddToBag;

  @NonNull
  public final AppCompatImageView btnFavourite;

  @NonNull
  public final ComposeView buyBoxColorSwatches;

  @NonNull
  public final ComposeView buyBoxContainer;

  @NonNull
  public final ComposeView buyBoxDescription;

  @NonNull
  public final ComposeView buyBoxPickupOptions;

  @NonNull
  public final ComposeView buyBoxStickyBar;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final ComposeView composeBottomSheet;

  @NonNull
  public final ComposeView composeSizeSelector;

  @NonNull
  public final ConstraintLayout constraintProductDetail;

  @NonNull
  public final ConstraintLayout containerAddToBag;

  @NonNull
  public final LinearLayout containerAfterpay;

  @NonNull
  public final ConstraintLayout containerColorSelection;

  @NonNull
  public final LinearLayout containerEgiftCard;

  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final ConstraintLayout containerFitSelection;

  @NonNull
  public final ConstraintLayout containerInseamSelection;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by a child lookup. Changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final ConstraintLayout containerProductHeadline;

  @NonNull
  public final FrameLayout containerQuantity;

  /**
   * Holds a nested binding rather than a raw view. The container view found under its ID is
   * wrapped by that binding's own bind call, so inner views are reached through this object's
   * fields.
   */
  @NonNull
  public final LayoutContainerReviewsOptionBinding containerReviewsOption;

  @NonNull
  public final LinearLayout containerSeparatorDetails;

  @NonNull
  public final LinearLayout containerSizeGuide;

  @NonNull
  public final ConstraintLayout containerSizeSelection;

  @NonNull
  public final LinearLayout containerWrapper;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final FragmentContainerView exclusiveEarlyAccess;

  @NonNull
  public final TextView fitTabLabel;

  @NonNull
  public final FragmentContainerView gatedNotificationContainer;

  @NonNull
  public final LinearLayout gatedNotificationFrame;

  @NonNull
  public final ComposeView gatedPdpBanner;

  @NonNull
  public final LinearLayout groupReviews;

  @NonNull
  public final AppCompatImageView imageArrowModelSliderArrow;

  /**
   * Another nested binding, built in the same way: bind looks up the included root under its ID,
   * checks it for null, and then wraps it.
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
  public final LinearLayout obrezaContainer;

  @NonNull
  public final FragmentContainerView obrezaFrame;

  @NonNull
  public final ComposeView productBadge;

  @NonNull
  public final ProductDetailNoDropShipItem productDetailDropShip;

  @NonNull
  public final ProductDetailOutOfStock productDetailOutOfStock;

  @NonNull
  public final NestedScrollView productDetailScrollContainer;

  /**
   * Nested binding for the included action bar layout. The found view is wrapped before it is
   * stored here, so no raw View reference to it is kept in this class.
   */
  @NonNull
  public final ActionBarProductDetailBinding productDetailsActionBar;

  @NonNull
  public final FrameLayout productRecommendationContainer;

  @NonNull
  public final FragmentContainerView productRecommendationFrame;

  @NonNull
  public final PromoProminenceBanner promoProminenceCustomBanner;

  @NonNull
  public final RecyclerView recyclerFit;

  @NonNull
  public final RecyclerView recyclerModelSize;

  @NonNull
  public final RecyclerView recyclerPickupOptions;

  @NonNull
  public final RecyclerView recyclerProductColorPattern;

  @NonNull
  public final RecyclerView recyclerProductHorizontal;

  @NonNull
  public final RecyclerView recyclerSize1;

  @NonNull
  public final RecyclerView recyclerSize2;

  @NonNull
  public final ConstraintLayout scrollImagesIndicator;

  /**
   * The separator fields are typed as plain View because bind looks them up as View. Any view
   * class with the matching ID satisfies the lookup, and methods beyond those of View need a cast.
   */
  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final View separator8;

  @NonNull
  public final View separatorDetails;

  @NonNull
  public final View shourtcutSkipImageCarousel;

  /**
   * Typed as plain View, like the separators, so the layout may use any view class under this ID
   * without a change to this binding.
   */
  @NonNull
  public final View snackbarAnchorView;

  @NonNull
  public final AppCompatSpinner spinnerQuantity;

  @NonNull
  public final LinearLayout stickyHeaderContainer;

  @NonNull
  public final TextView textEgiftCardPdp;

  @NonNull
  public final AppCompatTextView textModelSize;

  @NonNull
  public final AppCompatTextView textModelSizeLabel;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtErrorFitLabel1;

  @NonNull
  public final TextView txtErrorFitLabel2;

  @NonNull
  public final TextView txtFitLabel1;

  @NonNull
  public final TextView txtFitLabel2;

  @NonNull
  public final TextView txtProductColorPattern;

  @NonNull
  public final TextView txtProductDiscount;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtSizeGuide;

  /**
   * The only constructor, called solely from the return statement in bind. Many parameters share a
   * type, for example the long runs of TextView and RecyclerView. If two arguments of the same
   * type swap places in that call, the code still compiles but assigns the views to the wrong
   * fields. The argument list in bind must therefore follow this parameter order exactly.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitaRoView afterpayViewPdp, @NonNull ImageView amplienceImageview,
      @NonNull LottieAnimationView animationConfirmation,
      @NonNull LottieAnimationView animationSpinner, @NonNull MaterialButton btnAddToBag,
      @NonNull AppCompatImageView btnFavourite, @NonNull ComposeView buyBoxColorSwatches,
      @NonNull ComposeView buyBoxContainer, @NonNull ComposeView buyBoxDescription,
      @NonNull ComposeView buyBoxPickupOptions, @NonNull ComposeView buyBoxStickyBar,
      @NonNull TextView colorLabel, @NonNull ComposeView composeBottomSheet,
      @NonNull ComposeView composeSizeSelector,
      @NonNull ConstraintLayout constraintProductDetail,
      @NonNull ConstraintLayout containerAddToBag, @NonNull LinearLayout containerAfterpay,
      @NonNull ConstraintLayout containerColorSelection,
      @NonNull LinearLayout containerEgiftCard, @NonNull ConstraintLayout containerError,
      @NonNull ConstraintLayout containerFitSelection,
      @NonNull ConstraintLayout containerInseamSelection,
      @NonNull ConstraintLayout containerMain,
      @NonNull ConstraintLayout containerProductHeadline,
      @NonNull FrameLayout containerQuantity,
      @NonNull LayoutContainerReviewsOptionBinding containerReviewsOption,
      @NonNull LinearLayout containerSeparatorDetails,
      @NonNull LinearLayout containerSizeGuide,
      @NonNull ConstraintLayout containerSizeSelection,
      @NonNull LinearLayout containerWrapper, @NonNull DropDownMessageView dropdownMessage,
      @NonNull FragmentContainerView exclusiveEarlyAccess, @NonNull TextView fitTabLabel,
      @NonNull FragmentContainerView gatedNotificationContainer,
      @NonNull LinearLayout gatedNotificationFrame, @NonNull ComposeView gatedPdpBanner,
      @NonNull LinearLayout groupReviews,
      @NonNull AppCompatImageView imageArrowModelSliderArrow,
      @NonNull LayoutProductRatingSnippetBinding layoutProductRatingOnPrice,
      @NonNull LinearLayout linearModelSizeSlider, @NonNull LinearLayout linearScrollIndicator,
      @NonNull TextView overlaySoldOut, @NonNull Toolbar parentToolbar,
      @NonNull LinearLayout obrezaContainer, @NonNull FragmentContainerView obrezaFrame,
      @NonNull ComposeView productBadge,
      @NonNull ProductDetailNoDropShipItem productDetailDropShip,
      @NonNull ProductDetailOutOfStock productDetailOutOfStock,
      @NonNull NestedScrollView productDetailScrollContainer,
      @NonNull ActionBarProductDetailBinding productDetailsActionBar,
      @NonNull FrameLayout productRecommendationContainer,
      @NonNull FragmentContainerView productRecommendationFrame,
      @NonNull PromoProminenceBanner promoProminenceCustomBanner,
      @NonNull RecyclerView recyclerFit, @NonNull RecyclerView recyclerModelSize,
      @NonNull RecyclerView recyclerPickupOptions,
      @NonNull RecyclerView recyclerProductColorPattern,
      @NonNull RecyclerView recyclerProductHorizontal, @NonNull RecyclerView recyclerSize1,
      @NonNull RecyclerView recyclerSize2,
      @NonNull ConstraintLayout scrollImagesIndicator, @NonNull View separator5,
      @NonNull View separator6, @NonNull View separator7, @NonNull View separator8,
      @NonNull View separatorDetails, @NonNull View shourtcutSkipImageCarousel,
      @NonNull View snackbarAnchorView, @NonNull AppCompatSpinner spinnerQuantity,
      @NonNull LinearLayout stickyHeaderContainer, @NonNull TextView textEgiftCardPdp,
      @NonNull AppCompatTextView textModelSize,
      @NonNull AppCompatTextView textModelSizeLabel, @NonNull TextView txtDetails,
      @NonNull TextView txtErrorFitLabel1, @NonNull TextView txtErrorFitLabel2,
      @NonNull TextView txtFitLabel1, @NonNull TextView txtFitLabel2,
      @NonNull TextView txtProductColorPattern, @NonNull TextView txtProductDiscount,
      @NonNull TextView txtProductPrice, @NonNull TextView txtSizeGuide) {
    // The assignments perform no null checks of their own. The androidx NonNull annotations guide
    // tools and are not enforced at runtime, so the non-null guarantee comes entirely from the
    // checks in bind.
    this.rootView = rootView;
    this.afterpayViewPdp = afterpayViewPdp;
    this.amplienceImageview = amplienceImageview;
    this.animationConfirmation = animationConfirmation;
    this.animationSpinner = animationSpinner;
    this.btnAddToBag = btnAddToBag;
    this.btnFavourite = btnFavourite;
    this.buyBoxColorSwatches = buyBoxColorSwatches;
    this.buyBoxContainer = buyBoxContainer;
    this.buyBoxDescription = buyBoxDescription;
    this.buyBoxPickupOptions = buyBoxPickupOptions;
    this.buyBoxStickyBar = buyBoxStickyBar;
    this.colorLabel = colorLabel;
    this.composeBottomSheet = composeBottomSheet;
    this.composeSizeSelector = composeSizeSelector;
    this.constraintProductDetail = constraintProductDetail;
    this.containerAddToBag = containerAddToBag;
    this.containerAfterpay = containerAfterpay;
    this.containerColorSelection = containerColorSelection;
    this.containerEgiftCard = containerEgiftCard;
    this.containerError = containerError;
    this.containerFitSelection = containerFitSelection;
    this.containerInseamSelection = containerInseamSelection;
    // Receives the same reference as rootView, because bind passes the cast root for both
    // parameters.
    this.containerMain = containerMain;
    this.containerProductHeadline = containerProductHeadline;
    this.containerQuantity = containerQuantity;
    this.containerReviewsOption = containerReviewsOption;
    this.containerSeparatorDetails = containerSeparatorDetails;
    this.containerSizeGuide = containerSizeGuide;
    this.containerSizeSelection = containerSizeSelection;
    this.containerWrapper = containerWrapper;
    this.dropdownMessage = dropdownMessage;
    this.exclusiveEarlyAccess = exclusiveEarlyAccess;
    this.fitTabLabel = fitTabLabel;
    this.gatedNotificationContainer = gatedNotificationContainer;
    this.gatedNotificationFrame = gatedNotificationFrame;
    this.gatedPdpBanner = gatedPdpBanner;
    this.groupReviews = groupReviews;
    this.imageArrowModelSliderArrow = imageArrowModelSliderArrow;
    this.layoutProductRatingOnPrice = layoutProductRatingOnPrice;
    this.linearModelSizeSlider = linearModelSizeSlider;
    this.linearScrollIndicator = linearScrollIndicator;
    this.overlaySoldOut = overlaySoldOut;
    this.parentToolbar = parentToolbar;
    this.obrezaContainer = obrezaContainer;
    this.obrezaFrame = obrezaFrame;
    this.productBadge = productBadge;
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
    this.recyclerProductColorPattern = recyclerProductColorPattern;
    this.recyclerProductHorizontal = recyclerProductHorizontal;
    this.recyclerSize1 = recyclerSize1;
    this.recyclerSize2 = recyclerSize2;
    this.scrollImagesIndicator = scrollImagesIndicator;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.separatorDetails = separatorDetails;
    this.shourtcutSkipImageCarousel = shourtcutSkipImageCarousel;
    this.snackbarAnchorView = snackbarAnchorView;
    this.spinnerQuantity = spinnerQuantity;
    this.stickyHeaderContainer = stickyHeaderContainer;
    this.textEgiftCardPdp = textEgiftCardPdp;
    this.textModelSize = textModelSize;
    this.textModelSizeLabel = textModelSizeLabel;
    this.txtDetails = txtDetails;
    this.txtErrorFitLabel1 = txtErrorFitLabel1;
    this.txtErrorFitLabel2 = txtErrorFitLabel2;
    this.txtFitLabel1 = txtFitLabel1;
    this.txtFitLabel2 = txtFitLabel2;
    this.txtProductColorPattern = txtProductColorPattern;
    this.txtProductDiscount = txtProductDiscount;
    this.txtProductPrice = txtProductPrice;
    // The last assignment. The fields are final, so after the constructor returns the binding
    // always points to the same views.
    this.txtSizeGuide = txtSizeGuide;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged on every call. It is the same object that was passed to
    // bind, not a copy.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent, LayoutInflater has no
   * parent from which to create layout parameters for the root. The caller must therefore supply
   * those if the root is later added to a container.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, attaches it to the parent, then binds the new root. When
   * attachToParent is true, parent must be non-null, because the attach step calls a method on it
   * directly and a null parent there throws a NullPointerException.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. With attach set to
    // true, LayoutInflater returns the parent instead of the new root, and bind would then be
    // given the wrong view. Passing the parent anyway lets the inflater create layout parameters
    // that suit it.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // Attaching is done here by hand instead, so the root returned by the inflater stays the view
    // that gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any root passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, whether it came from the inflate methods
   * above or from elsewhere. It either returns a fully populated binding or throws; it never
   * returns null.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it stays in scope after a break. At that point it
    // holds the ID of the lookup that failed, which the error message below reports.
    int id;
    // A labelled block: every break inside it jumps past the return to the error code that
    // follows. The only way to leave the block normally is the return statement at its end. Java
    // keeps labels and local variables in separate namespaces, which is why the String declared
    // after the block can reuse the name missingId.
    missingId: {
      // Each lookup first stores its ID in id and then searches for it. The lookups run in this
      // fixed order, and the first failure stops the method, so views found before it are simply
      // dropped. For example, if btn_add_to_bag is absent, id holds R.id.btn_add_to_bag when the
      // break runs, and no later ID is ever checked.
      id = R.id.afterpay_view_pdp;
      // findChildViewById is generic, and its result type comes from the variable it is assigned
      // to. A missing view yields null and takes the break path. A view that exists under this ID
      // but has an unrelated class instead fails the implicit cast with a ClassCastException, so
      // the missing-ID message is not produced for it.
      MitaRoView afterpayViewPdp = ViewBindings.findChildViewById(rootView, id);
      if (afterpayViewPdp == null) {
        break missingId;
      }

      id = R.id.amplience_imageview;
      ImageView amplienceImageview = ViewBindings.findChildViewById(rootView, id);
      if (amplienceImageview == null) {
        break missingId;
      }

      id = R.id.animation_confirmation;
      LottieAnimationView animationConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (animationConfirmation == null) {
        break missingId;
      }

      id = R.id.animation_spinner;
      LottieAnimationView animationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (animationSpinner == null) {
        break missingId;
      }

      id = R.id.btn_add_to_bag;
      MaterialButton btnAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBag == null) {
        break missingId;
      }

      id = R.id.btn_favourite;
      AppCompatImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.buy_box_color_swatches;
      ComposeView buyBoxColorSwatches = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxColorSwatches == null) {
        break missingId;
      }

      id = R.id.buy_box_container;
      ComposeView buyBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxContainer == null) {
        break missingId;
      }

      id = R.id.buy_box_description;
      ComposeView buyBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxDescription == null) {
        break missingId;
      }

      id = R.id.buy_box_pickup_options;
      ComposeView buyBoxPickupOptions = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxPickupOptions == null) {
        break missingId;
      }

      id = R.id.buy_box_sticky_bar;
      ComposeView buyBoxStickyBar = ViewBindings.findChildViewById(rootView, id);
      if (buyBoxStickyBar == null) {
        break missingId;
      }

      id = R.id.color_label;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.compose_bottom_sheet;
      ComposeView composeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (composeBottomSheet == null) {
        break missingId;
      }

      id = R.id.compose_size_selector;
      ComposeView composeSizeSelector = ViewBindings.findChildViewById(rootView, id);
      if (composeSizeSelector == null) {
        break missingId;
      }

      id = R.id.constraint_product_detail;
      ConstraintLayout constraintProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (constraintProductDetail == null) {
        break missingId;
      }

      id = R.id.container_add_to_bag;
      ConstraintLayout containerAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (containerAddToBag == null) {
        break missingId;
      }

      id = R.id.container_afterpay;
      LinearLayout containerAfterpay = ViewBindings.findChildViewById(rootView, id);
      if (containerAfterpay == null) {
        break missingId;
      }

      id = R.id.container_color_selection;
      ConstraintLayout containerColorSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerColorSelection == null) {
        break missingId;
      }

      id = R.id.container_egiftCard;
      LinearLayout containerEgiftCard = ViewBindings.findChildViewById(rootView, id);
      if (containerEgiftCard == null) {
        break missingId;
      }

      id = R.id.container_error;
      ConstraintLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.container_fit_selection;
      ConstraintLayout containerFitSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerFitSelection == null) {
        break missingId;
      }

      id = R.id.container_inseam_selection;
      ConstraintLayout containerInseamSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerInseamSelection == null) {
        break missingId;
      }

      // The root itself is used for this field instead of a lookup: findChildViewById searches
      // only the root's descendants, so it would not find the root. No ID is assigned here, so if
      // a later lookup fails, id still names that later view. A root that is not a
      // ConstraintLayout fails this cast with a ClassCastException.
      ConstraintLayout containerMain = (ConstraintLayout) rootView;

      id = R.id.container_product_headline;
      ConstraintLayout containerProductHeadline = ViewBindings.findChildViewById(rootView, id);
      if (containerProductHeadline == null) {
        break missingId;
      }

      id = R.id.container_quantity;
      FrameLayout containerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (containerQuantity == null) {
        break missingId;
      }

      // Included layouts are first looked up as plain View, so the null check takes place before
      // any wrapping.
      id = R.id.container_reviews_option;
      View containerReviewsOption = ViewBindings.findChildViewById(rootView, id);
      if (containerReviewsOption == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null. Whatever
      // that class checks inside the included layout happens within its own bind call.
      LayoutContainerReviewsOptionBinding binding_containerReviewsOption = LayoutContainerReviewsOptionBinding.bind(containerReviewsOption);

      id = R.id.container_separator_details;
      LinearLayout containerSeparatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerSeparatorDetails == null) {
        break missingId;
      }

      id = R.id.container_size_guide;
      LinearLayout containerSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (containerSizeGuide == null) {
        break missingId;
      }

      id = R.id.container_size_selection;
      ConstraintLayout containerSizeSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerSizeSelection == null) {
        break missingId;
      }

      id = R.id.container_wrapper;
      LinearLayout containerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (containerWrapper == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.exclusive_early_access;
      FragmentContainerView exclusiveEarlyAccess = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveEarlyAccess == null) {
        break missingId;
      }

      id = R.id.fit_tab_label;
      TextView fitTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitTabLabel == null) {
        break missingId;
      }

      id = R.id.gated_notification_container;
      FragmentContainerView gatedNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (gatedNotificationContainer == null) {
        break missingId;
      }

      id = R.id.gated_notification_frame;
      LinearLayout gatedNotificationFrame = ViewBindings.findChildViewById(rootView, id);
      if (gatedNotificationFrame == null) {
        break missingId;
      }

      id = R.id.gated_pdp_banner;
      ComposeView gatedPdpBanner = ViewBindings.findChildViewById(rootView, id);
      if (gatedPdpBanner == null) {
        break missingId;
      }

      id = R.id.group_reviews;
      LinearLayout groupReviews = ViewBindings.findChildViewById(rootView, id);
      if (groupReviews == null) {
        break missingId;
      }

      id = R.id.image_arrow_model_slider_arrow;
      AppCompatImageView imageArrowModelSliderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowModelSliderArrow == null) {
        break missingId;
      }

      // Looked up as plain View, like the other included layout, so a missing include takes the
      // same break path as any other view.
      id = R.id.layout_product_rating_on_price;
      View layoutProductRatingOnPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductRatingOnPrice == null) {
        break missingId;
      }
      // Wraps the found include. From here on, only the nested binding is passed on, not the raw
      // view.
      LayoutProductRatingSnippetBinding binding_layoutProductRatingOnPrice = LayoutProductRatingSnippetBinding.bind(layoutProductRatingOnPrice);

      id = R.id.linear_model_size_slider;
      LinearLayout linearModelSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (linearModelSizeSlider == null) {
        break missingId;
      }

      id = R.id.linear_scroll_indicator;
      LinearLayout linearScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearScrollIndicator == null) {
        break missingId;
      }

      id = R.id.overlay_sold_out;
      TextView overlaySoldOut = ViewBindings.findChildViewById(rootView, id);
      if (overlaySoldOut == null) {
        break missingId;
      }

      id = R.id.parent_toolbar;
      Toolbar parentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (parentToolbar == null) {
        break missingId;
      }

      id = R.id.obreza_container;
      LinearLayout obrezaContainer = ViewBindings.findChildViewById(rootView, id);
      if (obrezaContainer == null) {
        break missingId;
      }

      id = R.id.obreza_frame;
      FragmentContainerView obrezaFrame = ViewBindings.findChildViewById(rootView, id);
      if (obrezaFrame == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ComposeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.product_detail_drop_ship;
      ProductDetailNoDropShipItem productDetailDropShip = ViewBindings.findChildViewById(rootView, id);
      if (productDetailDropShip == null) {
        break missingId;
      }

      id = R.id.product_detail_out_of_stock;
      ProductDetailOutOfStock productDetailOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (productDetailOutOfStock == null) {
        break missingId;
      }

      id = R.id.product_detail_scroll_container;
      NestedScrollView productDetailScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailScrollContainer == null) {
        break missingId;
      }

      // This is the third and last included layout in bind, handled by the same lookup, null check
      // and wrap sequence.
      id = R.id.product_details_action_bar;
      View productDetailsActionBar = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsActionBar == null) {
        break missingId;
      }
      // Wraps the action bar include. The constructor receives this binding object, which matches
      // the field's declared type.
      ActionBarProductDetailBinding binding_productDetailsActionBar = ActionBarProductDetailBinding.bind(productDetailsActionBar);

      id = R.id.product_recommendation_container;
      FrameLayout productRecommendationContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationContainer == null) {
        break missingId;
      }

      id = R.id.product_recommendation_frame;
      FragmentContainerView productRecommendationFrame = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationFrame == null) {
        break missingId;
      }

      id = R.id.promo_prominence_custom_banner;
      PromoProminenceBanner promoProminenceCustomBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoProminenceCustomBanner == null) {
        break missingId;
      }

      id = R.id.recycler_fit;
      RecyclerView recyclerFit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFit == null) {
        break missingId;
      }

      id = R.id.recycler_model_size;
      RecyclerView recyclerModelSize = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModelSize == null) {
        break missingId;
      }

      id = R.id.recycler_pickup_options;
      RecyclerView recyclerPickupOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPickupOptions == null) {
        break missingId;
      }

      id = R.id.recycler_product_color_pattern;
      RecyclerView recyclerProductColorPattern = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductColorPattern == null) {
        break missingId;
      }

      id = R.id.recycler_product_horizontal;
      RecyclerView recyclerProductHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductHorizontal == null) {
        break missingId;
      }

      id = R.id.recycler_size1;
      RecyclerView recyclerSize1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSize1 == null) {
        break missingId;
      }

      id = R.id.recycler_size2;
      RecyclerView recyclerSize2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSize2 == null) {
        break missingId;
      }

      id = R.id.scroll_images_indicator;
      ConstraintLayout scrollImagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollImagesIndicator == null) {
        break missingId;
      }

      // Any view class with this ID passes, because the variable is typed as View. Only a missing
      // ID can fail this check.
      id = R.id.separator_5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator_6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.separator_7;
      View separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      id = R.id.separator_8;
      View separator8 = ViewBindings.findChildViewById(rootView, id);
      if (separator8 == null) {
        break missingId;
      }

      id = R.id.separator_details;
      View separatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (separatorDetails == null) {
        break missingId;
      }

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

      // Looked up as AppCompatSpinner, so a different view class under this ID fails the cast
      // instead of returning null.
      id = R.id.spinner_quantity;
      AppCompatSpinner spinnerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      id = R.id.sticky_header_container;
      LinearLayout stickyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.text_egift_card_pdp;
      TextView textEgiftCardPdp = ViewBindings.findChildViewById(rootView, id);
      if (textEgiftCardPdp == null) {
        break missingId;
      }

      id = R.id.text_model_size;
      AppCompatTextView textModelSize = ViewBindings.findChildViewById(rootView, id);
      if (textModelSize == null) {
        break missingId;
      }

      id = R.id.text_model_size_label;
      AppCompatTextView textModelSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textModelSizeLabel == null) {
        break missingId;
      }

      // The text views from here to the end are checked one by one in the same way. A missing view
      // stops the method at its own check, and the views after it are never searched.
      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_error_fit_label1;
      TextView txtErrorFitLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorFitLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_error_fit_label2;
      TextView txtErrorFitLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorFitLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_fit_label1;
      TextView txtFitLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFitLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_fit_label2;
      TextView txtFitLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFitLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_product_color_pattern;
      TextView txtProductColorPattern = ViewBindings.findChildViewById(rootView, id);
      if (txtProductColorPattern == null) {
        break missingId;
      }

      id = R.id.txt_product_discount;
      TextView txtProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDiscount == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means every check above passed.
      id = R.id.txt_size_guide;
      TextView txtSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeGuide == null) {
        break missingId;
      }

      // Builds the binding from all the locals, passing the cast root twice: once as rootView and
      // once as containerMain. The three nested bindings are passed in place of their raw views.
      // The order of the arguments must match the constructor's parameter order, as explained at
      // the constructor.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, afterpayViewPdp,
          amplienceImageview, animationConfirmation, animationSpinner, btnAddToBag, btnFavourite,
          buyBoxColorSwatches, buyBoxContainer, buyBoxDescription, buyBoxPickupOptions,
          buyBoxStickyBar, colorLabel, composeBottomSheet, composeSizeSelector,
          constraintProductDetail, containerAddToBag, containerAfterpay, containerColorSelection,
          containerEgiftCard, containerError, containerFitSelection, containerInseamSelection,
          containerMain, containerProductHeadline, containerQuantity, binding_containerReviewsOption,
          containerSeparatorDetails, containerSizeGuide, containerSizeSelection, containerWrapper,
          dropdownMessage, exclusiveEarlyAccess, fitTabLabel, gatedNotificationContainer,
          gatedNotificationFrame, gatedPdpBanner, groupReviews, imageArrowModelSliderArrow,
          binding_layoutProductRatingOnPrice, linearModelSizeSlider, linearScrollIndicator,
          overlaySoldOut, parentToolbar, obrezaContainer, obrezaFrame, productBadge,
          productDetailDropShip, productDetailOutOfStock, productDetailScrollContainer,
          binding_productDetailsActionBar, productRecommendationContainer, productRecommendationFrame,
          promoProminenceCustomBanner, recyclerFit, recyclerModelSize, recyclerPickupOptions,
          recyclerProductColorPattern, recyclerProductHorizontal, recyclerSize1, recyclerSize2,
          scrollImagesIndicator, separator5, separator6, separator7, separator8, separatorDetails,
          shourtcutSkipImageCarousel, snackbarAnchorView, spinnerQuantity, stickyHeaderContainer,
          textEgiftCardPdp, textModelSize, textModelSizeLabel, txtDetails, txtErrorFitLabel1,
          txtErrorFitLabel2, txtFitLabel1, txtFitLabel2, txtProductColorPattern, txtProductDiscount,
          txtProductPrice, txtSizeGuide);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, so the message names the view that the layout lacks instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports the missing view by throwing a NullPointerException rather than returning null.
    // A caller therefore never receives a partially filled binding, and the exception message says
    // which ID was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
