/*
 * Binds one product recommendation row in the bag's recommendation list and sends its taps back to
 * the caller. bind stores the row's model in a field, then loads the image, works out the current
 * and struck-through prices, fills the marketing flag, title and favorite icon, and sets the
 * accessibility text. The two click listeners set up in init read that stored model, so bind must
 * run before either one can fire. A favorite tap changes the model in place and asks the adapter
 * to rebind this position, which redraws the icon from the new value before the caller is told.
 */
package app.bag.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core3.AppBrand
import app.core3.BrandMapper
import app.extensions.getUsLocale
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.extensions.parseAndFormatCurrency
import app.price.PriceSpannables
import app.ui.common2.BrandConfig
import app.ui.extensions.loadCenterCropWithShimmer
import app.checkout.util.MarketingFlagFormatter
import brand.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.databinding.RowCartProductRecommendationBinding
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel.BagRecommendationContentsUIModel
import com.valvirex.mobile.bananarepublic.R
import home.shell.AccessibilityDescriber
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * onProductClick receives the product id, the brand object and the source carousel;
 * onFavoriteClick receives the changed item and the source carousel.
 */
class BagRecommendationViewHolder(
    private val binding: RowCartProductRecommendationBinding,
    private val onProductClick: ((String, Brand, String) -> Unit),
    private val onFavoriteClick: ((Item, String) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind and read by both click listeners; because it is lateinit, a click
     * before the first bind would throw.
     */
    private lateinit var emptyBagRecommendationContentsUIModel: BagRecommendationContentsUIModel
    private val locale: Locale = getUsLocale()
    private val accessibilityFormatter = AccessibilityDescriber()

    init {
        // The brand is read from BrandConfig when the tap happens, not taken from the model.
        binding.root.setDebouncedClickListener {
            val productItem = emptyBagRecommendationContentsUIModel.productItem
            val productSourceCarousel = emptyBagRecommendationContentsUIModel.productSourceCarousel
            onProductClick.invoke(
                productItem.id,
                BrandMapper.toBrandObject(BrandConfig.getInstance().getBrand()),
                productSourceCarousel
            )
        }
        binding.buttonFavorite.setDebouncedClickListener {
            val productItem = emptyBagRecommendationContentsUIModel.productItem
            // The value flips true to false, and false or null to true, since bind shows
            // null as not favorite.
            productItem.isFavorite = productItem.isFavorite != true
            // The rebind redraws the icon and its description from the flipped value.
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            onFavoriteClick.invoke(productItem, emptyBagRecommendationContentsUIModel.productSourceCarousel)
        }
    }

    /**
     * Gives the spoken label that matches the icon bind draws: the added text for true and the add
     * text otherwise.
     */
    private fun favoriteDescription(isFavorite: Boolean): String {
        val stringResId = when (isFavorite) {
            true -> R.string.text_my_favorites_accessibility_added_to_favorites
            else -> R.string.text_my_favorites_accessibility_add_to_favorites
        }
        return itemView.context.getString(stringResId)
    }

    /**
     * A sale needs an original price that differs from the current one. For example, current
     * "$20.00" with original "$30.00" gives a SALE current price, a struck-through "$30.00" and a
     * space between them. An original of null or "$20.00" gives a NORMAL price with no strike
     * price and no separator.
     */
    private fun buildPriceRange(currentPrice: String, originalPrice: String?): PriceRange {
        val isSale = originalPrice != null && currentPrice != originalPrice
        return PriceRange(
            current = Price(
                value = currentPrice,
                style = if (isSale) PriceStyle.SALE else PriceStyle.NORMAL
            ),
            strikePrice = if (originalPrice != null && isSale) Price(
                value = originalPrice,
                style = PriceStyle.STRIKE_THROUGH
            ) else null,
            separator = if (isSale) PriceSeparator.SPACE else null
        )
    }

    fun bind(emptyBagRecommendationContentsUIModel: BagRecommendationContentsUIModel) = with(binding) {
        this@BagRecommendationViewHolder.emptyBagRecommendationContentsUIModel = emptyBagRecommendationContentsUIModel

        val context = itemView.context

        imageProduct.loadCenterCropWithShimmer(
            "https://www.store.example${emptyBagRecommendationContentsUIModel.productItem.imageURL}",
            shimmerImage,
            cornerRadius = R.dimen.featured_product_carousel_image_radius.takeIf {
                // The corner radius resource is passed only for the two brands checked here; for
                // any other brand takeIf yields null.
                BrandConfig.getInstance().getBrand().let { brand ->
                    brand == AppBrand.GAP || brand == AppBrand.OldNavy
                }
            }
        )

        val fullPrice = emptyBagRecommendationContentsUIModel.productItem.currentPrice.parseAndFormatCurrency()
        // The raw original price is compared with the already formatted current price, so an
        // original that matches only after formatting gets through this check. buildPriceRange
        // then compares the formatted strings again and treats that case as not a sale. An empty
        // original becomes null.
        val originalPrice = emptyBagRecommendationContentsUIModel.productItem.originalPrice.takeIf {
            it.isNotEmpty() && it != fullPrice
        }?.parseAndFormatCurrency()
        val priceRange = buildPriceRange(fullPrice, originalPrice)

        // The original price is passed as price and the current price as minPrice; price is null
        // when there is no sale candidate.
        root.contentDescription = accessibilityFormatter.describe(
            context = context,
            productName = emptyBagRecommendationContentsUIModel.productItem.productName,
            price = originalPrice,
            minPrice = fullPrice
        )

        if (emptyBagRecommendationContentsUIModel.isProductPriceVisible) {
            textPrice.visibility = View.VISIBLE
            // A current price that formats to "$0.00" shows as empty text instead of a price.
            textPrice.text = when (priceRange.current.value) {
                "$0.00" -> ""
                else -> PriceSpannables.buildStrikePriceRange(
                    priceRange = priceRange,
                    context = context
                )
            }
        } else {
            textPrice.hideView()
        }

        if (emptyBagRecommendationContentsUIModel.marketingFlag.isNotEmpty()) {
            textMarketingFlag.visibility = View.VISIBLE
            textMarketingFlag.text = MarketingFlagFormatter.format(emptyBagRecommendationContentsUIModel.marketingFlag, locale)
        } else {
            textMarketingFlag.hideView()
        }

        val headline = HtmlCompat.fromHtml(
            emptyBagRecommendationContentsUIModel.productItem.productName.capitalize(locale),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        textTitle.text = headline
        shimmerImage.visibility = View.VISIBLE
        shimmerImage.d()

        if (emptyBagRecommendationContentsUIModel.isFavoritesIconVisible) {
            if (buttonFavorite.visibility != View.VISIBLE) buttonFavorite.visibility = View.VISIBLE
            // A null flag is drawn as not favorite, which matches how the click listener flips it.
            val isFavorite = emptyBagRecommendationContentsUIModel.productItem.isFavorite == true
            buttonFavorite.setImageResource(
                when (isFavorite) {
                    true -> R.drawable.ic_favorite_selected
                    else -> R.drawable.ic_favorite_unselected
                }
            )
            buttonFavorite.contentDescription = favoriteDescription(isFavorite)
        } else {
            if (buttonFavorite.visibility == View.VISIBLE) buttonFavorite.visibility = View.GONE
        }
    }
}
