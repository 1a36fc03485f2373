package kotlinx.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Interrupts the thread that created this instance when [a] is cancelling, until [a] (the method) is called.
 * States: WORKING -> FINISHED, or WORKING -> INTERRUPTING -> INTERRUPTED.
 */
internal class z2_2(
    job: Job
) : (Throwable?) -> Unit
{
    private var c: DisposableHandle? = null

    private val a: Job = job

    companion object {
        /**
         * The field name string must match the volatile Int property `_state` exactly, or the
         * updater cannot be created.
         */
        private val d = AtomicIntegerFieldUpdater.newUpdater(z2_2::class.java, "_state")

        private const val WORKING = 0
        private const val FINISHED = 1
        private const val INTERRUPTING = 2
        private const val INTERRUPTED = 3
    }

    @Volatile
    private var _state = WORKING

    // Captured at construction, so the thread that is interrupted is the one that created this
    // instance, not whichever thread calls c.
    private val b = Thread.currentThread()

    private fun b(state: Int): Nothing =
        throw IllegalStateException("Illegal state $state")

    /**
     * Gives up thread interruption capabilities.
     */
    fun a() {
        while (true) {
            val state = _state
            when (state) {
                // Winning this CAS stops c from interrupting, because c only interrupts from
                // WORKING.
                WORKING -> if (d.compareAndSet(this, state, FINISHED)) {
                    c?.dispose()
                    return
                }
                // Spins until c has interrupted and published INTERRUPTED, so the flag is never
                // cleared before it is set.
                INTERRUPTING -> continue // wait until it transitions to INTERRUPTED
                INTERRUPTED -> {
                    // Clears the interrupt flag set by [c].
                    Thread.interrupted()
                    return
                }
                else -> b(state)
            }
        }
    }


    /**
     * Called on job cancellation and races against [a].
     */
    fun c(cause: Throwable?) {
        while (true) { // lock-free loop for _state
            val state = _state
            when (state) {
                WORKING -> {
                    if (!d.compareAndSet(this, state, INTERRUPTING)) {
                        continue
                    }
                    // Runs at most once, only after this thread won WORKING -> INTERRUPTING.
                    b.interrupt()
                    d.set(this, INTERRUPTED)
                    return
                }
                FINISHED, INTERRUPTING, INTERRUPTED -> return
                else -> b(state)
            }
        }
    }

    /**
     * Registers this handler on the job.
     */
    fun e() {
        // With invokeImmediately, an already cancelling job runs the handler here, before the loop
        // reads the state.
        c = a.invokeOnCompletion(
            onCancelling = true,
            invokeImmediately = true,
            handler = this
        )

        while (true) { // lock-free loop for state
            val state = _state
            when (state) {
                WORKING -> {
                    if (!d.compareAndSet(this, state, WORKING)) {
                        continue
                    }
                    return
                }
                INTERRUPTING, INTERRUPTED -> return
                else -> b(state)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        c(cause)
    }
}
