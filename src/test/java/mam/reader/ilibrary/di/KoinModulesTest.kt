/*
 * Reads every definition in the running Koin registry and keeps the factory definitions whose type
 * is a ViewModel. It then asks the app's ViewModelFactory to build each of them, so a registered
 * view model that the factory cannot build, or builds as the wrong type, fails the test.
 */
package mam.reader.ilibrary.di

import androidx.lifecycle.ViewModel
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind

class KoinModulesTest : AppTest() {

    /** Every view model that GlobalApp's modules register is built with its named repositories. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyRegisteredViewModelIsBuilt() {
        val viewModels = GlobalContext.get().instanceRegistry.instances.values
            .map { it.beanDefinition }
            .filter { it.kind == Kind.Factory && ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
            .map { it.primaryType.java }
            .distinct()
        // A minimum count keeps the loop from passing vacuously if the filter matches too few
        // definitions.
        assertTrue("registered: ${viewModels.size}", viewModels.size >= 28)
        for (type in viewModels) {
            @Suppress("UNCHECKED_CAST")
            val built = ViewModelFactory.getInstance().create(type as Class<ViewModel>)
            // The class name is the failure message, so a failure names the view model that was
            // built wrongly.
            assertTrue(type.name, type.isInstance(built))
        }
    }
}
