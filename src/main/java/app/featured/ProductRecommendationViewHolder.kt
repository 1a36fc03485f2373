/*
 * Draws one product tile inside a recommendation carousel: an image with a loading shimmer, the
 * name, a favorite toggle, and a price and rating area whose look depends on the configured brand.
 * bind stores the item in product, which the favorite click handler and the price builders read
 * later, so bind must run before any of them. The brand selects one of three price paths. One path
 * builds its own colored spans from certonaATDerivationsMap and then reuses bindGapPrice, so two
 * of the three paths share its price text, stars, review count and the visibility rule from
 * certonaPriceRatingDisplayKey. Click handlers are attached once in init and read the current
 * position and product when they fire.
 */
package app.featured

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.common2.BrandConfig
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import app.ui.extensions.isHexColor
import app.ui.extensions.loadCenterCropWithShimmer
import app.ui.extensions2.setHtmlText
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.velmedex.databinding.ViewHolderFeaturedRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.mobile.bananarepublic.R

class ProductRecommendationViewHolder(
    binding: ViewHolderFeaturedRenneMexBinding,
    private val imageCornerRadius: Int?,
    private val onItemClick: (position: Int) -> Unit,
    private val onFavoriteClicked: ((product: Item) -> Unit)?,
    private val certonaATDerivationsMap: Map<String, String>,
    private val certonaCarouselNumber: String,
    private val certonaPriceRatingDisplayKey: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Views are looked up once from the binding, so each rebind only updates their content.
     */
    private val container: ConstraintLayout = binding.root
    private val productImage: ImageView = binding.imgProductRecommendation
    private val nameText: TextView = binding.txtProductRecommendationName
    private val priceText: TextView = binding.txtProductRecommendationPrice
    private val marketingFlagText: TextView = binding.txtMarketingFlag
    private val ratingCountText: TextView = binding.tvRatingCountProductRecommendation
    private val shimmerImage: ShimmerFrameLayout = binding.shimmerImgProductRecommendation
    private val favoriteButton: AppCompatImageView = binding.favoriteButton
    private val ratingBar: RatingBar = binding.ratingBarProductRecommendation

    /**
     * Assigned by every bind and read by the favorite handler in init, so a click before the first
     * bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var product: Item

    init {
        // The position is read at click time, so a recycled holder reports its current row; it is
        // RecyclerView.NO_POSITION when the row is no longer in the adapter.
        itemView.setDebouncedClickListener { onItemClick(bindingAdapterPosition) }
        favoriteButton.setDebouncedClickListener {
            // A null isFavorite counts as unselected, so it becomes true. The adapter is told to rebind so the
            // icon is redrawn from the changed item, and the callback then receives the item with
            // its new state.
            product.isFavorite = product.isFavorite != true
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            onFavoriteClicked?.invoke(product)
        }
    }

    private fun getFavoriteIconResource(isFavorite: Boolean): Int =
        if (isFavorite) R.drawable.ic_favorite_selected
        else R.drawable.ic_favorite_unselected

    private fun getFavoriteContentDescription(isFavorite: Boolean): String {
        val id = if (isFavorite)
            R.string.text_my_favorites_accessibility_added_to_favorites
        else
            R.string.text_my_favorites_accessibility_add_to_favorites
        return itemView.context.getString(id)
    }

    /**
     * When the prices differ, the text is "$current $original". For current "19.99" and original
     * "29.99" this gives "$19.99 $29.99" (13 chars): the red span covers 0 to 6, "$19.99", and the
     * strikethrough covers 7 to 13, "$29.99". Equal prices give just "$19.99" with no spans.
     */
    private fun buildPriceText(): SpannableString {
        return if (product.currentPrice != product.originalPrice) {
            val price = "$" + product.currentPrice + " $" + product.originalPrice
            SpannableString(price).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(priceText.context, R.color.guardsman_red)
                    ),
                    0,
                    product.currentPrice.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StrikethroughSpan(),
                    product.currentPrice.length + 2,
                    length,
                    0
                )
            }
        } else {
            SpannableString("$" + product.currentPrice)
        }
    }

    fun bind(recommendedItem: Item) {
        product = recommendedItem

        favoriteButton.showView()
        // Comparing with true makes a null flag show the unselected icon and its matching
        // description.
        favoriteButton.setImageResource(getFavoriteIconResource(product.isFavorite == true))
        favoriteButton.contentDescription = getFavoriteContentDescription(product.isFavorite == true)

        // The shimmer is shown and started before the image request, so the placeholder animates
        // while loading; the loader receives the same shimmer view.
        shimmerImage.showView()
        shimmerImage.startShimmer()

        productImage.loadCenterCropWithShimmer(
            url = "https://www.shop.example" + recommendedItem.imageURL,
            shimmer = shimmerImage,
            cornerRadius = imageCornerRadius
        )

        nameText.setHtmlText(recommendedItem.productName)

        // Any brand outside these three leaves the price, rating and marketing flag views as the
        // previous binding left them.
        when (BrandConfig.instance.brand) {
            Brand.GAP -> bindGapPrice(buildPriceText(), recommendedItem.rating)
            Brand.OldNavy -> bindOldNavyPrice(buildPriceText(), recommendedItem.marketingFlag)
            Brand.Athleta -> bindAthletaPrice(recommendedItem.rating)
            else -> {}
        }
    }

    /**
     * With carousel number "12" the keys are "at_certona_app_component_12_text", "..._12_rating"
     * and "..._12_rating_price". The text appearances are set first, so any map color set
     * afterwards overrides a color the style defines.
     */
    private fun bindAthletaPrice(rating: String) {
        val at_text = buildCertonaComponentKey("_text", certonaCarouselNumber)
        val at_rating = buildCertonaComponentKey("_rating", certonaCarouselNumber)
        val at_rating_price = buildCertonaComponentKey("_rating_price", certonaCarouselNumber)
        nameText.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductTitle_Text_AT_New)
        priceText.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductPrice_Text_AT_New)
        ratingCountText.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductRatingCount_Text_AT_New)
         if (certonaATDerivationsMap[at_text]?.isHexColor() == true){
            nameText.setTextColor(certonaATDerivationsMap[at_text]!!.toColorInt())
        }
        // Like the name color, a missing or non-color entry is skipped; in the price spans it is
        // replaced by the price view's current text color.
        if (certonaATDerivationsMap[at_rating]?.isHexColor() == true) {
            ratingBar.progressTintList =
                ColorStateList.valueOf(certonaATDerivationsMap[at_rating]!!.toColorInt())
        }
        if (certonaATDerivationsMap[at_text]?.isHexColor() == true) {
            ratingCountText.setTextColor(certonaATDerivationsMap[at_text]!!.toColorInt())
        }
        // The sale text has no dollar signs. For "19.99 29.99", the derived rating-price color
        // covers 0 to 6, "19.99 ", and the neutral color plus the strikethrough cover 6 to 11,
        // "29.99". Equal prices give "$19.99" in the text entry's color.
        val sb: SpannableString = if (product.currentPrice != product.originalPrice) {
            val price = "${product.currentPrice} ${product.originalPrice}"
            SpannableString(price).apply {
                setSpan(
                    ForegroundColorSpan(derivedColor(at_rating_price)),
                    0,
                    product.currentPrice.length + 1,
                    0
                )
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            container.context,
                            com.valvirex.mobile.bananarepublic.R.color.athleta_neutral_color
                        )
                    ),
                    product.currentPrice.length + 1,
                    length,
                    0
                )
                setSpan(
                    StrikethroughSpan(),
                    product.currentPrice.length + 1,
                    length,
                    0
                )
            }
        } else {
            val price = "$${product.currentPrice}"
            SpannableString(price).apply {
                setSpan(
                    ForegroundColorSpan(derivedColor(at_text)),
                    0,
                    length,
                    0
                )
            }
        }

        // Reuses the shared setter, so stars, review count and display-key visibility behave as on
        // the other brand path that calls it.
        bindGapPrice(sb, rating)
    }

    /**
     * Returns the map's color for key when it passes isHexColor, else the price view's current
     * text color. That fallback is the style's color, because the text appearance was set just
     * before.
     */
    private fun derivedColor(key: String): Int =
        certonaATDerivationsMap[key]?.takeIf { it.isHexColor() }?.toColorInt() ?: priceText.currentTextColor

    /**
     * Bold is added on top of the current typeface, and the price is always shown for this brand,
     * whatever the display key is.
     */
    private fun bindOldNavyPrice(price: SpannableString, marketingFlag: String?) {
        priceText.apply {
            setTypeface(priceText.typeface, Typeface.BOLD)
            setText(price, TextView.BufferType.SPANNABLE)
            showView()
        }

        // Both null and "" hide the flag; any other value is shown in sentence case.
        if (marketingFlag.isNullOrEmpty()) {
            marketingFlagText.hideView()
        } else {
            marketingFlagText.text = marketingFlag.formatByCaseType(HeadingStyle.SENTENCE)
            marketingFlagText.setTextAppearance(R.style.ProductList_Item_Description_ON)
            marketingFlagText.showView()
        }
    }

    private fun bindGapPrice(price: SpannableString, rating: String) {
        priceText.setText(price, TextView.BufferType.SPANNABLE)
        // An empty or non-numeric rating is shown as zero stars.
        ratingBar.rating = rating.toFloatOrNull() ?: 0f
        // A reviewCount of 42, for example, shows as "(42)".
        ratingCountText.text = "(" + product.reviewCount + ")"

        // The display key decides which of price and rating are visible
        when (certonaPriceRatingDisplayKey) {
            "display_rating_price" -> {
                priceText.showView()
                ratingCountText.showView()
                ratingBar.showView()
            }
            "hide_rating_price" -> {
                priceText.hideView()
                ratingCountText.hideView()
                ratingBar.hideView()
            }
            "display_rating" -> {
                // Shows the rating without the price. A key matching none of the three branches
                // changes no visibility, so the views keep the state they had before.
                priceText.hideView()
                ratingCountText.showView()
                ratingBar.showView()
            }
        }
    }

    /**
     * Uses the same key format as the carousel holder: the prefix, then the carousel number, then
     * the suffix.
     */
    private fun buildCertonaComponentKey(keyWord: String, id: String) =
        "at_certona_app_component_${id}$keyWord"
}
