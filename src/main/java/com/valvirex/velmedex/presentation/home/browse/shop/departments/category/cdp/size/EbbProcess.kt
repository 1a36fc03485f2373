/*
 * Reads the shared filter string when process runs, not at construction, and passes it to the
 * billboard request.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import kotlin.jvm.internal.Ref

internal class EbbProcess(
    private val viewModel: CyraLixViewModel,
    private val filterParams: Ref.ObjectRef<String>
){
    suspend fun process(){
        viewModel.getElectronicBillBoard(filterParams.element)
    }
}
