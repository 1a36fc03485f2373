/*
 * Mutable running scroll metrics that ScrollStatisticsUpdater updates and copies into the match
 * request.
 */
package com.garnora.granifysdk.featureTracking

class ScrollStatistics (
    var previousPosition: Int = 0,
    var scrollDistance: Int = 0,
    var scrollTop: Int = 0,
    var scrollDepth: Double = 0.0)
