/*
 * Builds the shipping banner for an empty bag and a learn-more URL from locally stored content,
 * and publishes both through LiveData. setupShippingBannerForEmptyBag reads the banner module and
 * registers the four callbacks with the mapper. It then reads the loyalty shipping threshold and
 * posts the mapped model, or null. getLearnMoreUrl collects the URL content and sends each value
 * as a one-shot event.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase

import app.ext.orZeroDouble

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bag.model.ShippingBannerModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.common.SingleLiveEvent

class ShippingBannerViewModel(
    private val amsUseCase: AmsKeyValueContentUseCase,
    private val mapper: ShippingBannerTextMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Starts at null, and null is posted again whenever no banner should be shown.
     */
    private val shippingBanner = MutableLiveData<ShippingBannerModel?>(null)
    private val learnMoreUrl = SingleLiveEvent<String>()

    private fun buildBannerModel(
        textsMap: AmsKeyValueContentModel,
        threshold: Double
    ) : ShippingBannerModel? {
        // The empty-bag key picks the banner mode. A missing value, or the no-banner key, returns
        // null.
        val mode = textsMap.getValue(AmsSupportedKeys.BANNER_SHIPPING_EMPTY_BAG) ?: return null
        if (mode == AmsSupportedKeys.BANNER_SHOW_NO_BANNER.key) return null
        // Both amounts are fixed at 0.0 here, so only the mode and the threshold change the model.
        return mapper.createBannerModel(mode, 0.0, 0.0, threshold)
    }

    fun getLearnMoreUrlEvent() : LiveData<String> = learnMoreUrl

    fun getLearnMoreUrl() {
        viewModelScope.launch {
            // Collects a flow, so each later non-null URL is posted as a new event.
            amsUseCase.getLocalContent(AmsSupportedKeys.BANNER_LEARN_MORE_URL).collect { model ->
                model?.getValue(AmsSupportedKeys.BANNER_LEARN_MORE_URL)?.let {
                    learnMoreUrl.postValue(it)
                }
            }
        }
    }

    fun getShippingBanner(): LiveData<ShippingBannerModel?> = shippingBanner

    fun setupShippingBannerForEmptyBag(
        signInCallback: () -> Unit,
        joinNowCallback: () -> Unit,
        completeProfileCallback: () -> Unit,
        agreeTermsCallback: () -> Unit,
    ) {
        // Runs on the injected dispatcher, IO by default. That is why results are posted rather
        // than set.
        viewModelScope.launch(dispatcher) {
            // If the banner module content is missing, null is posted and no callbacks are
            // registered.
            val texts  = amsUseCase.getLocalContentSuspend(AmsSupportedKeys.BANNER_MODULE) ?: return@launch shippingBanner.postValue(null)
            mapper.createDynamicTags(
                signInCallback,
                joinNowCallback,
                completeProfileCallback,
                agreeTermsCallback
            )
            // A missing threshold goes through orZeroDouble before the model is built.
            val localThreshold = amsUseCase.getLocalSingleContentSuspend(AmsSupportedKeys.VALUE_LOYALTY_SHIPPING_THRESHOLD)?.toDouble().orZeroDouble()
            val bannerModel = buildBannerModel(texts, localThreshold)
            shippingBanner.postValue(bannerModel)
        }
    }
}
