/*
 * Turns recommendation schemes into carousel UI models, dropping schemes that have no items and
 * wrapping each item for display.
 */
package app.home.presentation

import android.content.Context
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationCarouselUiModel
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class ProductRecommendationMapper(
    context: Context,
) {
    /**
     * The Context is held weakly so the mapper does not keep it alive; once it is collected, the
     * colour and spacing become null.
     */
    private val contextRef = WeakReference(context)

    private fun toContentsUiModels(
        items: List<Item>,
    ): List<ProductRecommendationUiModel.ProductRecommendationContentsUiModel> {
        // Every item gets brand behaviour and description visibility switched on; there is no
        // per-item choice.
        return items.map { item ->
            ProductRecommendationUiModel.ProductRecommendationContentsUiModel(
                item = item,
                brandBehaviour = true,
                productDescriptionVisibility = true
            )
        }
    }

    /**
     * A scheme with an empty item list maps to null and mapNotNull removes it, so two schemes, one
     * of them empty, yield one carousel.
     */
    fun toCarouselUiModels(schemes: List<Scheme>): List<ProductRecommendationCarouselUiModel> = schemes.mapNotNull { item ->
        if (item.items.isNotEmpty()) {
            ProductRecommendationCarouselUiModel(
                id = item.boxTitle,
                backgroundColor = contextRef.get()?.getColor(android.R.color.black),
                contentsUiModels = toContentsUiModels(item.items),
                productItemSpacing = contextRef.get()?.resources?.getDimension(R.dimen.margin_all_8)?.toInt()
            )
        } else {
            null
        }
    }
}
