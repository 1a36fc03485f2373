/*
 * Holds the application context for a lazily built AppConfig, maps each Brand and build type to an
 * API key string, and overrides the SDK's experiment test cells. init must run before configLazy
 * is first read.
 */
package app.brand

import android.annotation.SuppressLint
import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.config.AppConfig
import io.constructor.core.ConstructorIo

@SuppressLint("StaticFieldLeak")
internal object BrandConfigs {
    /**
     * Built on first read; reading it before init throws, because context is still unassigned at
     * that point.
     */
    private val configLazy: Lazy<AppConfig> = lazy { AppConfig.getOrCreate(context) }
    private lateinit var context: Context

    fun getBrandKey(
        brand: Brand,
        isDebug: Boolean,
    ): String {
        fun firstBrandKey(isDebug: Boolean): String = if (isDebug) "<CONSTRUCTOR_IO_API_KEY_1_DEBUG>" else "<CONSTRUCTOR_IO_API_KEY_1_RELEASE>"

        fun secondBrandKey(isDebug: Boolean) =
            if (isDebug) {
                "<CONSTRUCTOR_IO_API_KEY_2_DEBUG>"
            } else {
                "<CONSTRUCTOR_IO_API_KEY_2_RELEASE>"
            }

        fun thirdBrandKey(isDebug: Boolean) =
            if (isDebug) {
                "<CONSTRUCTOR_IO_API_KEY_3_DEBUG>"
            } else {
                "<CONSTRUCTOR_IO_API_KEY_3_RELEASE>"
            }

        fun fourthBrandKey(isDebug: Boolean) =
            if (isDebug) {
                "<CONSTRUCTOR_IO_API_KEY_4_DEBUG>"
            } else {
                "<CONSTRUCTOR_IO_API_KEY_4_RELEASE>"
            }

        // As an expression this when must cover every Brand value, so a new value needs its own
        // branch here.
        return when (brand) {
            Brand.GAP -> firstBrandKey(isDebug)
            Brand.OldNavy -> secondBrandKey(isDebug)
            Brand.BananaRepublic -> thirdBrandKey(isDebug)
            Brand.Athleta -> fourthBrandKey(isDebug)
        }
    }

    fun init(context: Context?) {
        checkNotNull(context) { "context is null, please init ConstructorIoHelper" }
        // Storing the application context keeps this singleton from holding an Activity alive.
        this.context = context.applicationContext
    }

    fun enableSearchVendorExperiment() {
        // Replaces the SDK's test cells with one experiment-to-variant pair, the same pair set at
        // SDK init.
        ConstructorIo.testCells = setOf("new_search_vendor_experiment" to "new_search_vendor_test").toList()
    }
}
