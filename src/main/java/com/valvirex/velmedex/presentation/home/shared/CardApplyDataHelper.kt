/*
 * Declares how to look up a site code and a pre-apply source type for a given ComingFromType;
 * either result may be null.
 */
package com.valvirex.velmedex.presentation.home.shared

import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplySourceType

interface CardApplyDataHelper : ComingFromMapper {
    fun getSiteCode(comingFromType: CardApplyDataHelperImpl.ComingFromType): String?
    fun getSourceType(comingFromType: CardApplyDataHelperImpl.ComingFromType): PreApplySourceType?
}
