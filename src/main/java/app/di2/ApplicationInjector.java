/*
 * Contract the root component uses to fill MainApplication's fields.
 */
package app.di2;

import com.alsavel.ncedc.MainApplication;

public interface ApplicationInjector {
    void inject(MainApplication application);
}
