/*
 * Base for the app's Robolectric tests: before each test it builds a fresh MainActivity through
 * setup. Helpers then find views in whichever single fragment is visible, tap them, and drain the
 * main looper so that posted work completes before the asserts.
 */
package com.pririno.spanish

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import databinding.TabItemBinding
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity before each test and destroys it after, so its shared fragments can be added again. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private var controller: ActivityController<MainActivity>? = null
    protected lateinit var activity: MainActivity

    @Before
    fun start() {
        // Destroys any earlier activity first, since a test may call start again itself to rebuild
        // with new preferences.
        controller?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        idle()
    }

    @After
    fun stop() {
        controller?.destroy()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single throws unless exactly one fragment is unhidden, so a navigation that leaves two
     * screens shown fails here.
     */
    protected fun shown(): Fragment = activity.supportFragmentManager.fragments.single { !it.isHidden }

    protected fun <T : View> find(id: Int): T = shown().requireView().findViewById(id)

    /** The category screen's tabs. */
    protected fun tabs() = find<TabLayout>(R.id.tab_layout).let { tabs ->
        List(tabs.tabCount) { TabItemBinding.bind(tabs.getTabAt(it)!!.customView!!) }
    }

    protected fun tap(id: Int) = tap(find<View>(id))

    protected fun tap(view: View) {
        view.performClick()
        idle()
    }
}
