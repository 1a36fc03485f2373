/*
 * Attaches one throwable to another as suppressed by calling addSuppressed through reflection. The
 * Method is looked up once, when the nested object is first touched. If no match is found,
 * suppress does nothing. Subclasses can override both suppress and the collector factory.
 */
package suppression

import app.random.DefaultRandom
import app.random.Random2
import ek0.s0
import java.lang.reflect.Method

/**
 * Attaches a suppressed throwable to another one through [Throwable]'s
 * "addSuppressed" method, looked up by reflection.
 */
open class ThrowableSuppressor {

    /**
     * A Kotlin object initializes on first access, so the scan over Throwable's public methods
     * runs at most once.
     */
    private object SuppressionMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var addSuppressed: Method? = null
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val params = method.parameterTypes
                    // The first addSuppressed whose parameter types pass the s0 check against
                    // Throwable is taken, and the loop stops there.
                    if (params.s0() == Throwable::class.java) {
                        addSuppressed = method
                        break
                    }
                }
            }
            addSuppressedMethod = addSuppressed

            var getSuppressed: Method? = null
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    getSuppressed = method
                    break
                }
            }
            getSuppressedMethod = getSuppressed
        }
    }

    open fun suppress(cause: Throwable, exception: Throwable) {
        // The safe call turns suppression into a no-op when no matching method was found.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Each call returns a new DefaultRandom.
     */
    open fun getCollector(): Random2 = DefaultRandom()
}
