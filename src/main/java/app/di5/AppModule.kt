package app.di5

import p10.b_2

object AppModule {
    @JvmStatic
    val module: j10.a_2 = b_2.b(false, ServiceModule.instance)
}
