package app.privomex

import kotlin.text.Regex

object DeepLinkSchemes {
    // Matches a brand app scheme followed by one or two slashes
    val schemePattern = Regex("^(gap|oldnavy|athleta|bananarepublic):/{1,2}")
}
