/*
 * Contract for timing a screen interaction: start returns an id string, which the caller keeps and
 * later passes to end.
 */
package com.valvirex.velmedex.framework.newrelic.interactions

interface NewRelicInteractions {

    /**
     * Both flags default to false, so a caller opts in to each kind of load timing.
     */
    fun trackStartInteraction(interaction: NewRelicInteraction, newRelicScreenLoadFlag: Boolean = false, customScreenLoadFlag: Boolean = false): String

    fun trackEndInteraction(interactionId: String, newRelicScreenLoadFlag: Boolean = false, customScreenLoadFlag: Boolean = false)
}
