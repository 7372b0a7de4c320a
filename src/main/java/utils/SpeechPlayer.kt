/*
 * Wraps one TextToSpeech engine; Spain's Spanish is set only when onInit reports success.
 */
package utils

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Speaks Spanish text through the device's text-to-speech engine. */
class SpeechPlayer(context: Context?) : TextToSpeech.OnInitListener {
    private val textToSpeech = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) textToSpeech.language = Locale("es", "ES")
    }

    fun speak(text: String?) {
        // QUEUE_FLUSH drops anything still being spoken, so the newest text wins.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }
}
