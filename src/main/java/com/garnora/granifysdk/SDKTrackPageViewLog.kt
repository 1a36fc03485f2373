/*
 * Writes the safe-area message at debug level. The message is built lazily, so the safe-area
 * callback runs when the logger builds the text rather than here.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.SliderMargins

internal class SDKTrackPageViewLog(private val safeAreaCallback: (() -> SliderMargins)?, private val sdk: SDK): Function0<Unit> {
    override fun invoke() {
        Logger.write(SDKTrackPageViewSafeAreaLog(safeAreaCallback, sdk), Level.DEBUG)
    }
}
