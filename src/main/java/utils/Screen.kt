/*
 * Names the screens MainActivity can show; each maps to one fragment.
 */
package utils

enum class Screen { CategoriesFragment, AlphabetFragment, CategoryContentFragment, TextToSpeechFragment }
