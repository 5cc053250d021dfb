package app.flags

import app.feature.Feature

/**
 * A flag of the rate-the-app prompt: [key] under the "appReview" entry of the config's feature
 * flags (the typology is named after the config's appReview section).
 */
class FeatureFlag(key: String) : Feature("appReview" to key)
