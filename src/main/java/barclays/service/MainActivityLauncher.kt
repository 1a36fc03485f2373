/*
 * Restores app state by starting MainActivity with the given bundle nested under the
 * "EXTRAS_BARCLAYS" extra.
 */
package barclays.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bootstrap.AppInitializer
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import java.lang.ref.WeakReference

class MainActivityLauncher : AppInitializer {
    private var contextRef: WeakReference<Context>? = null

    override fun initialize(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun restoreState(bundle: Bundle) {
        // Throws IllegalStateException both when initialize was never called and when the weakly
        // held context has been collected.
        val context = contextRef?.get() ?: throw IllegalStateException(
            "Context Reference is Null. Did you forget to call init method?"
        )
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("EXTRAS_BARCLAYS", bundle)
        context.startActivity(intent)
    }
}
