/*
 * An empty injectable ViewModel with no state for the staff advance screen.
 */
package com.norvebex.littlecabrider.staffadvance.viewmodels

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class StaffAdvanceViewModel @Inject constructor() : ViewModel()
