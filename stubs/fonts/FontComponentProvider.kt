// Stand-in for the Rokt font SDK's component factory (Rokt's own SDK internals, which can't be had).
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.FontComponent
import config.SdkConfig
import config.SdkState
import font.DestroyHandler
import font.FontItem
import font.FontLoader
import font.FontRepository
import font.ResumeHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object FontComponentProvider {
    fun factory(): FontComponent.Factory = object : FontComponent.Factory {
        override fun create(context: Context, fontFilePathMap: Map<String, String>): FontComponent =
            StandInFontComponent(context.applicationContext, fontFilePathMap)
    }
}

private class StandInFontComponent(
    override val context: Context,
    override val fontMap: Map<String, String>
) : FontComponent {
    override val roktSdkConfig: SdkConfig = object : SdkConfig {
        override val sessionTimeout: Long = 30 * 60 * 1000L
        override val sdkState: SdkState = SdkState.INITIALZED
        override fun isFeatureEnabled(featureName: String): Boolean = false
    }
    override val coroutineMainDispatcher: CoroutineDispatcher = Dispatchers.Main
    override val coroutineIODispatcher: CoroutineDispatcher = Dispatchers.IO
    override val diagnosticScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
    override val roktLifeCycleObserver: FontLoader = object : FontLoader {
        private val resumeHandlers = mutableListOf<ResumeHandler>()
        override fun addResumeHandler(resumeHandler: ResumeHandler) {
            resumeHandlers.add(resumeHandler)
        }
        override fun setDestroyHandler(destroyHandler: DestroyHandler) {}
        override fun removeResumeHandler(resumeHandler: ResumeHandler) {
            resumeHandlers.remove(resumeHandler)
        }
    }
    override val fontFamilyStore: FontRepository = object : FontRepository {
        override var fontNames: Map<String, String> = emptyMap()
        override fun cacheTypefaces(fonts: Map<String, WeakReference<Typeface?>>) {}
        override fun cacheFontItems(fontItems: Map<String, List<FontItem>>) {}
    }
}
