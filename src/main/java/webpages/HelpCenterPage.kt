package webpages

import pages.FSPage

/**
 * Singleton page; every use shares this one name string.
 */
object HelpCenterPage : FSPage("Barclays Help Center")
