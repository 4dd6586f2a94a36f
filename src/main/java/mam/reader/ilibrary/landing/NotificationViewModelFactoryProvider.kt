/*
 * Delegates each invocation to ViewModelFactory.getInstance() and returns that factory; the object
 * itself holds no state.
 */
package mam.reader.ilibrary.landing

import androidx.lifecycle.ViewModelProvider

import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

object NotificationViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
