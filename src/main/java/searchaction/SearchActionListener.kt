package searchaction

/** Marks a screen that runs searches (the search tab). */
interface SearchActionListener
