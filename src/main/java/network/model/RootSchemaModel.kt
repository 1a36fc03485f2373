/*
 * Generic root payload with a breakpoint map, a required layout, and optional settings and display
 * that default to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class RootSchemaModel<Layout, Display, Settings>(
    public val breakpoints: HashMap<String, Float>,
    public val layout: Layout,
    val settings: Settings? = null,
    val display: Display? = null
)
