/*
 * Resolves the CreationExtras for a ViewModel lookup. It is a function object, so it can be passed
 * wherever an extras-producer lambda is expected.
 */
package mam.reader.ilibrary.profile.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
internal class ProfileInfoFragmentViewModelExtras (
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // An explicit producer wins. The lazy owner is resolved only when no producer was given,
        // and Empty is used if the owner offers no default extras.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
