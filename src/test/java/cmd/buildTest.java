/*
 * Checks the plug-in named in plugin.yml from end to end. Each test writes player actions, one per
 * line, feeds them to org.bukkit.Server through play, and compares the printed lines. build.build
 * is static, so its value carries over between play calls and between tests. That is why it is
 * reset before each test, and why the toggle test can check it after each of two separate runs.
 */
package cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// alice is an operator, bob holds no permission.
class buildTest {
    /**
     * Tests set or flip the static flag, so without this reset a test's result would depend on
     * which tests ran before it.
     */
    @BeforeEach
    void buildModeOn() {
        build.build = true;
    }

    /**
     * Each call loads and enables the plug-in in a new Server with alice as the only operator. The
     * returned list holds both player messages and the per-action verdict lines, in the order they
     * were printed.
     */
    private static List<String> play(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server(List.of("alice"), new PrintStream(out, true)).run(new BufferedReader(new StringReader(lines)));
        return out.toString().lines().toList();
    }

    @Test
    void enablingRegistersTheListenerAndTheCommand() throws Exception {
        assertEquals("bob break: cancelled", play("bob break\nalice /build\n").get(0));
        assertFalse(build.build);
    }

    @Test
    void buildTogglesBothWaysWithAMessageEach() throws Exception {
        List<String> off = play("alice /build\n");
        assertFalse(build.build);
        List<String> on = play("alice /build\n");
        assertTrue(build.build);
        assertEquals(1, off.size());
        assertEquals(1, on.size());
        // Only the line counts and the difference between the messages are checked, so either
        // message's wording can change freely.
        assertNotEquals(off, on);
    }

    @Test
    void buildWithoutPermissionIsRefusedAndChangesNothing() throws Exception {
        // The single printed line is the refusal, and the flag keeps the true value set before the
        // test.
        assertEquals(1, play("bob /build\n").size());
        assertTrue(build.build);
    }

    @Test
    void breakIsCancelledWhileBuildModeIsOnForPlayersWithoutPermission() throws Exception {
        assertEquals(List.of("bob break: cancelled", "alice break: allowed"), play("bob break\nalice break\n"));
        build.build = false;
        assertEquals(List.of("bob break: allowed"), play("bob break\n"));
    }

    @Test
    void placeIsCancelledWhileBuildModeIsOnForPlayersWithoutPermission() throws Exception {
        assertEquals(List.of("bob place: cancelled", "alice place: allowed"), play("bob place\nalice place\n"));
        build.build = false;
        assertEquals(List.of("bob place: allowed"), play("bob place\n"));
    }
}
