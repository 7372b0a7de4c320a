/*
 * Hosts every screen as a fragment in the content view: home is added shown, the rest are built
 * once and added hidden, and navigation shows one and hides the others. It also holds what the
 * screens share: the session's word, the ad manager, and a speech player that stays null until a
 * screen sets one.
 */
package com.pririno.spanish

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ads.InterstitialAdManager
import app.vocabulary.AlphabetFragment
import app.vocabulary.CategoriesFragment
import app.vocabulary.CategoryFragment
import app.vocabulary.SpeechFragment
import utils.CategoryItem
import utils.Screen
import utils.SpeechPlayer
import utils.WordSession

class MainActivity : AppCompatActivity() {
    private val wordSession = WordSession()
    private val interstitialAdManager = InterstitialAdManager()
    private var speechPlayer: SpeechPlayer? = null
    private val screens = mapOf(
        Screen.CategoriesFragment to CategoriesFragment(),
        Screen.AlphabetFragment to AlphabetFragment(),
        Screen.CategoryContentFragment to CategoryFragment.companion.getInstance()!!,
        Screen.TextToSpeechFragment to SpeechFragment.companion.getInstance()!!,
    )

    /** Adds every screen, all hidden but home; the shared fragments are added anew, not restored. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val transaction = supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment.getInstance()!!)
        screens.values.forEach { transaction.add(android.R.id.content, it).hide(it) }
        transaction.commit()
    }

    fun getWordSession() = wordSession

    fun getInterstitialAdManager() = interstitialAdManager

    fun getSpeechPlayer() = speechPlayer

    fun setSpeechPlayer(player: SpeechPlayer) {
        speechPlayer = player
    }

    /** Shows the screen in place of the shown one; back returns to the screen before. */
    fun navigateTo(screen: Screen, item: CategoryItem? = null) {
        val fragment = screens.getValue(screen)
        // Only the category screen takes an item; its title and key are set before it is shown,
        // and for any other screen the item is ignored.
        if (item != null && fragment is CategoryFragment) {
            fragment.setTitle(item.title)
            fragment.setCategoryKey(item.key)
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Every visible fragment is hidden in the same transaction as the show, so back reverses
        // the hide and the show together.
        supportFragmentManager.fragments.filter { !it.isHidden }.forEach { transaction.hide(it) }
        transaction.show(fragment).addToBackStack(null).commit()
    }
}
