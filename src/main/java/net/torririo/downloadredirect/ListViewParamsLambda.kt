/*
 * A single shared object used as the init block of lparams, so every list it sizes gets the same
 * values; it keeps no state.
 */
package net.torririo.downloadredirect

import android.widget.LinearLayout
import org.jetbrains.anko.matchParent

/**
 * Params of the downloader and link-filter lists: zero height with weight 1 gives each the space
 * above its Add button.
 */
internal object ListViewParamsLambda : Function1<LinearLayout.LayoutParams, Unit> {
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.width = matchParent
        params.height = 0
        params.weight = 1f
    }
}
