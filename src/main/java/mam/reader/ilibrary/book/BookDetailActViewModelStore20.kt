package mam.reader.ilibrary.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModelStore to a viewModels() delegate.
class BookDetailActViewModelStore20(private val thisViewModels: ComponentActivity): () -> ViewModelStore{

    override
    fun invoke(): ViewModelStore {
        // The store is read on every call, so a recreated activity's store is what gets used.
        return thisViewModels.viewModelStore
    }
}
