/*
 * Runs refreshSafeArea inside a runSynced block on the activated context's state.
 */
package com.garnora.granifysdk

internal class SafeAreaRefreshTask(private val activatedSDKContext: ActivatedSDKContext)
{
    operator fun invoke()
    {
        activatedSDKContext.state.runSynced {
            refreshSafeArea()
        }
    }
}
