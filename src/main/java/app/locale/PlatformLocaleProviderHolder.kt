/*
 * Holds one provider, created on first access and shared by callers.
 */
package app.locale

internal object PlatformLocaleProviderHolder {
    private val provider: PlatformLocaleProvider = PlatformLocaleProviderFactory.createProvider()

    fun getProvider(): PlatformLocaleProvider = provider
}
