package app.moshi3

import app.network2.MoshiBuilder
import au.b_2
import com.sydarix.qub.network.moshi.MoshiChannelScheduleDateAdapter
import com.squareup.moshi.Moshi

object ChannelScheduleMoshiProvider : MoshiBuilder {

    override fun build(): Moshi = Moshi.Builder().apply {
        // Added before the date adapter, so b_2 is consulted first.
        add(b_2())
        add(MoshiChannelScheduleDateAdapter())
    }.build()

}
