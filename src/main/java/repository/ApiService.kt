package repository

/**
 * Retrofit service of the metrics API (created by RetrofitFactory.createMetricsRetrofit), which
 * [AdRepositoryImpl] uses.
 */
interface ApiService
