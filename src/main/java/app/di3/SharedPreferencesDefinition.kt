/*
 * Opens the private SharedPreferences file named by a string resource.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import com.netcosports.andjdm.R
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object SharedPreferencesDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SharedPreferences {
        // Android hands back one shared object per file name within a process, so repeated
        // resolution yields the same preferences.
        return scope.androidContext().getSharedPreferences(
            scope.androidContext()
                .getString(R.string.shared_preferences), Context.MODE_PRIVATE
        )
    }
}
