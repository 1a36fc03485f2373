/*
 * Stores each emitted list of badge strings in the shared Ref holder, so every emission replaces
 * the previous one.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class CyraLixEbbCollector(
    private val listBadges: Ref.ObjectRef<List<String>>,
) : FlowCollector<List<String>> {
    override suspend fun emit(ebbs: List<String>) {
        listBadges.element = ebbs
    }
}
