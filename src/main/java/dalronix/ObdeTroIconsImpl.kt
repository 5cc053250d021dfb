package dalronix

import markers.ContentScreenMarker

/**
 * Has no body of its own; everything comes from ObdeTroIconsContract.
 */
@ContentScreenMarker
open class ObdeTroIconsImpl : ObdeTroIconsProvider
