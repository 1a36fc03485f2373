/*
 * A coroutine context element whose key is its companion, so context[FlexWeight] finds any
 * implementation.
 */
package layout

import kotlin.coroutines.CoroutineContext

interface FlexWeight : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = FlexWeight

    val weight: Float

    companion object Key : CoroutineContext.Key<FlexWeight>
}
