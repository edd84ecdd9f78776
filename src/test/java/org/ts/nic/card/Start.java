package org.ts.nic.card;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.ts.nic.card.server.StandInServer;

/**
 * The program's start outside a test run: {@code mvn -q test-compile exec:exec@start}. Starts the back-end
 * stand-in on its port (system property port, default 8765; a free port when that one is taken) unless
 * card.server already names a server, then runs the launcher under Robolectric (ShowScreen), which prints
 * the screen and draws it to target/screenshots/start.png.
 */
public class Start {

    public static void main(String[] args) {
        if (System.getProperty("card.server") == null) {
            StandInServer server;
            try {
                server = StandInServer.start(Integer.parseInt(System.getProperty("port", "8765")));
            } catch (IllegalStateException taken) {
                server = StandInServer.start(0);
            }
            System.getProperties().put(StandIn.SERVER, server);
            System.setProperty("card.server", "http://127.0.0.1:" + server.getPort());
        }
        System.out.println("back-end: " + System.getProperty("card.server"));
        StandIn.ensure();
        Result result = JUnitCore.runClasses(ShowScreen.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        // Robolectric leaves non-daemon threads behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
