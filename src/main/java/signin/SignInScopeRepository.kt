package signin

import labels.ItemLabels
import signin.datasource.SignInScopeLegacyDataSource
import signin.datasource.SignInScopeNativeDataSource

// Takes the title from the legacy data source and the subtitle from the native one
internal class SignInScopeRepository(
    private val signInScopeNativeDataSource: SignInScopeNativeDataSource,
    private val signInScopeLegacyDataSource: SignInScopeLegacyDataSource,
) : ItemLabels {
    /**
     * Both getters read their data source on every access; nothing is cached here.
     */
    override val title: String
        get() = signInScopeLegacyDataSource.label
    override val subtitle: String
        get() = signInScopeNativeDataSource.description
}
