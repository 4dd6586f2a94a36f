/*
 * Supplies the CreationExtras used to build a ViewModel. A non-null result from the caller's
 * producer wins. Otherwise the extras come from the lazily resolved owner's defaults, or
 * CreationExtras.Empty.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider9(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val extrasProducer: (() -> CreationExtras?)? = extrasProducer
    if (extrasProducer != null) {
      val creationExtras = extrasProducer.invoke()
      if (creationExtras != null) {
        return creationExtras
      }
    }
    // The owner is resolved only when the producer is absent or returns null.
    val owner = ownerDelegate.value
    // An owner without HasDefaultViewModelProviderFactory gets Empty extras.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
