/*
 * Prepares activity windows for drawing behind the system bars, colors those bars, and pads
 * toolbars, app bars or the main content view by the bar insets through window-inset listeners.
 * applyTopInsetPadding only colors the status bar and pads toolbar-like views.
 * applyEdgeToEdgeInsets turns off decor fitting and colors both bars. After a post it pads either
 * an AppBarLayout inside a CoordinatorLayout or the main content, then pads toolbars that sit
 * outside that padded view. Both entry points first consult the shared skip sets, which callers
 * fill beforehand. View tags mark padded views so repeated calls register no second listener, and
 * each listener adds insets to padding captured once, so repeated inset dispatches do not grow it.
 */
package com.norvebex.littlecabrider.ui

import android.app.Activity
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * A singleton, so the skip sets live for the whole process and apply to every activity passed in
 * later, not just the caller's.
 */
object EdgeToEdgeHelper {

    private const val TAG = "EdgeToEdgeHelper"
    /**
     * Matched by exact runtime class, so a subclass of a registered activity is not skipped.
     */
    private val skipActivities = mutableSetOf<Class<out Activity>>()
    /**
     * Only ever compared against the resource entry name of the view carrying R.id.main, so only
     * entries equal to that name have any effect.
     */
    private val skipResourceNames = mutableSetOf<String>()

    @JvmStatic
    fun addActivityToSkip(activityClass: Class<out Activity>) {
        // Set semantics: adding a class twice keeps one entry, though the log line is still
        // written each time.
        skipActivities.add(activityClass)
        AppUtils2.log(TAG, "Added activity to skip: ${activityClass.simpleName}")
    }

    @JvmStatic
    fun addActivitiesToSkip(vararg activityClasses: Class<out Activity>) {
        activityClasses.forEach { activityClass ->
            skipActivities.add(activityClass)
            AppUtils2.log(TAG, "Added activity to skip: ${activityClass.simpleName}")
        }
    }

    @JvmStatic
    fun removeActivityFromSkip(activityClass: Class<out Activity>) {
        // Removing a class that was never added changes nothing.
        skipActivities.remove(activityClass)
        AppUtils2.log(TAG, "Removed activity from skip: ${activityClass.simpleName}")
    }

    @JvmStatic
    fun clearSkipActivities() {
        AppUtils2.log(TAG, "Clearing skip activities list")
        skipActivities.clear()
    }

    @JvmStatic
    fun addResourceNameToSkip(resourceName: String) {
        skipResourceNames.add(resourceName)
        AppUtils2.log(TAG, "Added resource name to skip: $resourceName")
    }

    @JvmStatic
    fun addResourceNamesToSkip(vararg resourceNames: String) {
        resourceNames.forEach { resourceName ->
            skipResourceNames.add(resourceName)
            AppUtils2.log(TAG, "Added resource name to skip: $resourceName")
        }
    }

    @JvmStatic
    fun removeResourceNameFromSkip(resourceName: String) {
        skipResourceNames.remove(resourceName)
        AppUtils2.log(TAG, "Removed resource name from skip: $resourceName")
    }

    @JvmStatic
    fun clearSkipResourceNames() {
        AppUtils2.log(TAG, "Clearing skip resource names list")
        skipResourceNames.clear()
    }

    private fun shouldSkipActivity(activity: Activity): Boolean {
        val shouldSkip = skipActivities.contains(activity.javaClass)
        if (shouldSkip) {
            AppUtils2.log(TAG, "Skipping activity: ${activity.javaClass.simpleName}")
        }
        return shouldSkip
    }

    /**
     * Returns false when there is no content root, no R.id.main view, or the entry name cannot be
     * resolved; a lookup failure is caught and counts as "not skipped".
     */
    private fun shouldSkipResource(activity: Activity): Boolean {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return false
        val mainView = rootView.findViewById<View>(R.id.main)
        if (mainView != null && mainView.id != View.NO_ID) {
            val resourceName = runCatching {
                activity.resources.getResourceEntryName(mainView.id)
            }.getOrNull()
            if (!resourceName.isNullOrEmpty() && skipResourceNames.contains(resourceName)) {
                AppUtils2.log(TAG, "Skipping resource: $resourceName")
                return true
            }
        }
        return false
    }

