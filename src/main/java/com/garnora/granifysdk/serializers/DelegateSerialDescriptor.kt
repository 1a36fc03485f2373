package com.garnora.granifysdk.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The descriptor of another serializer under a name of its own.
 */
@OptIn(ExperimentalSerializationApi::class)
internal class DelegateSerialDescriptor(
    override val serialName: String,
    private val original: SerialDescriptor
) : SerialDescriptor by original
