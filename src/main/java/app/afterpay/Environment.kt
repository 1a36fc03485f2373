package app.afterpay

/**
 * The two supported Afterpay environments.
 */
public enum class Environment {
    /**
     * Use the sandbox environment.
     */
    SANDBOX,

    /**
     * Use the production environment.
     */
    PRODUCTION;

    /**
     * Prints as "sandbox" or "production".
     */
    override fun toString(): String {
        return name.lowercase()
    }
}
