/*
 * Shows one vocabulary category as a tabbed pager. The first page is for the category itself, and
 * a second examples page is added unless the key is in categoriesWithExamples. Callers set the
 * title and category key through the setters. Each time the fragment is shown again,
 * onHiddenChanged calls setupViewPager, which reads those values, rebuilds the adapter and gives
 * each tab a custom icon and label view that is recoloured on selection. One shared instance is
 * kept in the companion and created lazily by Singleton. The toolbar back button disables itself
 * on tap and is re-enabled when the fragment is shown again.
 */
package app.vocabulary

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.pririno.spanish.MainActivity
import com.pririno.spanish.R
import adapters.CategoryPagerAdapter
import databinding.TabItemBinding
import databinding.TabsFragmentBinding
import databinding.ToolbarBinding

class CategoryFragment : Fragment() {
    private var pagerAdapter: CategoryPagerAdapter? = null
    private var binding: TabsFragmentBinding? = null
    private var title: String? = null
    private var categoryKey: String? = null
    /**
     * Stored through setFlag and read back through getFlag; starts as false.
     */
    private var flag: Boolean? = false

    companion object {
        val companion = Singleton()
        /**
         * Null until Singleton.getInstance or setInstance stores a fragment; it then stays set.
         */
        private var instance: CategoryFragment? = null

        // Categories that get no extra examples page
        private val categoriesWithExamples: List<String> = listOf(
            "al3ibarat",
            "ar9am",
            "dama2ir",
            "zaman_mosta9bal",
            "zaman_madi",
        )

        // Categories whose icon is a mipmap instead of a drawable
        private val imageCategories: List<String> = listOf(
            "adawat_mo9arana",
            "malabis",
            "al3a2ila"
        )

        @Suppress("unused")
        fun getInstance(): CategoryFragment? {
            return instance
        }

        fun setInstance(instance: CategoryFragment) {
            Companion.instance = instance
        }

        /**
         * Disabling the button first means further taps do nothing until onHiddenChanged
         * re-enables it when the fragment is shown again.
         */
        private fun onBackClick(activity: MainActivity?, v: View) {
            v.isEnabled = false
            activity?.onBackPressed()
        }
    }

    private fun buildExampleTab(): View? {
        val tabItemBinding = TabItemBinding.inflate(layoutInflater)
        // Looked up by name at runtime; getIdentifier returns 0 when no such drawable exists.
        val exampleIconId = resources.getIdentifier("ic_exemple","drawable",context?.packageName)
        tabItemBinding.imageView.setImageResource(exampleIconId)
        tabItemBinding.title.text="أمثلة"
        return tabItemBinding.root
    }

    /**
     * For example, key "malabis" resolves ic_malabis among mipmaps, while "ar9am" resolves
     * ic_ar9am among drawables. A null key produces the name "ic_null".
     */
    private fun getCategoryIconId(): Int {
        return if (imageCategories.contains(categoryKey)) {
            resources.getIdentifier(
                "ic_$categoryKey",
                "mipmap",
                context?.packageName
            )
        } else {
            resources.getIdentifier(
                "ic_$categoryKey",
                "drawable",
                context?.packageName
            )
        }
    }

    private fun buildCategoryTab(): View? {
        val tabItemBinding = TabItemBinding.inflate(layoutInflater)
        tabItemBinding.imageView.setImageResource(getCategoryIconId())
        tabItemBinding.title.text = title
        return tabItemBinding.root
    }

    private fun setupViewPager() {
        try {
            // A new adapter is built on every call, so pages from an earlier category are
            // discarded. Page 0 is the category and the optional page 1 is examples.
            pagerAdapter = CategoryPagerAdapter(context)
            pagerAdapter!!.clearPages()
            pagerAdapter!!.addPage(title, categoryKey)
            if (!categoriesWithExamples.contains(categoryKey)) pagerAdapter!!.addPage(
                "الامثلة",
                categoryKey
            )
            binding?.viewPager?.adapter = pagerAdapter
            // Removes listeners attached by earlier calls so colour listeners do not pile up. This
            // runs before setupWithViewPager, which attaches its own listener.
            binding?.tabLayout?.clearOnTabSelectedListeners()
            binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
            binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Returns early if the tab has no custom view yet or the fragment has lost its
                    // context.
                    val tabItemBinding = tab?.customView?.let { TabItemBinding.bind(it) } ?: return
                    val colorSelected = context?.let {
                        ContextCompat.getColor(
                            it, R.color.white
                        )
                    } ?: return
                    tabItemBinding.title.setTextColor(colorSelected)
                    tabItemBinding.imageView.setColorFilter(
                        colorSelected,
                        PorterDuff.Mode.SRC_IN
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabItemBinding = tab?.customView?.let { TabItemBinding.bind(it) } ?: return
                    val color = context?.let {
                        ContextCompat.getColor(
                            it, R.color.unselected_white
                        )
                    } ?: return
                    tabItemBinding.title.setTextColor(color)
                    tabItemBinding.imageView.setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            pagerAdapter!!.notifyDataSetChanged()
            // Custom views are set only after the tabs are filled from the adapter, because
            // refilling recreates the tabs and would drop views set earlier.
            binding?.tabLayout?.getTabAt(0)?.customView = this.buildCategoryTab()
            if (!categoriesWithExamples.contains(categoryKey)) {
                // Only a two-page pager has a tab at index 1, so the same condition as the addPage
                // call is used.
                binding?.tabLayout?.getTabAt(1)?.customView = this.buildExampleTab()
            }
            // Moving to page 1 and back to 0 makes the tab layout send unselect and select events,
            // so the new custom views get their colours. With a single page, the ViewPager clamps
            // index 1 to 0.
            binding?.viewPager?.setCurrentItem(1, false)
            binding?.viewPager?.setCurrentItem(0, false)
        } catch (e: Exception) {
            // Any failure is only printed, and the pager keeps whatever state was reached before
            // it.
            e.printStackTrace()
        }
    }

    /**
     * Lazily creates the shared fragment on the first call and returns that same instance
     * afterwards.
     */
    class Singleton {
        fun getInstance(): CategoryFragment? {
            if (CategoryFragment.getInstance() == null) {
                Companion.setInstance(CategoryFragment())
            }
            return CategoryFragment.getInstance()
        }
    }

    /**
     * Must be called before the fragment is shown, because setupViewPager reads it for page 0 and
     * the first tab label.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    fun setCategoryKey(categoryKey: String?) {
        this.categoryKey = categoryKey
    }

    fun setFlag(flag: Boolean?){
        this.flag = flag
    }

    /**
     * The pager is rebuilt on each show so that a title or key changed while hidden takes effect.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setupViewPager()
            view?.findViewById<View>(R.id.back_button)?.isEnabled = true
        }
    }

    val getFlag: Boolean?
        get() = flag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A host that is not MainActivity gives null here; a back tap then only disables the
        // button.
        val main = (context as? MainActivity)
        val toolbarBinding = ToolbarBinding.bind(
            view.findViewById(R.id.MainToolBar)
        )
        toolbarBinding.backButton.setOnClickListener { v ->
            onBackClick(
                main,
                v
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because setupViewPager reaches the pager and tabs through it.
        binding = TabsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
