/*
 * Hands out the shared ViewModelFactory.getInstance() result as a no-argument function, for use
 * wherever a factory producer lambda is expected.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

object QrScanViewModelFactoryProvider: ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance()
    }
}
