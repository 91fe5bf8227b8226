/*
 * Fills an Anko alert dialog by installing CustomViewWrapperLambda as its custom view. It passes
 * itself along so the nested handlers can reach rowClick.
 */
package net.torririo.downloadredirect

import org.jetbrains.anko.AlertDialogBuilder

class DialogBuilderLambda(@JvmField
                          val rowClick : CreateViewDialogLambda
) : Function1<AlertDialogBuilder, Unit>{
    override fun invoke(receiver: AlertDialogBuilder) {
        receiver.customView(CustomViewWrapperLambda(this, receiver))

    }
}
