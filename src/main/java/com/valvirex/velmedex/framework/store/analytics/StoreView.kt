/*
 * Declares the store screens reported as analytics views, and Update Store sends no properties.
 */
package com.valvirex.velmedex.framework.store.analytics

import com.valvirex.analytics.AnalyticsView

sealed class StoreView : AnalyticsView {

    object UpdateStoreScreen : StoreView() {
        override val name = "Update Store"
        override val properties = emptyMap<String, Any>()
    }

}
