/*
 * Produces a ViewModelProvider.Factory when invoked, fetching it from
 * ViewModelFactory.getInstance() on every call.
 */
package mam.reader.ilibrary.profile

import androidx.lifecycle.ViewModelProvider

import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

private object LandingViewModelFactory : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory.getInstance()
}
