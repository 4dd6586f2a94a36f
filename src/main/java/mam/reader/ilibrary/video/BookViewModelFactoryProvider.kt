/*
 * Acts as a factory producer function that returns whatever ViewModelFactory.getInstance gives,
 * typed as ViewModelProvider.Factory.
 */
package mam.reader.ilibrary.video

import androidx.lifecycle.ViewModelProvider

import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class BookViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
