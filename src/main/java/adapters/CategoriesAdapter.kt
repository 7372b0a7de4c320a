package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririno.spanish.MainActivity
import utils.Screen
import utils.WordRepository

/** Every category by its title; a tap opens the category's screen. */
class CategoriesAdapter(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list never changes, so a position captured at bind time keeps naming the same category.
     */
    private val categories = WordRepository.categories

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        // Rows as wide as their titles, so that the home screen's sideways grid shows several at once
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
            .apply { layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = categories[position].title
        // Set anew on every bind, so a recycled row opens the category it shows now. A context
        // that is not MainActivity makes the tap do nothing.
        holder.itemView.setOnClickListener {
            (context as? MainActivity)?.navigateTo(Screen.CategoryContentFragment, categories[position])
        }
    }
}
