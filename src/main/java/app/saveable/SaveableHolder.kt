/*
 * Keeps one value registered with a SaveableStateRegistry under a key for as long as it stays
 * remembered. Registration happens on onRemembered and is undone on onForgotten or onAbandoned.
 * update swaps in new saver, value and inputs, and re-registers only when the registry or key
 * changes. The registry pulls the saved form lazily through valueProvider, which runs the current
 * saver on the current value.
 */
package app.saveable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import app.saveable.b_2

private class SaveableHolder<T : Any>(
    private var saver: Saver<T, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    private var value: T?,
    private var inputs: Array<out Any?>,
) : SaverScope, RememberObserver {

    private var entry: SaveableStateRegistry.Entry? = null

    /**
     * Reads value at call time, so values set by update are picked up; a null value makes it
     * throw.
     */
    private val valueProvider: () -> Any? = {
        with(saver) { save(requireNotNull(value) { "Value should be initialized" }) }
    }

    /**
     * With no registry, every value is accepted.
     */
    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    override fun onRemembered() {
        registerEntry()
    }

    /**
     * Returns the held value if the inputs are unchanged, null otherwise.
     */
    fun onActivating(inputs: Array<out Any?>): T? = if (inputs.contentEquals(this.inputs)) {
        value
    } else {
        null
    }

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }

    private fun registerEntry() {
        val r = registry
        // An entry must be cleared before registering again, as update does.
        require(entry == null) { "entry($entry) is not null" }
        if (r != null) {
            b_2.a(r, valueProvider())
            entry = r.registerProvider(key, valueProvider)
        }
    }

    /** Updates all changeable properties and re-registers the entry if the registry or key changed. */
    fun update(
        saver: Saver<T, Any>,
        registry: SaveableStateRegistry?,
        key: String,
        value: T?,
        inputs: Array<out Any?>,
    ) {
        var needsReregister = false
        // Registries are compared by identity, keys by equality.
        if (this.registry !== registry) {
            this.registry = registry
            needsReregister = true
        }
        if (this.key != key) {
            this.key = key
            needsReregister = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs

        val e = entry
        if (e != null && needsReregister) {
            e?.unregister()
            entry = null
            registerEntry()
        }
    }
}
