/*
 * Yields ViewModelFactory.getInstance() as the factory for view models; being private, it is
 * visible only within this file.
 */
package mam.reader.ilibrary.landing

import androidx.lifecycle.ViewModelProvider

import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

private object LandingPageActViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory.getInstance()
}
