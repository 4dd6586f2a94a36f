/*
 * Supplies CreationExtras for building a ViewModel from the first source that yields one: the
 * explicit producer, then the owner's default extras, then CreationExtras.Empty.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelsExtrasProvider14(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :

    () -> CreationExtras {

    /**
     * The lazy owner is read only when extrasProducer is null, since the producer's result is
     * non-null; an owner without default extras falls through to Empty.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
