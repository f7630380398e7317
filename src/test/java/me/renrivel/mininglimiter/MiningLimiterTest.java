/*
 * Each test gets a fresh instance, so it has its own temporary folder and a newly started server.
 * Lines run through Server.dispatch as op changes, player or console commands, or break attempts
 * whose outcome is printed. A result is the captured output followed by the config file's text, so
 * one regex checks both the messages and the saved flag.
 */
package me.renrivel.mininglimiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the plug-in in a temporary folder and feeds it console lines. */
class MiningLimiterTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Path config;
    private final Server server;

    MiningLimiterTest(@TempDir Path dir) throws Exception {
        // Set before the server starts so the load message is captured.
        System.setOut(new PrintStream(out, true));
        config = dir.resolve("plugins/MiningLimiter/config.yml");
        server = new Server(dir);
    }

    // What the lines print, then the config file.
    private String run(String... lines) throws Exception {
        // Clears earlier output, including the load message.
        out.reset();
        for (String line : lines) {
            server.dispatch(line);
        }
        return out + Files.readString(config);
    }

    @Test
    void startWritesBundledConfig() throws Exception {
        assertEquals("\u00a7aMiningLimiter has loaded!\n" + Files.readString(Path.of("src/main/resources/config.yml")),
                out + Files.readString(config));
    }

    @Test
    void helpShowsVersion() throws Exception {
        assertTrue(run("guest /ml").contains("MiningLimiter (v1.0.0)"));
    }

    @Test
    void togglesRewriteConfig() throws Exception {
        // op comes first because the stub grants permissions only to operators.
        assertTrue(run("op miner", "miner /ml toggle").matches("(?s).*now disabled.*enabled: false.*"));
        // dispatch lowercases the label, so /ML TOGGLE reaches the same command.
        assertTrue(run("miner /ML TOGGLE", "miner /ml disable", "miner /mininglimiter enable")
                .matches("(?s).*now enabled.*now disabled.*now enabled.*enabled: true.*"));
    }

    @Test
    void limitsBreaking() throws Exception {
        // Expected: DIAMOND_ORE is blocked only in world, STONE passes, and after disable
        // DIAMOND_ORE breaks too.
        assertTrue(run("miner break world DIAMOND_ORE", "miner break world STONE", "miner break world_nether DIAMOND_ORE",
                "op miner", "miner /ml disable", "miner break world DIAMOND_ORE").matches("miner could not break DIAMOND_ORE\n"
                + "miner broke STONE\nminer broke DIAMOND_ORE\n.*disabled.\nminer broke DIAMOND_ORE\n(?s).*"));
    }

    @Test
    void reloadReadsEditedConfig() throws Exception {
        // Reload must pick up this file, moving the limit to STONE in world_nether.
        Files.writeString(config, "enabled: true\nenabled_worlds: [world_nether]\ndisabled_blocks: [STONE]\n");
        assertTrue(run("op miner", "miner /ml reload", "miner break world_nether STONE", "miner break world DIAMOND_ORE")
                .matches("(?s).*reloaded!\nminer could not break STONE\nminer broke DIAMOND_ORE\n.*"));
    }

    @Test
    void errorPaths() throws Exception {
        assertTrue(run("guest /ml disable").startsWith("[guest] \u00a7cInsufficient permissions!\nenabled: true"));
        assertTrue(run("guest /ml foo").startsWith("[guest] \u00a7cUnknown command."));
        // No slash means the console sends it; nothing is expected before the config.
        assertTrue(run("ml help").startsWith("enabled: true"));
    }

}
