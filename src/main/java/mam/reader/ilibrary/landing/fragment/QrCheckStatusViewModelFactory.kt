/*
 * Singleton function object that hands out ViewModelFactory.getInstance() as the
 * ViewModelProvider.Factory each time it is invoked.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

internal object QrCheckStatusViewModelFactory : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
