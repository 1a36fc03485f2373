/*
 * Holds the mobile header, the last step from header text to header and subheader.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import androidx.annotation.Keep

@Keep
data class EbbMsbHeaderViewResponse(val mobile: EbbMsbHeaderMobileResponse)
