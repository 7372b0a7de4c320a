/*
 * Wraps the home layout's root and looks up its drawer and drawer list once, at construction;
 * inflate builds the layout and the wrapper together.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririno.spanish.R

/** Views of layout/home.xml. */
class HomeBinding(val root: View) {
    val drawerLayout: DrawerLayout = root.findViewById(R.id.drawer_layout)
    val drawerList: RecyclerView = root.findViewById(R.id.drawer_list)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HomeBinding(inflater.inflate(R.layout.home, parent, attachToParent))
    }
}
