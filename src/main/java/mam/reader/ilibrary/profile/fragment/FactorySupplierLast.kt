/*
 * Resolves which ViewModelProvider.Factory creates the view model: the owner's default factory if
 * it implements HasDefaultViewModelProviderFactory, else the fragment's default factory.
 */
package mam.reader.ilibrary.profile.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactorySupplierLast(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The fallback order matters: the owner's factory always wins when present. The fragment's
        // factory is used only when the cast fails.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

}
