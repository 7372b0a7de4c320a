/*
 * Holds a category screen's pages as title and category-key pairs, which the caller clears and
 * refills, and builds each page as a ListView when the pager asks for it. Page 0 reads the key's
 * words and any later page reads its example sentences, each row showing the Spanish text over its
 * Arabic line.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.viewpager.widget.PagerAdapter
import utils.WordRepository

/** A category's pages: the first lists the category's words, the second its example sentences. */
class CategoryPagerAdapter(private val context: Context?) : PagerAdapter() {
    private val pages = mutableListOf<Pair<String?, String?>>()

    fun clearPages() = pages.clear()

    fun addPage(title: String?, categoryKey: String?) = pages.add(title to categoryKey)

    override fun getCount() = pages.size

    override fun getPageTitle(position: Int) = pages[position].first

    /**
     * instantiateItem returns the ListView itself as the page object, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val key = pages[position].second
        // A key with no entry in the chosen map gives null, which orEmpty below turns into an
        // empty list.
        val words = if (position == 0) WordRepository.words[key] else WordRepository.examples[key]
        val list = ListView(context)
        list.adapter = ArrayAdapter(
            container.context,
            android.R.layout.simple_list_item_1,
            words.orEmpty().map { it.getWord() + "\n" + it.getArabic() }
        )
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
}
