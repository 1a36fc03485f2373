/*
 * Reads two card-acquisition bag messages from locally stored key-value content, each by its own
 * supported key, and always returns a non-null String.
 */
package com.valvirex.velmedex.domain.home.buy.common

import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys

class CardAcquisitionAmsUseCase(
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase
) {

    suspend fun getBarclaysMessageBagPreApprovedOrDefault(): String {
        // A missing entry comes back as "", so callers cannot tell a missing key from empty stored
        // content.
        return amsKeyValueLocalContentUseCase.getLocalSingleContentSuspend(AmsSupportedKeys.BAG_CARD_ACQUISITION_OFFER_MESSAGE_BAG_PRE_APPROVED) ?: ""

    }

    suspend fun getBarclaysMessageBagGenericOrDefault(): String {
        return amsKeyValueLocalContentUseCase.getLocalSingleContentSuspend(AmsSupportedKeys.BAG_CARD_ACQUISITION_OFFER_MESSAGE_BAG_GENERIC) ?: ""
    }

}
