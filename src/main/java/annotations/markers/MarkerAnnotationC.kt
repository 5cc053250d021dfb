package annotations.markers

import mw.g0_2

@MarkerMetaAnnotation
@g0_2
annotation class MarkerAnnotationC
