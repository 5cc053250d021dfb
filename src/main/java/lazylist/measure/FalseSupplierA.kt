package lazylist.measure

/**
 * Default for a missing selected value of an item in a selectable group; always false.
 */
internal object FalseSupplierA : () -> Boolean {
     /**
      * getOrElse fallback, so a node without Selected reads as unselected.
      */
     override fun invoke(): Boolean = false
}
