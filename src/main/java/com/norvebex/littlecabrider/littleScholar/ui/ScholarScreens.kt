/*
 * Builds the school-run booking flow in Compose: a routine form, a driver picker and a list of
 * booked schedules, all hosted in ScholarActivity and switched by NavController routes. Form
 * fields live in remembered MutableState objects. These are handed by reference to plain helper
 * functions such as launchSA, triggerPayment and pickDate, which write the rider's choices back
 * into them. The booking screen and the drivers screen both take ScholarBookRideViewModel from the
 * activity's store, so a driver chosen on one shows on the other. Paying with M-Pesa takes two
 * steps: triggerPayment arms activity.allowAutoPaying, and the booking screen's resume observer
 * schedules the trips once the rider returns.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.app.DatePickerDialog
import android.content.IntentFilter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarQuoteUiState
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarSchedulesViewModel
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialog
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDriversShimmer
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarTimePickerDialog
import com.norvebex.littlecabrider.utils.AppUtils2
import java.time.LocalDate

/**
 * The index is the weekday number that the chips store in selectedDays and that scheduledTripCount
 * tests: 0 is Monday, matching dayOfWeek.value - 1, through 6 for Sunday.
 */
private val DAY_NAMES = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

/** Opens the place search for the pickup or the school; the pick comes back as the place broadcast. */
fun launchSA(
    activity: ScholarActivity,
    lastSAIsPickupSt: MutableState<Boolean>,
    pickupState: MutableState<String>,
    dropoffState: MutableState<String>,
    isPickup: Boolean
) {
    // The choice is kept both in the screen state, which the booking screen hands to its place
    // receiver, and in the activity field, so both sides hold which end the returned place is for.
    lastSAIsPickupSt.value = isPickup
    activity.placeSearchForPickup = isPickup
    AppUtils2.log("launchSA", "pickup=${pickupState.value} dropoff=${dropoffState.value} searching pickup=$isPickup")
    // The isInitialized guard sets up Places only once per process, however many searches are
    // opened.
    if (!Places.isInitialized()) Places.initialize(activity.applicationContext, "YOUR_PLACES_API_KEY")
    // Only these four fields are requested, so the returned Place carries id, name, address and
    // coordinates.
    val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
    // The full-screen autocomplete is limited to country code KE, and its result reaches the
    // activity under the request code ScholarActivity.PLACE_SEARCH.
    @Suppress("DEPRECATION")
    activity.startActivityForResult(
        Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setCountry("KE").build(activity),
        ScholarActivity.PLACE_SEARCH
    )
}

/**
 * Every error goes through the one dialog slot, so an Error replaces whatever dialog was showing,
 * a Loading one included.
 */
fun showErrorDialog(dialogState: MutableState<ScholarDialogState?>, message: String) {
    dialogState.value = ScholarDialogState.Error(message = message)
}

/** Tops up the wallet: the wallet top-up screen is not in the app, so the rider is told so. */
fun loadWallet(activity: ScholarActivity, amount: Double) {
    // The amount is only logged; no balance changes here.
    AppUtils2.log("loadWallet", "top up $amount")
    activity.showComingSoon()
}

/** The trips a routine books: each chosen weekday between start and end, twice when it returns. */
internal fun scheduledTripCount(days: Set<Int>, start: LocalDate?, end: LocalDate?, roundTrip: Boolean): Int {
    // A missing date, or an end before the start, books nothing; an end equal to the start counts
    // that single day.
    if (start == null || end == null || end.isBefore(start)) return 0
    var n = 0
    var d: LocalDate = start
    // Walks every date with both ends included, so the loop runs once per day of the range.
    while (!d.isAfter(end)) {
        // ISO dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting one matches the
        // chip indexes. Example: days {0, 2, 4} over a range from a Monday to the Sunday 13 days
        // later gives 6 trips, or 12 as a round trip.
        if ((d.dayOfWeek.value - 1) in days) n++
        d = d.plusDays(1)
    }
    // Each matching day holds a morning trip and a return trip when roundTrip is set, hence the
    // doubling; an empty day set gives 0 either way.
    return if (roundTrip) n * 2 else n
}

/**
 * Books the routine from the chosen wallet: M-Pesa arms the auto-pay the screen runs when the rider
 * is back; any other wallet schedules the trips at once.
 */
