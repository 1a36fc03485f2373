/*
 * Fills one brand-styled recommendation row from an Item: image, decoded name, favorite toggle,
 * and optionally a price, rating and marketing flag. bindProduct picks the text color and rating
 * tint from the current Brand, and for Athleta it also moves the price and rating constraints.
 * Which sections show depends on activeVariant and on price and rating flags read once in init. A
 * favorite tap flips product.isFavorite in place and asks the adapter to rebind this position,
 * which runs bindProduct again and redraws the icon and description from the new value.
 */
package app.product.recommended

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.ViewHolderRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions.loadImage
import productrecommendation.ProductDisplayMode

/**
 * onFavoriteClicked may be null; a tap then still flips and redraws the favorite state, but
 * nothing outside the row is notified.
 */
class ProductRecommendationViewHolder(
    binding: ViewHolderRenneMexBinding,
    private val activeVariant: ProductDisplayMode,
    private val onItemClick: (position: Int) -> Unit,
    private val onFavoriteClicked: ((Item) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var product: Item
    private val productImage = binding.imgProductRecommendation
    private val productName = binding.txtProductRecommendation
    private val imageShimmer = binding.shimmerImgProductRecommendation
    private val favoriteButton = binding.favoriteButton
    private val priceView = binding.txtProductRecommendationPrice
    private val reviewCountView = binding.tvRatingCountProductRecommendation
    private val ratingBar = binding.ratingBarProductRecommendation
    private val marketingFlagView = binding.txtProductRecommendationMarketingFlag

    /**
     * These are assigned once in init and never change afterwards, so each holder keeps the flag
     * values from its creation.
     */
    private var priceEnabled = false
    private var ratingEnabled = false
    private var showMarketingFlag = false

    init {
        itemView.setDebouncedClickListener {
            // The position may be RecyclerView.NO_POSITION if the row has been unbound, and it is
            // forwarded as is.
            onItemClick(bindingAdapterPosition)
        }
        favoriteButton.setDebouncedClickListener {
            // A null isFavorite counts as not favorite, so it becomes true.
            // notifyItemChanged rebinds this row so the icon and description reflect the new value
            // before the callback runs.
            product.isFavorite = product.isFavorite != true
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            onFavoriteClicked?.invoke(product)
        }
        priceEnabled = AppConfig.getOrCreate(itemView.context).featureFlags.isPriceEnabled()
        ratingEnabled = AppConfig.getOrCreate(itemView.context).featureFlags.isRatingEnabled()
    }

    @DrawableRes
    private fun getFavoriteIcon(isFavorite: Boolean): Int {
        return if (isFavorite) {
            R.drawable.ic_favorite_selected
        } else {
            R.drawable.ic_favorite_unselected
        }
    }

    /**
     * Returns the accessibility text for the current state: the "added" string when true, the
     * "add" prompt when false.
     */
    private fun getFavoriteDescription(isFavorite: Boolean): String {
        return itemView.context.getString(
            if (isFavorite) {
                R.string.text_my_favorites_accessibility_added_to_favorites
            } else {
                R.string.text_my_favorites_accessibility_add_to_favorites
            }

        )
    }


    fun bindProduct(recommendedItem: Item) {
        product = recommendedItem
        favoriteButton.showView()
        // A null isFavorite is treated as false here, giving the unselected icon and the "add"
        // description.
        favoriteButton.setImageResource(getFavoriteIcon(product.isFavorite == true))
        favoriteButton.contentDescription = getFavoriteDescription(product.isFavorite == true)

        imageShimmer.showView()
        imageShimmer.d()
        productImage.loadImage(
            "https://www.store.example" + recommendedItem.imageURL,
            imageShimmer
        )

        // color has no initial value and every Brand branch assigns it. If a Brand value is added
        // without a branch here, the read of color below no longer compiles.
        val color: Int

        when (BrandConfig.getInstance().brand) {
            Brand.GAP -> {
                color = ResourcesCompat.getColor(
                    productName.resources,
                    R.color.mine_shaft,
                    null
                )
                ratingBar.progressTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        productName.resources,
                        R.color.gp_neutral,
                        null
                    )
                )
            }

            Brand.BananaRepublic -> {
                color = ResourcesCompat.getColor(
                    productName.resources,
                    R.color.banana_republic_dark_primary_color,
                    null
                )
                ratingBar.progressTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        productName.resources,
                        R.color.banana_republic_dark_primary_color,
                        null
                    )
                )
            }

            // Old Navy sets no progressTintList, so the rating bar keeps whatever tint it already
            // has.
            Brand.OldNavy -> {
                color = ResourcesCompat.getColor(
                    productName.resources,
                    R.color.mine_shaft,
                    null
                )
            }
            Brand.Athleta -> {
                color = ResourcesCompat.getColor(
                    productName.resources,
                    R.color.black_color,
                    null
                )
                ratingBar.progressTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        productName.resources,
                        R.color.athleta_new_wave_color,
                        null
                    )
                )
                // Re-anchor the price to the product name and the rating bar to the price
                val priceLayPar = priceView.layoutParams as ConstraintLayout.LayoutParams
                priceLayPar.j = productName.id
                priceView.layoutParams = priceLayPar
                val ratingLayPar = ratingBar.layoutParams as ConstraintLayout.LayoutParams
                ratingLayPar.j = priceView.id
                ratingBar.layoutParams = ratingLayPar
            }
        }

        // toString drops the HTML styling, so the brand color set on the next line is the only
        // styling the name gets.
        productName.text = HtmlCompat.fromHtml(recommendedItem.productName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        productName.setTextColor(color)

        // Price shows for the unset variant only when the flag allows it. Both price variants show
        // it regardless of the flag.
        val isPriceNoneVariant = priceEnabled && (activeVariant == ProductDisplayMode.NONE)
        val isPriceVariant =
            activeVariant == ProductDisplayMode.PRODUCTNAME_PRICE || activeVariant == ProductDisplayMode.PRODUCTNAME_PRICE_MARKETINGFLAG
        if (isPriceNoneVariant || isPriceVariant) {
            priceView.showView()
            // Prices are compared as strings. For "120.00" and "89.50" the text is "$120.00
            // $89.50". The first span ends at 6+1=7, covering "$120.00", which is struck through
            // in the brand color. From 7 to 14, " $89.50" is red.
            val spannableString = if (product.currentPrice != product.originalPrice) {
                val priceText = "$${product.originalPrice} $${product.currentPrice}"
                SpannableString(priceText).apply {
                    setSpan(
                        ForegroundColorSpan(color),
                        0,
                        product.originalPrice.length + 1,
                        0
                    )
                    setSpan(
                        StrikethroughSpan(),
                        0,
                        product.originalPrice.length + 1,
                        0
                    )
                    val discountedPriceColor =
                        ResourcesCompat.getColor(productName.resources, R.color.red_error, null)
                    setSpan(
                        ForegroundColorSpan(discountedPriceColor),
                        product.originalPrice.length + 1,
                        this.length,
                        0
                    )
                }
            } else {
                val priceText = "$${product.currentPrice}"
                SpannableString(priceText).apply {
                    setSpan(
                        ForegroundColorSpan(color),
                        0,
                        this.length,
                        0
                    )
                }
            }
            priceView.setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        if (ratingEnabled) {
            ratingBar.showView()
            reviewCountView.showView()
            // A rating that does not parse as a float, such as "n/a", shows zero stars; "4.5"
            // shows four and a half.
            ratingBar.rating = recommendedItem.rating.toFloatOrNull() ?: 0f
            reviewCountView.text = "(${product.reviewCount})"
        }

        // Only the two marketing-flag variants show the flag; all others hide it, so a reused row
        // does not keep an earlier item's flag.
        showMarketingFlag =
            (activeVariant == ProductDisplayMode.PRODUCTNAME_MARKETINGFLAG || activeVariant == ProductDisplayMode.PRODUCTNAME_PRICE_MARKETINGFLAG)

        if (showMarketingFlag)  {
            marketingFlagView.showView()
            marketingFlagView.text = product.marketingFlag
        } else {
            marketingFlagView.hideView()
        }

        // The flag color is set even when the flag is hidden, so it matches the brand the next
        // time it is shown.
        marketingFlagView.setTextColor(color)
    }
}
