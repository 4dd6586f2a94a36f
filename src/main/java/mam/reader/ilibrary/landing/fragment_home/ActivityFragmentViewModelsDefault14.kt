/*
 * Chooses CreationExtras in priority order. The caller's extras producer wins when one was given;
 * next come the owner's default extras if it implements HasDefaultViewModelProviderFactory;
 * otherwise CreationExtras.Empty.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class ActivityFragmentViewModelsDefault14(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The run branch executes only when extrasProducer is null, because invoke returns a
        // non-null value. When a producer is supplied, the lazy owner is never resolved here.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
