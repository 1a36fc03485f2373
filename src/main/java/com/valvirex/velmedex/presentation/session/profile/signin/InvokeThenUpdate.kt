package com.valvirex.velmedex.presentation.session.profile.signin

/**
 * Runs the given action and then notifies the fragment's view model.
 */
internal class InvokeThenUpdate(
    private val action: () -> Unit,
    private val fragment: SignInNativeFragment
) : () -> Unit {
    override fun invoke() {
        action()
        // Runs only after action returns; an exception thrown by action skips this call.
        fragment.viewModel.onActionInvoked()
    }
}
