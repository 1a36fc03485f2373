package com.garnora.granifysdk.processor

/**
 * Takes blocks to execute and supports an immediate stop; SDKProcessor routes all its work through
 * one.
 */
interface BackgroundProcessor {
    fun execute(block: () -> Unit)
    fun shutdownNow()
}
