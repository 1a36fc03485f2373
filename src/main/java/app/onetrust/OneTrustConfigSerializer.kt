/*
 * Builds a nested styling tree for the preference center and turns it into a JSON string with
 * Gson. toJson2 calls createFontConfig, which nests createTheme and createPreferenceCenterTheme,
 * and those call the summary, purpose-title, always-active-status and button builders, so each
 * call builds a fresh tree. Each text entry takes its typeface key from the shared OtConfigParams.
 * Its color comes from a string resource read through a weakly held Context, and is an empty
 * string once that Context is gone. Gson names JSON keys after the properties, so renaming a
 * property in these models changes the output.
 */
package app.onetrust

import android.content.Context
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference

@Instrumented
class OneTrustConfigSerializer(
    context: Context,
    private val config: OtConfigParams
) {
    /**
     * Held weakly so this object does not keep the Context alive; each create method reads it
     * again and may get null.
     */
    private val contextRef = WeakReference(context)

    private fun createButtons(): OtButtons {

        return OtButtons(
            confirmMyChoice = createConfirmMyChoice()
        )
    }

    private fun getStringOrEmpty(context: Context?, colorRes: Int): String {
        // Returns the resource's string text, or an empty string when the Context has been
        // collected; an unknown resource id makes getString throw.
        return context?.resources?.getString(colorRes).orEmpty()
    }

    private fun createFontConfig(): OneTrustFont {
        return OneTrustFont(
            UIConfig = createTheme()
        )
    }

    private fun createConfirmMyChoice(): OtConfirmMyChoice {
        return OtConfirmMyChoice(
            typeFaceKey = config.typeFaceKey,
            fontSize = 16,
            textColor = getStringOrEmpty(contextRef.get(), OneTrustColorRes.confirmMyChoiceColor)
        )
    }

    private fun createDescription(): OtDescription {
        return OtDescription(
            typeFaceKey = config.typeFaceKey,
            fontSize = 14,
            textColor = getStringOrEmpty(contextRef.get(), config.descriptionTextColorByBrand)
        )
    }

    private fun createPreferenceCenterTheme(): OtPreferenceCenterTheme {
        return OtPreferenceCenterTheme(
            summary = createSummary(),
            purposesTitle = createPurposesTitle(),
            purposesAlwaysActiveStatus = createPurposesAlwaysActiveStatus(),
            buttons = createButtons()
        )
    }

    private fun createPurposesAlwaysActiveStatus(): OtPurposesAlwaysActiveStatus {
        return OtPurposesAlwaysActiveStatus(
            typeFaceKey = config.typeFaceKey,
            fontSize = 14,
            textColor = getStringOrEmpty(contextRef.get(), OneTrustColorRes.textColor)
        )
    }

    private fun createPurposesTitle(): OneTrustPurposesTitle {
        return OneTrustPurposesTitle(
            typeFaceKey = config.typeFaceKey,
            fontSize = 16,
            textColor = getStringOrEmpty(contextRef.get(), OneTrustColorRes.textColor)
        )
    }

    private fun createSummary(): OneTrustSummary {

        return OneTrustSummary(
            title = createTitle(),
            description = createDescription()
        )
    }

    private fun createTitle(): OneTrustTitle {
        return OneTrustTitle(
            typeFaceKey = config.titleTypeFaceKey,
            fontSize = 18,
            textColor = getStringOrEmpty(contextRef.get(), OneTrustColorRes.textColor)
        )
    }

    private fun createTheme(): BackgroundMapper {
        return BackgroundMapper(
            theme = createPreferenceCenterTheme()
        )
    }

    /**
     * Resources are read during this call, not at construction, so the Context must still be
     * reachable now for the colors to be filled.
     */
    fun toJson2(): String = Gson().toJson(createFontConfig())
}
