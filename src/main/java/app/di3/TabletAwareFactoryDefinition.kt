package app.di3

import com.netcosports.andjdm.R
import mapper.TabletAwareMapper
import mapper.TabletAwareMapperImpl
import n10.Scope
import x00.androidContext

internal class TabletAwareFactoryDefinition : (Scope, k10.a_2) -> TabletAwareMapper {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): TabletAwareMapper {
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
