/*
 * Gives screens a toolbar from list_fragment with a fixed title and a back arrow, then hands the
 * list view to the subclass's setupList. The arrow disables itself on tap and is enabled again
 * each time the fragment is shown.
 */
package app.vocabulary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pririno.spanish.R
import databinding.ToolbarBinding

/** A screen of a toolbar, with a title and a back arrow, above one list. */
abstract class ListScreenFragment(private val title: String) : Fragment(R.layout.list_fragment) {
    protected abstract fun setupList(list: RecyclerView)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) view?.findViewById<View>(R.id.back_button)?.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarBinding = ToolbarBinding.bind(view.findViewById(R.id.MainToolBar))
        toolbarBinding.toolbarTitle.text = title
        toolbarBinding.backButton.setOnClickListener { v: View ->
            v.isEnabled = false
            activity?.onBackPressed()
        }
        setupList(view.findViewById(R.id.list))
    }
}
