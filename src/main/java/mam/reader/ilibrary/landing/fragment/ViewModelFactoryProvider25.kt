/*
 * Chooses the ViewModelProvider.Factory for a ViewModel, preferring the owner's default factory
 * and otherwise using the fragment's.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal data class ViewModelFactoryProvider25(
  private val thisViewModels:Fragment,
  private val ownerDelegate:Lazy<ViewModelStoreOwner>
):()->ViewModelProvider.Factory{
  override fun invoke(): ViewModelProvider.Factory {
    // Reading ownerDelegate.value initializes the lazy owner on the first call. An owner without
    // HasDefaultViewModelProviderFactory yields null, so the elvis falls back to thisViewModels'
    // factory.
    return ownerDelegate.value.let { owner ->
      if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelProviderFactory
      } else null
    } ?: thisViewModels.defaultViewModelProviderFactory
  }
}
