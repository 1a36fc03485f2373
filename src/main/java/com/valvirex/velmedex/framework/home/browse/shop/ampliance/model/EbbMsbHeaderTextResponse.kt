/*
 * Links headline header text to its header view, one step toward the mobile header strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import androidx.annotation.Keep

@Keep
data class EbbMsbHeaderTextResponse(val headerView: EbbMsbHeaderViewResponse)
