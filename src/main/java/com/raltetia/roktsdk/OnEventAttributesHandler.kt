package com.raltetia.roktsdk

// Forwards event attributes to the legacy event handler.
internal class OnEventAttributesHandler(
    private val roktEventHandler: RoktLegacy.RoktLegacyEventHandler
) : (Map<String, String>) -> Unit {
    /**
     * Forwards each attribute map exactly as received, once per invocation.
     */
    override fun invoke(attributes: Map<String, String>) {
        sendAttributes(roktEventHandler, attributes)
    }
}
