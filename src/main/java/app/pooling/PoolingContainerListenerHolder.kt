package app.pooling

/**
 * A mechanism for adding release listeners to pooling containers. It is stored as a `Tag` on the
 * view whose release listeners it records.
 */
internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    /** Add the given listener to this holder */
    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    /** Dispatch release signals to currently registered listeners */
    fun onRelease() {
        // Walks from the end, so the newest listener runs first and a listener may remove itself
        // without others being skipped.
        for (index in listeners.indices.reversed()) {
            listeners[index].onRelease()
        }
    }

    /** Remove the given listener from this holder */
    fun removeListener(listener: PoolingContainerListener) {
        // Drops only the first matching entry when a listener was added twice.
        listeners.remove(listener)
    }
}
