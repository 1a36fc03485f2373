/*
 * Binds a horizontal product-recommendation carousel inside the featured list. bind sets the
 * title, creates the inner FeaturedRenneMexAdapter once per holder, applies
 * brand-specific layout and colours, and then refreshes its products and restores the carousel's
 * scroll position when one is saved. Every scroll is reported to onCarouselScroll as the layout manager's
 * saved state, keyed by carousel name. findAndRestoreCarouselOrReset reads carouselsSavedStates
 * with that same key, so both sides must use identical carousel names. For Brand.Athleta, title
 * and background colours come from certonaATDerivationsMap, looked up by keys built from the
 * digits of the scheme id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.graphics.Color
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.utils.Brand
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.FeaturedRenneMexAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import com.valvirex.velmedex.presentation.utils.extensions.isValidColor
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.common.utils.extensions.setMargins

private const val NO_MARGIN = 0
/**
 * Prefix and suffixes joined by generateKey to form certonaATDerivationsMap keys.
 */
private const val CERTONA_COMPONENT = "at_certona_app_component_"
private const val TEXT = "_text"
private const val BACKGROUND = "_background"

class FeaturedRenneMexViewHolder(
    private val binding: ItemFeaturedRenneMexBinding,
    private val onProductSelected: (id: String, isProductWithImage: Boolean, schemeId: String, bloomreachPosition: String, featureContentAnalytics: FeaturedContentAnalytics) -> Unit,
    private val onFavoriteClicked: (item: Item) -> Unit,
    private val certonaATDerivationsMap: Map<String, String>,
    private val certonaPriceRatingDisplayKey: String,
    private val onCarouselScroll: (carouselName: String, parcelable: Parcelable?) -> Unit,
    private val carouselsSavedStates: Map<String, Parcelable?>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept for the holder's lifetime, so later binds of a recycled holder reuse it and change only
     * its list.
     */
    private var recommendationsAdapter: FeaturedRenneMexAdapter? = null

    private var boundItem: FeaturedItem.ProductRecommendationItem? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    private var brandDecoration: SpaceDecorator? = null

    fun bind(productRecommendationItem: FeaturedItem.ProductRecommendationItem) {
        boundItem = productRecommendationItem
        with(binding) {
            textTitle.text =
                if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) productRecommendationItem.carouselName.toSentenceCase() else productRecommendationItem.carouselName
            // Keeps only digit characters, so a schemeId of "rr12x" becomes "12". This value goes
            // to the adapter and into the colour keys, while the click callback still receives the
            // full schemeId.
            val numericSchemeId: String = productRecommendationItem.schemeId.filter { it.isDigit() }

            // Only the first bind builds the adapter and adds this decoration, and the click
            // lambda reads the item of the latest bind.
            if (recommendationsAdapter == null) {
                recommendationsAdapter = FeaturedRenneMexAdapter(
                    productRecommendationItem.imageCornerRadius,
                    onFavoriteClicked,
                    certonaATDerivationsMap,
                    numericSchemeId,
                    { productId, isProductWithImage, bloomreachPosition ->
                        val item = boundItem ?: productRecommendationItem
                        onProductSelected(
                            productId,
                            isProductWithImage,
                            item.schemeId,
                            bloomreachPosition.toString(),
                            item.featureContentAnalytics
                        )
                    },
                    certonaPriceRatingDisplayKey
                ).apply {
                    // Initial list; findAndRestoreCarouselOrReset may submit the products again at
                    // the end of bind.
                    submitList(productRecommendationItem.products)
                }

                recycler.adapter = recommendationsAdapter

                recycler.apply {
                    // Tells RecyclerView that adapter content changes do not change its own size,
                    // so item updates need no full relayout of the carousel.
                    setHasFixedSize(true)
                    addItemDecoration(
                        SpaceDecorator(
                            resources.getDimension(R.dimen.margin_all_16).toInt(),
                            NO_MARGIN
                        )
                    )
                }
            }

            // Brand.BananaRepublic gets a dark background, a title stretched to the parent's end,
            // zero recycler padding with explicit margins, and its own title style.
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic) {

                binding.containerProductRecommendation.setBackgroundResource(R.color.banana_republic_dark_background_color)

                val constraintSet = ConstraintSet()
                // Cloning first keeps every constraint from the layout, so only the title's END
                // link is added when the set is applied back.
                constraintSet.clone(binding.containerProductRecommendation)
                constraintSet.connect(
                    textTitle.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                constraintSet.applyTo(binding.containerProductRecommendation)

                recycler.setPadding(0, 0, 0, 0)
                recycler.setMargins(
                    recycler.resources.getInteger(R.integer.margin_8),
                    recycler.resources.getInteger(R.integer.margin_32),
                    NO_MARGIN,
                    NO_MARGIN
                )

                // This decorator uses the margin_2x dimension as its second spacing value, where
                // the first-bind decorator uses NO_MARGIN.
                if (brandDecoration == null) {
                    brandDecoration = SpaceDecorator(
                        recycler.resources.getDimension(R.dimen.margin_all_16).toInt(),
                        recycler.resources.getDimension(R.dimen.margin_2x).toInt(),
                        false
                    )
                    recycler.addItemDecoration(brandDecoration!!)
                }
                binding.textTitle.setMargins(NO_MARGIN)
                binding.textTitle.setTextAppearance(R.style.TextAppearance_FeaturedBRRecommendation_Title)
            }

            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
                // Keys use numericSchemeId, so only the digits of the schemeId select the colour
                // entries.
                val textKey = generateKey(TEXT, numericSchemeId)
                val backgroundKey = generateKey(BACKGROUND, numericSchemeId)
                setCarouselColor(textKey, backgroundKey)
                binding.textTitle.setTextAppearance(R.style.TextAppearance_CertonaCarousel_Title_Text_AT_New)
            }

            // Each scroll sends the layout manager's current saved state, or null when no layout
            // manager is set, under this item's carousel name.
            scrollListener?.let { recycler.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    onCarouselScroll.invoke(
                        productRecommendationItem.carouselName,
                        recycler.layoutManager?.onSaveInstanceState()
                    )
                }

            }.also { recycler.addOnScrollListener(it) }
            // Runs last, after brand styling, so a restored scroll position applies to the final
            // layout.
            findAndRestoreCarouselOrReset(
                productRecommendationItem.carouselName,
                productRecommendationItem.products
            )
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on unparsable strings, so each value is
     * checked with isValidColor first. A missing key or a rejected value leaves the view's current
     * colour unchanged.
     */
    private fun setCarouselColor(textKey: String, backgroundKey: String) {
        val textColor = certonaATDerivationsMap[textKey]
        if (textColor != null && textColor.isValidColor()) {
            binding.textTitle.setTextColor(Color.parseColor(textColor))
        }

        val backgroundColor = certonaATDerivationsMap[backgroundKey]
        if (backgroundColor != null && backgroundColor.isValidColor()) {
            binding.containerProductRecommendation.setBackgroundColor(Color.parseColor(backgroundColor))
        }
    }

    /**
     * A non-null saved state submits the products and restores the scroll position. A missing
     * or null entry only submits the list. The cast requires the recycler's layout manager to
     * be a LinearLayoutManager.
     */
    private fun findAndRestoreCarouselOrReset(carouselName: String, products: List<Item>) {
        if (carouselsSavedStates[carouselName] != null) {
            recommendationsAdapter?.submitList(products)
            (binding.recycler.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                carouselsSavedStates[carouselName]
            )
        } else {
            recommendationsAdapter?.submitList(products)
        }
    }

    /**
     * Joins prefix, id and suffix: id "12" with TEXT gives "at_certona_app_component_12_text".
     */
    private fun generateKey(keyWord: String, id: String): String {
        return "$CERTONA_COMPONENT${id}${keyWord}"
    }
}
