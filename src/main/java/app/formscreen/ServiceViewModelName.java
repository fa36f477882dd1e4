package app.formscreen;

import p9.e_2;

import s9.a_2;

public final class ServiceViewModelName implements a_2 {
    public static String getViewModelName() {
        return e_2.d("com.alsavel.ncedc.ui.form.ServiceViewModel");
    }
}
