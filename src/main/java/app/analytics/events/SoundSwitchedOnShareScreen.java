/*
 * Event holding the sound state, reported as sound_switched_on_share_screen under key state.
 */
package app.analytics.events;

public final class SoundSwitchedOnShareScreen implements AnalyticsEvent {
    public final boolean soundOn;

    public SoundSwitchedOnShareScreen(boolean soundOn) {
        this.soundOn = soundOn;
    }
}
