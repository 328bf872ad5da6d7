/*
 * Back-press hook returning a boolean; BaseFragment's default returns false.
 */
package app.nav;

public interface BackHandler {
    boolean handleBack();
}
