package onboarding;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.startup.splash.SplashViewModel;
import app.ui.listeners.ActionClickListener;

import com.fennotor.R;
import com.fennotor.ui.startup.OnBoardingActivity;
import com.fennotor.ui.startup.SplashFragment;

/**
 * The splash screen's observer of the start-up result, picked by kind: 0 watches isConfigReady
 * and leaves the splash for the tabs screen, which handles a link from another app and opens the
 * last tab in the browser (first showing the tutorial once), 1 watches
 * statusMessage and shows the error panel with Try again when the remote config could not be
 * fetched.
 */
public final class SplashStatusObserver implements Observer<Object> {
    public final SplashFragment fragment;
    public final int kind;

    public SplashStatusObserver(SplashFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            if (!Boolean.TRUE.equals(value)) {
                return;
            }
            if (!PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getBoolean("KEY_HAS_TUTORIAL_SHOWN_BEFORE", false)) {
                fragment.startActivity(new Intent(fragment.requireContext(), OnBoardingActivity.class));
            }
            NavHostFragment.findNavController(fragment).navigate(R.id.action_SplashFragment_to_tabsFragment);
            return;
        }
        String status = (String) value;
        if (status == null || !status.startsWith(SplashViewModel.CONFIG_FETCH_FAILED)) {
            return;
        }
        fragment.binding.rightPanel.setVisibility(View.VISIBLE);
        fragment.binding.messageText.setText(fragment.getString(R.string.splash_error_code, status));
        fragment.binding.actionButton.setVisibility(View.VISIBLE);
        fragment.binding.actionButton.setOnClickListener(new ActionClickListener(fragment, 14));
    }
}
