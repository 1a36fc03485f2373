/*
 * Fetches local content for the view model's toggle key and stores it in the shared holder,
 * overwriting any prior value.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import kotlin.jvm.internal.Ref

internal class ModelToggleValueJob(
    private val modelToggleValue: Ref.ObjectRef<String>,
    private val viewModel: CyraLixViewModel
){
    suspend fun process(){
        modelToggleValue.element = viewModel.getAMSLocalContentSuspend(
            viewModel.modelToggleKey
        )
    }
}
