/*
 * Injection contract that HiltDetailsFragment casts its generated component to in order to inject
 * a DetailsViewPager.
 */
package com.alsavel.ncedc.ui.details;

public interface DetailsEntryPoint {
    void inject(DetailsViewPager fragment);
}
