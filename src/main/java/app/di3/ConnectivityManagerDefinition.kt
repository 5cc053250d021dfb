/*
 * Supplies the platform ConnectivityManager by asking the Android context for the connectivity
 * system service.
 */
package app.di3

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import android.net.ConnectivityManager
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal class ConnectivityManagerDefinition : (Scope, ParametersHolder) -> ConnectivityManager {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ConnectivityManager {
        // Casting to the non-null type throws if getSystemService returns null or another type, so
        // resolution fails instead of yielding null.
        return (scope.androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    companion object {
        val instance = ConnectivityManagerDefinition()
    }
}
