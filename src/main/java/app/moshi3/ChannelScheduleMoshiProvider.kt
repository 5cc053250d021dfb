package app.moshi3

import app.network2.MoshiBuilder
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.network.moshi.MoshiChannelScheduleDateAdapter
import com.squareup.moshi.Moshi

object ChannelScheduleMoshiProvider : MoshiBuilder {

    override fun build(): Moshi = Moshi.Builder().apply {
        // Added before the date adapter, so KotlinJsonAdapterFactory is consulted first.
        add(KotlinJsonAdapterFactory())
        add(MoshiChannelScheduleDateAdapter())
    }.build()

}
