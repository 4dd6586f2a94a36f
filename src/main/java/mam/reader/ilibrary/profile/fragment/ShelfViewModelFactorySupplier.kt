/*
 * Supplies, on each call, whatever ViewModelFactory.getInstance() returns as the factory for view
 * model creation.
 */
package mam.reader.ilibrary.profile.fragment

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

internal object ShelfViewModelFactorySupplier : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory.getInstance()
}
