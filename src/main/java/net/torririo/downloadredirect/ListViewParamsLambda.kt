package net.torririo.downloadredirect

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent

/**
 * Params of the downloader and link-filter lists: zero height with weight 1 gives each the space
 * above its Add button.
 */
internal object ListViewParamsLambda : Function1<LinearLayout.LayoutParams, Unit> {
    override fun invoke(`this`: LinearLayout.LayoutParams) {
        `this`.width = matchParent
        `this`.height = 0
        `this`.weight = 1f
    }
}
