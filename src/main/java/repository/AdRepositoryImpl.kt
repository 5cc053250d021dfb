package repository

/**
 * [AdRepository] backed by the metrics [ApiService].
 */
class AdRepositoryImpl(
    private val apiService: ApiService
) : AdRepository
