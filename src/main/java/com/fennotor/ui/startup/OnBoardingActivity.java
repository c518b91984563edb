/*
 * Runs a first-launch tutorial made of four step panels, showing only the first when created and
 * coloring key words in three titles. Buttons hand this activity to OnBoardingClickListener or
 * StepClickListener. completeOnboarding finishes the activity and stores
 * KEY_HAS_TUTORIAL_SHOWN_BEFORE as true. On API 29 and above, the set-default action asks
 * RoleManager for the browser role with request code 99; onActivityResult completes onboarding
 * only when that request returns RESULT_OK.
 */
package com.fennotor.ui.startup;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;

import app.databinding.TutorialStepsBinding;

import java.util.LinkedHashMap;

import app.onboarding.OnBoardingClickListener;
import app.onboarding.StepClickListener;


import analytics.Analytics;
import kotlin.text.StringsKt;

public final class OnBoardingActivity extends AppCompatActivity {
    public static final int ZERO_DEFAULT;
    /**
     * Assigned in onCreate; each read checks it and throws UninitializedPropertyAccessException if
     * it is null.
     */
    public TutorialStepsBinding binding;

    static {
        ZERO_DEFAULT = 0;
    }

    public OnBoardingActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * finish() only schedules the activity to close, so the preference write below still runs;
     * apply() persists it asynchronously.
     */
    public final void completeOnboarding() {
        finish();
        FennotorApp.Companion companion = FennotorApp.Companion;
        Context appContext = FennotorApp.appContext;
        Intrinsics.checkNotNull(appContext);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        editor.putBoolean("KEY_HAS_TUTORIAL_SHOWN_BEFORE", true);
        editor.apply();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The analytics entry is logged before super.onCreate runs.
        Analytics.getInstance().log("TutorialActivity - OnCreate");
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        TutorialStepsBinding inflate = TutorialStepsBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        // The binding root becomes the whole content view, so every step panel lives in one
        // layout.
        setContentView(inflate.getRoot());
        TutorialStepsBinding tutorialStepsBinding2 = this.binding;
        if (tutorialStepsBinding2 != null) {
            // Visibility 0 is VISIBLE and 8 is GONE, so only the first step panel is shown and the
            // other three take no space.
            tutorialStepsBinding2.step1Root.setVisibility(0);
            TutorialStepsBinding tutorialStepsBinding3 = this.binding;
            if (tutorialStepsBinding3 != null) {
                tutorialStepsBinding3.step2Root.setVisibility(8);
                TutorialStepsBinding tutorialStepsBinding4 = this.binding;
                if (tutorialStepsBinding4 != null) {
                    tutorialStepsBinding4.step3Root.setVisibility(8);
                    TutorialStepsBinding tutorialStepsBinding5 = this.binding;
                    if (tutorialStepsBinding5 != null) {
                        tutorialStepsBinding5.step4Root.setVisibility(8);
                        TutorialStepsBinding tutorialStepsBinding6 = this.binding;
                        if (tutorialStepsBinding6 != null) {
                            // The current title text is wrapped in a SpannableString so color
                            // spans can be added, then set back on the same view.
                            CharSequence text = tutorialStepsBinding6.step1Title.getText();
                            SpannableString spannableString = new SpannableString(text);
                            applyHighlight(spannableString, "Fennotor");
                            TutorialStepsBinding tutorialStepsBinding7 = this.binding;
                            if (tutorialStepsBinding7 != null) {
                                tutorialStepsBinding7.step1Title.setText(spannableString);
                                TutorialStepsBinding tutorialStepsBinding8 = this.binding;
                                if (tutorialStepsBinding8 != null) {
                                    CharSequence text2 = tutorialStepsBinding8.step2Title.getText();
                                    SpannableString spannableString2 = new SpannableString(text2);
                                    // Two phrases are highlighted in one title; each call adds its
                                    // own span over the first match of its phrase.
                                    applyHighlight(spannableString2, "history, data");
                                    applyHighlight(spannableString2, "cookies");
                                    TutorialStepsBinding tutorialStepsBinding9 = this.binding;
                                    if (tutorialStepsBinding9 != null) {
                                        tutorialStepsBinding9.step2Title.setText(spannableString2);
                                        TutorialStepsBinding tutorialStepsBinding10 = this.binding;
                                        if (tutorialStepsBinding10 != null) {
                                            // Only the titles of steps one, two and four are
                                            // highlighted.
                                            CharSequence text3 = tutorialStepsBinding10.step4Title.getText();
                                            SpannableString spannableString3 = new SpannableString(text3);
                                            applyHighlight(spannableString3, "Fennotor");
                                            TutorialStepsBinding tutorialStepsBinding11 = this.binding;
                                            if (tutorialStepsBinding11 != null) {
                                                tutorialStepsBinding11.step4Title.setText(spannableString3);
                                                TutorialStepsBinding tutorialStepsBinding12 = this.binding;
                                                if (tutorialStepsBinding12 != null) {
                                                    // The start and set-default buttons share
                                                    // OnBoardingClickListener, while next and later
                                                    // share StepClickListener; the second argument tells
                                                    // the two uses of each apart.
                                                    tutorialStepsBinding12.startButton.setOnClickListener(new OnBoardingClickListener(this, 0));
                                                    TutorialStepsBinding tutorialStepsBinding13 = this.binding;
                                                    if (tutorialStepsBinding13 != null) {
                                                        tutorialStepsBinding13.nextButton.setOnClickListener(new StepClickListener(this, 0));
                                                        TutorialStepsBinding tutorialStepsBinding14 = this.binding;
                                                        if (tutorialStepsBinding14 != null) {
                                                            tutorialStepsBinding14.setDefaultButton.setOnClickListener(new OnBoardingClickListener(this, 1));
                                                            TutorialStepsBinding tutorialStepsBinding15 = this.binding;
                                                            if (tutorialStepsBinding15 != null) {
                                                                tutorialStepsBinding15.laterButton.setOnClickListener(new StepClickListener(this, 1));
                                                                return;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Asks the system to make this app the default browser, or opens the default apps settings on older versions
    public static void onSetDefaultClicked(OnBoardingActivity activity) {
        // Rejects a null activity before anything is logged.
        Intrinsics.checkNotNullParameter(activity, "");
        Analytics.getInstance().log("TutorialActivity - Set Default clicked");
        // There are three outcomes. On API 29+ with the role available and not yet held, the role
        // request is launched and the method returns, leaving completion to onActivityResult. On
        // API 29+ when the role is unavailable or already held, onboarding completes at once.
        // Below 29, the default-apps settings screen opens and onboarding completes without
        // waiting for the user's choice.
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = activity.getSystemService(RoleManager.class);
            // Both conditions are required; if this app already holds the browser role, no prompt
            // is shown.
            if (roleManager.isRoleAvailable("android.app.role.BROWSER") && !roleManager.isRoleHeld("android.app.role.BROWSER")) {
                activity.startActivityForResult(roleManager.createRequestRoleIntent("android.app.role.BROWSER"), 99);
                return;
            }
        } else {
            activity.startActivity(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"));
        }
        // Reached on every path except the one that launched the role request.
        activity.completeOnboarding();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Analytics.getInstance().log("Tutorial onStop");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.getInstance().log("Tutorial Resume");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == -1) {
            Analytics.getInstance().log("TutorialActivity - User set Fennotor as default browser");
            completeOnboarding();
        }
    }

    /**
     * Colors only the first case-sensitive match of str. For example, in "Welcome to Fennotor",
     * "Fennotor" starts at 11, so the span covers 11 to 19. If str is absent, indexOf returns -1
     * and setSpan throws on the negative start, so each title must contain its phrase.
     */
    public final void applyHighlight(Spannable spannable, String str) {
        int start = StringsKt.indexOf(spannable.toString(), str, 0, false);
        // The color comes from the br_2 resource, resolved with no theme.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.br_2, null));
        int length = str.length() + start;
        spannable.setSpan(foregroundColorSpan, start, length, 0);
    }
}
