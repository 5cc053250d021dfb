/*
 * Describes a view model to build and where it lives, and turns such a request plus a Koin scope
 * into a ViewModelProvider.Factory. ViewModelOwnerSpec pairs the store owner with an optional
 * saved-state owner. ViewModelRequest carries the class, qualifier, initial state, parameters and
 * owners. createViewModelFactory passes the class, scope, qualifier and parameters to
 * KoinViewModelFactory.
 */
package inject.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Where a view model is stored ([storeOwner]) and, when it has one, its saved state ([registryOwner]). */
class ViewModelOwnerSpec(
    val storeOwner: ViewModelStoreOwner,
    val registryOwner: SavedStateRegistryOwner? = null,
) {
    companion object {
        /**
         * Same as the constructor; registryOwner stays null when omitted.
         */
        fun from(storeOwner: ViewModelStoreOwner, registryOwner: SavedStateRegistryOwner? = null) =
            ViewModelOwnerSpec(storeOwner, registryOwner)
    }
}

/** What to build: the view model class, its Koin qualifier, initial state and parameters, and its owners. */
class ViewModelRequest(
    val clazz: KClass<out ViewModel>,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val parameters: ParametersDefinition?,
    val storeOwner: ViewModelStoreOwner,
    val registryOwner: SavedStateRegistryOwner?,
)

/** A factory that builds the requested view model from the Koin definitions of [scope]. */
fun createViewModelFactory(scope: Scope, request: ViewModelRequest): ViewModelProvider.Factory =
    KoinViewModelFactory(request.clazz, scope, request.qualifier, request.parameters)
