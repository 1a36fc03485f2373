/*
 * Parses strings that contain simple lowercase tags into ordered segments. getParsingHtml finds
 * the tagged matches and builds index ranges covering the plain gaps and the tagged parts in
 * order. getHtmlTags then peels each segment by calling getHtmlSingleTag repeatedly until plain
 * text remains. The object keeps no state beyond its two regexes.
 */
package com.valvirex.velmedex.presentation.utils.compose.annotatedString

object HtmlTagManager {

    /**
     * Group 1 is a lowercase attribute name and group 2 is its double-quoted value.
     */
    private val parametersRegex: Regex = Regex("([a-z]+)=\"([.[^\"]]+)\"")
    /**
     * Group 1 is the tag name, group 2 is its attribute text, and group 3 is the greedy content,
     * which must end in a closing tag with the same name through the \1 backreference.
     */
    private val multipleNestedTagRegex = Regex("<([a-z]+)([.[^[<>]]*]*)>(.*)</\\1>")

    private fun getHtmlSingleTag(htmlString: String): HtmlText {
        // The containsMatchIn check means find cannot return null here, so indexing groupValues is
        // sound.
        return if (multipleNestedTagRegex.containsMatchIn(htmlString)) {
            val matchValue: List<String> =
                multipleNestedTagRegex.find(htmlString)?.groupValues ?: emptyList()
            val tag: String = matchValue[1]
            val tagValue: String = matchValue[3]
            val paramMap: MutableMap<String, String> = mutableMapOf()
            val param: String = matchValue[2]
            if (parametersRegex.containsMatchIn(param)) {
                val parameters: List<MatchResult> = parametersRegex.findAll(param).toList()
                parameters.forEach { match ->
                    paramMap[match.groupValues[1]] = match.groupValues[2]
                }
            }
            // An unrecognised tag becomes NONE with its inner content, which also stops the
            // unwrapping loop.
            HtmlText(HtmlTag.getTagFromName(tag), tagValue, paramMap)
        } else {
            HtmlText(HtmlTag.NONE, htmlString)
        }
    }

    // Unwraps nested tags from the outside in until only plain text remains.
    private fun getHtmlTags(htmlString: String): List<HtmlText> {
        val resulList: MutableList<HtmlText> = mutableListOf()
        var tempString: String = htmlString
        do {
            val tagData: HtmlText = getHtmlSingleTag(tempString)
            resulList.add(tagData)
            tempString = tagData.tagContent
        } while (tagData.tag != HtmlTag.NONE)
        return resulList
    }

    // Splits the string into plain and tagged segments, then parses each segment's tag chain.
    fun getParsingHtml(htmlString: String): List<List<HtmlText>> {
        val matchText = multipleNestedTagRegex.findAll(htmlString).toList()
        val matchGroupList: MutableList<IntRange> = mutableListOf()
        val htmlTagList: MutableList<List<HtmlText>> = mutableListOf()
        matchText.mapNotNull { entry ->
            entry.groups.first()
        }.forEachIndexed { index, matchGroup ->
            if (index == 0) {
                // For a match starting at 0 this range is 0..-1 with count 0, so no leading
                // segment is added.
                val startSimpleString: IntRange = 0..matchGroup.range.first - 1
                if (startSimpleString.count() > 0) {
                    matchGroupList.add(startSimpleString)
                }
                matchGroupList.add(matchGroup.range)
            }
            if (index > 0) {
                // A difference of 1 means this match starts right after the previous range, so no
                // gap range is needed.
                if (matchGroup.range.first - matchGroupList.last().last == 1) {
                    matchGroupList.add(matchGroup.range)
                } else {
                    // Covers the plain text between the previous range and this match.
                    val simpleRange = matchGroupList.last().last + 1 until matchGroup.range.first
                    matchGroupList.add(simpleRange)
                    matchGroupList.add(matchGroup.range)
                }
            }

            if (index == matchText.lastIndex) {
                // Example: for "Hi <b>x</b>!", the match is 3..10, so the ranges become 0..2,
                // 3..10 and 11..11.
                if (matchGroup.range.last < htmlString.lastIndex) {
                    val endSimpleString: IntRange = matchGroup.range.last + 1..htmlString.lastIndex
                    matchGroupList.add(endSimpleString)
                }
            }
        }

        if (matchText.isEmpty()) {
            // With no tags the whole string forms one segment; an empty string yields 0..-1, which
            // becomes a single empty NONE entry.
            matchGroupList.add(0..htmlString.lastIndex)
        }

        matchGroupList.forEach { range ->
            val textContent: String = htmlString.substring(range)
            val tagData: List<HtmlText> = getHtmlTags(textContent)
            htmlTagList.add(tagData)
        }
        return htmlTagList
    }
}
