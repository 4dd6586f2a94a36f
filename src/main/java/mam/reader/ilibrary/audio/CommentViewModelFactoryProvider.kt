package mam.reader.ilibrary.audio

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Supplies the shared factory from ViewModelFactory.getInstance() to a lazy view model lookup.
 */
object CommentViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
