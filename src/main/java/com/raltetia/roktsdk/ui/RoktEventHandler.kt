/*
 * Forwards each attribute map it receives unchanged to the view model's sendAttributes method.
 */
package com.raltetia.roktsdk.ui

internal class RoktEventHandler(private val viewModel: RoktViewModel): (Map<String, String>) -> Unit {
    override fun invoke(attributes: Map<String, String>) {
        viewModel.sendAttributes(attributes)
    }
}
