/*
 * Provides a ViewModelProvider.Factory on demand by returning ViewModelFactory.getInstance() every
 * time it is called.
 */
package mam.reader.ilibrary.landing

import androidx.lifecycle.ViewModelProvider

import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

object ProfileViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