    /**
     * Leaves decor fitting on, does not post, and colors only the status bar, from the
     * R.color.colorPrimary resource rather than the theme; toolbars are searched at once, so only
     * views already attached under the content root are padded.
     */
    @JvmStatic
    fun applyTopInsetPadding(activity: Activity) {
        AppUtils2.log(TAG, "applyTopInsetPadding called for: ${activity.javaClass.simpleName}")
        if (shouldSkipActivity(activity)) {
            AppUtils2.log(TAG, "Activity ${activity.javaClass.simpleName} is in skip list")
            return
        }
        if (shouldSkipResource(activity)) {
            AppUtils2.log(TAG, "Resource for ${activity.javaClass.simpleName} is in skip list")
            return
        }
        AppUtils2.log(TAG, "Applying top inset padding for: ${activity.javaClass.simpleName}")
        val window = activity.window
        // Coloring happens before the root lookup, so the status bar is recolored even when the
        // content root is missing.
        setStatusBarColor(window)
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: run {
            AppUtils2.log(TAG, "Root view is null for: ${activity.javaClass.simpleName}")
            return
        }
        val toolbarCandidates = mutableSetOf<View>()
        collectToolbarCandidates(rootView, toolbarCandidates)
        AppUtils2.log(TAG, "Found ${toolbarCandidates.size} toolbar candidates")
        toolbarCandidates.forEach {
            applyStatusBarPadding(it)
            AppUtils2.log(TAG, "Applied status bar padding to: ${it.javaClass.simpleName}")
        }
    }

