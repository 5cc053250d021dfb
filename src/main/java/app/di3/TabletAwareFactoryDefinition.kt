/*
 * Builds a TabletAwareMapperImpl from the same dependency names the content mapper uses, plus a
 * tablet flag.
 */
package app.di3

import com.netcosports.andjdm.R
import org.koin.core.parameter.ParametersHolder
import mapper.TabletAwareMapper
import mapper.TabletAwareMapperImpl
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal class TabletAwareFactoryDefinition : (Scope, ParametersHolder) -> TabletAwareMapper {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): TabletAwareMapper {
        // isTablet is read from the R.bool.isTablet resource once, at creation, using the
        // configuration current at that moment. The mapper keeps that value for its whole
        // lifetime.
        return TabletAwareMapperImpl(
            isTablet = scope.androidContext().resources.getBoolean(R.bool.isTablet),
            context = scope.androidContext(),
            configProvider = scope.get(),
            groupChecker = scope.get(),
            featureChecker = scope.get(),
            dataFactory = scope.get()
        )
    }

    companion object {
        val instance = TabletAwareFactoryDefinition()
    }
}