fun triggerPayment(
    activity: ScholarActivity,
    dialogState: MutableState<ScholarDialogState?>,
    viewModel: ScholarBookRideViewModel,
    pickupAddress: MutableState<String>,
    pickupLatLng: MutableState<Pair<Double, Double>?>,
    dropoffAddress: MutableState<String>,
    dropoffLatLng: MutableState<Pair<Double, Double>?>,
    selectedDays: MutableState<Set<Int>>,
    startLocalDate: MutableState<LocalDate?>,
    endLocalDate: MutableState<LocalDate?>,
    pickupTime: MutableState<String>,
    isRoundTrip: MutableState<Boolean>,
    returnTime: MutableState<String>,
    selectedCategoryId: MutableState<String>,
    quoteUiState: State<ScholarQuoteUiState>,
    selectedDriver: State<ScholarDriverInfo?>,
    notes: MutableState<String>,
    totalAmount: Double
) {
    // getOrNull turns an unset or out-of-range selectedPaymentMode, such as -1, into null instead
    // of throwing, and that case stops at the error dialog.
    val wallet = activity.arrWalletsModel.getOrNull(activity.selectedPaymentMode)
    if (wallet == null) {
        showErrorDialog(dialogState, "Please select a payment method.")
        return
    }
    // The wallet is stored on the activity because the M-Pesa path books later, from the resume
    // observer, which reads it back from there.
    activity.paymentWalletModel = wallet
    // The wallet id is compared ignoring case, so "mpesa" and "MPESA" both take the M-Pesa path.
    if (wallet.WalletID.equals("MPESA", ignoreCase = true)) {
        // Nothing is booked here. The flag is armed only when validateRidePaymentIsMpesa returns
        // true, and the booking screen's LiveBooleanActivityResumed observer then books the trips
        // and clears the flag.
        if (activity.validateRidePaymentIsMpesa(true, totalAmount)) activity.allowAutoPaying = true
        return
    }
    // Clearing the flag stops a later resume from booking this routine a second time through the
    // M-Pesa path.
    activity.allowAutoPaying = false
    // The Loading dialog has no button. It stays until the schedule state's success or error puts
    // a new dialog in the slot.
    dialogState.value = ScholarDialogState.Loading(message = "Booking your rides…")
    // Return time is sent only for a round trip. A missing price becomes 0.0, and a missing wallet
    // unique id or an unchosen driver becomes an empty string.
    viewModel.scheduleScholarTrips(
        activity, pickupAddress.value, pickupLatLng.value!!, dropoffAddress.value, dropoffLatLng.value!!,
        selectedDays.value, startLocalDate.value!!, endLocalDate.value!!, pickupTime.value,
        if (isRoundTrip.value) returnTime.value else null, isRoundTrip.value, selectedCategoryId.value,
        quoteUiState.value.pricePerTrip ?: 0.0, wallet.WalletUniqueID ?: "", selectedDriver.value?.id ?: "", notes.value
    )
}

/**
 * One tappable label-and-value pair; the whole full-width column takes the click, not only the
 * text.
 */
@Composable
private fun FieldRow(label: String, value: String, onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp)
    ) {
        Text(label, fontFamily = starBoyMedium, fontSize = 12.sp, color = Color.Gray)
        Text(value, fontFamily = starboy, fontSize = 15.sp, color = Color.DarkGray)
    }
}

/**
 * The picker always opens on today's date, whatever is already stored in the state.
 */
private fun pickDate(activity: ScholarActivity, state: MutableState<LocalDate?>) {
    val today = LocalDate.now()
    // DatePickerDialog counts months from 0, so the month goes in as monthValue - 1 and comes back
    // as m + 1.
    DatePickerDialog(activity, { _, y, m, d -> state.value = LocalDate.of(y, m + 1, d) }, today.year, today.monthValue - 1, today.dayOfMonth).show()
}

