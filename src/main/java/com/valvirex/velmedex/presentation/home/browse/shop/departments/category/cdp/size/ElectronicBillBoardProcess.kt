/*
 * Requests the billboard with whatever the filter holder contains when process runs, so earlier
 * writes to it take effect.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import kotlin.jvm.internal.Ref

internal class ElectronicBillBoardProcess(
    private val viewModel: CyraLixViewModel,
    private val filterParams: Ref.ObjectRef<String>
) {
    suspend fun process() {
        viewModel.getElectronicBillBoard(filterParams.element)
    }
}
