package mam.reader.ilibrary.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory to a viewModels() delegate.
class BookDetailActViewModelFactory4(private val thisViewModels: ComponentActivity): () -> ViewModelProvider.Factory{

    override
    fun invoke(): ViewModelProvider.Factory {
        // The factory is read on every call, not cached, so it always comes from this activity.
        return thisViewModels.defaultViewModelProviderFactory
    }
}
