/*
 * Binds each Spanish letter from WordRepository.all into a two-line system row, with the letter
 * above its Arabic name. On home, the count is capped to fill two rows of the grid's columns;
 * elsewhere every letter is shown.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import utils.WordRepository

/** The letters and their Arabic names; home shows two grid rows, of five letters with a large grid, else three. */
class AlphabetAdapter(private val context: Context?, private val home: Boolean, private val largeGrid: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val letters = WordRepository.all

    /**
     * With a large grid, home shows min(27, 2*5) = 10 letters, else min(27, 6) = 6; the min also
     * keeps a short list from being indexed past its end.
     */
    override fun getItemCount() = if (home) minOf(letters.size, 2 * if (largeGrid) 5 else 3) else letters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = letters[position].getWord()
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = letters[position].getArabic()
    }
}
