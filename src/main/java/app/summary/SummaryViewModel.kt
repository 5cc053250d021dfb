package app.summary

import androidx.lifecycle.ViewModel

/**
 * View model of the summary screen. No screen observes it yet, so it declares no state.
 */
class SummaryViewModel : ViewModel()
