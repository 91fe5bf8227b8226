package net.torririo.downloadredirect

import android.widget.RelativeLayout
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent

internal class MainUiCreateViewLambda15(private val context: org.jetbrains.anko.AnkoContext<*>, private val subTitleHeight: Int, private val pref: net.torririo.downloadredirect.ConfigDAO, private val columnHeight: Int, private val lf: SortedSet<String>, private val debug: Boolean, private val af: SortedSet<String>, private val ui: net.torririo.downloadredirect.MainUi) : Function1<android.widget.RelativeLayout.LayoutParams, Unit> {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = subTitleHeight
        // Places this full-width subtitle row directly beneath the main enable toggle, using the
        // shared subtitle height.
        params.addRule(RelativeLayout.BELOW, R.id.imageToggleMainEnable)
    }
}
