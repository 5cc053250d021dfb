package app.di3

import android.content.Context
import android.net.ConnectivityManager
import n10.Scope
import x00.androidContext

internal class ConnectivityManagerDefinition : (Scope, k10.a_2) -> ConnectivityManager {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): ConnectivityManager {
        // If the system service is null, this non-null cast throws an exception instead of
        // returning null.
        return (scope.androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    companion object {
        val instance = ConnectivityManagerDefinition()
    }
}
