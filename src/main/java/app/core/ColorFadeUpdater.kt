/*
 * Pushes each animation frame into views. Mode 0 reads an Int color and tints the icon and label.
 * Any other mode reads a Float and sets the fade view's alpha. The target's type must match the
 * mode, or the cast throws.
 */
package app.core

import android.animation.ValueAnimator
import textinput.FadeHolder
import ui.ColorHolder

class ColorFadeUpdater(val mode: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.mode) {
            0 -> {
                val updater = this.target as ColorHolder
                updater.iconView.setColorFilter(valueAnimator.animatedValue as Int)
                updater.labelView.setTextColor(valueAnimator.animatedValue as Int)
            }
            else -> {
                val updater = this.target as FadeHolder
                val alpha = valueAnimator.animatedValue as Float
                updater.fadeView.alpha = alpha
            }
        }
    }
}
