/*
 * Sets RelativeLayout params so the view spans the parent's width and has a fixed height in pixels
 * taken from subTitleHeight. The constructor receives several values from the calling UI, and
 * invoke uses subTitleHeight to set the height.
 */
package net.torririo.downloadredirect

import android.widget.RelativeLayout
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent

internal class LayoutParamsLambda(@JvmField
                                  val ankoContext : AnkoContext<*>,
                                  @JvmField
                                  val subTitleHeight : Int,
                                  @JvmField
                                  val pref : ConfigDAO,
                                  @JvmField
                                  val columnHeight : Int,
                                  @JvmField
                                  val linkFilters : SortedSet<*>,
                                  @JvmField
                                  val debug : Boolean,
                                  @JvmField
                                  val appFilters : SortedSet<*>,
                                  @JvmField
                                  val mainUi : MainUi) : Function1<RelativeLayout.LayoutParams, Unit>{
    override fun invoke(params: RelativeLayout.LayoutParams) {
        // matchParent makes the width follow the parent rather than the size of the content.
        params.width = matchParent
        // LayoutParams heights are in pixels, so subTitleHeight must already be converted from
        // dip.
        params.height = subTitleHeight

    }
}
