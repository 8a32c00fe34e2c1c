/*
 * Checks that a command's standard output and error land in separate fields, and that they reach
 * the console only when echoing is requested. System.out is swapped for a buffer before each test
 * and restored afterwards.
 */
package brarefen;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PaDELRunCommandTest {
    private static final String COMMAND = "echo one; echo two; echo err >&2";
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * Kept so restoreConsole can put the real stream back.
     */
    private final PrintStream stdout = System.out;

    @Before
    public void captureConsole() {
        System.setOut(new PrintStream(console, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(stdout);
    }

    @Test
    public void collectsOutputAndError() {
        PaDELRunCommand run = new PaDELRunCommand(COMMAND);
        assertEquals("one\ntwo\n", run.output);
        assertEquals("err\n", run.error);
        // Without the echo flag nothing may be printed.
        assertEquals("", console.toString());
    }

    @Test(timeout = 20000)
    public void collectsErrorLargerThanThePipe() {
        // 30000 lines of four bytes make 120000 bytes, more than a typical pipe holds, so the
        // timeout trips if error is not drained during the run.
        PaDELRunCommand run = new PaDELRunCommand("yes err | head -n 30000 >&2; echo done");
        assertEquals("done\n", run.output);
        assertEquals("err\n".repeat(30000), run.error);
    }

    @Test
    public void echoesOutputThenError() {
        PaDELRunCommand run = new PaDELRunCommand(COMMAND, true);
        assertEquals("one\ntwo\n", run.output);
        assertEquals("err\n", run.error);
        // Output is echoed in full before error, not interleaved.
        assertEquals("one\ntwo\nerr\n", console.toString());
    }
}
