/*
 * Has the same shape as the single-tab variant, but captures a whole list of info tabs plus a
 * showAll flag and no text. When called with a Composer and an Int, it forwards everything in
 * declaration order to collapsableDetailSectionLambda7.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.productdetails

import androidx.compose.runtime.Composer

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSummary
import com.valvirex.velmedex.framework.utils.Brand

internal class CollapsableDetailSectionTabsContent(
    val infoTabs: List<*>,
    val brand: Brand,
    val textSize: Float,
    val index: Int,
    val expanded: Boolean,
    val showAll: Boolean,
    val onItemClick: Function1<*, *>,
    val onLinkClick: Function1<*, *>,
    val onPrimaryAction: Function0<*>,
    val onSecondaryAction: Function0<*>,
    val onExpandedChange: Function1<*, *>,
    val reviewSummary: ReviewSummary,
    val enabled: Boolean,
    val changed: Int,
    val changed1: Int,
    val defaultMask: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * Both parameters are typed Any? so the class fits Function2. A first argument that is not a
     * Composer, or a second argument that is null or not an Int, fails the casts with an
     * exception.
     */
    override fun invoke(
        composer: Any?,
        changedFlags: Any?,
    ): Any =
        collapsableDetailSectionLambda7(
            this.infoTabs, this.brand, this.textSize, this.index, this.expanded, this.showAll, this.onItemClick, this.onLinkClick,
            this.onPrimaryAction, this.onSecondaryAction, this.onExpandedChange, this.reviewSummary, this.enabled, this.changed, this.changed1, this.defaultMask,
            composer as Composer,
            changedFlags as Int,
        )
}