    @JvmStatic
    fun applyEdgeToEdgeInsets(activity: Activity) {
        AppUtils2.log(TAG, "applyEdgeToEdgeInsets called for: ${activity.javaClass.simpleName}")
        if (shouldSkipActivity(activity)) {
            AppUtils2.log(TAG, "Activity ${activity.javaClass.simpleName} is in skip list")
            return
        }
        if (shouldSkipResource(activity)) {
            AppUtils2.log(TAG, "Resource for ${activity.javaClass.simpleName} is in skip list")
            return
        }
        AppUtils2.log(TAG, "Enabling edge-to-edge for: ${activity.javaClass.simpleName}")
        // From here the content draws under the system bars, which is why the padding below is
        // needed.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        AppUtils2.log(TAG, "Set DecorFitsSystemWindows to false")
        val colorPrimary = getColorPrimaryFromTheme(activity)
        // The mask drops alpha for the log, e.g. 0xFF3F51B5 prints as #3F51B5.
        AppUtils2.log(TAG, "Got colorPrimary: ${String.format("#%06X", 0xFFFFFF and colorPrimary)}")
        setSystemBarsColor(activity.window, colorPrimary)
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: run {
            AppUtils2.log(TAG, "Root view is null for: ${activity.javaClass.simpleName}")
            return
        }
        // Run after layout so the view hierarchy is in place
        rootView.post {
            AppUtils2.log(TAG, "Post block executing for: ${activity.javaClass.simpleName}")
            // Depth-first search: the first CoordinatorLayout, then the first AppBarLayout inside
            // it; an AppBarLayout with no CoordinatorLayout ancestor takes the fallback path.
            val coordinatorLayout = findViewByType(rootView, CoordinatorLayout::class.java)
            val appBarLayout = coordinatorLayout?.let { findViewByType(it, AppBarLayout::class.java) }
            if (coordinatorLayout != null) AppUtils2.log(TAG, "Found CoordinatorLayout")
            var topPadded: View? = null
            // An app bar that is already tagged also takes the fallback path, so the main content
            // may then get system bar padding instead; the app bar path pads only the status bar
            // top, never the bottom.
            if (appBarLayout != null && appBarLayout.getTag(R.id.tag_edge_to_edge_system_bars_applied) == null) {
                AppUtils2.log(TAG, "Applying AppBarLayout insets")
                applyAppBarLayoutInsets(appBarLayout)
                topPadded = appBarLayout
            } else {
                AppUtils2.log(TAG, "Using fallback approach")
                // Fallback target: the view with R.id.main, otherwise the content root's first
                // child if it is a ViewGroup, otherwise null, which then means the root itself.
                val rootContent: View? = rootView.findViewById<View>(R.id.main) ?: if (rootView.childCount > 0 && rootView.getChildAt(0) is ViewGroup) {
                    AppUtils2.log(TAG, "Using first child as main view")
                    rootView.getChildAt(0) as? ViewGroup
                } else null
                // Remembers which view received top padding so toolbars inside it are not padded a
                // second time.
                topPadded = rootContent ?: rootView
                if (rootContent != null) {
                    AppUtils2.log(TAG, "Main view found: ${rootContent.javaClass.simpleName}")
                    if (rootContent.getTag(R.id.tag_edge_to_edge_system_bars_applied) == null) {
                        AppUtils2.log(TAG, "Applying system bars insets to main view")
                        applySystemBarsInsets(rootContent)
                    } else {
                        AppUtils2.log(TAG, "Main view already has insets applied")
                    }
                } else if (rootView.getTag(R.id.tag_edge_to_edge_system_bars_applied) == null) {
                    AppUtils2.log(TAG, "No main view found, applying to root")
                    applySystemBarsInsets(rootView)
                } else {
                    AppUtils2.log(TAG, "Root already has insets applied")
                }
            }
            val toolbarCandidates = mutableSetOf<View>()
            collectToolbarCandidates(rootView, toolbarCandidates)
            AppUtils2.log(TAG, "Found ${toolbarCandidates.size} toolbar views")
            // Without this filter a Toolbar inside a padded AppBarLayout would get the status bar
            // height twice, e.g. 24px twice for 48px total.
            toolbarCandidates.filterNot { isInside(it, topPadded) }.forEach {
                applyStatusBarPadding(it)
                AppUtils2.log(TAG, "Applied status bar padding to toolbar: ${it.javaClass.simpleName}")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewByType(parent: ViewGroup, clazz: Class<T>): T? {
        if (clazz.isInstance(parent)) {
            AppUtils2.log(TAG, "Found view of type: ${clazz.simpleName} (parent itself)")
            return parent as T
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (clazz.isInstance(child)) {
                AppUtils2.log(TAG, "Found view of type: ${clazz.simpleName}")
                return child as T
            }
            if (child is ViewGroup) {
                val found = findViewByType(child, clazz)
                if (found != null) return found
            }
        }
        return null
    }

    /**
     * Walks up the parent chain, starting with the view itself; a null ancestor always gives
     * false, because the loop stops before current can be null.
     */
    private fun isInside(view: View, ancestor: View?): Boolean {
        var current: View? = view
        while (current != null) {
            if (current === ancestor) return true
            current = current.parent as? View
        }
        return false
    }

    /**
     * Captures the top padding once and adds only the status bar top inset to it; returning the
     * insets unchanged lets children still receive them.
     */
    private fun applyAppBarLayoutInsets(appBarLayout: View) {
        if (appBarLayout.getTag(R.id.tag_edge_to_edge_system_bars_applied) != null) {
            AppUtils2.log(TAG, "AppBarLayout already has insets applied")
            return
        }
        val initialPaddingTop = appBarLayout.paddingTop
        AppUtils2.log(TAG, "AppBarLayout initial padding top: $initialPaddingTop")
        // The tag is set before the listener is registered, so later calls see this view as done
        // even while the first dispatch is pending.
        appBarLayout.setTag(R.id.tag_edge_to_edge_system_bars_applied, true)
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            AppUtils2.log(TAG, "AppBarLayout status bar insets top: ${statusBars.top}")
            v.updatePadding(top = initialPaddingTop + statusBars.top)
            AppUtils2.log(TAG, "AppBarLayout new padding top: ${v.paddingTop}")
            insets
        }
        // Requests a fresh dispatch so the new listener runs even if insets were already delivered
        // to this view.
        ViewCompat.requestApplyInsets(appBarLayout)
    }

    private fun setStatusBarColor(window: Window) {
        // Reads the color resource directly, so any theme override of colorPrimary is ignored
        // here, unlike in applyEdgeToEdgeInsets.
        val color = window.context.resources.getColor(R.color.colorPrimary, null)
        AppUtils2.log(TAG, "Setting status bar color: ${String.format("#%06X", 0xFFFFFF and color)}")
        window.statusBarColor = color
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Setting false keeps light status bar icons, which suits a dark bar color.
        insetsController.isAppearanceLightStatusBars = false
        AppUtils2.log(TAG, "Status bar appearance set to dark")
    }

    /**
     * Tries the platform attribute first, then the app attribute, resolving references; if neither
     * resolves, the R.color.colorPrimary resource value is kept.
     */
    private fun getColorPrimaryFromTheme(activity: Activity): Int {
        val typedValue = TypedValue()
        val theme = activity.theme
        var colorPrimary = activity.resources.getColor(R.color.colorPrimary, null)
        if (theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)) {
            colorPrimary = typedValue.data
            AppUtils2.log(TAG, "Got colorPrimary from android.R.attr.colorPrimary")
        } else if (theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)) {
            colorPrimary = typedValue.data
            AppUtils2.log(TAG, "Got colorPrimary from R.attr.colorPrimary")
        } else {
            AppUtils2.log(TAG, "Using default colorPrimary from resources")
        }
        return colorPrimary
    }

    private fun setSystemBarsColor(window: Window, colorPrimary: Int) {
        AppUtils2.log(TAG, "Setting system bars color: ${String.format("#%06X", 0xFFFFFF and colorPrimary)}")
        window.statusBarColor = colorPrimary
        AppUtils2.log(TAG, "Status bar color set")
        // The navigation bar color is only set from API 26 upward; below that the bar keeps its
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = colorPrimary
            AppUtils2.log(TAG, "Navigation bar color set (API ${Build.VERSION.SDK_INT})")
        }
        // Bar colors are only drawn while the window draws the system bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Light navigation bar appearance is only applied from API 26, matching the color
            // guard above.
            insetsController.isAppearanceLightNavigationBars = false
            AppUtils2.log(TAG, "System bar appearance set to dark")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Stops the system from adding its own contrast scrim over the navigation bar color on
            // API 29 and later.
            window.isNavigationBarContrastEnforced = false
            AppUtils2.log(TAG, "Navigation bar contrast enforcement disabled")
        }
    }

    /**
     * Stops descending once a view matches, so a toolbar-like view nested inside another is not
     * collected; the set drops duplicates.
     */
    private fun collectToolbarCandidates(view: View, out: MutableSet<View>) {
        if (isToolbarCandidate(view)) {
            out.add(view)
            AppUtils2.log(TAG, "Added toolbar candidate: ${view.javaClass.simpleName}")
            return
        }
        if (view is ViewGroup) {
            view.children.forEach { collectToolbarCandidates(it, out) }
        }
    }

    // A view counts as a toolbar if it is one, or if its resource id name contains "toolbar"
    private fun isToolbarCandidate(view: View): Boolean {
        if (view is Toolbar || view is MaterialToolbar) return true
        if (view.id == View.NO_ID) return false
        // Ids without a resource entry, such as ones generated at runtime, make the lookup throw;
        // that becomes null and the view is not a candidate.
        val resourceName = runCatching {
            view.resources.getResourceEntryName(view.id)
        }.getOrNull()
        // Case-insensitive substring match, so an id named main_Toolbar counts, and so does any
        // non-toolbar view whose id name contains that word.
        return !resourceName.isNullOrEmpty() && resourceName.contains("toolbar", ignoreCase = true)
    }

    private fun applyStatusBarPadding(target: View) {
        // This tag doubles as the "done" marker and the store for the base padding.
        if (target.getTag(R.id.tag_edge_to_edge_toolbar_padding_applied) != null) {
            AppUtils2.log(TAG, "Status bar padding already applied to: ${target.javaClass.simpleName}")
            return
        }
        val basePaddingTop = target.paddingTop
        AppUtils2.log(TAG, "Applying status bar padding. Initial padding: $basePaddingTop")
        // The tag keeps the original top padding so repeated inset passes don't accumulate
        target.setTag(R.id.tag_edge_to_edge_toolbar_padding_applied, basePaddingTop)
        ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Falls back to the captured base if the tag has been replaced by a non-Int value;
            // e.g. base 8px plus a 24px status bar gives 32px on every dispatch, never 56px.
            val originalPadding = (v.getTag(R.id.tag_edge_to_edge_toolbar_padding_applied) as? Int) ?: basePaddingTop
            val newPaddingTop = originalPadding + statusBars.top
            AppUtils2.log(TAG, "Status bar insets: ${statusBars.top}, New padding top: $newPaddingTop")
            v.updatePadding(top = newPaddingTop)
            insets
        }
        ViewCompat.requestApplyInsets(target)
    }

