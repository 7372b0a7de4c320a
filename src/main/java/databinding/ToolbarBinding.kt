package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pririno.spanish.R

/** The views of layout/toolbar.xml, bound from the included toolbar's root. */
class ToolbarBinding(val root: View) {
    val backButton: View = root.findViewById(R.id.back_button)
    val menuButton: ImageView = root.findViewById(R.id.menu_button)
    val toolbarTitle: TextView = root.findViewById(R.id.toolbar_title)

    companion object {
        // Expects the toolbar's own view (MainToolBar); the ids are looked up only beneath it.
        fun bind(view: View) = ToolbarBinding(view)
    }
}
