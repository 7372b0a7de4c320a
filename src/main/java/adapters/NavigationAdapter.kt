/*
 * Fills the drawer with three rows, each a label paired with a Screen value. A tap closes the
 * drawer first, then asks MainActivity to show that screen; when the context is not a
 * MainActivity, the tap only closes the drawer.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririno.spanish.MainActivity
import com.pririno.spanish.R
import utils.Screen

/** The drawer's rows, one for each screen that needs no category; a tap closes the drawer and opens it. */
class NavigationAdapter(private val context: Context?, private val drawerLayout: DrawerLayout?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val screens = listOf(
        "كل الفئات" to Screen.CategoriesFragment,
        "كل الحروف" to Screen.AlphabetFragment,
        context?.getString(R.string.str_txt_to_speech) to Screen.TextToSpeechFragment,
    )

    override fun getItemCount() = screens.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = screens[position].first
        holder.itemView.setOnClickListener {
            drawerLayout?.closeDrawers()
            (context as? MainActivity)?.navigateTo(screens[position].second)
        }
    }
}
