package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the savings-calculator legal details text of the emitted AMS
 * key-value content into [legalDetails], or null when no content was emitted.
 */
class LegalDetailsCollector(
    private val legalDetails: Ref.ObjectRef<String?>,
) : FlowCollector<AmsKeyValueContentModel?> {
    override suspend fun emit(value: AmsKeyValueContentModel?) {
        // Each emission replaces the stored text, so the last one wins; a null emission overwrites
        // earlier text with null.
        legalDetails.element = value?.getValue(AmsSupportedKeys.SAVINGS_CALCULATOR_LEGAL_DETAILS)
    }
}
