/*
 * Renames fields of three shared bindings to the names ProfileFragment reads. Each is a read-only
 * getter with no state of its own.
 */
package com.sydarix.qub.universel.profile

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.DoubleLayoutBinding
import ui.binding.DualTextBinding
import ui.binding.GridPanelBinding

/*
 * Names ProfileFragment reads on its bindings. The about section (GridPanelBinding, built from
 * aboutLayout): version value, then policy, contact us, evaluate app, help center, conditions.
 */
internal val GridPanelBinding.titleText: TextView get() = titleLabel
/**
 * The five panels of the about section. The layout decides which row each panel holds; these
 * getters only return the fields.
 */
internal val GridPanelBinding.leftPanel: ConstraintLayout get() = headerPanel
internal val GridPanelBinding.rightPanel: ConstraintLayout get() = detailPanel
internal val GridPanelBinding.topPanel: ConstraintLayout get() = navigationPanel
internal val GridPanelBinding.bottomPanel: ConstraintLayout get() = contentPanel
internal val GridPanelBinding.footerPanel: ConstraintLayout get() = summaryPanel

/* The signed-in user block (DualTextBinding): sign-out row, e-mail, name. */
internal val DualTextBinding.primaryText: TextView get() = homeTeamName
/**
 * DualTextBinding.secondaryLayout and DoubleLayoutBinding.secondaryLayout share a name but extend
 * different receivers, so Kotlin picks one by the binding's type.
 */
internal val DualTextBinding.secondaryText: TextView get() = headerTitle
internal val DualTextBinding.secondaryLayout: ConstraintLayout get() = headerContainer

/* The "profile deleted" snack bar (DoubleLayoutBinding). */
internal val DoubleLayoutBinding.secondaryLayout: LinearLayout get() = containersLayout
