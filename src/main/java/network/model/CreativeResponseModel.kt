/*
 * Describes a keyed response with a required child list, while its styles and link-opening target
 * are optional and default to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreativeResponseModel<Children, Predicates>(
    val responseKey: String,
    val styles: LayoutStyle<CreativeResponseElements, ConditionalStyleTransition<CreativeResponseTransitions, Predicates>>? = null,
    val openLinks: LinkOpenTarget? = null,
    val children: List<Children>
)
