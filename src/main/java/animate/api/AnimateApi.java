/*
 * Marker interface shared by the asset and network feature sources.
 */
package animate.api;

public interface AnimateApi {
}
