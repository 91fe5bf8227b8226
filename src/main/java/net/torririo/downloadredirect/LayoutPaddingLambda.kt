/*
 * Sets up the dialog layout: its params take the parent's full height, and the layout gets 16dip
 * of padding at top and bottom.
 */
package net.torririo.downloadredirect

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding

internal class LayoutPaddingLambda(@JvmField
                                   val layout : _LinearLayout
) : Function1<LinearLayout.LayoutParams, Unit>{
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.height = matchParent
        // dip converts to pixels by screen density, so 16dip becomes 32px at density 2.0.
        layout.verticalPadding = layout.context.dip(16)

    }
}
