package zp

/** The screens' item click listener is the app's [app.itemclick.ItemClickListener]. */
typealias MultiContentListener = app.itemclick.ItemClickListener
