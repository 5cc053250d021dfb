package app.typography

import androidx.compose.ui.text.m0_2
import s1.k0_2
import z0.a3_2
import z0.d0_2

/**
 * All fifteen color slots are filled from the same k0_2.b.e() call.
 */
val colors: a3_2<ThemeColors> = d0_2.f { ThemeColors(k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e(), k0_2.b.e()) }
/**
 * Fifty-one text styles, each from m0_2.d.a(); keep the argument count in line with the Typography
 * constructor.
 */
val typography: a3_2<Typography> = d0_2.f {
    Typography(
        m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(),
        m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(),
        m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(),
        m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(),
        m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(), m0_2.d.a(),
        m0_2.d.a()
    )
}
