package animation;

import com.airbnb.lottie.LottieListener;

/** Takes the error of a Lottie animation that failed to load or play. */
public interface ResultListener extends LottieListener<Throwable> {
    void accept(Object obj);

    @Override
    default void onResult(Throwable result) {
        accept(result);
    }
}
