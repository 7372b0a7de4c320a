/*
 * The home screen: onCreateView inflates HomeBinding, then onViewCreated fills the current-word
 * card, the alphabet and category grids, the toolbar, the navigation drawer and an ad banner.
 * Button taps funnel through onClickView, which shows and preloads an interstitial before asking
 * MainActivity to navigate. The host activity is captured in onViewCreated, so if it is not a
 * MainActivity the speech, word and navigation calls do nothing. The clipboard manager, letters
 * and singleton instance live in the companion object.
 */
package com.pririno.spanish

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.AlphabetAdapter
import adapters.CategoriesAdapter
import adapters.NavigationAdapter

import ads.AdBannerLoader

import databinding.HomeBinding
import databinding.ToolbarBinding

import utils.AppPreferences
import utils.CategoryItem
import utils.Screen
import utils.SpeechPlayer
import utils.WordRepository

class HomeFragment : Fragment() {
    /**
     * Set in onCreateView; every later view lookup goes through it null-safely, so a missing
     * binding turns setup into no-ops.
     */
    private var binding: HomeBinding? = null
    private var mainActivity: MainActivity? = null
    private var adBannerLoader: AdBannerLoader? = null

    /**
     * A null binding makes isOpen false, and the openDrawer call is then skipped by the safe call
     * too.
     */
    private fun toggleDrawer(view: View) { val isOpen = binding?.drawerLayout?.isDrawerOpen(Gravity.START) == true
        if (isOpen) binding?.drawerLayout?.closeDrawers() else binding?.drawerLayout?.openDrawer(Gravity.START)
    }

    private fun setupClickListeners() {
        // Ids absent from the layout are silently skipped; all four handlers end in onClickView,
        // which dispatches on the tapped view's id.
        binding?.root?.findViewById<View>(R.id.more_categories)?.setOnClickListener { onMoreCategoriesClick(it) } 
        binding?.root?.findViewById<View>(R.id.show_all)?.setOnClickListener { onShowAllClick(it) }
        binding?.root?.findViewById<View>(R.id.txt_to_speech)?.setOnClickListener { onTextToSpeechClick(it) }
        binding?.root?.findViewById<View>(R.id.show_all_phrases)?.setOnClickListener { onShowAllPhrasesClick(it) }
    }
    private fun onMoreCategoriesClick(view: View) { onClickView(view) }

    private fun onShowAllClick(view: View) { onClickView(view) }

    private fun onTextToSpeechClick(view: View) { onClickView(view) }

    private fun onShowAllPhrasesClick(view: View) { onClickView(view) }
    /**
     * Returns early when the fragment has no context; if the divider drawable fails to resolve,
     * the drawer list still gets its layout manager and adapter.
     */
    private fun setupRecyclerViews() { val divider = ContextCompat.getDrawable(context ?: return, R.drawable.drawer_divider)
        if (divider != null) { val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            dividerItemDecoration.setDrawable(divider); binding?.drawerList?.addItemDecoration(dividerItemDecoration)}
        binding?.drawerList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.drawerList?.adapter = NavigationAdapter(context, binding?.drawerLayout)
    }

    /**
     * A new SpeechPlayer is handed to the activity each time the view is created, and the
     * listeners capture the word read here, so they act on the word current at view creation.
     */
    private fun setupWordViews() {
        mainActivity?.setSpeechPlayer(SpeechPlayer(context))
        // The safe cast yields null instead of throwing, so copy then sets no clip but still shows
        // its toast.
        clipboardManager = context?.applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val word = mainActivity?.getWordSession()?.getCurrentWord()
        view?.findViewById<TextView>(R.id.grWord)?.text = word?.getWord() ?: ""
        view?.findViewById<TextView>(R.id.ar_word)?.text = word?.getArabic() ?: ""
        view?.findViewById<View>(R.id.listen)?.setOnClickListener { onListenClick(word, it) }
        view?.findViewById<View>(R.id.copy)?.setOnClickListener { onCopyClick(word, it) }
    }

