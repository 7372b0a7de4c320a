/*
 * A text-to-speech screen: text typed into the input field is passed to the host activity's speech
 * player when the send button is tapped. The toolbar gets a fixed title and a back button that
 * disables itself on tap and is re-enabled when the fragment is shown again. An ad banner is
 * created and loaded with the view and destroyed in onDestroyView. One shared instance is kept in
 * the companion and created lazily by Singleton.
 */
package app.vocabulary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pririno.spanish.MainActivity
import com.pririno.spanish.R
import ads.AdBannerLoader
import databinding.SpeechFragmentBinding
import databinding.ToolbarBinding

class SpeechFragment : Fragment() {
    private var binding: SpeechFragmentBinding? = null
    private var adBannerLoader: AdBannerLoader? = null

    companion object {
        val companion = Singleton()
        private var instance: SpeechFragment? = null

        @Suppress("unused")
        fun getInstance(): SpeechFragment? {
            return instance
        }

        fun setInstance(instance: SpeechFragment) {
            this.instance = instance
        }

        private fun onBackClick(activity: MainActivity?, v: View) {
            v.isEnabled = false
            activity?.onBackPressed()
        }

        /**
         * Only truly empty text is rejected with an error on the field. Whitespace such as " " is
         * not empty and is passed to speak.
         */
        private fun onSendClick(fragment: SpeechFragment, activity: MainActivity?, v: View) {
            if (fragment.binding?.inputEditText?.text?.toString()?.isEmpty() == true) {
                fragment.binding?.inputEditText?.error = "المرجو الا تترك الحقل فارغ"
            } else {
                activity?.getSpeechPlayer()?.speak(fragment.binding?.inputEditText?.text.toString())
            }
        }
    }

    /**
     * Creates the shared fragment on the first call and returns that same instance afterwards.
     */
    class Singleton {
        fun getInstance(): SpeechFragment? {
            if (SpeechFragment.getInstance() == null) {
                Companion.setInstance(SpeechFragment())
            }
            return SpeechFragment.getInstance()
        }
    }

    /**
     * Restores the back button that onBackClick disabled.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            view?.findViewById<View>(R.id.back_button)?.isEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the host is not MainActivity, so back and send then reach no activity.
        val main: MainActivity? = (activity as? MainActivity)
        val toolbarBinding = ToolbarBinding.bind(
            view.findViewById(R.id.MainToolBar)
        )
        toolbarBinding.toolbarTitle.setText(R.string.str_txt_to_speech)
        toolbarBinding.backButton.setOnClickListener { v ->
            onBackClick(
                main,
                v
            )
        }


        // Ads loading
        adBannerLoader = AdBannerLoader(context, view.findViewById(R.id.admob_ad_container))
        // The loader is kept in a field so onDestroyView can release the banner that was loaded
        // here.
        adBannerLoader?.load()
        binding?.sendButton?.setOnClickListener { v ->
            onSendClick(
                this,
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
        binding = SpeechFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The banner is destroyed before super, while the view that contains it still exists.
     */
    override fun onDestroyView() {
        adBannerLoader?.destroy()
        super.onDestroyView()
    }
}
