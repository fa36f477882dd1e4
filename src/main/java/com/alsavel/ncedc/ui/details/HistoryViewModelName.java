/*
 * Returns a fixed qualified name string, which HistoryViewModelKey exposes unchanged as its key.
 */
package com.alsavel.ncedc.ui.details;

public final class HistoryViewModelName {
    public static String viewModelClassName() {
        return "com.alsavel.ncedc.ui.details.HistoryViewModel";
    }
}
