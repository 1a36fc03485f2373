package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.a_2

/**
 * Controls and provides access to the owners [SavedStateRegistry].
 */
class SavedStateRestarter private constructor(
    private val owner: SavedStateOwner
) {
    /**
     * Indicates if the restarter has been attached.
     *
     * This flag is set to true by [performAttach].
     */
    private var restored = false

    /**
     * The [SavedStateRegistry] instance owned by this restarter.
     */
    val savedStateRegistry = SavedStateRegistry()

    /**
     * Performs the attachment of the restarter to the owner.
     *
     * Adds an observer for the owner to the owner's lifecycle and attaches the registry to that
     * lifecycle. Must be called while the owner's lifecycle is still [Lifecycle.State.INITIALIZED].
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle
        // check throws IllegalStateException once the lifecycle has moved past INITIALIZED, so the
        // observer and registry only ever attach from the start.
        check(lifecycle.b() == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.a(a_2(owner))
        savedStateRegistry.e(lifecycle)
        // Despite its name, this flag records attachment, so performRestore attaches at most once.
        restored = true
    }

    /**
     * Performs the restore operation.
     *
     * Attaches first if that has not happened yet. Must be called before the owner's lifecycle
     * reaches [Lifecycle.State.STARTED].
     *
     * @param savedState The previously saved [Bundle], or `null` if there is none.
     */
    fun performRestore(savedState: Bundle?) {
        // Callers may skip performAttach; the first restore attaches on their behalf.
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // INITIALIZED and CREATED pass; STARTED, RESUMED or later throw IllegalStateException.
        check(!lifecycle.b().isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.b()}"
        }
        // A null bundle is handed to the registry as is, meaning no prior state.
        savedStateRegistry.f(savedState)
    }
    /**
     * Saves the state of the registry.
     *
     * @param outBundle The [Bundle] in which to place the saved state.
     */
    fun performSave(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }

    companion object {

        /**
         * Creates a [SavedStateRestarter] for the given owner.
         *
         * @param owner The owner to which the Restarter will be associated.
         */
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateRestarter {
            return SavedStateRestarter(owner)
        }
    }
}
