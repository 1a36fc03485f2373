/*
 * Contract for one synchronous call that returns the promo drawer model or a VelmedexError.
 */
package com.valvirex.velmedex.framework.home.browse.peldeto

import app.result.Result
import com.valvirex.common.utils.domain.Error as VelmedexError

interface PeldeToDataSource {
    fun getPromoData(): Result<PeldeToModel, VelmedexError>
}
