/*
 * Wraps the speech screen's root and finds its text field and send button once; inflate creates
 * the layout, passing the parent and attach flag straight to the inflater.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.pririno.spanish.R

/** Views of layout/speech_fragment.xml. */
class SpeechFragmentBinding(val root: View) {
    val inputEditText: EditText = root.findViewById(R.id.input_edit_text)
    val sendButton: View = root.findViewById(R.id.send_button)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SpeechFragmentBinding(inflater.inflate(R.layout.speech_fragment, parent, attachToParent))
    }
}
