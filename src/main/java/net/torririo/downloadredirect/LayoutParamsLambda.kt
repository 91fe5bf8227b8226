package net.torririo.downloadredirect

import android.widget.RelativeLayout
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent

/**
 * Initializer for a RelativeLayout child's params: full parent width and a fixed height.
 */
internal class LayoutParamsLambda(@JvmField
                                  val `$context`  : AnkoContext<*>,
                                  @JvmField
                                  val `$SubTitleHeight`  : Int,
                                  @JvmField
                                  val `$Pref`  : ConfigDAO,
                                  @JvmField
                                  val `$ColumnHeight`  : Int,
                                  @JvmField
                                  val `$lf`  : SortedSet<*>,
                                  @JvmField
                                  val `$DEBUG`  : Boolean,
                                  @JvmField
                                  val `$af`  : SortedSet<*>,
                                  @JvmField
                                  val `this$0` : MainUi) : Function1<RelativeLayout.LayoutParams, Unit>{
    override fun invoke(`this`: RelativeLayout.LayoutParams) {
        `this`.width = matchParent
        // LayoutParams heights are in pixels, so `$SubTitleHeight` must already be converted from
        // dip.
        `this`.height = `$SubTitleHeight`

    }
}