    /**
     * Pads all four sides by the combined system bar insets, which do not include the keyboard;
     * e.g. starting padding 16/0/16/0 with bars 0/63/0/42 gives 16/63/16/42.
     */
    private fun applySystemBarsInsets(target: View) {
        if (target.getTag(R.id.tag_edge_to_edge_system_bars_applied) != null) {
            AppUtils2.log(TAG, "System bars insets already applied to: ${target.javaClass.simpleName}")
            return
        }
        val initialPaddingLeft = target.paddingLeft
        val initialPaddingTop = target.paddingTop
        val initialPaddingRight = target.paddingRight
        val initialPaddingBottom = target.paddingBottom
        AppUtils2.log(TAG, "Applying system bars insets. Initial padding - L:$initialPaddingLeft T:$initialPaddingTop R:$initialPaddingRight B:$initialPaddingBottom")
        // Tagged before the listener is registered, so the checks in applyEdgeToEdgeInsets and at
        // the top of this method skip this view on later calls.
        target.setTag(R.id.tag_edge_to_edge_system_bars_applied, true)
        ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            AppUtils2.log(TAG, "System bars insets - L:${bars.left} T:${bars.top} R:${bars.right} B:${bars.bottom}")
            val newPaddingLeft = initialPaddingLeft + bars.left
            val newPaddingTop = initialPaddingTop + bars.top
            val newPaddingRight = initialPaddingRight + bars.right
            val newPaddingBottom = initialPaddingBottom + bars.bottom
            AppUtils2.log(TAG, "New padding - L:$newPaddingLeft T:$newPaddingTop R:$newPaddingRight B:$newPaddingBottom")
            view.updatePadding(
                left = newPaddingLeft,
                top = newPaddingTop,
                right = newPaddingRight,
                bottom = newPaddingBottom
            )
            // The insets are not consumed, so descendants such as toolbars still receive them,
            // which is why toolbars inside the padded view are filtered out.
            insets
        }
        ViewCompat.requestApplyInsets(target)
    }
}
