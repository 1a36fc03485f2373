/*
 * Supplies, as a function, a polymorphic serializer for the abstract site-state surrogate type, so
 * the concrete subclass is chosen at runtime from the serializers module.
 */
package com.garnora.granifysdk.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

object AbstractSiteStateDataSurrogateSerializerProvider :
    () -> KSerializer<SiteStateDataSerializer.SiteStateDataSurrogateSerializer.AbstractSiteStateDataSurrogate> {
    /**
     * Each call builds a new serializer instance.
     */
    override fun invoke() =
        PolymorphicSerializer(SiteStateDataSerializer.SiteStateDataSurrogateSerializer.AbstractSiteStateDataSurrogate::class)
}
