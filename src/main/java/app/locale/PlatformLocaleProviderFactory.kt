/*
 * Returns a new Android-backed provider on each call to createProvider.
 */
package app.locale

internal object PlatformLocaleProviderFactory {
    fun createProvider(): PlatformLocaleProvider = AndroidPlatformLocaleProvider()
}
