/*
 * Wraps the tabs layout's root and finds its tab strip and its pager once, at construction;
 * inflate builds the layout and the wrapper in one step.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririno.spanish.R

/** Views of layout/tabs_fragment.xml. */
class TabsFragmentBinding(val root: View) {
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TabsFragmentBinding(inflater.inflate(R.layout.tabs_fragment, parent, attachToParent))
    }
}
