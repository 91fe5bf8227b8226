/*
 * On creation it builds the view tree from MainUi for this activity and makes it the content, so
 * settings are read again whenever onCreate runs.
 */
package net.torririo.downloadredirect

import android.app.Activity
import android.os.Bundle
import org.jetbrains.anko.AnkoContext

/** The start: shows the settings screen. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MainUi().createView(AnkoContext(this)))
    }
}
