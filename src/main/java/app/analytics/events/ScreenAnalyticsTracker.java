/*
 * Turns typed AnalyticsEvent objects into named calls on one AnalyticsTracker. trackEvent tests
 * the event against each known class in turn. Every event class here is final and distinct, so at
 * most one branch fires. Events without fields go through DefaultImpls.trackDefault with mask 2,
 * which hands the tracker an empty map instead of null, so trackers that reject null attributes
 * still accept them. Events with fields become one- or two-entry maps built with mapOf.
 */
package app.analytics.events;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenAnalyticsTracker implements ScreenTracker {
    /**
     * Receives every call made by trackEvent; a fan-out tracker such as CompositeTracker can be
     * passed here to reach several back ends.
     */
    public final AnalyticsTracker analyticsTracker;
    public final ScreenTracker screenTracker;

    // Maps an event to its analytics event name and attributes; unknown events are ignored.
    public final void trackEvent(AnalyticsEvent event) {
        // A null event matches no instanceof test and produces no call. For example,
        // FirstLaunch.INSTANCE leads to track("first_launch", {}) because 2 & 2 is nonzero.
        if (event instanceof FirstLaunch) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "first_launch", null, 2, null);
        } else if (event instanceof OnboardingStarted) {
            // trackEvent keeps no state, so the order of the onboarding start, screen and finish
            // reports depends only on when callers send them.
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "onboarding_started", null, 2, null);
        } else if (event instanceof OnboardingScreenOpened) {
            // Both attributes go into one map, and screenId is boxed to Integer so the Firebase
            // tracker keeps it as an int; for example OnboardingScreenOpened(2, "video") gives
            // {id=2, type=video}.
            OnboardingScreenOpened opened = (OnboardingScreenOpened) event;
            this.analyticsTracker.track("onboarding_screen_opened", MapsKt.<String, Object>mapOf(
                    new Pair<>("id", Integer.valueOf(opened.screenId)),
                    new Pair<>("type", opened.type)));
        } else if (event instanceof OnboardingFinished) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "onboarding_finished", null, 2, null);
        } else if (event instanceof OpenedSubScreen) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "opened_sub_screen", null, 2, null);
        } else if (event instanceof SwitchedSubOnSubscriptionScreen) {
            // All four subscription events use the key product_id, so their reports can be matched
            // per product; a null productId is put into the map as it is.
            this.analyticsTracker.track("switched_sub_on_subscription_screen",
                    MapsKt.mapOf(new Pair<>("product_id", ((SwitchedSubOnSubscriptionScreen) event).productId)));
        } else if (event instanceof PressedButtonSubscribe) {
            this.analyticsTracker.track("pressed_button_subscribe",
                    MapsKt.mapOf(new Pair<>("product_id", ((PressedButtonSubscribe) event).productId)));
        } else if (event instanceof SubscriptionActivating) {
            this.analyticsTracker.track("subscription_activating",
                    MapsKt.mapOf(new Pair<>("product_id", ((SubscriptionActivating) event).productId)));
        } else if (event instanceof SubscriptionActivated) {
            this.analyticsTracker.track("subscription_activated",
                    MapsKt.mapOf(new Pair<>("product_id", ((SubscriptionActivated) event).productId)));
        } else if (event instanceof PressedCloseOnSubScreen) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "pressed_close_on_sub_screen", null, 2, null);
        } else if (event instanceof PressedTerms) {
            // Terms, restore and privacy presses carry the screen they came from under the key
            // place.
            this.analyticsTracker.track("pressed_terms",
                    MapsKt.mapOf(new Pair<>("place", ((PressedTerms) event).place)));
        } else if (event instanceof PressedRestore) {
            this.analyticsTracker.track("pressed_restore",
                    MapsKt.mapOf(new Pair<>("place", ((PressedRestore) event).place)));
        } else if (event instanceof PressedPrivacy) {
            this.analyticsTracker.track("pressed_privacy",
                    MapsKt.mapOf(new Pair<>("place", ((PressedPrivacy) event).place)));
        } else if (event instanceof OpenedChooseTemplateScreen) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "opened_choose_template_screen", null, 2, null);
        } else if (event instanceof PressedTemplate) {
            // Template, share-screen and A/B-test events all use the key id, so only the event
            // name tells which kind of id a report holds.
            this.analyticsTracker.track("pressed_template",
                    MapsKt.mapOf(new Pair<>("id", ((PressedTemplate) event).templateId)));
        } else if (event instanceof PressedSoundOnTemplate) {
            this.analyticsTracker.track("pressed_sound_on_template",
                    MapsKt.mapOf(new Pair<>("id", ((PressedSoundOnTemplate) event).templateId)));
        } else if (event instanceof OpenedSettingsScreen) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "opened_settings_screen", null, 2, null);
        } else if (event instanceof PressedSubscriptionOnSettings || event instanceof PressedSubscriptionOnSettingsAlt) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "pressed_subscription_on_settings", null, 2, null);
        } else if (event instanceof PressedDemoPhoto) {
            // PressedDemoPhoto stores no fields, so its name argument never reaches the report.
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "pressed_demo_photo", null, 2, null);
        } else if (event instanceof PressedCameraOnGalleryScreen) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "pressed_camera_on_gallery_screen", null, 2, null);
        } else if (event instanceof OpenedScreenChooseFace) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "opened_screen_choose_face", null, 2, null);
        } else if (event instanceof OpenedLoadingScreen) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "opened_loading_screen", null, 2, null);
        } else if (event instanceof LoadingFinished) {
            // The duration is boxed to Integer so it stays numeric; for example
            // LoadingFinished(1500) gives {duration=1500}.
            this.analyticsTracker.track("loading_finished",
                    MapsKt.mapOf(new Pair<>("duration", Integer.valueOf(((LoadingFinished) event).duration))));
        } else if (event instanceof OpenedShareScreen) {
            // Share-screen item events, including SuccessfullySaved, all take this same shape of
            // one id entry.
            this.analyticsTracker.track("opened_share_screen",
                    MapsKt.mapOf(new Pair<>("id", ((OpenedShareScreen) event).itemId)));
        } else if (event instanceof PressedSaveOnShareScreen) {
            this.analyticsTracker.track("pressed_save_on_share_screen",
                    MapsKt.mapOf(new Pair<>("id", ((PressedSaveOnShareScreen) event).itemId)));
        } else if (event instanceof SuccessfullySaved) {
            this.analyticsTracker.track("successfully_saved",
                    MapsKt.mapOf(new Pair<>("id", ((SuccessfullySaved) event).itemId)));
        } else if (event instanceof PressedShareOnShareScreen) {
            this.analyticsTracker.track("pressed_share_on_share_screen",
                    MapsKt.mapOf(new Pair<>("id", ((PressedShareOnShareScreen) event).itemId)));
        } else if (event instanceof PressedRemoveWatermarkOnShareScreen) {
            this.analyticsTracker.track("pressed_remove_watermark_on_share_screen",
                    MapsKt.mapOf(new Pair<>("id", ((PressedRemoveWatermarkOnShareScreen) event).itemId)));
        } else if (event instanceof PressedCloseOnShareScreen) {
            AnalyticsTracker.DefaultImpls.trackDefault(this.analyticsTracker, "pressed_close_on_share_screen", null, 2, null);
        } else if (event instanceof SoundSwitchedOnShareScreen) {
            // The boolean is boxed under key state, so the Firebase tracker stores it with
            // putBoolean.
            this.analyticsTracker.track("sound_switched_on_share_screen",
                    MapsKt.mapOf(new Pair<>("state", Boolean.valueOf(((SoundSwitchedOnShareScreen) event).soundOn))));
        } else if (event instanceof AbTestStarted) {
            this.analyticsTracker.track("ab_test_started",
                    MapsKt.mapOf(new Pair<>("id", ((AbTestStarted) event).testId)));
        }
    }

    /**
     * Null arguments throw here, so trackEvent never calls through a null tracker.
     */
    public ScreenAnalyticsTracker(ScreenTracker screenTracker, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(screenTracker, "screenTracker");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsTracker");
        this.screenTracker = screenTracker;
        this.analyticsTracker = analyticsTracker;
    }
}
