package browser.viewmodel

import android.animation.Animator
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView

// LiveData's getValue and setValue, and the owl animation's removeAnimatorListener, under the short
// names the view model's job files call.
fun <T> MutableLiveData<T>.d(): T? = value
fun <T> MutableLiveData<T>.l(newValue: T) { value = newValue }
fun LottieAnimationView.g(listener: Animator.AnimatorListener) = removeAnimatorListener(listener)
