/*
 * Holds one event name and its attribute map so that a Yandex Metrica report can run later. Each
 * call to run sends the held name and map unchanged.
 */
package app.analytics.events;

import com.yandex.metrica.YandexMetrica;

import java.util.Map;

public final class ReportEventRunnable implements Runnable {
    public final Map attributes;
    public final String eventName;

    public ReportEventRunnable(String eventName, Map attributes) {
        this.eventName = eventName;
        this.attributes = attributes;
    }

    public final void run() {
        YandexMetrica.reportEvent(this.eventName, (Map<String, Object>) this.attributes);
    }
}
