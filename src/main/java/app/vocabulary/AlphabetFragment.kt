/*
 * Shows every letter in a grid of five or three columns, following the saved large-grid setting.
 */
package app.vocabulary

import adapters.AlphabetAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import utils.AppPreferences

class AlphabetFragment : ListScreenFragment("كل الحروف") {
    override fun setupList(list: RecyclerView) {
        // A null setting, from a missing context, counts as false.
        val largeGrid = AppPreferences.isLargeGrid(context) == true
        list.layoutManager = GridLayoutManager(context, if (largeGrid) 5 else 3)
        list.adapter = AlphabetAdapter(context, false, largeGrid)
    }
}
