/*
 * Maps a parental rating code to a drawable resource id in either an outline or a filled style.
 * Two private maps hold the same twelve codes, and the one static lookup picks a map by its
 * boolean flag.
 */
package obdetro

import com.netcosports.andjdm.R

class ObdeTroIcons {

    companion object {

        // Note: Parental Rating Map ( OUT LINE ICON )
        private val outlineIcons = hashMapOf(
            "C" to R.drawable.ic_c_box_outline,
            "C8+" to R.drawable.ic_c8_box_outline,
            "G" to R.drawable.ic_g_box_outline,
            "E" to R.drawable.ic_e_box_outline,
            "PG" to R.drawable.ic_pg_box_outline,
            "8+" to R.drawable.ic_8_box_outline,
            "13+" to R.drawable.ic_13_box_outline,
            "13+V" to R.drawable.ic_13_v_box_outline,
            "16+" to R.drawable.ic_16_box_outline,
            "16+V" to R.drawable.ic_16_v_box_outline,
            "18+" to R.drawable.ic_18_box_outline,
            "18+V" to R.drawable.ic_18_v_box_outline,
        )

        // Note: Parental Rating Map ( FULL Fill ICON )
        private val filledIcons = hashMapOf(
            "C" to R.drawable.ic_c_box_fill,
            "C8+" to R.drawable.ic_c8_box_fill,
            "G" to R.drawable.ic_g_box_fill,
            "E" to R.drawable.ic_e_box_fill,
            "PG" to R.drawable.ic_pg_box_fill,
            "8+" to R.drawable.ic_8_box_fill,
            "13+" to R.drawable.ic_13_box_fill,
            "13+V" to R.drawable.ic_13_v_box_fill,
            "16+" to R.drawable.ic_16_box_fill,
            "16+V" to R.drawable.ic_16_v_box_fill,
            "18+" to R.drawable.ic_18_box_fill,
            "18+V" to R.drawable.ic_18_v_box_fill,
        )

        @JvmStatic
        fun getRatingIcon(obdeTro: String, isOutline: Boolean): Int? =
            if (isOutline) outlineIcons[obdeTro]
            else filledIcons[obdeTro]
    }
}
