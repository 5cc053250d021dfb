/*
 * Retrofit interface for one GET request that fetches a channel schedule between a start date and
 * an end date, both sent as query strings.
 */
package remote.api

import com.sydarix.qub.cds.android.service.model.schedule.GetChannelScheduleResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ChannelScheduleApi {
    @GET("v1/tvatvschedule")
    suspend fun fetchChannelSchedule(
        @Query("startDate")
        startDate: String,

        @Query("endDate")
        endDate: String,
    ): Response<GetChannelScheduleResponse>
}