/** Route "scholar_book_ride": the routine form; Review quotes it, Proceed pays and schedules it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScholarBookRideScreen(navController: NavController) {
    // The cast ties this screen to ScholarActivity; hosting it in any other activity fails here.
    val activity = LocalContext.current as ScholarActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Scoping to the activity shares this instance, with its quote, schedule and selectedDriver
    // flows, with ScholarDriversScreen.
    val viewModel: ScholarBookRideViewModel = viewModel(viewModelStoreOwner = activity)
    val primaryBlue = colorResource(R.color.blue_primary)
    val categoriesUiState by viewModel.categoriesUiState.collectAsState()
    val quoteUiState = viewModel.quoteUiState.collectAsState()
    val scheduleUiState by viewModel.scheduleUiState.collectAsState()
    val selectedDriver = viewModel.selectedDriver.collectAsState()

    val pickupAddress = remember(calculation = PickupAddressState)
    val dropoffAddress = remember(calculation = DropoffAddressState)
    val pickupLatLng = remember(calculation = PickupLatLngState)
    val dropoffLatLng = remember(calculation = DropoffLatLngState)
    val selectedDays = remember(calculation = SelectedDaysStateFactory)
    val startLocalDate = remember(calculation = StartLocalDateStateFactory)
    val endLocalDate = remember(calculation = EndLocalDateState)
    val pickupTime = remember(calculation = PickupTimeStateFactory)
    val returnTime = remember(calculation = ReturnTimeStateFactory)
    val isRoundTrip = remember(calculation = IsRoundTripState)
    val selectedCategoryId = remember(calculation = SelectedCategoryIdStateFactory)
    val selectedPayment = remember(calculation = SelectedPaymentStateFactory)
    val notes = remember(calculation = NotesState)
    // Like the fields above, these use plain remember, so they reset if the activity is recreated.
    val validationError = remember { mutableStateOf("") }
    val lastSAIsPickup = remember { mutableStateOf(true) }
    val dialogState = remember { mutableStateOf<ScholarDialogState?>(null) }
    val showProceedSheet = remember { mutableStateOf(false) }
    val showPickupTimePicker = remember { mutableStateOf(false) }
    val showReturnTimePicker = remember { mutableStateOf(false) }
    val showNoteDialog = remember { mutableStateOf(false) }
    val noteDraft = remember { mutableStateOf("") }

    // Recomputed on every recomposition from the current days, dates and return switch. Example: 6
    // trips at a pricePerTrip of 250.0 give a totalAmount of 1500.0; with no quote yet, the price
    // counts as 0.0.
    val tripCount = scheduledTripCount(selectedDays.value, startLocalDate.value, endLocalDate.value, isRoundTrip.value)
    val totalAmount = (quoteUiState.value.pricePerTrip ?: 0.0) * tripCount

    // Keyed on Unit, so the receiver is registered once when the screen enters composition and
    // unregistered when it leaves, not on each recomposition.
    DisposableEffect(Unit) {
        val receiver = PlaceSelectedReceiver(lastSAIsPickup, pickupAddress, pickupLatLng, dropoffAddress, dropoffLatLng)
        AppUtils2.registerReceiver(activity, receiver, IntentFilter("com.craft.little.code"))
        UnregisterReceiverDisposable(activity, receiver).let { onDispose { it.dispose() } }
    }
    // Categories are priced for the route once both ends are known.
    LaunchedEffect(pickupLatLng.value, dropoffLatLng.value) {
        // Re-runs whenever either end changes and returns early until both are set; the previous
        // estimate state is cleared before the new request.
        val p = pickupLatLng.value ?: return@LaunchedEffect
        val d = dropoffLatLng.value ?: return@LaunchedEffect
        viewModel.clearEstimateState()
        // Each end is sent to the view model as a "latitude,longitude" string built from the pair,
        // together with its address text.
        viewModel.getEstimate(activity, "${p.first},${p.second}", pickupAddress.value, "${d.first},${d.second}", dropoffAddress.value)
    }
    // Keyed on the whole quote state, so each new quote value opens the proceed sheet when it
    // carries a price and raises the error dialog when it carries a message.
    LaunchedEffect(quoteUiState.value) {
        val q = quoteUiState.value
        if (q.pricePerTrip != null) showProceedSheet.value = true
        q.errorMessage?.let { showErrorDialog(dialogState, it) }
    }
    // The success dialog's dismiss clears the schedule state before navigating. Because the view
    // model outlives this screen, a leftover success would otherwise be shown again when the
    // screen is next composed.
    LaunchedEffect(scheduleUiState) {
        when {
            scheduleUiState.isSuccess -> dialogState.value = ScholarDialogState.Success(
                message = "${scheduleUiState.totalTrips} trips booked (schedule ${scheduleUiState.scheduleId}).",
                onDismiss = {
                    viewModel.clearScheduleState()
                    navController.navigate("scholar_schedule")
                }
            )
            // Schedule failures use the same dialog slot, replacing the Loading dialog that
            // triggerPayment set.
            scheduleUiState.errorMessage != null -> showErrorDialog(dialogState, scheduleUiState.errorMessage!!)
        }
    }
    // The observer is created per lifecycle owner and removed on dispose. The Boolean it receives
    // is ignored: every emission just checks the armed flag.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<Boolean> {
            val wallet = activity.paymentWalletModel
            // Books only when triggerPayment armed the flag and both ends and both dates are set;
            // otherwise the emission does nothing and the flag stays armed.
            if (activity.allowAutoPaying && pickupLatLng.value != null && dropoffLatLng.value != null &&
                startLocalDate.value != null && endLocalDate.value != null) {
                // The flag is cleared before the call, so a second resume cannot book the same
                // routine again.
                activity.allowAutoPaying = false
                viewModel.scheduleScholarTrips(
                    activity, pickupAddress.value, pickupLatLng.value!!, dropoffAddress.value, dropoffLatLng.value!!,
                    selectedDays.value, startLocalDate.value!!, endLocalDate.value!!, pickupTime.value,
                    if (isRoundTrip.value) returnTime.value else null, isRoundTrip.value, selectedCategoryId.value,
                    quoteUiState.value.pricePerTrip ?: 0.0, wallet.WalletUniqueID ?: "", selectedDriver.value?.id ?: "", notes.value
                )
            }
        }
        // LiveData delivers to this observer only while lifecycleOwner is at least started, so
        // scheduling happens after the rider is back on the screen.
        activity.LiveBooleanActivityResumed.observe(lifecycleOwner, observer)
        RemoveObserverDisposable(activity, observer).let { onDispose { it.dispose() } }
    }

    // Back in the top bar finishes the whole activity rather than popping the nav stack; the
    // action opens the schedule list.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ScholarBookRideLambda1() },
                navigationIcon = { IconButton(onClick = { activity.finish() }, content = ScholarBookRideLambda2) },
                actions = { TextButton(onClick = { navController.navigate("scholar_schedule") }) { ScholarBookRideLambda3() } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryBlue)
            )
        },
        bottomBar = {
            SubmitButtonContent(
                primaryBlue, viewModel, activity, pickupLatLng, dropoffLatLng, pickupAddress, validationError,
                dropoffAddress, selectedDays, startLocalDate, endLocalDate, pickupTime, selectedCategoryId
            )
        }
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Empty addresses show prompt text through ifEmpty; the stored state stays empty.
            FieldRow("Pickup", pickupAddress.value.ifEmpty { "Select pickup" },
                ScholarPickupLaunch(activity, lastSAIsPickup, pickupAddress, dropoffAddress))
            FieldRow("School", dropoffAddress.value.ifEmpty { "Select school" },
                ScholarDropoffLaunch(activity, lastSAIsPickup, pickupAddress, dropoffAddress))
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The chip's index is the day number stored, so DAY_NAMES must stay in
                // Monday-first order.
                DAY_NAMES.forEachIndexed { i, name ->
                    FilterChip(selected = i in selectedDays.value, onClick = { ToggleDay(selectedDays)(i) }, label = { Text(name, fontSize = 11.sp) })
                }
            }
            TextButton(onClick = SelectWeekdays(selectedDays)) { Text("Weekdays", color = primaryBlue) }
            // The end date is not checked against the start here; an end before the start just
            // makes scheduledTripCount return 0.
            FieldRow("Start date", startLocalDate.value?.toString() ?: "Select start date") { pickDate(activity, startLocalDate) }
            FieldRow("End date", endLocalDate.value?.toString() ?: "Select end date") { pickDate(activity, endLocalDate) }
            FieldRow("Pickup time", pickupTime.value.ifEmpty { "Select pickup time" }, ShowPickupTimePicker(showPickupTimePicker))
            Row {
                Text("Return trip", fontFamily = starBoyMedium, modifier = Modifier.weight(1f))
                Switch(checked = isRoundTrip.value, onCheckedChange = SetRoundTrip(isRoundTrip))
            }
            // Hiding the return row keeps returnTime in state, but both booking paths send null
            // for it while isRoundTrip is off.
            if (isRoundTrip.value) {
                FieldRow("Return time", returnTime.value.ifEmpty { "Select return time" }, ShowReturnTimePicker(showReturnTimePicker))
            }
            // The vehicle list, and with it the driver field, appears only once the estimate has
            // returned categories.
            if (categoriesUiState.categories.isNotEmpty()) {
                Text("Vehicle", fontFamily = starBoyMedium, fontSize = 12.sp, color = Color.Gray)
                categoriesUiState.categories.forEach { category ->
                    Row(Modifier.clickable { CategorySelected(viewModel, selectedCategoryId)(category.id) }) {
                        // onCheckedChange is null, so the checkbox takes no clicks itself;
                        // selection goes through the row.
                        Checkbox(checked = selectedCategoryId.value == category.id, onCheckedChange = null)
                        Text("${category.name}  ${category.fareEstimate}", fontFamily = starboy, modifier = Modifier.padding(top = 12.dp))
                    }
                }
                // A driver can be chosen only after a category, because the drivers route carries
                // the category id.
                if (selectedCategoryId.value.isNotEmpty()) {
                    FieldRow("Driver", selectedDriver.value?.name ?: "Choose a driver (optional)", NavigateToDrivers(navController, selectedCategoryId))
                }
            }
            // Category errors show inline instead of through the dialog slot.
            categoriesUiState.errorMessage?.let { Text(it, color = Color.Red) }
            FieldRow("Notes", notes.value.ifEmpty { "Add a note for the driver" }, ShowNoteDialog(showNoteDialog))
            if (validationError.value.isNotEmpty()) Text(validationError.value, color = Color.Red, fontFamily = starboy)
            Spacer(Modifier.height(24.dp))
        }
    }

    // Each picker shows while its flag is set. Confirm and dismiss both clear the flag, and only
    // confirm writes the picked value.
    if (showPickupTimePicker.value) {
        ScholarTimePickerDialog(title = "Pickup time", onConfirm = { pickupTime.value = it; showPickupTimePicker.value = false },
            onDismiss = { showPickupTimePicker.value = false })
    }
    if (showReturnTimePicker.value) {
        // The return picker opens at 04:00 PM; the pickup picker keeps the dialog's own default.
        ScholarTimePickerDialog(title = "Return time", initialTime = "04:00 PM", onConfirm = { returnTime.value = it; showReturnTimePicker.value = false },
            onDismiss = { showReturnTimePicker.value = false })
    }
    // Notes change only on save; dismissing the sheet leaves the saved note as it was.
    if (showNoteDialog.value) {
        ModalBottomSheet(onDismissRequest = { showNoteDialog.value = false }) {
            ScholarNoteDialog(noteDraft, primaryBlue, onDismiss = { showNoteDialog.value = false },
                onSave = { notes.value = it; showNoteDialog.value = false })
        }
    }
    if (showProceedSheet.value) {
        ModalBottomSheet(onDismissRequest = HideProceedSheetAction(viewModel, showProceedSheet)) {
            Column(Modifier.padding(16.dp)) {
                // Shows the same numbers the payment uses, e.g. 6 trips at 250.0 read "6 trips ×
                // KES 250.0 = KES 1500.0".
                Text("$tripCount trips × KES ${quoteUiState.value.pricePerTrip} = KES $totalAmount", fontFamily = starboyBold)
                // The chosen index is written to activity.selectedPaymentMode, which
                // triggerPayment reads back; a wallet without a name shows as an empty option.
                PaymentOptionsContent(
                    options = activity.arrWalletsModel.map { it.WalletName ?: "" },
                    selectedPayment = selectedPayment.value,
                    onSelect = { i, name -> activity.selectedPaymentMode = i; selectedPayment.value = name },
                    primaryBlue = primaryBlue
                )
                Button(
                    onClick = ProceedPaymentAction(
                        totalAmount, selectedPayment, dialogState, showProceedSheet, activity, viewModel, pickupAddress,
                        pickupLatLng, dropoffAddress, dropoffLatLng, selectedDays, startLocalDate, endLocalDate, pickupTime,
                        isRoundTrip, returnTime, selectedCategoryId, quoteUiState, selectedDriver, notes
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = primaryBlue),
                    content = ScholarBookRideLambda5
                )
                TextButton(onClick = LoadWalletAction(activity, totalAmount)) { Text("+ Load Wallet", color = primaryBlue) }
            }
        }
    }
    // Only one dialog exists at a time; whichever state was set last is the one drawn.
    dialogState.value?.let { ScholarDialog(state = it, onDismiss = ScholarDialogDismissAction(dialogState)) }
}

/**
 * Item content held as values, so LazyColumn item blocks reuse the same lambda instances instead
 * of new ones.
 */
