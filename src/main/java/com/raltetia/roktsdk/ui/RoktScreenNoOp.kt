/*
 * Holds a private no-argument function object whose invoke does nothing.
 */
package com.raltetia.roktsdk.ui

private object RoktScreenNoOp : () -> Unit {
    override fun invoke() {}
}
