/*
 * Converts a dynamic content domain model into its parcelable form by walking the same shape from
 * the top down. The enabled flag is copied as is, the text goes through mapText, and its
 * hyperlinks go through mapHyperlinks. No field is changed along the way.
 */
package dynamic.content

import com.valvirex.velmedex.domain.home.dynamic.model.DynamicContentModel
import com.valvirex.velmedex.domain.home.dynamic.model.DynamicText
import com.valvirex.velmedex.domain.home.dynamic.model.Hyperlink
import com.valvirex.velmedex.framework.dynamiccontent.model.DynamicContentModelParcelable
import com.valvirex.velmedex.framework.dynamiccontent.model.DynamicTextParcelable
import com.valvirex.velmedex.framework.dynamiccontent.model.HyperlinkParcelable

class DynamicContentModelMapper {
    /**
     * Builds the parcelable in one expression, so nested text and hyperlinks are mapped before the
     * outer object is constructed.
     */
    fun map(
        dynamicContent: DynamicContentModel,
    ): DynamicContentModelParcelable =
        DynamicContentModelParcelable(
            enabled = dynamicContent.enabled,
            dynamic_text =
            mapText(
                dynamicContent.dynamic_text,
            ),
        )

    private fun mapText(
        dynamicText: DynamicText,
    ): DynamicTextParcelable =
        DynamicTextParcelable(
            description = dynamicText.description,
            hyperlinks = mapHyperlinks(dynamicText.hyperlinks),
        )

    /**
     * Keeps the order and length of the list, so an empty list yields an empty list. Each tag,
     * label and url is copied unchanged.
     */
    private fun mapHyperlinks(
        hyperlinks: List<Hyperlink>,
    ): List<HyperlinkParcelable> = hyperlinks.map { hyperlink ->
        HyperlinkParcelable(
            tag = hyperlink.tag,
            label = hyperlink.label,
            url = hyperlink.url,
        )
    }
}
