/*
 * Exposes a Koin Module built from ServiceModule.instance, with createdAtStart set to false.
 */
package app.di5

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
    @JvmStatic
    val module: Module = module(false, ServiceModule.instance)
}
