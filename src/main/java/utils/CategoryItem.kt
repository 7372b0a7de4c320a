/*
 * A category's lookup key into WordRepository's maps, and its shown title.
 */
package utils

class CategoryItem(val key: String, val title: String)
