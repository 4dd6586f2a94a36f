/*
 * Returns the fragment given at construction, as a no-argument function that can serve as an owner
 * producer.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentSupplier21(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke() = fragment

}
