package app.extensions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A custom Observer implementation that wraps a function as an observer.
 * This observer can be used to observe LiveData changes and execute a function
 * when the data changes.
 *
 * @param function The function to be executed when the LiveData value changes.
 */
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * Called when the LiveData value changes.
     *
     * @param value The new value of the LiveData.
     */
    override fun onChanged(value: Any?) {
        // Every value is forwarded unchanged, including null.
        function.invoke(value)
    }

    /**
     * Compares this FunctionObserver to another object for equality.
     * Two FunctionObservers are equal if they are both instances of Observer and FunctionAdapter
     * and their functionDelegates are the same.
     *
     * @param other The object to compare with.
     * @return True if the objects are equal, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter around the same function is equal. A fresh
        // wrapper around an already registered function therefore matches the registered one.
        return if (other !is Observer<*> || other !is FunctionAdapter) false else getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Gets the functionDelegate of the function.
     *
     * @return The functionDelegate of the function.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Returns the hash code of the functionDelegate.
     *
     * @return The hash code of the functionDelegate.
     */
    override fun hashCode(): Int {
        // The hash comes from the same delegate as equals, so equal observers always hash alike.
        return getFunctionDelegate().hashCode()
    }
}
