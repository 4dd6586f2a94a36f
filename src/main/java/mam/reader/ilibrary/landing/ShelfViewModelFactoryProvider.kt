/*
 * Stateless producer whose every invocation returns the factory obtained from
 * ViewModelFactory.getInstance().
 */
package mam.reader.ilibrary.landing

import androidx.lifecycle.ViewModelProvider

import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

object ShelfViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
