/*
 * Produces a ViewModelProvider.Factory by calling ViewModelFactory.getInstance anew on every
 * invocation.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

private val ActivityFragmentLandingViewModelProducer: () -> ViewModelProvider.Factory =
    { ViewModelFactory.getInstance() }
