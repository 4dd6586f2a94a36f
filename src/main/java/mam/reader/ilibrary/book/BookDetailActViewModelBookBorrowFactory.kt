package mam.reader.ilibrary.book

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

// Factory producer for the activity's book borrow view model.
internal object BookDetailActViewModelBookBorrowFactory: () -> ViewModelProvider.Factory{

    override
    /**
     * Each call goes through ViewModelFactory.getInstance(), the same call the main view model's
     * producer makes.
     */
    fun invoke(): ViewModelProvider.Factory = ViewModelFactory.getInstance()

}
