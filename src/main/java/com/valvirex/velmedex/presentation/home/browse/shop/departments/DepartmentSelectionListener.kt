/*
 * Handles a department tap by recording analytics and then navigating to the promo destination.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments

private class DepartmentSelectionListener(private val fragment: DepartmentsFragment) : Function1<String, Unit> {
    public override fun invoke(productDescription: String) {
        // Tracking runs first, so the click is recorded even if navigation then fails.
        fragment.prominenceAnalytics.trackDepartmentClick()
        fragment.navController.navigate(DepartmentNavDirections.toNavDirections(productDescription))
      }
}
