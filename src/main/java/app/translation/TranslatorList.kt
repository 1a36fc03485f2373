/*
 * Wraps a list of Translator instances in one named type, so the whole list travels as a single
 * value.
 */
package app.translation

import translators.Translator

class TranslatorList(val translators: List<Translator>)
