package mam.reader.ilibrary.book

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

// Factory producer for the activity's main view model.
internal object BookDetailActViewModelFactory: () -> ViewModelProvider.Factory{
    override
    /**
     * Each call goes through ViewModelFactory.getInstance() rather than building a factory here.
     */
    fun invoke(): ViewModelProvider.Factory = ViewModelFactory.getInstance()

}
