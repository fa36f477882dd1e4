package di

/** Activities whose history rows are marked as form rows; the app marks none of its own. */
val formActivityIds: Set<Any?> = emptySet()
