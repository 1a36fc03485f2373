/*
 * Exposes New Relic tracking through the interaction and event interfaces by turning domain
 * objects into plain names and maps and forwarding them to the shared NRInstance. Interactions
 * pass their name out and back as the id, breadcrumbs pass a name and attributes, and custom
 * events pass a type and properties.
 */
package com.valvirex.velmedex.framework.newrelic

import android.app.Application
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.framework.newrelic.events.NewRelicEvents
import com.valvirex.velmedex.framework.newrelic.events.internal.properties
import com.valvirex.velmedex.framework.newrelic.events.internal.type
import com.valvirex.velmedex.framework.newrelic.interactions.NewRelicInteraction
import com.valvirex.velmedex.framework.newrelic.interactions.NewRelicInteractions
import com.valvirex.velmedex.framework.newrelic.interactions.internal.name

class NewRelicClient : NewRelicInteractions, NewRelicEvents {

    /**
     * Fetched on first use and kept afterward, so this client keeps its instance even after
     * NRInstance.invalidate.
     */
    private val newRelicInstance by lazy { NRInstance.getInstance() }

    fun initialize(application: Application, token: String) {
        newRelicInstance.init(token, application)
    }

    override fun trackStartInteraction(
        interaction: NewRelicInteraction,
        newRelicScreenLoadFlag: Boolean,
        customScreenLoadFlag: Boolean
    ): String = newRelicInstance.startInteraction(interaction.name, newRelicScreenLoadFlag, customScreenLoadFlag)

    override fun trackEndInteraction(interactionId: String, newRelicScreenLoadFlag: Boolean, customScreenLoadFlag: Boolean) {
        newRelicInstance.endInteraction(interactionId, newRelicScreenLoadFlag, customScreenLoadFlag)
    }

    override fun recordHandledException(exceptionToHandle: Exception, exceptionAttributes: Map<String, String>?) {
        newRelicInstance.recordHandledException(exceptionToHandle, exceptionAttributes)
    }

    override fun leaveBreadcrumb(breadcrumbEvent: BreadcrumbEvent) {
        // Null attributes become an empty map, since NRInstance.leaveBreadcrumb takes a non-null
        // tag map.
        newRelicInstance.leaveBreadcrumb(breadcrumbEvent.name, breadcrumbEvent.attributes ?: emptyMap())
    }

    override fun trackCustomEvent(customEvent: NewRelicCustomEvent) {
        // No eventName is passed, so NRInstance forwards null for it.
        newRelicInstance.recordCustomEvent(customEvent.type,customEvent.properties)
    }

}
