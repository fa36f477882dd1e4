/*
 * Two-state flag that records whether a section is collapsed or expanded.
 */
package app.details;

public enum ExpansionState {
    Collapsed,
    Expanded
}
