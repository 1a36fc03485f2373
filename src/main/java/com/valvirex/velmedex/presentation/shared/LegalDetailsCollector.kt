/*
 * For each emitted content model, stores the value under the savings-calculator legal-details key
 * in a shared Ref holder. A null model stores null, and each emission overwrites the previous one,
 * so the last emission wins.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class LegalDetailsCollector(
    private val legalDetails: Ref.ObjectRef<String>,
) : FlowCollector<AmsKeyValueContentModel?> {
    private suspend fun storeLegalDetails(value: AmsKeyValueContentModel?) {
        legalDetails.element = value?.getValue(
            AmsSupportedKeys.SAVINGS_CALCULATOR_LEGAL_DETAILS
        )
    }

    override suspend fun emit(value: AmsKeyValueContentModel?) {
        storeLegalDetails(value)
    }
}
