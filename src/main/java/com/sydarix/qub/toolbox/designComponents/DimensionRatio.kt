/*
 * Fixed aspect ratios, each with a width:height label and the float width divided by height; for
 * example, 16:9 gives about 1.78.
 */
package com.sydarix.qub.toolbox.designComponents

enum class DimensionRatio(val value: String) {
    RATIO_1_1("1:1") {
        override fun getRatioValue() = 1f
    },
    RATIO_16_9("16:9") {
        override fun getRatioValue() = 16 / 9f
    },
    RATIO_4_3("4:3") {
        override fun getRatioValue() = 4 / 3f
    };

    abstract fun getRatioValue(): Float
}
