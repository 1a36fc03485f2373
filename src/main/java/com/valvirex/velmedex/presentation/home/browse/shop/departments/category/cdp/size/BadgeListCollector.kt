/*
 * Stores each emitted badge list into a shared holder, so the caller reads only the latest value
 * after collection.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class BadgeListCollector(
    private val listBadges: Ref.ObjectRef<List<String>>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        listBadges.element = value
    }
}
