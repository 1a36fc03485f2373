package plugin

import app.layout.model.RootModel
import com.raltetia.core.model.placement.SlotLayout

/**
 * Holds a plugin's configuration data.
 */
data class PluginModel(
    val id: String,
    val name: String,
    val targetElementSelector: String,
    val instanceGuid: String,
    val token: String,
    val outerLayoutSchema: RootModel,
    val slots: List<SlotLayout>
)
