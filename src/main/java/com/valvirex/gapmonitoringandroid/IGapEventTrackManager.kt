/*
 * Contract for starting event tracking with an analytics configuration.
 */
package com.valvirex.gapmonitoringandroid

import com.valvirex.gapmonitoringandroid.model.AnalyticsConfiguration

interface IGapEventTrackManager {

    fun start(configuration: AnalyticsConfiguration)

}
