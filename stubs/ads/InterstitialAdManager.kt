// Stand-in for the ad service's full-screen ads, which is not rebuilt here: it shows nothing.
package ads

import android.app.Activity

class InterstitialAdManager {
    fun show(activity: Activity?) {}

    fun preload() {}
}
