/*
 * Lambda that calls ViewModelFactory.getInstance() on each call to supply the provider factory.
 */
package mam.reader.ilibrary.book

import androidx.lifecycle.ViewModelProvider
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

internal val dlsViewModelFactory: () -> ViewModelProvider.Factory = { ViewModelFactory.getInstance() }
