/*
 * Replaces the site state's current product with a cleared product, and is applied through the
 * trackPageView request mutation.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.CurrentProduct
import com.garnora.granifysdk.models.SiteStateData

internal object SDKTrackPageViewRunSyncedSiteState: Function1<SiteStateData, Unit> {
    override fun invoke(ssd: SiteStateData) {
        ssd.currentProduct = CurrentProduct.clearedProduct()
    }
}
