package com.taltato.animate.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program the way the host would, under Robolectric (whose sandbox is only reachable
 * through its JUnit runner): {@link LaunchSession} creates App, then MainActivity.
 * Usage: mvn -Prun process-test-classes [-Dapp.seconds=N] [-Dapp.out=DIR] [-Dapp.returning=true]
 */
public final class AppLauncher {
    public static void main(String[] args) {
        // Run through JUnitCore, since Robolectric's sandbox is only set up by its runner.
        Result r = new JUnitCore().run(LaunchSession.class);
        for (Failure f : r.getFailures()) {
            System.err.println("launch failed: " + f.getMessage());
            System.err.println(f.getTrace());
        }
        // The exit code is 0 only when the session ran without a failure, so a script can check
        // it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
