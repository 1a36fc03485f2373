/*
 * Fills a product card row from an Item: image pager, favorite icon, title, marketing flag, brand
 * icon and price, with swatches and rating hidden. Click listeners are set once in init and read
 * the item that bind stores last, so bind must run before any tap. A favorite tap flips the stored
 * flag, asks the adapter to redraw the row so bind shows the new icon, and then reports the item.
 */
package app.product.recommended

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.extensions.parseAndFormatCurrency
import app.price.PriceSpannables
import app.productrecommendation.FavoriteViewHolder
import com.fullstory.FS
import com.valvirex.velmedex.databinding.RowProductLightBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.ImageAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.ProductCardEvents
import java.util.Locale
import com.valvirex.velmedex.framework.utils.brandShortName
import com.valvirex.velmedex.framework.utils.squareBrandIcon

class RecommendedProductViewHolder(
    private val binding: RowProductLightBinding,
    private val onItemClick: (Item) -> Unit,
    private val onFavoriteClick: (Item) -> Unit
) : FavoriteViewHolder(binding.root), ProductCardEvents {

    /**
     * Set only by bind. A click before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var recommendedProduct: Item

    /**
     * Created on first use and attached to the image pager. Passing this routes image taps to
     * onImageClick.
     */
    private val imageAdapter: ImageAdapter by lazy {
        ImageAdapter(binding.vpMainImage, null, this)
    }

    init {
        itemView.setDebouncedClickListener { onItemClick(recommendedProduct) }

        binding.favoriteButton.setDebouncedClickListener {
            // Null-safe flip: true becomes false and false becomes true, while null stays null, so
            // an item with unknown status is not made a favorite here.
            recommendedProduct.isFavorite = recommendedProduct.isFavorite?.let { !it }
            // The redraw runs bind again, which picks up the flipped flag for the icon and its
            // description.
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            onFavoriteClick(recommendedProduct)
        }

        // Shown once per holder, while bind only swaps the drawable.
        binding.imageProductBrand.showView()
    }

    override fun onRecycled() {}

    override fun onImageClick(image: ImagesModel) {
        onItemClick(recommendedProduct)
    }

    fun bind(recommendedProduct: Item) {
        this.recommendedProduct = recommendedProduct

        // Only one image is shown, and its URL is a fixed host prefix joined directly to imageURL.
        imageAdapter.setImages(listOf(
            ImagesModel(id = "", url = "https://www.store.example" + recommendedProduct.imageURL)
        ))

        // A null favorite flag is treated as not favorite.
        binding.favoriteButton.setImageResourceSafely(
            favoriteDrawableRes(recommendedProduct.isFavorite == true)
        )
        binding.favoriteButton.contentDescription =
            favoriteContentDescription(recommendedProduct.isFavorite == true)
        binding.title.text = recommendedProduct.productName
        binding.description.text = recommendedProduct.marketingFlag

        FS.Resources_setImageResource(
            binding.imageProductBrand,
            brandIconFor(recommendedProduct.brandPrefix)
        )

        binding.price.text = PriceSpannables.buildPriceRangeReversed(
            buildPriceRange(
                currentPrice = recommendedProduct.currentPrice.parseAndFormatCurrency(),
                originalPrice = recommendedProduct.originalPrice.parseAndFormatCurrency()
            ),
            itemView.context,
            false
        )

        // Hidden on every bind, so a recycled view never shows swatches or a rating.
        binding.recyclerViewColorSwatches.hideView()
        binding.ratingSection.hideView()
    }

    @DrawableRes
    private fun brandIconFor(brandPrefix: String): Int {
        return when {
            // Short names are lowercased with Locale.ROOT so the device language cannot change the
            // match, and brandPrefix is compared as given. Any prefix that matches none of the
            // three falls to the else branch's icon.
            brandPrefix == Brand.OldNavy.brandShortName.lowercase(Locale.ROOT) -> Brand.OldNavy.squareBrandIcon
            brandPrefix == Brand.BananaRepublic.brandShortName.lowercase(Locale.ROOT) -> Brand.BananaRepublic.squareBrandIcon
            brandPrefix == Brand.GAP.brandShortName.lowercase(Locale.ROOT) -> Brand.GAP.squareBrandIcon
            else -> Brand.Athleta.squareBrandIcon
        }
    }

    private fun buildPriceRange(
        currentPrice: String,
        originalPrice: String
    ): PriceRange {
        // The sale check compares the formatted strings. For "$20.00" against "$30.00", the
        // sale-styled price is followed by a space and the struck-through original. When both are
        // equal, only the normal price is shown, with no strike price and no separator.
        val isOnSale = currentPrice != originalPrice
        return PriceRange(
            price = Price(
                value = currentPrice,
                style = if (isOnSale) PriceStyle.SALE else PriceStyle.NORMAL
            ),
            strikePrice = if (isOnSale) {
                Price(value = originalPrice, style = PriceStyle.STRIKE_THROUGH)
            } else null,
            separator = if (isOnSale) PriceSeparator.SPACE else null
        )
    }

    private fun AppCompatImageView.setImageResourceSafely(resId: Int) {
        if (this is ImageView) {
            FS.Resources_setImageResource(this, resId)
        } else {
            setImageResource(resId)
        }
    }
}
