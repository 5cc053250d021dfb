package annotations.markers

import mw.g0_2

/**
 * No members; its meaning comes only from its meta-annotations.
 */
@MarkerMetaAnnotation
@g0_2
annotation class MarkerAnnotationA
