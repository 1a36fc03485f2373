package com.garnora.granifysdk

/**
 * Fixed status text for the completed activateBeltato step; the text never varies.
 */
internal class ActivateBeltatoCompletedMessage(private val sdk: SDK)
{
    operator fun invoke(): String
    {
        return "Completed: activateBeltato"
    }
}
