/*
 * Supplies a ViewModelProvider.Factory on each invoke by returning whatever
 * ViewModelFactory.getInstance() gives.
 */
package mam.reader.ilibrary.video

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

internal object ViewModelCommentInitializer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
