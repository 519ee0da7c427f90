package app.auth;

/**
 * The app's static helper hub: versions, logging, fixed-list loading, version and device checks,
 * the print queue, and the sale helpers the screens share.
 */
public final class EsoApp {

    private EsoApp() {
    }
}
