/*
 * Reads two card-acquisition offer messages from local key-value content through the injected use
 * case. A missing value becomes an empty string, so callers always get a String and never need a
 * null check.
 */
package app.ams

import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase

class CardAcquisitionAmsUseCase(
    private val amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase
) {
    suspend fun getBarclaysMessageBagGenericOrDefault(): String {
        return amsKeyValueLocalContentUseCase.getLocalSingleContentSuspend(AmsSupportedKeys.BAG_CARD_ACQUISITION_OFFER_MESSAGE_BAG_GENERIC) ?: ""
    }

    suspend fun getBarclaysMessageBagPreApprovedOrDefault(): String {
        return amsKeyValueLocalContentUseCase.getLocalSingleContentSuspend(AmsSupportedKeys.BAG_CARD_ACQUISITION_OFFER_MESSAGE_BAG_PRE_APPROVED) ?: ""
    }
}
