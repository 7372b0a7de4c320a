package com.pririno.spanish

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** The host's part: the app started under Robolectric, its window saved as target/home.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {
    @Test
    fun saveHomeScreen() {
        val window = activity.window.decorView
        // The decor view is already laid out by setup, so its size is known.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        window.draw(Canvas(bitmap))
        // The path is relative to the working directory, and opening it fails if target does not
        // exist there.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
