/*
 * Stores mutations in a concurrent FIFO queue so they can be added from any thread;
 * invokeAllMutations drains the queue in insertion order and applies each mutation once to the
 * given model.
 */
package com.garnora.granifysdk.mutators

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class ModelMutatorQueue<T>: ModelMutator<T> {
    private val queue: Queue<ModelMutation<T>> = ConcurrentLinkedQueue<ModelMutation<T>>()

    override fun addMutation(handler: (T) -> Unit) {
        queue.add(ModelMutation(handler))
    }

    override fun addMutation(mutation: ModelMutation<T>) {
        queue.add(mutation)
    }

    override fun invokeAllMutations(targetModel: T) {
        while(queue.isNotEmpty()) {
            val mutation = queue.remove()
            mutation.mutate(targetModel)
        }
    }
}
