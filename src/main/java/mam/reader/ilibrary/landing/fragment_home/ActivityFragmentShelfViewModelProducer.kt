/*
 * Each call returns the result of ViewModelFactory.getInstance as the ViewModelProvider.Factory,
 * computed again on every invocation.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

private val ActivityFragmentShelfViewModelProducer: () -> ViewModelProvider.Factory =
    { ViewModelFactory.getInstance() }
