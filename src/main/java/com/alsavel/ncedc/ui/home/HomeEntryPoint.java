/*
 * Injection contract that HiltHomeFragment casts its generated component to in order to inject a
 * HomeFragment.
 */
package com.alsavel.ncedc.ui.home;

public interface HomeEntryPoint {
  void inject(HomeFragment fragment);
}
