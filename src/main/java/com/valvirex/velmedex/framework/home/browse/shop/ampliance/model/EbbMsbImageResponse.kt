/*
 * Wraps one image item under imageTabs, linking headline images to their image and accessibility
 * text.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import androidx.annotation.Keep

@Keep
data class EbbMsbImageResponse(val imageTabs: EbbItemResponse)
