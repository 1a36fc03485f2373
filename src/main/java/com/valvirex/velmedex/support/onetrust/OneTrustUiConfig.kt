/*
 * Builds the preference-center styling JSON that is handed to the SDK as UX params.
 * getOneTrustConfigJsonFile nests OneTrustFont, OtUIConfig and the theme, with its summary,
 * purpose, always-active and button sections, then serializes the tree with Gson. Each leaf pairs
 * a font key from OtConfigParams with a text size and a color string read through the weakly held
 * context.
 */
package com.valvirex.velmedex.support.onetrust

import android.content.Context
import com.google.gson.Gson
import java.lang.ref.WeakReference

class OneTrustUiConfig(context: Context, val otConfigParams: OtConfigParams) {

    private var contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Returns the JSON text itself, rebuilt on every call.
     */
    fun getOneTrustConfigJsonFile(): String {
        val oneTrustFont = getConfig()
        return Gson().toJson(oneTrustFont)
    }

    private fun getConfig(): OneTrustFont {
        return OneTrustFont(
            getUiConfig(),
        )
    }

    private fun getUiConfig(): OtUIConfig {
        return OtUIConfig(
            getPreferenceCenterTheme(),
        )
    }

    private fun getPreferenceCenterTheme(): OtPreferenceCenterTheme {
        return OtPreferenceCenterTheme(
            getSummary(),
            getPurposeTitleConfig(),
            getPurposeAlwaysActive(),
            getButton(),
        )
    }

    private fun getSummary(): OtSummary {
        return OtSummary(
            getTitleConfig(),
            getDescriptionConfig(),
        )
    }

    private fun getPurposeAlwaysActive(): OtPurposesAlwaysActiveStatus {
        return OtPurposesAlwaysActiveStatus(otConfigParams.typeFaceKey, TEXT_SIZE_14, getColor(contextRef.get(), R.color.black_color))
    }

    private fun getPurposeTitleConfig(): OtPurposesTitle {
        return OtPurposesTitle(otConfigParams.typeFaceKey, TEXT_SIZE_16, getColor(contextRef.get(), R.color.black_color))
    }

    private fun getTitleConfig(): OtTitle {
        // Only the summary title uses titleTypeFaceKey; every other section uses typeFaceKey.
        return OtTitle(otConfigParams.titleTypeFaceKey, TEXT_SIZE_18, getColor(contextRef.get(), R.color.black_color))
    }

    private fun getDescriptionConfig(): OtDescription {
        // The description color comes from otConfigParams.descriptionTextColorByBrand, while the
        // other leaves use fixed black or white resources.
        return OtDescription(otConfigParams.typeFaceKey, TEXT_SIZE_14, getColor(contextRef.get(), otConfigParams.descriptionTextColorByBrand))
    }

    private fun getButton(): OtButtons {
        return OtButtons(
            getConfirmMyChoiceButton(),
        )
    }

    private fun getConfirmMyChoiceButton(): OtConfirmMyChoice {
        return OtConfirmMyChoice(otConfigParams.typeFaceKey, TEXT_SIZE_16, getColor(contextRef.get(), R.color.white))
    }

    /**
     * Reads the resource's text form through getString; once the context has been collected it
     * returns BLANK, so serialization still completes.
     */
    private fun getColor(context: Context?, colorRes: Int): String {
        return context?.resources?.getString(colorRes) ?: BLANK
    }
}
