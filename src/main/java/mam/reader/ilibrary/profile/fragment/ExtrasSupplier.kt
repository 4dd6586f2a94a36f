/*
 * Supplies the CreationExtras used when a view model is created, trying the caller's producer
 * first, then the owner's default extras, and finally an empty set.
 */
package mam.reader.ilibrary.profile.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The right side of the elvis runs only when the producer is null or returns null. Only
        // then is the lazy owner resolved, and an owner without default extras gets
        // CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }

}
