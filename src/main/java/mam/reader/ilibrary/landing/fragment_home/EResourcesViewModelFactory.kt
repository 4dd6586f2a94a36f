/*
 * Each invocation returns whatever ViewModelFactory.getInstance() gives, typed as a
 * ViewModelProvider.Factory for view model creation.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

object EResourcesViewModelFactory : () -> ViewModelProvider.Factory {

    override fun invoke() = ViewModelFactory.getInstance()
}
