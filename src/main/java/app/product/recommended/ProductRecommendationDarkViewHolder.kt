/*
 * Fills one dark-styled recommendation row from an Item: product image, HTML-decoded name, and
 * optionally a price, star rating with review count, and marketing flag. The sections shown depend
 * on activeVariant, fixed at construction, and on the price and rating feature flags read once
 * when the holder is created, so one holder shows the same sections on every bind. Text uses a
 * single dark primary color, and a reduced price is drawn in red. A row click reports only the
 * adapter position to onItemClick.
 */
package app.product.recommended

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.ViewHolderRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.mobile.bananarepublic.R
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions.loadImage
import productrecommendation.ProductDisplayMode

/**
 * onItemClick receives a position, not the Item, so the caller must look the item up in its own
 * list.
 */
class ProductRecommendationDarkViewHolder(
    binding: ViewHolderRenneMexDarkBinding,
    private val activeVariant: ProductDisplayMode,
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var product: Item
    private val productImage = binding.imgProductRecommendation
    private val productName = binding.txtProductRecommendation
    private val imageShimmer = binding.shimmerImgProductRecommendation
    private val priceView = binding.txtProductRecommendationPrice
    private val reviewCountView = binding.tvRatingCountProductRecommendation
    private val ratingBar = binding.ratingBarProductRecommendation
    private val marketingFlagView = binding.txtProductRecommendationMarketingFlag
    private var showMarketingFlag: Boolean = false
    /**
     * Both flags are read once per holder, so a flag changed later only affects holders created
     * after the change.
     */
    private val priceEnabled = AppConfig.getOrCreate(itemView.context).featureFlags.isPriceEnabled()
    private val ratingEnabled = AppConfig.getOrCreate(itemView.context).featureFlags.isRatingEnabled()

    init {
        itemView.setDebouncedClickListener {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION if the row is no longer
            // bound, and it is passed on unchanged.
            onItemClick(bindingAdapterPosition)
        }
    }

    fun bindProduct(recommendedItem: Item) {
        product = recommendedItem
        imageShimmer.showView()
        imageShimmer.d()
        // The image path is appended to a fixed host prefix. The shimmer is made visible before
        // the load starts and is handed to loadImage.
        productImage.loadImage(
            "https://www.store.example" + recommendedItem.imageURL,
            imageShimmer
        )
        val color = ResourcesCompat.getColor(
            productName.resources,
            R.color.banana_republic_dark_primary_color,
            null
        )
        // toString keeps the decoded text but drops styling, e.g. "Tee &amp; Tank" shows as "Tee &
        // Tank".
        productName.text = HtmlCompat.fromHtml(recommendedItem.productName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        productName.setTextColor(color)

        // Price appears when the flag is on and no variant is active, or for either price variant
        // whatever the flag says. Both inputs are fixed per holder, so this branch runs on every
        // bind or on none.
        if ((priceEnabled && activeVariant == ProductDisplayMode.NONE) ||
            (activeVariant == ProductDisplayMode.PRODUCTNAME_PRICE || activeVariant == ProductDisplayMode.PRODUCTNAME_PRICE_MARKETINGFLAG)
        ) {
            priceView.showView()
            // Prices are compared as strings. For "50.00" and "35.00" the text is "$50.00 $35.00".
            // The first span ends at 5+1=6, covering "$50.00", which gets strikethrough in the
            // name color. From 6 to 13, " $35.00" is red.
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
        // The review count is wrapped in parentheses, so 12 shows as "(12)".
        if (ratingEnabled) {
            ratingBar.showView()
            reviewCountView.showView()
            ratingBar.rating = recommendedItem.rating.toFloat()
            reviewCountView.text = "(${product.reviewCount})"
        }

        // The flag is hidden explicitly in the other variants so that a reused row does not keep a
        // flag from an earlier item.
        showMarketingFlag =
            (activeVariant == ProductDisplayMode.PRODUCTNAME_MARKETINGFLAG || activeVariant == ProductDisplayMode.PRODUCTNAME_PRICE_MARKETINGFLAG)

        if (showMarketingFlag)  {
            marketingFlagView.showView()
            marketingFlagView.text = product.marketingFlag
        } else {
            marketingFlagView.hideView()
        }
    }
}
