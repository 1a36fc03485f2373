/*
 * Collects pending changes to a T and applies them later.
 */
package com.garnora.granifysdk.mutators

interface ModelMutator<T> {
    fun addMutation(mutation: ModelMutation<T>)
    fun addMutation(handler: (T) -> Unit)
    fun invokeAllMutations(targetModel: T)
}
