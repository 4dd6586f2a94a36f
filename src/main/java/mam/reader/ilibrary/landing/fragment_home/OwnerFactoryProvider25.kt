/*
 * Chooses the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory, and otherwise falls back to the
 * Fragment's own default factory.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProvider25(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
  override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
    var defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory?
    val owner = ownerDelegate.value
    if (owner is HasDefaultViewModelProviderFactory) {
      defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
    } else {
      defaultViewModelProviderFactory = null
    }
    // An owner lacking a default factory leaves null here, so the fragment's factory is returned
    // instead.
    return defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
  }
}
