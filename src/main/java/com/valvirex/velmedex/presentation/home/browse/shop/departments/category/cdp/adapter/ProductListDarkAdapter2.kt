/*
 * Feeds a paged RecyclerView with four kinds of rows built from ProductUiModel subtypes: category
 * headings, product cards and two sizes of marketing image banners. getItemViewType maps each
 * model class to a view type, onCreateViewHolder inflates the matching holder and onBindViewHolder
 * casts and binds it, so these three mappings must stay in step. Each holder keeps only a weak
 * reference to the adapter and reads the adapter's callbacks and shared state at bind time, such
 * as flagToggled, isPeekSlided and overrideColor. Product cards take their images, price, title,
 * swatches and marketing tag from the selected color, and they replace tag labels through
 * audience-based overrides. setProductIds keeps favorites in sync through a load-state listener,
 * which onDetachedFromRecyclerView removes.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import home.shell.AccessibilityDescriber
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valvirex.velmedex.databinding.RowCategoryProductDarkBinding
import com.valvirex.velmedex.databinding.RowDarkAmsBinding
import com.valvirex.velmedex.databinding.RowDarkAmsFullBinding
import com.valvirex.velmedex.databinding.RowProductDarkBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.domain.home.browse.search.model.MarketingFlagDetailSubType
import com.valvirex.velmedex.domain.home.browse.search.model.fileNameFromPath
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AudienceType
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.OfferWalletBrand
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel.ProductAmsFullUiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel.ProductAmsSingleUiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel.ProductCategoryUiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel.ProductItemUiModel
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import dialogs.ThemedAlertDialogBuilder
import app.ui.extensions.isHexColor
import app.ui.extensions.loadImage
import extensions.setPaddingDp
import app.browse.mapping.PriceRangeFormatter
import pricing.toFormattedPrice
import pricing.toSpannablePrice
import swatches.ColorSwatchItem
import utils.defaultLocale
import utils.gone
import utils.invisible
import utils.orDefault
import utils.setSafeOnClickListener
import utils.visible
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The constructor lambdas are exposed as public properties further down, so the nested holders can
 * call them through their weak adapter reference. isPeekSlided is a var because the first product
 * pager to load its images sets it to true, and that stops the swipe hint on every later card.
 */
