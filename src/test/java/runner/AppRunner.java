package runner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command: runs the app from its launcher under Robolectric against the server
 * stand-in, follows the user steps given in -Dsteps="..." (or a file named by -Dsteps.file)
 * and after each step prints the screen and writes target/runner/step-N.png.
 * Steps, separated by ';' or new lines: tap ID, press TEXT (taps the view showing TEXT), type ID TEXT, back, wait SECONDS, and
 * code ACCOUNT ID (types the last code that the stand-in sent to ACCOUNT into the field ID),
 * push JSON (a push whose data is JSON reaches the app) and notification (taps the latest one).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApp.class)
public class AppRunner {
    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "");
        String file = System.getProperty("steps.file");
        if (file != null && !file.isEmpty()) steps = new String(Files.readAllBytes(Paths.get(file)));
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        show(driver, 0, "start");
        int n = 1;
        for (String step : steps.split("[;\n]")) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            String[] w = step.split("\\s+", 3);
            switch (w[0]) {
                case "tap": driver.tap(w[1]); break;
                case "press": driver.tapText(step.substring(6).trim()); break;
                case "type": driver.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "code": driver.type(w[2], HostApp.server().lastCode(w[1])); break;
                case "back": driver.back(); break;
                case "push": driver.push(com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService.class, "data", step.substring(5).trim()); break;
                case "notification": driver.tapNotification(); break;
                case "wait": driver.waitFor(Double.parseDouble(w[1])); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            driver.waitFor(0.5);
            show(driver, n++, step);
        }
    }

    private static void show(AppDriver driver, int n, String step) throws Exception {
        File png = driver.screenshot(new File("target/runner/step-" + n + ".png"));
        System.out.println("---- step " + n + ": " + step + (png == null ? "" : "  (" + png + ")"));
        System.out.println(driver.screen());
    }
}
