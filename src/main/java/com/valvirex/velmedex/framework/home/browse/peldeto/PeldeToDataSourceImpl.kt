/*
 * Passes the service's Retrofit Call to the inherited makeCall, which turns it into the Result. No
 * state is kept between calls.
 */
package com.valvirex.velmedex.framework.home.browse.peldeto

import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import app.result.Result
import com.valvirex.common.utils.domain.Error as VelmedexError

class PeldeToDataSourceImpl(
    private val peldeToService: PeldeToService
) :
    PeldeToDataSource,
    ErrorHandlerDataSource() {

    override fun getPromoData(): Result<PeldeToModel, VelmedexError> {
        return makeCall(peldeToService.getPromoData())
    }
}
