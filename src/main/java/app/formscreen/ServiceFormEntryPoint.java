/*
 * Lets code outside the graph ask for ServiceFormFragment's fields to be filled.
 */
package app.formscreen;

import com.alsavel.ncedc.ui.form.ServiceFormFragment;

public interface ServiceFormEntryPoint {
    void inject(ServiceFormFragment fragment);
}
