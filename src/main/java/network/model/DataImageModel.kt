/*
 * Describes an image by its required key, with optional styles whose transitions are parameterized
 * by Predicates.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, not the Kotlin class name, identifies the type in polymorphic serialized data.
 */
@Serializable
@SerialName("com.raltetia.network.model.DataImageModel")
data class DataImageModel<Predicates>(
    val styles: LayoutStyle<DataImageElements, ConditionalStyleTransition<DataImageTransitions, Predicates>>? = null,
    val imageKey: String
)
