/*
 * Contract through which the activity component fills MainActivity's fields.
 */
package app.di2;

import com.alsavel.ncedc.MainActivity;

public interface ActivityInjector {
    void injectActivity(MainActivity activity);
}
