package utils

import android.content.Context

/**
 * isLargeGrid gives null, not false, when the context is null.
 */
object AppPreferences {
    /** Whether the alphabet grids use five columns instead of three; false when unset. */
    fun isLargeGrid(context: Context?) =
        context?.getSharedPreferences("settings", Context.MODE_PRIVATE)?.getBoolean("large_grid", false)
}
