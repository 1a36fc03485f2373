package com.garnora.granifysdk.mutators

/**
 * One pending change to a model, applied by a ModelMutator.
 */
fun interface ModelMutation<T> {
    fun mutate(model: T)
}