    private fun onListenClick(word: WordRepository.Word?, view: View) { mainActivity?.getSpeechPlayer()?.speak(word?.getWord()) }

    /**
     * The clip holds the word, a newline, then the Arabic text.
     */
    private fun onCopyClick(word: WordRepository.Word?, view: View) { val clip:ClipData = ClipData.newPlainText("",word?.getWord()+"\n"+word?.getArabic())
        clipboardManager?.setPrimaryClip(clip)
        Toast.makeText(context, "تم نسخ الكلمة", Toast.LENGTH_SHORT).show() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.let { mainActivity = it }
        // Must follow the activity capture above, because it reads the word session from and
        // stores the speech player on mainActivity.
        setupWordViews()
        letters = WordRepository.all
        // Setup alphabet row
        val alphabetRow: RecyclerView? = binding?.root?.findViewById(R.id.alphabetRow)
        alphabetRow?.isNestedScrollingEnabled = false
        // A null preference counts as false; the large setting gives 5 columns, otherwise 3, with
        // the adapter's third flag matching.
        if (AppPreferences.isLargeGrid(context) == true) { alphabetRow?.layoutManager = GridLayoutManager(context, 5)
            alphabetRow?.adapter = AlphabetAdapter(context, true, true) }
        else { alphabetRow?.adapter = AlphabetAdapter(context, true, false)
            alphabetRow?.layoutManager = GridLayoutManager(context, 3) }

        // Setup categories row
        val categoriesRow: RecyclerView? = binding?.root?.findViewById(R.id.categoriesRow)
        categoriesRow?.isNestedScrollingEnabled = false
        // With HORIZONTAL orientation the span count of 2 is the number of rows, and items scroll
        // sideways.
        categoriesRow?.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
        categoriesRow?.adapter = CategoriesAdapter(context)
        // The trailing ?: return, and the return inside also, exit onViewCreated, so a missing
        // toolbar or context skips the drawer, buttons and ad setup below.
        binding?.root?.findViewById<View>(R.id.MainToolBar)
            ?.let { ToolbarBinding.bind(it) }
            ?.also {
                it.toolbarTitle.text = "الرئيسية"
                it.toolbarTitle.gravity = Gravity.START
                it.menuButton.setImageDrawable(ContextCompat.getDrawable(context ?: return, R.drawable.ic_menu_black_24dp))
                it.menuButton.setOnClickListener(::toggleDrawer)
            } ?: return
        setupRecyclerViews()
        setupClickListeners()
        // The banner is created only when toolbar setup succeeded; onDestroyView releases it.
        adBannerLoader = AdBannerLoader(context, view.findViewById(R.id.admob_ad_container))
        adBannerLoader?.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Released before super so the banner is torn down while its container still exists.
        adBannerLoader?.destroy()
        super.onDestroyView()
    }

    private fun onClickView(view: View) {
        // The interstitial is shown and reloaded on every tap, before navigating; an unmatched id
        // only triggers the ads.
        mainActivity?.getInterstitialAdManager()?.show(mainActivity)
        mainActivity?.getInterstitialAdManager()?.preload()
        try { when (view.id) {
            R.id.more_categories -> mainActivity?.navigateTo(Screen.CategoriesFragment)
            R.id.show_all -> mainActivity?.navigateTo(Screen.AlphabetFragment)
            // Phrases open the generic category content screen with a CategoryItem built from
            // fixed strings.
            R.id.show_all_phrases -> mainActivity?.navigateTo(Screen.CategoryContentFragment,
                        CategoryItem(
                                "al3ibarat",
                                "عبارات شائعة"
                            ) )
            R.id.txt_to_speech -> mainActivity?.navigateTo(Screen.TextToSpeechFragment)
        }
    }catch (e:Exception){e.stackTrace} }

    companion object {
        // Shared across instances of the fragment
        private var instance: HomeFragment? = null
        private var clipboardManager: ClipboardManager? = null
        private var letters: List<*>? = null

        /**
         * Created on the first call; later calls return that same object.
         */
        fun getInstance(): HomeFragment? { if (instance == null) instance = HomeFragment()
            return instance } }
}