internal val scholarDriversShimmerItem: @Composable LazyItemScope.() -> Unit = { ScholarDriversShimmer() }
internal val scholarDriversSpacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(4.dp)) }

/** Route "scholar_drivers/{categoryId}": the category's drivers; tapping one chooses it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScholarDriversScreen(navController: NavController, categoryId: String) {
    // The cast requires ScholarActivity as host, and the activity-scoped view model is the same
    // instance the booking screen reads selectedDriver from.
    val activity = LocalContext.current as ScholarActivity
    val viewModel: ScholarBookRideViewModel = viewModel(viewModelStoreOwner = activity)
    val primaryBlue = colorResource(R.color.blue_primary)
    val driversUiState by viewModel.driversUiState.collectAsState()
    val selectedDriver = viewModel.selectedDriver.collectAsState()
    // Loads when the screen enters composition and again if the category argument changes.
    LaunchedEffect(categoryId) { LoadDriversAction(activity, viewModel, categoryId)() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Choose a driver", color = Color.White, fontFamily = starboyBold) },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Text("‹", color = Color.White, fontSize = 24.sp) } },
                actions = { TextButton(onClick = ClearDriver(viewModel)) { Text("Clear", color = Color.White) } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryBlue)
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            // Branch order matters: loading wins over an error, and an error hides the list.
            when {
                driversUiState.isLoading -> ScholarDriversListHeader()(this)
                driversUiState.errorMessage != null -> item {
                    Column(Modifier.padding(16.dp)) {
                        Text(driversUiState.errorMessage!!, color = Color.Red)
                        // Try Again reruns the same load for this category.
                        Button(onClick = LoadDriversAction(activity, viewModel, categoryId),
                            colors = ButtonDefaults.buttonColors(containerColor = primaryBlue)) { Text("Try Again") }
                    }
                }
                else -> DriversLazyListContent(driversUiState.drivers, primaryBlue, selectedDriver, viewModel)(this)
            }
        }
    }
}

/** Route "scholar_schedule": the rider's routines; one opens its trips. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduledRidesScreen(navController: NavController) {
    val activity = LocalContext.current as ScholarActivity
    // Unlike the two booking screens, this view model comes from the default owner rather than
    // from the activity.
    val viewModel: ScholarSchedulesViewModel = viewModel()
    val primaryBlue = colorResource(R.color.blue_primary)
    val state by viewModel.schedulesUiState.collectAsState()
    // Fetched once each time the screen enters composition.
    LaunchedEffect(Unit) { viewModel.getMyScholarTrips(activity) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Scheduled Rides", color = Color.White, fontFamily = starboyBold) },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = ScheduledRidesBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryBlue)
            )
        },
        bottomBar = {
            Button(
                onClick = { navController.navigate("scholar_book_ride") { launchSingleTop = true } },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryBlue),
                content = ScheduleRidesButtonContent
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            // With nothing loaded and no load running, the error text, if there is one, replaces
            // the empty message; while loading, neither shows.
            if (state.schedules.isEmpty() && !state.isLoading) {
                item { Text(state.error ?: "No scheduled rides yet", modifier = Modifier.padding(16.dp), fontFamily = starboy) }
            }
            // Each card opens the trip details route for its own scheduleId.
            items(state.schedules) { s ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                        .clickable { navController.navigate("scholar_trip_details/${s.scheduleId}") },
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    Column(Modifier.padding(14.dp)) {
                        Text("${s.pickupAddress} → ${s.dropoffAddress}", fontFamily = starboyBold)
                        Text("${s.frequency} · ${s.startDate} to ${s.endDate}", fontFamily = starboy, color = Color.Gray)
                        Text("${s.upcomingTrips} upcoming of ${s.totalTrips} trips · ${s.scheduleStatus}", fontFamily = starBoyMedium, color = primaryBlue)
                    }
                }
            }
        }
    }
}
