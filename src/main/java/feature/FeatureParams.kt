package feature

import app.feature.Feature

/**
 * A flag of the connection screens, read from the `connection` scope of the feature-flag config
 * (e.g. `FeatureParams("visitor")` is `featureFlags.connection.visitor`).
 */
class FeatureParams(key: String) : Feature("connection" to key)
