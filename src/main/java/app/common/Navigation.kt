/*
 * Wraps NavController.navigate with a guard against ids that cannot be reached from the current
 * state. It comes as a Kotlin extension and as a form callable from Java.
 */
package app.common

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigates only when actionId is an action of the current destination or a destination of the
 * graph, so a second tap after the screen has already changed does nothing instead of throwing.
 */
fun NavController.navigateSafely(
    @IdRes actionId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // With no current destination, only the graph lookup can let the call through.
    if (currentDestination?.getAction(actionId) != null || graph.findNode(actionId) != null) {
        navigate(actionId, args, navOptions, navigatorExtras)
    }
}

/**
 * Without this name, the function would clash on the JVM with the extension above, which compiles
 * to the same static signature.
 */
@JvmName("navigateSafelyWith")
fun navigateSafely(
    controller: NavController,
    @IdRes actionId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) = controller.navigateSafely(actionId, args, navOptions, navigatorExtras)
