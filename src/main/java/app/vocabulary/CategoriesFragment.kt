/*
 * Lists every category in one vertical column under the toolbar title; tapping a row opens that
 * category.
 */
package app.vocabulary

import adapters.CategoriesAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CategoriesFragment : ListScreenFragment("كل الفئات") {
    override fun setupList(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = CategoriesAdapter(context)
    }
}
