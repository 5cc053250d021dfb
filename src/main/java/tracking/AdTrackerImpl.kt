package tracking

/**
 * Default [AdTracker]; ads are stand-ins that serve nothing in this build, so there is nothing to
 * report.
 */
class AdTrackerImpl : AdTracker
