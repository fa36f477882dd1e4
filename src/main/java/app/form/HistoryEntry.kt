/*
 * Holds one history row's display data; showHistoryItem skips the builder when it is blank and
 * lists only the server-side file bodies among the attachments.
 */
package app.form

/**
 * One row of an order's history: when and what happened, whether it was a form activity, the
 * lines its fields read as, and its uploaded files by field label.
 */
class HistoryEntry(
    val time: String = "",
    val name: String = "",
    val formActivityId: Boolean = false,
) {
    /**
     * It starts as an empty builder and is filled in by the code that builds the entries.
     */
    val builder: StringBuilder? = StringBuilder()

    /**
     * Keyed by field label. The whole map is replaced rather than edited.
     */
    var attachments: Map<String, List<Any?>> = emptyMap()
}
