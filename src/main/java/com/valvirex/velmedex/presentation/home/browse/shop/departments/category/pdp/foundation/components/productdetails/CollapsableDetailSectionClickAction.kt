/*
 * Stores the values a click handler needs. When invoked with no arguments, it passes all eight of
 * them in declaration order to collapsableDetailSectionLambda1 and returns that call's result.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.productdetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel

@Suppress("ktlint:standard:filename")
internal class CollapsableDetailSectionClickAction(
    val index: Int,
    val onClick: Function0<*>,
    val expanded: Boolean,
    val onToggle: Function0<*>,
    val infoTab: InfoTabsModel,
    val state: State<*>,
    val onExpandedChange: Function1<*, *>,
    val expandedState: MutableState<*>,
) : Function0<Any> {
    /**
     * The argument order must match the constructor order, and the star-projected function types
     * give no compile-time check on the callbacks passed through.
     */
    override fun invoke(): Any = collapsableDetailSectionLambda1(this.index, this.onClick, this.expanded, this.onToggle, this.infoTab, this.state, this.onExpandedChange, this.expandedState)
}
