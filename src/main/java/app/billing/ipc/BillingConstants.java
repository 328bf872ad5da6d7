/*
 * Declares one integer constant, assigned zero in a static initializer.
 */
package app.billing.ipc;

public final class BillingConstants {
    public static final int SUCCESS;

    static {
        SUCCESS = 0;
        BillingConstants.class.getClassLoader();
    }
}
