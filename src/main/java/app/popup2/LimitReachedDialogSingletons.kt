/*
 * Holds three prebuilt button contents for a limit-reached dialog: a retry label, a close label,
 * and a know-more link followed by an external-link icon. Each one is created once by c_2.c with
 * its own integer key and stored in a mutable @JvmField. Callers invoke it with a RowScope, the
 * composer and a changed bitmask. All three follow the same steps: a skip check on the bitmask,
 * optional v_2.S and v_2.R bracketing, then text whose wording, color and typography come from
 * resources.
 */
package app.popup2

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.ui.Modifier
import app.typography.AppTheme
import com.netcosports.andjdm.R
import e0.d0_2
import ex.q_2
import h1.c_2
import l2.b_2
import l2.e_2
import l2.f_2
import l2.j_2
import s1.l0_2
import w2.h_2
import z0.s_2
import z0.v_2

object LimitReachedDialogSingletons {

    /**
     * Retry label: R.string.retry in the positive-button color with the buttonText style. The
     * RowScope argument is ignored.
     */
    @JvmField
    var retryButtonLambda: q_2<RowScope, s_2, Int, Unit> = c_2.c(
        1553484018,
        false,
    ) { _: RowScope, composer: s_2, changed: Int ->
        if ((changed and 81) != 16 || !composer.i()) {
            // The enclosing check on changed decides whether anything is drawn. With changed = 16,
            // 16 and 81 is 16, so the body runs only when composer.i() is false. With changed =
            // 17, the masked value is 17, so the body runs whatever composer.i() returns.
            if (v_2.J()) {
                // v_2.S gets the same key given to c_2.c, plus a label string. It is called only
                // when v_2.J() is true, and the v_2.R() at the end sits behind the same check, so
                // the two calls stay paired.
                v_2.S(
                    1553484018,
                    changed,
                    -1,
                    "com.example.app.toolbox.popup.compose.ComposableSingletons\$LimitReachedDialogKt.lambda-1.<anonymous> (LimitReachedDialog.kt:121)",
                )
            }
            val text = j_2.a(R.string.retry, composer, 0)
            val textAlign = h_2.b.a()
            // buttonText() styles both the retry and close labels, while the know-more label uses
            // linkText().
            val style = AppTheme.instance.typography(composer, 6).buttonText()
            TextKt.b(
                text,
                null,
                b_2.a(R.color.limit_reached_dialog_positive_button_color, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                h_2.h(textAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65018,
            )
            if (v_2.J()) {
                v_2.R()
            }
        } else {
            // Reached only when the masked bits equal 16 and composer.i() is true, so nothing is
            // emitted in that pass.
            composer.J()
        }
    } as q_2<RowScope, s_2, Int, Unit>

    /**
     * Close label: built the same way as retry but with R.string.close and the negative-button
     * color, so the two buttons differ only in wording and color.
     */
    @JvmField
    var closeButtonLambda: q_2<RowScope, s_2, Int, Unit> = c_2.c(
        -905636161,
        false,
    ) { _: RowScope, composer: s_2, changed: Int ->
        if ((changed and 81) != 16 || !composer.i()) {
            if (v_2.J()) {
                v_2.S(
                    -905636161,
                    changed,
                    -1,
                    "com.example.app.toolbox.popup.compose.ComposableSingletons\$LimitReachedDialogKt.lambda-2.<anonymous> (LimitReachedDialog.kt:134)",
                )
            }
            val text = j_2.a(R.string.close, composer, 0)
            val textAlign = h_2.b.a()
            val style = AppTheme.instance.typography(composer, 6).buttonText()
            TextKt.b(
                text,
                null,
                b_2.a(R.color.limit_reached_dialog_negative_button_color, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                h_2.h(textAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65018,
            )
            if (v_2.J()) {
                v_2.R()
            }
        } else {
            composer.J()
        }
    } as q_2<RowScope, s_2, Int, Unit>

    /**
     * Know-more link: a linkText-styled label followed by the external_link icon. Both take
     * limit_reached_dialog_text_color, so the icon matches the text.
     */
    @JvmField
    var knowMoreButtonLambda: q_2<RowScope, s_2, Int, Unit> = c_2.c(
        -1784288970,
        false,
    ) { _: RowScope, composer: s_2, changed: Int ->
        if ((changed and 81) != 16 || !composer.i()) {
            if (v_2.J()) {
                v_2.S(
                    -1784288970,
                    changed,
                    -1,
                    "com.example.app.toolbox.popup.compose.ComposableSingletons\$LimitReachedDialogKt.lambda-3.<anonymous> (LimitReachedDialog.kt:147)",
                )
            }
            val text = j_2.a(R.string.know_more, composer, 0)
            val textAlign = h_2.b.a()
            val style = AppTheme.instance.typography(composer, 6).linkText()
            TextKt.b(
                text,
                null,
                b_2.a(R.color.limit_reached_dialog_text_color, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                h_2.h(textAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65018,
            )
            // The icon is emitted after the text in the same RowScope, so it follows the label in
            // the row.
            val painter = e_2.c(R.drawable.external_link, composer, 0)
            // The tint passed to d0_2.a is looked up on its own from the same R.color resource the
            // text uses. Changing one color without the other would split the link's look.
            val colorFilter = l0_2.a_2.b(
                l0_2.b,
                b_2.a(R.color.limit_reached_dialog_text_color, composer, 0),
                0,
                2,
                null,
            )
            // The Modifier gets extra_small_spacing in the first of four float slots, with the
            // other three at 0.0f. It is then sized with limit_reached_dialog_small_icon_size.
            d0_2.a(
                painter,
                null,
                SizeKt.k(
                    PaddingKt.l(
                        Modifier,
                        f_2.b(R.dimen.extra_small_spacing, composer, 0),
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                        null,
                    ),
                    f_2.b(R.dimen.limit_reached_dialog_small_icon_size, composer, 0),
                ),
                null,
                null,
                0.0f,
                colorFilter,
                composer,
                56,
                56,
            )
            if (v_2.J()) {
                v_2.R()
            }
        } else {
            composer.J()
        }
    } as q_2<RowScope, s_2, Int, Unit>
}
