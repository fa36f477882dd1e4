package com.alsavel.ncedc.ui.details;

import p9.e_2;

import s9.a_2;

public final class HistoryViewModelKey implements a_2 {
    public static String key() {
        // Derived from the class name string, so the key changes whenever that name changes.
        return e_2.d(HistoryViewModelName.viewModelClassName());
    }
}
