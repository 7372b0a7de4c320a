/*
 * Checks the screens reached from home: a category's tabs and pages, the back arrows' disable and
 * re-enable cycle, and the text-to-speech screen's empty-field error and speaking. Tests navigate
 * with AppTest's tap helpers and read the visible fragment's views.
 */
package com.pririno.spanish

import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.vocabulary.CategoriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

class ScreensTest : AppTest() {
    /**
     * Taps the row at that index in the visible list screen, which opens the category at the same
     * position in WordRepository.categories.
     */
    private fun openCategory(row: Int) = tap(find<RecyclerView>(R.id.list).getChildAt(row))

    /** The first line of each page's list. */
    private fun pages() = find<ViewPager>(R.id.view_pager).let { pager ->
        List(pager.childCount) { (pager.getChildAt(it) as ListView).adapter.getItem(0) }.toSet()
    }

    @Test
    fun `a category shows its words, and its examples unless it is listed without them`() {
        tap(R.id.more_categories)
        assertEquals("كل الفئات", find<TextView>(R.id.toolbar_title).text)
        // Row 6 is malabis, which has both words and examples, so two tabs and two pages are
        // expected.
        openCategory(6)
        val tabs = tabs()
        assertEquals(listOf("الملابس", "أمثلة"), tabs.map { it.title.text })
        assertTrue(tabs.all { it.imageView.drawable != null })
        // The first tab is drawn as selected in white, the second in the unselected color.
        assertEquals(
            listOf(R.color.white, R.color.unselected_white).map { ContextCompat.getColor(activity, it) },
            tabs.map { it.title.currentTextColor }
        )
        assertEquals(setOf("La camisa\nالقميص", "Llevo una camisa azul\nألبس قميصا أزرق"), pages())
        tap(R.id.back_button)
        openCategory(1)
        // Row 1, ar9am, has no examples entry, so only one tab shows.
        assertEquals("الأرقام", tabs().single().title.text)
        assertTrue(tabs()[0].imageView.drawable != null)
        assertEquals(setOf("Uno\nواحد"), pages())
    }

    @Test
    fun `back arrows return to the screen before and work again when shown again`() {
        tap(R.id.more_categories)
        openCategory(0)
        val categoryBack = find<TextView>(R.id.back_button)
        tap(categoryBack)
        assertFalse(categoryBack.isEnabled)
        assertTrue(shown() is CategoriesFragment)
        openCategory(0)
        assertTrue(categoryBack.isEnabled)
        // Back from the category goes to the categories list, and that screen's arrow then returns
        // home.
        activity.onBackPressed()
        tap(R.id.back_button)
        assertTrue(shown() is HomeFragment)
        tap(R.id.more_categories)
        assertTrue(find<TextView>(R.id.back_button).isEnabled)
        // Two backs: the first goes from categories to home, and the second, with an empty back
        // stack, finishes the activity.
        activity.onBackPressed()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `text to speech speaks the typed text as it is and rejects an empty field`() {
        tap(R.id.txt_to_speech)
        assertEquals(activity.getString(R.string.str_txt_to_speech), find<TextView>(R.id.toolbar_title).text)
        assertEquals(1, find<android.view.ViewGroup>(R.id.admob_ad_container).childCount)
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        find<EditText>(R.id.input_edit_text).setText("")
        tap(R.id.send_button)
        // An empty field sets this error on the field, and nothing is spoken.
        assertEquals("المرجو الا تترك الحقل فارغ", find<EditText>(R.id.input_edit_text).error)
        assertNull(speech.lastSpokenText)
        find<EditText>(R.id.input_edit_text).setText(" hola amigo ")
        tap(R.id.send_button)
        // Spaces are kept: the text is spoken exactly as typed.
        assertEquals(" hola amigo ", speech.lastSpokenText)
        tap(R.id.back_button)
        assertTrue(shown() is HomeFragment)
        tap(R.id.txt_to_speech)
        assertTrue(find<TextView>(R.id.back_button).isEnabled)
    }
}
