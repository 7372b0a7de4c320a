// Stand-in for the ad service's banner, which is not rebuilt here: it shows a plain placeholder.
package ads

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

class AdBannerLoader(private val context: Context?, private val container: ViewGroup?) {
    private var banner: TextView? = null

    fun load() {
        banner = TextView(context).apply {
            text = "إعلان"
            setBackgroundColor(Color.LTGRAY)
        }
        container?.addView(banner)
    }

    fun destroy() = container?.removeView(banner)
}
