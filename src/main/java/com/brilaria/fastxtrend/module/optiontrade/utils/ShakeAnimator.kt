/*
 * Shakes a view by rotation: an 800 ms ObjectAnimator swings it between +7 and -7 degrees, ending
 * at 0. startShake creates and starts the animator on first use; stopShake cancels and discards it
 * and also runs when the animation ends, so a later startShake builds a fresh one for the given
 * view.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator

class ShakeAnimator
{
    private var animator:ObjectAnimator? = null

    // 创建抖动动画：左右来回旋转
    private fun createShakeAnimator(view: View,duration:Long?): ObjectAnimator {
        // Keyframes sit at every tenth of the duration, so at 800 ms the angle flips every 80 ms,
        // reaching ±7 nine times between a start and end of 0 degrees.
        val rotate = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, 7f),//下一个旋转角度
            Keyframe.ofFloat(.2f, -7f),//上一个旋转角度
            Keyframe.ofFloat(.3f, 7f),
            Keyframe.ofFloat(.4f, -7f),
            Keyframe.ofFloat(.5f, 7f),
            Keyframe.ofFloat(.6f, -7f),
            Keyframe.ofFloat(.7f, 7f),
            Keyframe.ofFloat(.8f, -7f),
            Keyframe.ofFloat(.9f, 7f),
            Keyframe.ofFloat(1f, 0f)
        )

        val animationSet= ObjectAnimator.ofPropertyValuesHolder(view, rotate)

        return animationSet.setDuration(duration!!)
    }

    fun startShake(view: View?){
        if(view == null) return
         if(animator == null){
             animator = createShakeAnimator(view, duration = 800)
             animator?.also {
                 it.interpolator = LinearInterpolator()
                 it.start()
                 it.addListener(object : AnimatorListenerAdapter() {
                     override fun onAnimationEnd(animation: Animator) {
                         stopShake()
                     }
                 })
             }
         }else{
             // Reuses the existing animator, which stays bound to its original view even if a
             // different view is passed.
             if (animator!!.isStarted == false) {
                 animator?.start()
             }
         }
    }

    fun stopShake(){
        if(animator !=null){
            animator?.also {
                it.cancel()
                it.removeAllListeners()
            }
            animator = null
        }
    }

}
