package auth

import flow.FlowName

/**
 * Holds the data used for an authentication request.
 *
 * @property authState Enum type indicating which authentication mode is currently active.
 * @property publicCredential Public credential, if any.
 * @property flowName Name of the flow.
 *
 */
internal data class AuthenticationContext(
    val authState: AuthState,
    val publicCredential: String?,
    val flowName: FlowName,
)