class ProductListDarkAdapter(
    val isSearch: Boolean,
    var isPeekSlided: Boolean,
    private var productItemListener: ProductClickListener?,
    onProductClick: (
        productItem: ProductItemUiModel,
        colorSelectedIndex: Int,
        image: ImagesModel,
        imageUrls: List<String>,
        productIndex: Int
    ) -> Unit,
    onFavoriteClick: ((itemModel: ProductItemUiModel, showBanner: Boolean) -> Unit)?,
    onShareClick: (productItem: ProductItemUiModel) -> Unit,
    onISMClick: (productUiModel: ProductUiModel) -> Unit,
    onPeekSlided: () -> Unit,
    private val amsMarketingFlagOverride: List<MarketingFlagOverride>?,
    private val wallet: Wallet?,
    onSingleCategoryBannerViewed: (product: ProductUiModel) -> Unit,
    private val onFirstTimeBind: () -> Unit,
    onColorSwatchesTapped: (skuCode: String) -> Unit,
    onColorSwatchesArrowTapped: (skuCode: String) -> Unit,
    plpColorSwatchesVariant: String?,
    showProductBadge: Boolean,
    private val marketingFlagsOverride: List<AmsFlagOverride>
) : PagingDataAdapter<ProductUiModel, RecyclerView.ViewHolder>(ProductDiffCallback()) {

    /**
     * The which values match the row order of the long-press menu built in onLongPress: favorite
     * at index 0 and share at index 1. If either side is reordered, taps go to the wrong action.
     */
    enum class ProductMenuAction(val which: Int) {
        FAVORITE(0),
        SHARE(1)
    }

    /**
     * One row of the long-press menu, holding its label and the drawable shown beside it.
     */
    data class DialogMenuItem(val text: String, @DrawableRes val icon: Int) {
        /**
         * Returning only the label means ArrayAdapter's default text rendering shows the plain
         * label.
         */
        override fun toString(): String {
            return text
        }
    }

    companion object {

        /**
         * Distinct view type ids. getItemViewType returns TYPE_PRODUCT for anything it does not
         * match, including null placeholders.
         */
        private const val TYPE_CATEGORY = 100
        private const val TYPE_PRODUCT = 200
        private const val TYPE_AMS_SINGLE_IMAGE = 300
        private const val TYPE_AMS_FULL_IMAGE = 400
    }

    /**
     * Tells the paging diff which rows are the same entry and whether a row needs to be rebound.
     */
    private class ProductDiffCallback : DiffUtil.ItemCallback<ProductUiModel>() {
        override fun areItemsTheSame(
            oldItem: ProductUiModel,
            newItem: ProductUiModel
        ): Boolean {
            // Identity uses a key per subtype: product id, category description or banner itemId.
            // Items of different subtypes are never the same row, so a type change at one position
            // counts as a remove plus an insert.
            return if (oldItem is ProductItemUiModel && newItem is ProductItemUiModel) {
                oldItem.id == newItem.id
            } else if (oldItem is ProductCategoryUiModel && newItem is ProductCategoryUiModel) {
                oldItem.description == newItem.description
            } else if (oldItem is ProductAmsSingleUiModel && newItem is ProductAmsSingleUiModel) {
                oldItem.itemId == newItem.itemId
            } else if (oldItem is ProductAmsFullUiModel && newItem is ProductAmsFullUiModel) {
                oldItem.itemId == newItem.itemId
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: ProductUiModel,
            newItem: ProductUiModel
        ): Boolean {
            // Products are rebound only when one of the compared text, price or image fields
            // changes. isFavorite is not compared. Favorite changes in this adapter mutate the
            // item in place and call notifyItemChanged directly.
            return if (oldItem is ProductItemUiModel && newItem is ProductItemUiModel) {
                oldItem.name == newItem.name &&
                    oldItem.priceRange == newItem.priceRange &&
                    oldItem.description == newItem.description &&
                    oldItem.priceRange == newItem.priceRange &&
                    oldItem.imageUrl == newItem.imageUrl
            } else if (oldItem is ProductCategoryUiModel && newItem is ProductCategoryUiModel) {
                // Category and banner rows with the same identity always count as unchanged, so
                // the diff never rebinds them for content.
                true
            } else if (oldItem is ProductAmsSingleUiModel && newItem is ProductAmsSingleUiModel) {
                true
            } else if (oldItem is ProductAmsFullUiModel && newItem is ProductAmsFullUiModel) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Heading row that shows only the category description.
     */
    private class CategoryViewHolder(private val binding: RowCategoryProductDarkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(categorySection: ProductCategoryUiModel) {
            binding.description.text = categorySection.description
        }
    }

    /**
     * Banner row for ProductAmsSingleUiModel. AmsFullViewHolder repeats the same steps for
     * ProductAmsFullUiModel.
     */
    class AmsSingleViewHolder(
        private val binding: RowDarkAmsBinding,
        productListDarkAdapter: ProductListDarkAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A weak reference, so the holder does not keep the adapter alive. bind does nothing once
         * the adapter has been collected.
         */
        private val adapterRef = WeakReference(productListDarkAdapter)
        private val shimmerColor = R.color.shimmer_color

        fun bind(amsSection: ProductAmsSingleUiModel) {
            val i = adapterRef.get() ?: return
            val string = amsSection.imageUrl
            binding.mainImage.loadImage(
                string,
                shimmerColor,
                shimmerColor
            )
            binding.mainImage.contentDescription = amsSection.accessibilityAltText
            // Reports the banner as viewed on every bind, so the report repeats whenever the row
            // is rebound or scrolled back in.
            i.singleCategoryBannerListener.invoke(amsSection)

            // A tap passes the banner model to the adapter's ismClickListener.
            binding.mainImage.setSafeOnClickListener {
                i.ismClickListener.invoke(amsSection)
            }
        }
    }

    /**
     * Same flow as AmsSingleViewHolder, for the full-width banner layout. This includes the view
     * report on every bind.
     */
    class AmsFullViewHolder(
        private val binding: RowDarkAmsFullBinding,
        productListDarkAdapter: ProductListDarkAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        private val adapterRef = WeakReference(productListDarkAdapter)
        private val shimmerColor = R.color.shimmer_color

        fun bind(amsSection: ProductAmsFullUiModel) {
            val i = adapterRef.get() ?: return
            val string = amsSection.imageUrl
            binding.mainImage.loadImage(
                string,
                shimmerColor,
                shimmerColor
            )
            binding.mainImage.contentDescription = amsSection.accessibilityAltText
            i.singleCategoryBannerListener.invoke(amsSection)

            binding.mainImage.setSafeOnClickListener {
                i.ismClickListener.invoke(amsSection)
            }
        }
    }

    /**
     * Product card holder. It is handed as this to ColorSwatchHelper and ImageAdapter, and its
     * overrides are onColorSelected, onImageClick, onLongPress and onColorViewed. The state fields
     * below belong to whichever product was bound last, and bind resets or overwrites them.
     */
    class ProductViewHolder(
        private val binding: RowProductDarkBinding,
        listener: ProductClickListener?,
        private val marketingFlagsOverride: List<AmsFlagOverride>,
        productListDarkAdapter: ProductListDarkAdapter
    ) : RecyclerView.ViewHolder(binding.root),
        ColorSwatchListener, ProductCardActions, ProductCardEvents {

        /**
         * Set by bind. The click handlers read it, so they depend on bind having run first.
         */
        private lateinit var product: ProductItemUiModel
        /**
         * True once a color view has been reported for the current product. See onColorViewed.
         */
        private var colorSelectionReported = false
        /**
         * Index into product.colors of the color being shown. bindColor writes it; the badge, tag
         * and image-click lookups read it through getOrNull or after a size check.
         */
        private var selectedColorIndex = 0
        /**
         * Position passed to productClickListener. onImageClick sets it to the product's 1-based
         * place among loaded products, and notifyImageSelected reuses the last value, which starts
         * at 0.
         */
        private var imagePosition = 0
        /**
         * Flag label shown in the tag, without any badge. bindMarketingFlagOverride matches it
         * against originalFlag.
         */
        private var marketingFlag: String? = null
        /**
         * The badge text alone when a badge is shown, otherwise null. bindMarketingFlagOverride
         * puts it in front of the override label.
         */
        private var marketingFlagText: String? = null
        /**
         * Captured once at construction, so clearListeners on the adapter does not reach holders
         * that already exist.
         */
        private val swatchListener = listener
        private val adapterRef = WeakReference(productListDarkAdapter)
        /**
         * Lazy, so the helper is built on first use inside bind or a callback rather than while
         * the holder is being constructed.
         */
        private val colorSwatchHelper by lazy {
            ColorSwatchHelper(
                this
            )
        }
        /**
         * Owns the image list of vpMainImage. submitImages replaces that list, and bind installs
         * the loaded-images listener on it.
         */
        private val imagePagerHelper by lazy {
            ImageAdapter(
                binding.vpMainImage, this,
                this
            )
        }
        /**
         * Text color from the inflated layout, read before any override color is applied.
         * Non-override tags on recycled views are reset to it.
         */
        private val defaultTextColor = binding.txtMarketingTag.currentTextColor

        /**
         * Favorite toggle. It flips the flag on the model itself, reports the change, then rebinds
         * this row so the icon and accessibility text follow.
         */
        init {
            binding.favoriteButton.setSafeOnClickListener {
                product.isFavorite = !product.isFavorite
                // showBanner is true only on the first toggle of an out-of-stock product, because
                // outOfStockBannerShowed is stored on the model.
                if (product.outOfStock && !product.outOfStockBannerShowed) {
                    product.outOfStockBannerShowed = true
                    adapterRef.get()?.favoriteClickListener?.invoke(product, true)
                } else {
                    adapterRef.get()?.favoriteClickListener?.invoke(product, false)
                }
                // bindingAdapterPosition is read at tap time, so it points at the row's current
                // position.
                adapterRef.get()?.notifyItemChanged(bindingAdapterPosition)
            }
        }

        /**
         * Handles a long-press menu choice. which is the index of the tapped row and is compared
         * against the ProductMenuAction values.
         */
        private fun onFavoriteMenuClick(adapter: ProductListDarkAdapter, di: DialogInterface, which: Int) {
            if (which == ProductMenuAction.FAVORITE.which) {
                product.isFavorite = !product.isFavorite
                adapter.notifyItemChanged(bindingAdapterPosition)
                // The early return means each tap reports exactly once: true on the first toggle
                // of an out-of-stock product, false otherwise.
                if (product.outOfStock && !product.outOfStockBannerShowed) {
                    product.outOfStockBannerShowed = true
                    adapter.favoriteClickListener?.invoke(product, true)
                    return
                }
                adapter.favoriteClickListener?.invoke(product, false)
            } else if (which == ProductMenuAction.SHARE.which) {
                adapter.shareClickListener.invoke(product)
            }
        }

        /**
         * Rebinds the whole card. Products with colors get the pager, swatches, tag, override and
         * layout. Products without colors get a single image from product.imageUrl and no
         * swatches.
         */
        fun bind(product: ProductItemUiModel) {
            // Nothing is bound if the adapter has been collected.
            val i = adapterRef.get() ?: return
            // A new product id, or the first bind, allows one more color-view report. Rebinding
            // the same product keeps the earlier report.
            if (!this::product.isInitialized || this.product.id != product.id) {
                colorSelectionReported = false
            }

            // Inside apply, unqualified names such as isSearch, flagToggled, textFormatter and
            // colorSwatchesVariant resolve to the adapter.
            i.apply {
                // The label targets the holder's field, because product on its own names the
                // parameter.
                this@ProductViewHolder.product = product
                val context = itemView.context
                // Cleared so that bindMarketingFlagOverride does not prepend a badge left over
                // from the previously bound product.
                marketingFlagText = null
                if (product.colors.isNotEmpty()) {
                    val isTruncatedSwatch =
                        colorSwatchesVariant == "plp_br_color_swatches_truncatedswatch"
                    // Keeps one image page on each side of the current one built ahead of a swipe.
                    binding.vpMainImage.offscreenPageLimit = 1
                    // Plays the swipe hint on the image pager the first time images are shown
                    imagePagerHelper.setOnImagesLoadedListener {
                        // isPeekSlided lives on the adapter, so once any card plays the hint, no
                        // other card plays it while the flag stays true.
                        if (!isPeekSlided) {
                            isPeekSlided = true
                            // The hint swings a quarter of the pager width. For example, a 400 px
                            // wide pager gives 100 px.
                            animateSwipeHint(binding.vpMainImage, binding.vpMainImage.width / 4)
                            peekSlidedListener.invoke()
                        }
                    }

                    // If no color is marked selected, the first color is bound.
                    val indexAux = product.colors.indexOfFirst { it.isSelected }.coerceAtLeast(0)
                    bindColor(product.colors[indexAux], indexAux)

                    // Sold-out overlay and label. The carousels are hidden here, and again after
                    // the variant branch below, because that branch can show one.
                    if (product.outOfStock) {
                        binding.overlaySoldOut.visible()
                        binding.txtSoldOut.visible()
                        binding.colorsSwatchesCarousel.gone()
                        binding.colorsSwatchesCarouselTruncated.gone()
                    } else {
                        binding.overlaySoldOut.gone()
                        binding.txtSoldOut.gone()
                    }

                    // Accessibility text for the whole card, built from the name, both prices, the
                    // description and the review data.
                    binding.root.contentDescription = textFormatter.buildDescription(
                        product.name,
                        product.priceRange.regular?.value,
                        product.priceRange.current.value,
                        product.description,
                        product.reviewScore,
                        product.reviewCount,
                        context
                    )
                    // A badge needs both the adapter switch showProductBadge and a badge on the
                    // selected color.
                    val hasBadge = showProductBadge && hasBadge()
                    val builder = StringBuilder()
                    var marketingFlagTextView: String?
                    var hideMarketingTag = false
                    // In search, the starting label is empty. When both the current and regular
                    // prices are ranges, for example "$20 - $40", the tag is forced hidden at the
                    // end of bind.
                    if (isSearch) {
                        binding.price.maxLines = 2
                        if (product.priceRange.current.value.contains(" - ") &&
                            product.priceRange.regular?.value?.contains(" - ").orDefault(false)
                        ) {
                            binding.txtMarketingTag.gone()
                            hideMarketingTag = true
                        }
                        marketingFlagTextView = ""
                    } else {
                        // Outside search, the starting label is the description with its first
                        // letter in title case. For example, "new arrivals" becomes "New
                        // arrivals".
                        marketingFlagTextView = product.description
                            ?.replaceFirstChar {
                                if (it.isLowerCase()) {
                                    it.titlecase(defaultLocale())
                                } else {
                                    it.toString()
                                }
                            }
                    }

                    // This replaces the price text that bindColor wrote above with the
                    // product-wide price range.
                    binding.price.text =
                        product.priceRange.toSpannablePrice(
                            context,
                            isSearch
                        )

                    binding.favoriteButton.setImageResource(
                        if (product.isFavorite) {
                            R.drawable.ic_favorite_selected
                        } else {
                            R.drawable.ic_favorite_unselected
                        }
                    )

                    // Spoken state of the favorite button, kept in step with the icon.
                    binding.favoriteButton.contentDescription = getFavoriteDescription(product.isFavorite)

                    // Each variant shows one carousel and hides the other. A value matching
                    // neither branch leaves the swatch views as they were.
                    when (colorSwatchesVariant) {
                        "plp_br_color_swatches_control" -> {
                            binding.colorsSwatchesCarouselTruncated.gone()
                            binding.textViewColorSwatchesTotal.gone()
                            binding.colorsSwatchesCarousel.visible()

                            // The carousel gets one item per color, with each item's selection
                            // taken from ColorModel.isSelected.
                            binding.colorsSwatchesCarousel.colors =
                                product.colors.map { color ->
                                    ColorSwatchItem(
                                        color.swatchImageUrl,
                                        color.isSelected,
                                        color.shortDescription
                                    )
                                }
                            // Picking a swatch rebinds the images, price, title and tag for that
                            // color, and may report a color view.
                            binding.colorsSwatchesCarousel.onColorSelectedListener = { position, _ ->
                                bindColor(product.colors[position], position)
                                onColorViewed(position)
                            }
                            // An arrow tap reports only the product id.
                            binding.colorsSwatchesCarousel.onAnyArrowClickListener = {
                                colorArrowTapListener.invoke(product.id)
                            }
                        }
                        "plp_br_color_swatches_truncatedswatch" -> {
                            // Extra colors are counted in a label. With 8 colors it shows "+3"
                            // when flagToggled and "+5" otherwise. It is hidden at 5 or fewer
                            // colors when toggled, and at 3 or fewer when not.
                            val swatchesNumber = product.colors.size
                            binding.colorsSwatchesCarousel.gone()
                            binding.colorsSwatchesCarouselTruncated.visible()
                            if (flagToggled) {
                                if (swatchesNumber <= 5) {
                                    binding.textViewColorSwatchesTotal.gone()
                                } else {
                                    binding.textViewColorSwatchesTotal.visible()
                                    binding.textViewColorSwatchesTotal.text =
                                        "+${swatchesNumber - 5}"
                                }
                            } else {
                                if (swatchesNumber <= 3) {
                                    binding.textViewColorSwatchesTotal.gone()
                                } else {
                                    binding.textViewColorSwatchesTotal.visible()
                                    binding.textViewColorSwatchesTotal.text =
                                        "+${swatchesNumber - 3}"
                                }
                            }
                            binding.colorsSwatchesCarouselTruncated.colors =
                                product.colors.map { color ->
                                    ColorSwatchItem(
                                        color.swatchImageUrl,
                                        color.isSelected,
                                        color.shortDescription
                                    )
                                }
                            // Unlike the control carousel, a pick here also reports the product id
                            // to colorTapListener.
                            binding.colorsSwatchesCarouselTruncated.onColorSelectedListener = { position, _ ->
                                bindColor(product.colors[position], position)
                                colorTapListener.invoke(product.id)
                                onColorViewed(position)
                            }
                        }
                    }

                    // Repeated after the variant branch because that branch makes a carousel
                    // visible.
                    if (product.outOfStock) {
                        binding.colorsSwatchesCarousel.gone()
                        binding.colorsSwatchesCarouselTruncated.gone()
                    }

                    // Tapping the "+N" count opens the product with its first color.
                    binding.textViewColorSwatchesTotal.setSafeOnClickListener {
                        notifyImageSelected(0)
                    }

                    // Tag text precedence: a non-empty description wins. Otherwise the selected
                    // color's first ccLevel flag content is used, else its first marketing flag.
                    // If that is still empty, its first marketingFlagsFromColors entry is used,
                    // else its first detail name, else an empty label.
                    if (!product.description.isNullOrEmpty()) {
                        product.description?.let {
                            marketingFlagTextView = it
                        }
                    } else if (product.colors.size > selectedColorIndex) {
                        if (product.colors[selectedColorIndex].ccLevelMarketingFlags.isNotEmpty()) {
                            product.colors[selectedColorIndex].ccLevelMarketingFlags.firstOrNull()?.let {
                                marketingFlagTextView = it.content
                            }
                        } else {
                            product.colors[selectedColorIndex].marketingFlags.firstOrNull()?.let {
                                marketingFlagTextView = it
                            }
                        }
                        if (marketingFlagTextView.isNullOrEmpty()) {
                            val flagFromColors =
                                product.colors[selectedColorIndex]?.marketingFlagsFromColors?.firstOrNull()
                            val detailName =
                                product.colors[selectedColorIndex]?.ccMarketingFlagsDetails?.firstOrNull()?.name
                            marketingFlagTextView = detailName ?: ""
                            if (flagFromColors != null) {
                                marketingFlagTextView = flagFromColors
                            }
                        }
                    }

                    // An applicable override swaps the label and, when its color is a valid hex
                    // string, colors the tag. Without an override, the layout's default color is
                    // restored so a recycled view loses any earlier override color.
                    if (hasOverrideFor(marketingFlagTextView)) {
                        marketingFlagTextView = resolveOverrideLabel(marketingFlagTextView)
                        // resolveOverrideLabel has just stored the matched override's color on the
                        // adapter, and this reads it back.
                        val color = currentOverrideColor()
                        if (color != null && color.isHexColor()) {
                            binding.txtMarketingTag.setTextColor(Color.parseColor(color))
                        }
                    } else {
                        binding.txtMarketingTag.setTextColor(defaultTextColor)
                    }
                    // With a badge, the tag reads badge then flag, for example "Sale • New
                    // arrivals", or just "Sale" when there is no flag. marketingFlagText keeps
                    // only the badge part, for bindMarketingFlagOverride.
                    if (hasBadge) {
                        val badgeText = getBadgeText()
                        builder.append(badgeText)
                        marketingFlag = marketingFlagTextView
                        marketingFlagText = builder.toString()
                        if (marketingFlagTextView.isNullOrEmpty().not()) {
                            builder.append(" • ")
                            builder.append(marketingFlagTextView)
                            binding.txtMarketingTag.text = builder
                        } else {
                            binding.txtMarketingTag.text = builder
                        }
                    } else {
                        binding.txtMarketingTag.text = marketingFlagTextView
                        marketingFlag = marketingFlagTextView
                    }
                    // The tag is shown only when it is not forced hidden and there is flag or
                    // badge text.
                    if (!hideMarketingTag && (marketingFlagTextView.isNullOrEmpty().not() || builder.isNotEmpty())) {
                        binding.txtMarketingTag.visibility = View.VISIBLE
                    } else {
                        binding.txtMarketingTag.visibility = View.GONE
                    }
                    // Cloning copies the container's current constraints, so only the links
                    // changed below differ. Both branches set every changed link, padding and grid
                    // flag, so a recycled card does not keep the other layout.
                    val constraintSet = ConstraintSet()
                    // Toggled layout: price at the top right beside the title, swatches under the
                    // title, 8 dp bottom padding and 40 dp title end padding.
                    if (flagToggled) {
                        constraintSet.clone(binding.containerProductInformation)
                        constraintSet.connect(
                            binding.title.id,
                            ConstraintSet.END,
                            binding.price.id,
                            ConstraintSet.START
                        )
                        binding.title.gravity = Gravity.START
                        constraintSet.clear(binding.price.id, ConstraintSet.START)
                        constraintSet.connect(
                            binding.price.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.connect(
                            binding.price.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        if (isTruncatedSwatch.not()) {
                            constraintSet.connect(
                                binding.colorsSwatchesCarousel.id,
                                ConstraintSet.TOP,
                                binding.title.id,
                                ConstraintSet.BOTTOM
                            )
                        } else {
                            constraintSet.connect(
                                binding.colorsSwatchesCarouselTruncated.id,
                                ConstraintSet.TOP,
                                binding.title.id,
                                ConstraintSet.BOTTOM
                            )
                        }
                        constraintSet.applyTo(binding.containerProductInformation)
                        binding.containerProductInformation.setPaddingDp(
                            bottom = 8
                        )
                        binding.title.setPaddingDp(
                            end = 40
                        )
                        if (isTruncatedSwatch.not()) {
                            binding.colorsSwatchesCarousel.isSingleGridEnabled = flagToggled
                        } else {
                            binding.colorsSwatchesCarouselTruncated.isSingleGridEnabled =
                                flagToggled
                        }
                    } else {
                        // Default layout: price under the title from the start edge, swatches
                        // under the price, no bottom padding and 16 dp title end padding.
                        constraintSet.clone(binding.containerProductInformation)
                        constraintSet.clear(binding.title.id, ConstraintSet.END)
                        constraintSet.clear(binding.price.id, ConstraintSet.END)
                        constraintSet.connect(
                            binding.price.id,
                            ConstraintSet.TOP,
                            binding.title.id,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.connect(
                            binding.price.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        if (isTruncatedSwatch.not()) {
                            constraintSet.connect(
                                binding.colorsSwatchesCarousel.id,
                                ConstraintSet.TOP,
                                binding.price.id,
                                ConstraintSet.BOTTOM
                            )
                        } else {
                            constraintSet.connect(
                                binding.colorsSwatchesCarouselTruncated.id,
                                ConstraintSet.TOP,
                                binding.price.id,
                                ConstraintSet.BOTTOM
                            )
                        }
                        constraintSet.applyTo(binding.containerProductInformation)
                        binding.containerProductInformation.setPaddingDp(
                            bottom = 0
                        )
                        binding.title.setPaddingDp(
                            end = 16
                        )
                        if (isTruncatedSwatch.not()) {
                            binding.colorsSwatchesCarousel.isSingleGridEnabled = flagToggled
                        } else {
                            binding.colorsSwatchesCarouselTruncated.isSingleGridEnabled =
                                flagToggled
                        }
                    }
                    // Runs last, so a matching AMS flag override replaces the tag text built
                    // above.
                    bindMarketingFlagOverride()
                } else {
                    // No colors: the swatches are hidden and the pager shows one image with an
                    // empty path. An empty loaded listener replaces any swipe hint listener left
                    // by a product bound earlier.
                    binding.colorsSwatchesCarousel.gone()
                    binding.colorsSwatchesCarouselTruncated.gone()
                    imagePagerHelper.submitImages(listOf(ImagesModel("", product.imageUrl.orEmpty())))
                    imagePagerHelper.setOnImagesLoadedListener {}
                }
            }
        }

        /**
         * Opens the product detail for the color at position, using that color's first product
         * image and the matching picture id list.
         */
        private fun notifyImageSelected(position: Int) {
            val i = adapterRef.get() ?: return
            val imageModel = product.colors[position].productImageUrl.first()
            val filenameToFind = fileNameFromPath(imageModel.path)
            // Picks the first list in pictureIds that holds the file name as an entry. An empty
            // list is passed when no list does.
            val urls = product.colors.getOrNull(position)?.pictureIds?.firstOrNull {
                it.contains(filenameToFind)
            } ?: emptyList()

            // imagePosition is whatever onImageClick last set on this holder, or 0 if no image has
            // been tapped.
            i.productClickListener(product, position, imageModel, urls, imagePosition)
        }

        /**
         * Badge label for the selected color. In search it is the name of the first detail whose
         * subType is BADGE; elsewhere it is the content of the first badge. It is "" when there is
         * none or the adapter is gone.
         */
        private fun getBadgeText(): String {
            val i = adapterRef.get() ?: return ""
            return if (i.isSearch) {
                product.colors.getOrNull(selectedColorIndex)?.ccMarketingFlagsDetails
                    ?.firstOrNull { ccMarketingFlagDetail ->
                        ccMarketingFlagDetail.subType == MarketingFlagDetailSubType.BADGE.value
                    }?.name ?: ""
            } else {
                product.colors.getOrNull(selectedColorIndex)
                    ?.badges?.firstOrNull()?.content ?: ""
            }
        }

        /**
         * Accessibility label for the favorite button. It reads as added or as add, depending on
         * the current state.
         */
        private fun getFavoriteDescription(isFavorite: Boolean): String {
            return if (isFavorite) {
                itemView.context.getString(
                    R.string.text_my_favorites_accessibility_added_to_favorites
                )
            } else {
                itemView.context.getString(
                    R.string.text_my_favorites_accessibility_add_to_favorites
                )
            }
        }

        /**
         * Uses the same sources as getBadgeText. A missing color, a missing list or a collected
         * adapter gives false.
         */
        private fun hasBadge(): Boolean {
            val i = adapterRef.get() ?: return false
            val hasBadge = if (i.isSearch) {
                product.colors.getOrNull(selectedColorIndex)?.ccMarketingFlagsDetails
                    ?.any { ccMarketingFlagDetail ->
                        ccMarketingFlagDetail.subType == MarketingFlagDetailSubType.BADGE.value
                    }
            } else {
                product.colors.getOrNull(selectedColorIndex)?.badges.isNullOrEmpty().not()
            }
            return hasBadge ?: false
        }

        /**
         * Re-renders the tag when an AmsFlagOverride's originalFlag equals marketingFlag.
         * Otherwise the tag is left as it is.
         */
        private fun bindMarketingFlagOverride() {
            // The sort key is the index of the first filter whose brand matches the current brand
            // case-insensitively, or -1 when none does. find then takes the first match in that
            // order.
            val foundFlag = marketingFlagsOverride.sortedBy { amsFlagOverride ->
                amsFlagOverride.filters.indexOfFirst { amsFlagFilter ->
                    amsFlagFilter.brand.lowercase(Locale.getDefault()) == OfferWalletBrand
                            .getBrandName(BrandConfig.getInstance().getBrand()).lowercase(Locale.getDefault())
                }
            }.find { it.originalFlag == marketingFlag } ?: return
            // The result is the badge text, then " • ", then the override flag in the override
            // color. With no badge, only the colored flag is shown.
            val spannableTagText = SpannableStringBuilder()
            marketingFlagText?.let { spannableTagText.append(it) }
            // The separator is added only when both a badge and a flag exist.
            if (marketingFlag != null && marketingFlagText != null) {
                spannableTagText.append(" • ")
            }
            if (marketingFlag != null) {
                // The span runs from the end of the existing text to the new end, so it covers
                // only the override flag.
                val colorSpan = ForegroundColorSpan(Color.parseColor(foundFlag.overrideColor))
                val start = spannableTagText.length
                spannableTagText.append(foundFlag.overrideFlag)
                spannableTagText.setSpan(
                    colorSpan,
                    start,
                    spannableTagText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Sets an immutable copy of the built text.
            binding.txtMarketingTag.text = SpannedString(spannableTagText)
        }

        /**
         * Shows the given color. It records it as selected, resets the pager, and loads the
         * color's images, price, title and marketing tag.
         */
        private fun bindColor(colorModel: ColorModel, position: Int) {
            val i = adapterRef.get() ?: return
            selectedColorIndex = position
            // Unless vpMainImage.f() holds, the pager scrolls back to its first page before the
            // new images arrive.
            if (!binding.vpMainImage.f()) {
                binding.vpMainImage.setCurrentItem(0, true)
            }
            imagePagerHelper.let { imageAdapter ->
                val imagesModel = if (i.flagToggled) {
                    colorModel.productLargeImageUrl.ifEmpty {
                        colorModel.productImageUrl
                    }
                } else {
                    colorModel.productImageUrl
                }
                imageAdapter.submitImages(imagesModel)
            }

            val priceInfoFormatter = PriceRangeFormatter(
                BrandConfig.getInstance().getBrand()
            )

            // The price comes from this color alone. The effective price and the regular price are
            // each passed twice.
            binding.price.text = priceInfoFormatter.createPriceRange(
                colorModel.effectivePrice,
                colorModel.effectivePrice,
                colorModel.regularPrice,
                colorModel.regularPrice
            ).toFormattedPrice(itemView.context)

            // Updates the swatch helper with the chosen color.
            colorSwatchHelper.setColorSwatch(colorModel)
            // The title prefers the color's own name, else the product name. Either one is
            // title-cased, HTML-decoded and flattened to plain text.
            when {
                colorModel.nameFromColors.isNotEmpty() -> {
                    binding.title.text = HtmlCompat.fromHtml(
                        colorModel.nameFromColors.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(defaultLocale()) else it.toString()
                        },
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString()
                }
                else -> {
                    binding.title.text = HtmlCompat.fromHtml(
                        product.name.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(defaultLocale()) else it.toString()
                        },
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString()
                }
            }

            // Tag precedence here: ccLevel flag content, then the first marketing flag, the first
            // product tag, the first flag from colors, and the first detail name. When bindColor
            // is called from bind, bind overwrites this result afterwards.
            val marketingFlagText = colorModel.marketingFlags.firstOrNull()
            val marketingFlagFromColor = colorModel.marketingFlagsFromColors.firstOrNull()
            val ccLevelMarketingFlagsText = colorModel.ccLevelMarketingFlags.firstOrNull()?.content
            val ccMarketingFlagsDetailsText = colorModel.ccMarketingFlagsDetails.firstOrNull()

            when {
                !ccLevelMarketingFlagsText.isNullOrEmpty() -> {
                    i.bindMarketingTag(binding, ccLevelMarketingFlagsText, defaultTextColor)
                }
                !marketingFlagText.isNullOrEmpty() -> {
                    i.bindMarketingTag(binding, marketingFlagText, defaultTextColor)
                }
                product.tags?.firstOrNull().isNullOrEmpty().not() -> {
                    i.bindMarketingTag(binding, product.tags?.firstOrNull(), defaultTextColor)
                }
                !marketingFlagFromColor.isNullOrEmpty() -> {
                    i.bindMarketingTag(binding, marketingFlagFromColor, defaultTextColor)
                }
                ccMarketingFlagsDetailsText?.name.isNullOrEmpty().not() -> {
                    i.bindMarketingTag(binding, ccMarketingFlagsDetailsText?.name, defaultTextColor)
                }
                else -> {
                    // Hidden when there is no flag source, so a recycled card does not keep an old
                    // tag.
                    binding.txtMarketingTag.gone()
                }
            }
        }

        /**
         * Opens the product detail from a tapped pager image of the selected color.
         */
        override fun onImageClick(image: ImagesModel) {
            val i = adapterRef.get() ?: return
            val filenameToFind = fileNameFromPath(image.path)
            // Looks up the picture id list the same way notifyImageSelected does, but for the
            // selected color.
            val urls = product.colors.getOrNull(selectedColorIndex)?.pictureIds?.firstOrNull {
                it.contains(filenameToFind)
            } ?: emptyList()

            // 1-based place of this product among loaded product rows, skipping headings and
            // banners. For example, the third product gives 3. indexOf returns -1 when the product
            // is absent, which gives 0.
            imagePosition = i.snapshot().items.filterIsInstance<ProductItemUiModel>().indexOf(product) + 1

            // Passes the selected color index, the tapped image, the matching picture id list and
            // the position.
            i.productClickListener(product, selectedColorIndex, image, urls, imagePosition)
        }

        /**
         * Animates from 0 to swipeOffset and back to 0 over one second, with an
         * accelerate-decelerate curve.
         */
        private fun animateSwipeHint(viewPager: ViewPager2, swipeOffset: Int) {
            val animator = ValueAnimator.ofInt(0, swipeOffset, 0).apply {
                var previousValue = 0
                addUpdateListener {
                    val currentValue = it.animatedValue as Int
                    // Only the change since the last frame goes to d. For example, frames 0, 30
                    // and 70 pass 30 and then 40, and the return leg passes negative steps back to
                    // 0.
                    viewPager.d(currentValue - previousValue)
                    previousValue = currentValue
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationStart(animation: Animator) {
                        viewPager.requestFocus()
                    }
                })
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1000L
            }
            animator.start()
        }

        override fun onColorViewed(position: Int) {
            // colorSelectionReported is reset when a different product is bound, so this reports
            // at most once per product shown in this view holder.
            if (!colorSelectionReported) {
                // Reports the id of the color at position. With no swatchListener nothing is sent,
                // but the flag is still set.
                swatchListener?.onProductColorViewed(product.colors[position].id)
                colorSelectionReported = true
            }
        }

        /**
         * Shows a two-row dialog whose row order must match ProductMenuAction.
         */
        override fun onLongPress() {
            val i = adapterRef.get() ?: return
            // Marks the model itself, so the flag travels with the item.
            product.isLongPress = true
            // The favorite row's label and icon reflect the current state: the favorited text and
            // the selected icon when the product is already a favorite.
            val items = arrayOf(
                DialogMenuItem(
                    if (product.isFavorite) {
                        itemView.context.getString(R.string.favorited_opt)
                    } else {
                        itemView.context.getString(R.string.favorite_opt)
                    },
                    if (product.isFavorite) {
                        R.drawable.ic_favorite_selected_br
                    } else {
                        R.drawable.ic_favorite_unselected_br
                    }
                ),
                DialogMenuItem(
                    itemView.context.getString(R.string.share_opt),
                    R.drawable.ic_share_br
                )
            )

            val adapter: ArrayAdapter<DialogMenuItem> =
                object : ArrayAdapter<DialogMenuItem>(
                    itemView.context,
                    R.layout.dialog_item_br,
                    items
                ) {
                    // Inflater taken from the card's context.
                    private val inflaterRef =
                        binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                    // Builds a fresh row each time, without reusing convertView.
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val row = inflaterRef.inflate(R.layout.dialog_item_br, parent, false)

                        val imageView = row.findViewById<View>(R.id.img_icon) as ImageView
                        val textView = row.findViewById<View>(R.id.textview_option) as TextView
                        val item = getItem(position)
                        item?.let {
                            imageView.setImageResource(it.icon)
                        }
                        if (item?.text != null) {
                            textView.text = item.text
                        }
                        // The last row hides its separator.
                        if (position == items.size - 1) {
                            val separator = row.findViewById<View>(R.id.view_separator) as View
                            separator.invisible()
                        }
                        return row
                    }
                }

            // The title is null, so only the rows show. The chosen row index goes to
            // onFavoriteMenuClick, together with the adapter captured at press time.
            ThemedAlertDialogBuilder(itemView.context, R.style.Theme_PLP_Dark_Dialog)
                .setTitle(null)
                .setAdapter(adapter) { di, which -> onFavoriteMenuClick(i, di, which) }.show()
        }

        /**
         * Swatch-driven selection. bindColor resets the tag text, so the override is applied again
         * afterwards.
         */
        override fun onColorSelected(colorModel: ColorModel, position: Int) {
            bindColor(colorModel, position)
            bindMarketingFlagOverride()
        }
    }

    /**
     * Makes onFirstTimeBind fire only for the first bind of any row.
     */
    private var initialBindDone = false
    /**
     * Switches product cards between the two layouts and the two image sets. It is read at bind,
     * so rows change on their next bind.
     */
    private var flagToggled = false
    /**
     * Color of the override last matched by resolveOverrideLabel. It is shared by all rows and
     * read right after that call.
     */
    private var overrideColor: String? = null
    /**
     * Created once by setProductIds and removed on detach.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Ids compared against the part of each item's id before its first dash.
     */
    private var favoriteProductIds: List<String> = emptyList()
    /**
     * Builds the accessibility descriptions for product cards.
     */
    private val textFormatter = AccessibilityDescriber()

    /**
     * Audience tags for the current wallet: card holder if there is any card, loyalty member, and
     * one tag per offer brand with at least one offer. The list is empty when wallet is null, and
     * it is rebuilt on every call.
     */
    private fun buildAudienceList(): MutableList<String> {
        val audienceList: MutableList<String> = mutableListOf()
        val gapCashCount = wallet?.offers?.count {
            it.brand == OfferWalletBrand.GAP.brand
        } ?: 0
        val superCashCount = wallet?.offers?.count {
            it.brand == OfferWalletBrand.OLD_NAVY.brand
        } ?: 0
        val isCardHolder = !wallet?.cards.isNullOrEmpty()
        val isMTLMember = wallet?.isLoyaltyMember == true

        if (isCardHolder) audienceList.add(AudienceType.CARD_HOLDER.value)
        if (isMTLMember) audienceList.add(AudienceType.MTL_MEMBER.value)
        if (gapCashCount > 0) audienceList.add(AudienceType.GAP_CASH.value)
        if (superCashCount > 0) audienceList.add(AudienceType.SUPER_CASH.value)

        return audienceList
    }

    private fun MarketingFlagOverride.isOverrideApplicable(): Boolean {
        // Only the first listed audience counts. The override applies if that audience is one of
        // the user's audiences, or if it is missing or empty. For example, null, [] or [""]
        // applies to everyone.
        val hasUserAudience = audiences?.firstOrNull() in buildAudienceList()
        val hasDefaultAudience = audiences?.firstOrNull().isNullOrEmpty()

        return hasUserAudience || hasDefaultAudience
    }

    /**
     * Read-only view of flagToggled.
     */
    val isFlagToggled: Boolean
        get() = flagToggled
    /**
     * Callbacks exposed to the holders, which reach them through weak references.
     */
    val colorTapListener = onColorSwatchesTapped
    val colorArrowTapListener = onColorSwatchesArrowTapped
    /**
     * Settable only inside the adapter, so clearListeners can drop it.
     */
    var favoriteClickListener: ((itemModel: ProductItemUiModel, showBanner: Boolean) -> Unit)? =
        onFavoriteClick
        private set
    val ismClickListener = onISMClick
    val peekSlidedListener = onPeekSlided
    val productClickListener = onProductClick
    val shareClickListener = onShareClick
    val singleCategoryBannerListener = onSingleCategoryBannerViewed
    /**
     * Selects the swatch carousel style. Product cards compare it with the two variant strings
     * they handle.
     */
    val colorSwatchesVariant: String? = plpColorSwatchesVariant
    val showProductBadge: Boolean = showProductBadge

    /**
     * Drops both references. Holders that already exist keep the swatch listener they captured.
     * Favorite taps read favoriteClickListener anew and find null.
     */
    fun clearListeners() {
        productItemListener = null
        favoriteClickListener = null
    }

    /**
     * True when some override lists this label as its original and passes the audience check.
     * False when the override list is null.
     */
    private fun hasOverrideFor(productMarketingFlag: String?): Boolean {
        return amsMarketingFlagOverride?.any {
            it.originalMarketingFlagLabel == productMarketingFlag &&
                it.isOverrideApplicable()
        } ?: false
    }

    /**
     * Checks every override. The last match supplies both the label and overrideColor, and a null
     * override label becomes "". Without a match the input is returned, with null turned into "".
     */
    private fun resolveOverrideLabel(productMarketingFlag: String?): String {
        var finalFlag = productMarketingFlag.orEmpty()
        amsMarketingFlagOverride?.forEach { amsFlagOverride ->
            if (amsFlagOverride.originalMarketingFlagLabel == productMarketingFlag &&
                amsFlagOverride.isOverrideApplicable()
            ) {
                finalFlag = amsFlagOverride.overrideMarketingFlagLabel.orEmpty()
                overrideColor = amsFlagOverride.color
            }
        }
        return finalFlag
    }

    /**
     * Returns the color stored by the last resolveOverrideLabel match.
     */
    private fun currentOverrideColor(): String? {
        return overrideColor
    }

    /**
     * Shows the tag with flag. When an override applies, it replaces the label and the color;
     * otherwise it uses textColor.
     */
    private fun bindMarketingTag(
        binding: RowProductDarkBinding,
        flag: String?,
        textColor: Int
    ) {
        binding.txtMarketingTag.visible()
        binding.txtMarketingTag.text = flag
        when {
            hasOverrideFor(flag) -> {
                binding.txtMarketingTag.text = resolveOverrideLabel(flag)
                val color = currentOverrideColor()
                if (color != null && color.isHexColor()) {
                    binding.txtMarketingTag.setTextColor(Color.parseColor(color))
                }
            }
            else -> {
                binding.txtMarketingTag.setTextColor(textColor)
            }
        }
    }

    /**
     * peek reads an item without triggering a page load. Null placeholders fall through to
     * TYPE_PRODUCT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (peek(position)) {
            is ProductCategoryUiModel -> TYPE_CATEGORY
            is ProductAmsSingleUiModel -> TYPE_AMS_SINGLE_IMAGE
            is ProductAmsFullUiModel -> TYPE_AMS_FULL_IMAGE
            else -> TYPE_PRODUCT
        }
    }

    /**
     * Each cast relies on getItemViewType having chosen the holder type for the same model class.
     * getItem, unlike peek, also lets paging load more data near this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null placeholder binds nothing but still counts for the first-bind callback.
        when (val item = getItem(position)) {
            is ProductItemUiModel -> {
                val viewHolder = holder as ProductViewHolder
                viewHolder.bind(item)
            }
            is ProductCategoryUiModel -> {
                val viewHolder = holder as CategoryViewHolder
                viewHolder.bind(item)
            }
            is ProductAmsSingleUiModel -> {
                val viewHolder = holder as AmsSingleViewHolder
                viewHolder.bind(item)
            }
            is ProductAmsFullUiModel -> {
                val viewHolder = holder as AmsFullViewHolder
                viewHolder.bind(item)
            }
            else -> Unit
        }

        // Runs once per adapter, after the first row is bound.
        if (initialBindDone.not()) {
            onFirstTimeBind.invoke()
            initialBindDone = true
        }
    }

    /**
     * Replaces the favorite id list and makes sure exactly one load-state listener is registered.
     */
    fun setProductIds(productIds: List<String>) {
        // The listener is created only once per adapter. Later calls reuse it, and it reads the
        // productIds list from the latest call.
        favoriteProductIds = productIds
        if (loadStateListener == null) {
            // Syncs the favorite state of the loaded items with the given product ids
            loadStateListener = { loadState ->
                if (loadState.c().endOfPaginationReached) {
                    // For example, with ids ["123"], item "123-456" becomes a favorite and an item
                    // "789" that has isFavorite set is cleared. Only the rows that change are
                    // notified.
                    snapshot().items.forEachIndexed { index, item ->
                        if (item is ProductItemUiModel) {
                            // Text before the first dash, or the whole id when there is no dash.
                            val productId = item.id.substringBefore("-", item.id)
                            if (favoriteProductIds.contains(productId)) {
                                if (item.isFavorite.not()) {
                                    item.isFavorite = true
                                    notifyItemChanged(index)
                                }
                            } else {
                                if (item.isFavorite) {
                                    item.isFavorite = false
                                    notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Removing the listener before adding it keeps it from being registered twice across
        // calls.
        loadStateListener?.let {
            removeLoadStateListener(it)
            addLoadStateListener(it)
        }
    }

    /**
     * Flips the layout mode. No rows are notified here, so visible cards change only when they are
     * rebound.
     */
    fun toggleFlag() {
        flagToggled = !flagToggled
    }

    /**
     * Banner and product holders get this adapter so they can reach its callbacks and shared
     * state.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_CATEGORY -> {
                val binding = RowCategoryProductDarkBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                CategoryViewHolder(binding)
            }
            TYPE_AMS_SINGLE_IMAGE -> {
                val binding = RowDarkAmsBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                AmsSingleViewHolder(binding, this)
            }
            TYPE_AMS_FULL_IMAGE -> {
                val binding = RowDarkAmsFullBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                AmsFullViewHolder(binding, this)
            }
            else -> {
                val binding = RowProductDarkBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                // Product holders also receive the current productItemListener and the
                // AmsFlagOverride list at creation.
                ProductViewHolder(binding, productItemListener, marketingFlagsOverride, this)
            }
        }

    /**
     * Removing and nulling the listener means a later setProductIds creates and registers a new
     * one.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        loadStateListener?.let {
            removeLoadStateListener(it)
        }
        loadStateListener = null
    }
}
