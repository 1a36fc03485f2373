/*
 * Builds the data behind the featured shop screen. It loads the user's personalization profile
 * into preferences and analytics, and turns a wallet into content-filter keys from loyalty,
 * cardholder status, cash balances and tier. It also matches audience badges and limits rewards to
 * recent wallet pulls. Personalization is fetched in two ways: a launched coroutine fills the
 * shared personalizationInfo field, while getFilterParamsList suspends on its own fetch and does
 * not touch that field.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.audience.AmsAudienceUseCase
import com.valvirex.velmedex.framework.general.persistentData.PersistentData
import com.valvirex.velmedex.framework.preferences.impl.AmsAudiencePreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.mapper.WalletUiMapper
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Date

/**
 * Two AmsDateFilterUseCase instances are injected; one serves the AMS date filter and the other
 * the XAPI date filter.
 */
class FeaturedViewModel(
    private val walletUiMapper: WalletUiMapper,
    private val walletSegmentationHelper: WalletSegmentationHelper,
    private val amsDateFilterUseCase: AmsDateFilterUseCase,
    private val analyticsService: AnalyticsService,
    private val amsAudiencePreferenceImpl: AmsAudiencePreferenceImpl,
    private val xapiDateFilterUseCase: AmsDateFilterUseCase,
    private val amsAudienceUseCase: AmsAudienceUseCase,
    private val personalizationPreferences: PersonalizationPreferencesImpl,
    private val personalizationService: PersonalizationService,
    private val cmsServiceFeatureFlagsHelperImpl: CmsServiceFeatureFlagsHelperImpl
) : ViewModel(),
    ErrorTriggerViewModel,
    ModelSizeContent,
    PullToRefreshViewModel {

    /**
     * Stays null until the coroutine in getPersonalizationInformation finishes, so a read made
     * right after calling it may still see null or the previous value.
     */
    var personalizationInfo: PersonalizationInfo? = null
    /**
     * getRewardsList posts true here whenever the wallet pull is too old to show rewards.
     */
    private val _callValueCenter = SingleLiveData<Boolean>()

    /**
     * The call returns at once and the work runs in viewModelScope. Preferences are written only
     * when the service returns non-null info, but the analytics properties are recorded either
     * way, built from whatever the preferences then hold.
     */
    fun getPersonalizationInformation(forceFetch: Boolean) {
        viewModelScope.launch {
        personalizationInfo = personalizationService.getPersonalizationInformation(forceFetch)
        val attributeMap = personalizationInfo
        attributeMap?.run {
            personalizationPreferences.apply {
                putAttributeNamePref(this@run.division)
                putCategoryAttributeNamePref(this@run.category)
                putAssociatePref(this@run.isEmployee)
                putCardStatusPref(this@run.cardStatus)
            }
        }
        analyticsService.recordPersistentKeyValueToAppLifecycle(
            PersistentData.CommonEventProperties(
                "main",
                personalizationPreferences
            )
        )
        }
    }

    private fun getUserSelectedAmsAudienceContent() = amsAudienceUseCase.getAudienceOrEmpty()

    /**
     * The input must contain "=", or indexing [1] throws. Only the text between the first and
     * second "=" is used. For example, "k=a,b,,a" gives "a,b", because empties are dropped and
     * toSet keeps first-seen order.
     */
    private fun removeDuplicatesFromFilters(filterParams: String): String {
        return filterParams.split("=")[1].trim().split(",")
            .filter { it.isNotEmpty() }
            .toSet()
            .joinToString(",")
    }

    private fun getValidAMSContent(tealiumBadges: List<String>): List<String> =
        filterAndSortValidBadges(amsAudiencePreferenceImpl.getAudience() ?: emptyList(), tealiumBadges)

    /**
     * With a non-empty local audience, it keeps the local entries that also appear in
     * tealiumBadges. For example, local [z,b,a] with badges [a,b,c] gives [a,b]. With an empty
     * local audience, every badge is returned.
     */
    private fun filterAndSortValidBadges(
        localAudience: List<String>,
        tealiumBadges: List<String>
    ): List<String> {
        var validBadges: List<String> = tealiumBadges
        if (localAudience.isNotEmpty()) {
            val localAudienceFiltered = localAudience.filter { tealiumBadges.contains(it) }
            validBadges = localAudienceFiltered
        }
        // Sorts in place. When the local audience is empty, this is the caller's own tealiumBadges
        // list.
        Collections.sort(validBadges)
        return validBadges
    }

    /**
     * Keys are added in a fixed order, and loyalty membership adds two keys. For example, with the
     * flag off, a loyalty cardholder on tier CORE with no cash gets [hasLoyaltyRewards,
     * isCardholder, isMtlMember, IsCoreCardMember].
     */
    internal suspend fun getFilterParamsList(wallet: Wallet): MutableList<String> {
        var filter: String? = null
        val contentFilter = mutableListOf<String>()

        // A balance must be strictly positive. A zero total counts as not having that cash type.
        val hasCashAam =
            walletSegmentationHelper.calculateCashAmount(wallet.offers, "1") > 0.0

        val hasSuperCashAmt =
            walletSegmentationHelper.calculateCashAmount(wallet.offers, "3") > 0.0

        val personalizationInformation = personalizationService.getPersonalizationInformation()

        val isCardHolder = personalizationInformation.isCardHolder

        // The tier key is computed only when the Amplience flag is off, so filter stays null on
        // the Amplience path.
        if (cmsServiceFeatureFlagsHelperImpl.isAmplienceServiceEnabled.not()){

        val tier = wallet.mtl.tierStatus?.tier
        filter = getFilterKeyByTierOrNull(tier, isCardHolder)

        }
        //Amplience
        if (cmsServiceFeatureFlagsHelperImpl.isAmplienceServiceEnabled){
            if(wallet.isLoyaltyMember) contentFilter.add("886642")
            if(isCardHolder) contentFilter.add("31876")
            if(hasCashAam) contentFilter.add("356231")
            if(hasSuperCashAmt) contentFilter.add("356229")
            if(wallet.isLoyaltyMember) contentFilter.add("114583")
            if(filter!=null) contentFilter.add(filter)

        }else{

            if(wallet.isLoyaltyMember) contentFilter.add("hasLoyaltyRewards")
            if(isCardHolder) contentFilter.add("isCardholder")
            if(hasCashAam) contentFilter.add("hasGapCash")
            if(hasSuperCashAmt) contentFilter.add("hasSuperCash")
            if(wallet.isLoyaltyMember) contentFilter.add("isMtlMember")
            if(filter!=null) contentFilter.add(filter)
        }

        return contentFilter
    }

    private fun getAmsDateFilterOrEmpty(): String =
        amsDateFilterUseCase.getDateFilterOrEmpty()

    private fun getXAPIDateFilterOrEmpty(): String =
        xapiDateFilterUseCase.getXapiDateFilterOrEmpty()

    private fun getRewardsList(wallet: Wallet): List<WalletItem.RewardOption> {
        // Rewards are shown only while the last pull is under 90 days old
        return if (Date().time < wallet.lastPullDate + 7776000000L) {
            walletUiMapper.getRewardsList(wallet)
        } else {
            _callValueCenter.postValue(true)
            emptyList()
        }
    }

    /**
     * Tier matching is exact and case-sensitive. A null or unlisted tier yields null, so no tier
     * key is added.
     */
    private fun getFilterKeyByTierOrNull(tier: String?, isCardHolder: Boolean): String? {
        return when (tier) {
            "ICON" -> if (isCardHolder) "isICONCardMember" else "IsICONMember"
            "CORE" -> if (isCardHolder) "IsCoreCardMember" else "IsCoreMember"
            "ENTHUSIAST" -> if (isCardHolder) "isEnthusiastCardMember" else "IsEnthusiastMember"
            else -> null
        }
    }

}
