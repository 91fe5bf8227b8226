package net.torririo.downloadredirect

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent

/**
 * Params of the downloader list: zero height with weight 1 gives it the space above the Add button.
 */
internal object ListViewParamsLambda : Function1<LinearLayout.LayoutParams, Unit> {
    override fun invoke(`this`: LinearLayout.LayoutParams) {
        `this`.width = matchParent
        `this`.height = 0
        `this`.weight = 1f
    }
}
