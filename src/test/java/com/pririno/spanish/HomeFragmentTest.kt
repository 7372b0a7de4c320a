/*
 * Checks the home screen and the paths out of it on a freshly started MainActivity: the session's
 * word, its listen and copy buttons, the drawer, the alphabet and category grids, and the shortcut
 * buttons. Each test drives taps through AppTest's helpers and compares views or Robolectric
 * shadows with WordRepository data.
 */
package com.pririno.spanish

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vocabulary.AlphabetFragment
import app.vocabulary.CategoriesFragment
import app.vocabulary.CategoryFragment
import app.vocabulary.SpeechFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

class HomeFragmentTest : AppTest() {
    /**
     * Read through the activity on each use, since calling start() in a loop replaces the activity
     * and its session.
     */
    private val word get() = activity.getWordSession().getCurrentWord()

    private fun text(view: View) = (view as TextView).text.toString()

    @Test
    fun `start shows home with the session's word and the banner`() {
        assertTrue(shown() is HomeFragment)
        assertEquals(word.getWord() + word.getArabic(), text(find(R.id.grWord)) + text(find(R.id.ar_word)))
        assertEquals(1, find<ViewGroup>(R.id.admob_ad_container).childCount)
    }

    @Test
    fun `listen speaks the word in Spanish and copy puts it on the clipboard`() {
        tap(R.id.listen)
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // onInit is called by hand so that SpeechPlayer's success branch runs and sets the
        // language before it is read.
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Expects, for example, "Hola es": the spoken word followed by the language code of Locale
        // es_ES.
        assertEquals(word.getWord() + " es", speech.lastSpokenText + " " + speech.currentLanguage.language)
        tap(R.id.copy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(word.getWord() + "\n" + word.getArabic(), clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("تم نسخ الكلمة", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `menu toggles the drawer, whose rows close it and open their screens`() {
        val drawer = find<DrawerLayout>(R.id.drawer_layout)
        // Robolectric draws no frames, and the drawer moves on each frame drawn
        fun tapAndSettle(view: View): Boolean {
            tap(view)
            // Thirty 16 ms steps give the drawer about half a second of frames to finish opening
            // or closing.
            repeat(30) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            return drawer.isDrawerOpen(Gravity.START)
        }
        val menu = find<View>(R.id.menu_button)
        assertEquals(listOf(true, false, true), List(3) { tapAndSettle(menu) })
        val rows = find<RecyclerView>(R.id.drawer_list)
        assertEquals(listOf("كل الفئات", "كل الحروف", "تحويل النص إلى كلام"), List(3) { text(rows.getChildAt(it)) })
        // The second row is the alphabet; its tap must leave the drawer closed and that screen
        // shown.
        assertEquals(false, tapAndSettle(rows.getChildAt(1)))
        assertTrue(shown() is AlphabetFragment)
    }

    @Test
    fun `alphabet grids show two rows of letters on home and all on their screen, wider with a large grid`() {
        for ((largeGrid, columns) in listOf(false to 3, true to 5)) {
            // The setting is stored before start() rebuilds the activity, because the adapters
            // read it only when they are created.
            activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("large_grid", largeGrid).commit()
            start()
            val home = find<RecyclerView>(R.id.alphabetRow)
            // With three columns home shows 6 letters, and with five it shows 10, always two full
            // rows.
            assertEquals(listOf(2 * columns, columns), listOf(home.adapter!!.itemCount, (home.layoutManager as GridLayoutManager).spanCount))
            assertEquals("A", text(home.getChildAt(0).findViewById(android.R.id.text1)))
            assertEquals("آ", text(home.getChildAt(0).findViewById(android.R.id.text2)))
            tap(R.id.show_all)
            val all = find<RecyclerView>(R.id.list)
            // The full screen shows all 27 letters with the same column count as home.
            assertEquals(listOf(27, columns), listOf(all.adapter!!.itemCount, (all.layoutManager as GridLayoutManager).spanCount))
        }
    }

    @Test
    fun `categories row and shortcuts open their screens`() {
        val row = find<RecyclerView>(R.id.categoriesRow)
        assertEquals(8, row.adapter!!.itemCount)
        // Row 1 is the second category, and its title becomes the first tab's label.
        tap(row.getChildAt(1))
        assertEquals("الأرقام", tabs()[0].title.text)
        for ((button, screen) in listOf(
            R.id.more_categories to CategoriesFragment::class,
            R.id.show_all to AlphabetFragment::class,
            R.id.show_all_phrases to CategoryFragment::class,
            R.id.txt_to_speech to SpeechFragment::class,
        )) {
            // Back returns to home before each shortcut, since the buttons are on the home
            // fragment.
            activity.onBackPressed()
            idle()
            tap(button)
            assertTrue(screen.isInstance(shown()))
        }
    }
}
