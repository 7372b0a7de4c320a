/*
 * Wraps one tab's custom view, finding its icon and title once; inflate makes a fresh view with no
 * parent, while bind wraps a view that already exists.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pririno.spanish.R

/** The views of layout/tab_item.xml, a tab's icon and title. */
class TabItemBinding(val root: View) {
    val imageView: ImageView = root.findViewById(R.id.image_view)
    val title: TextView = root.findViewById(R.id.title)

    companion object {
        fun inflate(inflater: LayoutInflater) = TabItemBinding(inflater.inflate(R.layout.tab_item, null))

        fun bind(view: View) = TabItemBinding(view)
    }
}
