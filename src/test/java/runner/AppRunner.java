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
 * stand-in, follows the user steps (see AppDriver.step) given in -Dsteps="..." (or a file named by -Dsteps.file)
 * and after each step prints the screen and writes target/runner/step-N.png.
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
            driver.step(step);
            show(driver, n++, step);
        }
    }

    private static void show(AppDriver driver, int n, String step) throws Exception {
        File png = driver.screenshot(new File("target/runner/step-" + n + ".png"));
        System.out.println("---- step " + n + ": " + step + (png == null ? "" : "  (" + png + ")"));
        System.out.println(driver.screen());
    }
}
