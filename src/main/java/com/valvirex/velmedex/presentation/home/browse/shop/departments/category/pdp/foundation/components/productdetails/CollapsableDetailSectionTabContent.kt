/*
 * Captures one info tab along with its brand, text size, callbacks, review summary and change
 * masks, and acts as a two-argument function that renders it through
 * collapsableDetailSectionLambda5. The captured fields are forwarded in declaration order,
 * followed by the two arguments supplied at call time.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.productdetails

import androidx.compose.runtime.Composer

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSummary
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.framework.utils.Brand

internal class CollapsableDetailSectionTabContent(
    val infoTab: InfoTabsModel,
    val brand: Brand,
    val textSize: Float,
    val index: Int,
    val expanded: Boolean,
    val onItemClick: Function1<*, *>,
    val onLinkClick: Function1<*, *>,
    val onPrimaryAction: Function0<*>,
    val onSecondaryAction: Function0<*>,
    val onExpandedChange: Function1<*, *>,
    val text: String,
    val reviewSummary: ReviewSummary,
    val enabled: Boolean,
    val changed: Int,
    val changed1: Int,
    val defaultMask: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * The first argument is cast to Composer and the second to Int, so any other types throw
     * ClassCastException. The Int cast also rejects null.
     */
    override fun invoke(
        composer: Any?,
        changedFlags: Any?,
    ): Any =
        collapsableDetailSectionLambda5(
            this.infoTab, this.brand, this.textSize, this.index,
            this.expanded, this.onItemClick, this.onLinkClick, this.onPrimaryAction, this.onSecondaryAction, this.onExpandedChange, this.text, this.reviewSummary, this.enabled, this.changed, this.changed1, this.defaultMask,
            composer as Composer,
            changedFlags
                as Int,
        )
}
