/*
 * Declares the hook that dependency injection uses to fill the injected members of a
 * StaffAdvanceActivity instance.
 */
package com.norvebex.littlecabrider.staffadvance.views;

public interface StaffAdvanceActivity_GeneratedInjector {
  void injectStaffAdvanceActivity(StaffAdvanceActivity staffAdvanceActivity);
}
