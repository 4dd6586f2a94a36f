/*
 * Stateless object that supplies a ViewModelProvider.Factory by delegating every call to
 * ViewModelFactory.getInstance().
 */
package mam.reader.ilibrary.landing

import androidx.lifecycle.ViewModelProvider

import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

object DlsViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
