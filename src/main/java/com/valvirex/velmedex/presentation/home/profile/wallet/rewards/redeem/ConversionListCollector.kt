/*
 * Captures the conversion list from a successful result into a shared reference that the caller
 * holds.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.result.AuthError
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ConversionListCollector(private val conversionList: Ref.ObjectRef<ConversionListItems?>) : FlowCollector<Result2<ConversionListItems, AuthError>> {

    override suspend fun emit(value: Result2<ConversionListItems, AuthError>) {
        if (value is Success) {
            // Each success overwrites the element, so the last one wins; failures leave it
            // unchanged, possibly still null.
            conversionList.element = value.value
        }
    }
}
