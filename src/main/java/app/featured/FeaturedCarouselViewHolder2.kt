/*
 * Binds one recommendation carousel row: a title, a horizontal product list and brand-specific
 * styling, and it keeps each carousel's scroll position across rebinds. The first bind builds the
 * product adapter and its spacing decoration once. Later binds reuse them and only swap the bound
 * item, the styling, the scroll listener and the product list. Scroll offsets go out through
 * onCarouselScroll, keyed by carousel name, and come back through carouselsSavedStates, which
 * restoreScrollOrSubmit reads at the end of every bind. Product clicks pass from the adapter's
 * callback into onProductSelected with the scheme id and analytics of whichever item is bound when
 * the click happens.
 */
package app.featured

import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.extensions.setMargins
import app.ext.setMarginsDp
import app.ui.common2.BrandConfig
import app.ui.extensions.isHexColor
import app.ui.extensions.toSentenceCase
import adapter.CertonaCarouselAdapter
import com.valvirex.velmedex.databinding.ItemFeaturedRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import com.valvirex.mobile.bananarepublic.R

class FeaturedCarouselViewHolder2(
    private val binding: ItemFeaturedRenneMexBinding,
    private val onProductSelected: (productId: String, isOutfit: Boolean?, certonaCampaignId: String, absolutePosition: String, featureContentAnalytics: FeaturedContentAnalytics?) -> Unit,
    private val onFavoriteClicked: (product: Item) -> Unit,
    private val certonaATDerivationsMap: Map<String, String>,
    private val certonaPriceRatingDisplayKey: String,
    private val onCarouselScroll: (carouselName: String, position: Parcelable?) -> Unit,
    private val carouselsSavedStates: Map<String, Parcelable>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bind and kept for the life of the holder, so its constructor arguments
     * (corner radius, carousel number) come from that first item.
     */
    private var carouselAdapter: CertonaCarouselAdapter? = null

    /**
     * The latest item passed to bind. The adapter's click callback reads it, so a recycled holder
     * reports its current carousel rather than the one the adapter was built with.
     */
    private var boundItem: FeaturedItem.ProductRecommendationItem? = null

    /**
     * Kept so the next bind can detach this listener before adding its own; otherwise each rebind
     * would stack another listener reporting under an older carousel name.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Non-null once the second spacing decoration has been added, which stops the same holder from
     * adding it again on a rebind.
     */
    private var brandDecoration: SpaceDecorator? = null

    /**
     * Products are always submitted; saved state then also restores the scroll position. The
     * layout manager must be a LinearLayoutManager or the cast throws.
     */
    private fun restoreScrollOrSubmit(carouselName: String, products: List<Item>) {
        carouselAdapter?.submitList(products)
        if (carouselsSavedStates[carouselName] != null)
            (binding.recycler.layoutManager as LinearLayoutManager).onRestoreInstanceState(carouselsSavedStates[carouselName])
    }

    /**
     * Builds a lookup key for certonaATDerivationsMap; for example keyWord "_text" and id "12"
     * give "at_certona_app_component_12_text".
     */
    private fun buildCertonaComponentKey(keyWord: String, id: String) =
        "at_certona_app_component_${id}$keyWord"

    /**
     * Both arguments are keys into certonaATDerivationsMap. A color is applied only when the entry
     * exists and passes isHexColor; otherwise the current title color or background stays.
     */
    private fun applyCertonaColors(text: String, background: String) {
        if (certonaATDerivationsMap[text]?.isHexColor() == true){
            binding.textTitle.setTextColor(certonaATDerivationsMap[text]!!.toColorInt())
        }
        if (certonaATDerivationsMap[background]?.isHexColor() == true){
            binding.containerProductRecommendation.setBackgroundColor(certonaATDerivationsMap[background]!!.toColorInt())
        }
    }

    fun bind(productRecommendationItem: FeaturedItem.ProductRecommendationItem) {
        boundItem = productRecommendationItem

        // Keeps only the digits of the scheme id, in order, so "a1b2" becomes "12". This number
        // selects the map entries used here and inside the adapter.
        val carouselNumber: String = productRecommendationItem.schemeId.filter { it.isDigit() }

        // One brand shows the carousel name in sentence case, and every other brand shows it
        // unchanged.
        binding.textTitle.text = if (BrandConfig.instance.brand == Brand.GAP)
            productRecommendationItem.carouselName.toSentenceCase()
        else productRecommendationItem.carouselName

        if (carouselAdapter == null) {
            carouselAdapter = CertonaCarouselAdapter(
                productRecommendationItem.imageCornerRadius,
                onFavoriteClicked,
                certonaATDerivationsMap,
                carouselNumber,
                onProductIdAndPositionSelected = { productId, isOutfit, absolutePosition ->
                    val item = boundItem ?: productRecommendationItem
                    onProductSelected(
                        productId,
                        isOutfit,
                        item.schemeId.toString(),
                        absolutePosition.toString(),
                        item.featureContentAnalytics
                    )
                },
                certonaPriceRatingDisplayKey
            ).apply {
                submitList(productRecommendationItem.products)

            }
            // Runs only alongside the adapter creation, so the horizontal spacing decoration is
            // added once and not on every rebind.
            binding.recycler.apply {
                adapter = carouselAdapter
                setHasFixedSize(true)
                addItemDecoration(
                    SpaceDecorator(
                        horizontalSpaceWidth = resources.getDimension(R.dimen.margin_all_16).toInt(),
                        verticalSpaceHeight = 0
                    )
                )
            }
        }

        // For this brand, the title is pinned to the parent's end, the list's padding is cleared
        // and margins are set, a second spacing decoration is added once, and the title gets its
        // own text appearance.
        if (BrandConfig.instance.brand == Brand.BananaRepublic) {
            binding.containerProductRecommendation.setBackgroundResource(R.color.banana_republic_dark_background_color)
            // Cloning the container's current constraints first preserves all of them, so applyTo
            // changes only the title's end connection.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.containerProductRecommendation)
            constraintSet.connect(
                binding.textTitle.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.applyTo(binding.containerProductRecommendation)
            binding.recycler.setPadding(0, 0, 0, 0)

            binding.recycler.apply {
                setMargins(
                    resources.getInteger(R.integer.margin_8),
                    resources.getInteger(R.integer.margin_32),
                    0,
                    0
                )
                if (brandDecoration == null) {
                    brandDecoration = SpaceDecorator(
                        verticalSpaceHeight = resources.getDimension(com.paypal.pyplcheckout.R.dimen.margin_2x).toInt(),
                        horizontalSpaceWidth = resources.getDimension(R.dimen.margin_all_16).toInt(),
                        false
                    )
                    addItemDecoration(brandDecoration!!)
                }
            }

            binding.textTitle.setMarginsDp(
                leftMarginDp = 0,
            )

            binding.textTitle.setTextAppearance(R.style.TextAppearance_FeaturedBRRecommendation_Title)
        }

        // For this brand, the title and container colors come from map entries built from the
        // carousel number; number "12" looks up "at_certona_app_component_12_text" and
        // "at_certona_app_component_12_background".
        if (BrandConfig.instance.brand == Brand.Athleta){
            applyCertonaColors( buildCertonaComponentKey("_text", carouselNumber),
                buildCertonaComponentKey("_background", carouselNumber)
            )
            binding.textTitle.setTextAppearance(R.style.TextAppearance_CertonaCarousel_Title_Text_AT_New)
        }

        // Removing the previous listener first leaves exactly one scroll listener on the list.
        scrollListener?.let { binding.recycler.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll event sends the layout manager's saved state, so the latest offset
                // for this carousel name is stored if the row is rebound. A null layout manager
                // sends null.
                onCarouselScroll(productRecommendationItem.carouselName, binding.recycler.layoutManager?.onSaveInstanceState())
            }
        }.also { binding.recycler.addOnScrollListener(it) }

        // Runs last, after the adapter exists, so the list shown and any restored offset belong to
        // the item just bound.
        restoreScrollOrSubmit(productRecommendationItem.carouselName, productRecommendationItem.products)
    }
}
