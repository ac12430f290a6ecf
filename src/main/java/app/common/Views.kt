/*
 * Resource lookups that tolerate a missing Context, with forms callable from Java, plus a matcher
 * for view-tag labels used with InsetsPanel.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.insets.InsetsPanel

/**
 * Resolves a color for the context's theme; a null context (a detached fragment) gives 0.
 */
fun Context?.getColorCompat(@ColorRes id: Int): Int = this?.let { ContextCompat.getColor(it, id) } ?: 0

/**
 * Named differently so it does not clash on the JVM with the extension that takes the same
 * parameters.
 */
@JvmName("getColorCompatOf")
fun getColorCompat(context: Context?, @ColorRes id: Int): Int = context.getColorCompat(id)

/**
 * Loads a drawable, vector drawables included; null without a context.
 */
fun Context?.getDrawableCompat(@DrawableRes id: Int): Drawable? = this?.let { AppCompatResources.getDrawable(it, id) }

@JvmName("getDrawableCompatOf")
fun getDrawableCompat(context: Context?, @DrawableRes id: Int): Drawable? = context.getDrawableCompat(id)

/**
 * Runs action on this view when its tag, a "|"-separated list of labels, holds the label of tag.
 */
fun View.onTagMatch(tag: InsetsPanel.LabelSource, action: (View) -> Unit) {
    // For example, the tag "top|bottom" matches the label "bottom" but not "bot". A null or
    // non-String tag never matches.
    if ((this.tag as? String)?.split("|")?.contains(tag.label) == true) action(this)
}
