@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.norvebex.littlecabrider.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reads and taps what the Compose screens of the app show, through their semantics (the pom has no
 * Compose test library): every window's compose roots, nodes merged as a rider sees them.
 */
object ComposeScreen {
    private fun roots(): List<RootForTest> {
        val wmg = WindowManagerGlobal.getInstance()
        val found = ArrayList<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        wmg.viewRootNames.forEach { name -> wmg.getRootView(name)?.let { walk(it) } }
        return found
    }

    fun nodes(): List<SemanticsNode> {
        idle()
        return roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun text(node: SemanticsNode): String {
        val parts = ArrayList<String>()
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { parts.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { parts.add(it.text) }
        return parts.joinToString(" ")
    }

    /** Every text shown, one entry a node. */
    fun texts(): List<String> = nodes().map { text(it) }.filter { it.isNotEmpty() }

    fun shows(part: String): Boolean = texts().any { it.contains(part) }

    /** Finds the node, scrolling the lists down (a screenful at a time) until it is composed. */
    private fun find(part: String, action: (SemanticsNode) -> Boolean): SemanticsNode {
        for (attempt in 0 until 30) {
            nodes().firstOrNull { text(it).contains(part) && action(it) }?.let { return it }
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(0f, 150f) }
        }
        throw AssertionError("no node \"$part\" to act on; shown: ${texts()}")
    }

    /** Taps the first clickable node whose text holds this part. */
    fun tap(part: String) {
        val node = find(part) { it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field whose label or text holds this part. */
    fun type(part: String, value: String) {
        val node = find(part) { it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    fun idle() {
        for (i in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            roots().forEach { it.measureAndLayoutForTest() }
        }
    }
}
