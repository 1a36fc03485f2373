/*
 * Writes each emitted badge list into the shared reference, which ends up holding the last list
 * emitted.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class BadgesCollector(private val listBadges: Ref.ObjectRef<List<String>>) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        listBadges.element = value
    }
}
