/*
 * Collects PDP content results into the view model's shared PDP live data through its mappers;
 * failures are ignored, leaving the last published value in place.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

internal class PdpAmplienceContentCollector(
    private val viewModel: FeaturedViewModel,
    private val screenWidth: Int,
    private val onHotspotClicked: (Hotspot) -> Unit
) : FlowCollector<Result<PDPModel?, Error>> {
    override suspend fun emit(value: Result<PDPModel?, Error>) {
        when (value) {
            is Success -> {
                // A null model or absent mobile content still maps an empty list, so the live data
                // is overwritten rather than skipped.
                viewModel._pdpSharedContentLiveData.value = viewModel.pdpMappers.pdpContentItemToDiscoverMapper(
                    value.value?.pdpMobile?.contentItems ?: emptyList(),
                    screenWidth,
                    onHotspotClicked
                )
            }
            is Failure -> { }
        }
    }
}
