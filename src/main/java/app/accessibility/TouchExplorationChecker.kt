/*
 * Reports whether touch exploration is on, returning false while the flag is off and otherwise
 * caching the first system answer for every instance.
 */
package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

class TouchExplorationChecker(@JvmField val featureEnabled: Boolean) {
  fun isTouchExplorationEnabled(context: Context): Boolean {
    if (!featureEnabled) return false
    // A cached answer skips the system lookup.
    cachedTouchExploration?.let { return it }
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    // A missing service counts as disabled.
    val enabled =
      manager?.isTouchExplorationEnabled == true
    cachedTouchExploration = enabled
    return enabled
  }

  companion object {
    // Result shared by all instances once it has been looked up.
    @JvmField
    var cachedTouchExploration: Boolean? = null
  }
}
