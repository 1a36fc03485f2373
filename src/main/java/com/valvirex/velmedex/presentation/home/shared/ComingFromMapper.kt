/*
 * Declares three lookups that turn one ComingFromType value into a source label string, a source
 * id string and a PreApplySourceType.
 */
package com.valvirex.velmedex.presentation.home.shared

import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplySourceType

interface ComingFromMapper {
    fun getSourceLabel(comingFromType: CardApplyDataHelperImpl.ComingFromType): String
    fun getPreApplySourceType(comingFromType: CardApplyDataHelperImpl.ComingFromType): PreApplySourceType
    fun getSourceId(comingFromType: CardApplyDataHelperImpl.ComingFromType): String
}
