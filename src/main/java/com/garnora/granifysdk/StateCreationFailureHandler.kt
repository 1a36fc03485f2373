/*
 * Shuts down the SDK processor with an exception reporting that State could not be created.
 */
package com.garnora.granifysdk

internal class StateCreationFailureHandler(private val sdk: SDK)
{
    operator fun invoke()
    {
        sdk.sdkProcessor.shutDownDueToException(Exception("Unable to create State"))
    }
}
