/*
 * Makes a linear layout child fill its parent's height and pads the given layout vertically.
 */
package net.torririo.downloadredirect

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding

internal class VerticalPaddingLayoutParams(private val layout: _LinearLayout) : (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(lParams: LinearLayout.LayoutParams) = with(lParams) {
        height = matchParent
        // dip(16) turns 16 dp into pixels for the screen density, for example 32 px at a density
        // of 2.
        layout.verticalPadding = layout.dip(16)
    }
}
