/*
 * Supplies the CreationExtras for building a ViewModel. An explicit extrasProducer takes priority;
 * otherwise the owner's default extras are used, or CreationExtras.Empty when the owner offers
 * none.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal data class ViewModelExtras24(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // When extrasProducer is non-null, its result is returned and ownerDelegate is never read, so
    // the lazy owner stays uninitialized.
    return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
      if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
    }
  }
}
