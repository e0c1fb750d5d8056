/*
 * End-to-end tests that drive the mod through an ExampleConsole on a temporary folder. Each test
 * writes data-pack or config files, starts a console, feeds it the lines a user would type and
 * checks the printed text. Those lines cover joins, commands, spawns, kills, deaths, ticks and
 * reloads. Together the tests cover the level commands, config correction, monster growth,
 * equipment stages, whitelists, reloads, rejoining mobs, player level changes and experience.
 */
package dev.brasarel.lhmobdifficultyincrease;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.brasarel.lhmobdifficultyincrease.config.LHMobDifficultyConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.ExampleConsole;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs as a user runs them, through the example console that joins the mod to the stand-in game.
 */
class LHMobDifficultyJobsTest {
    /**
     * The printed state of a zombie grown to level 40. Three tests expect it, whether the level
     * comes from the player or from a custom init of 40.
     */
    private static final String GROWN_AT_40 = "level:40 health:36/36 generic.attack_damage:4.2 generic.armor:6 "
            + "generic.armor_toughness:0.4 generic.knockback_resistance:0.08 generic.movement_speed:0.248";

    @TempDir
    Path dir;

    /**
     * Each call builds a fresh console on the same folder, so files written earlier are read by
     * the next console.
     */
    private ExampleConsole console(String... lines) throws Exception {
        ExampleConsole console = new ExampleConsole(dir);
        for (String line : lines) {
            console.run(line);
        }
        return console;
    }

    private void write(String file, String text) throws Exception {
        Files.createDirectories(dir.resolve(file).getParent());
        Files.writeString(dir.resolve(file), text);
    }

    /**
     * The id is the text between the first character and the first space of a spawn line.
     */
    private static String id(String line) {
        return line.substring(1, line.indexOf(' '));
    }

    @Test
    void showLevelAndKillMob() throws Exception {
        ExampleConsole console = console("join Steve 0 64 0");
        assertEquals("level:0\n", console.run("Steve /lh_difficulty show_level"));
        assertEquals("kill_mob:0\n", console.run("Steve /lh_difficulty show_kill_mob"));
    }

    @Test
    void levelSetNeedsPermissionAndSetsEachTarget() throws Exception {
        // Steve is op and Alex is not. @a sets both players, Alex's own attempt fails as an
        // unknown command, and a line with no player in front succeeds.
        ExampleConsole console = console("join Steve 0 64 0 op", "join Alex 5 64 5");
        assertEquals("Steve:level set 7\nAlex:level set 7\n", console.run("Steve /lh_difficulty level set @a 7"));
        assertTrue(console.run("Alex /lh_difficulty level set Alex 9").startsWith("Unknown or incomplete command"));
        assertEquals("Alex:level set 3\n", console.run("/lh_difficulty level set Alex 3"));
        assertEquals("level:3\n", console.run("Alex /lh_difficulty show_level"));
    }

    @Test
    void configIsWrittenReadBackAndCorrected() throws Exception {
        console();
        Path file = dir.resolve("config/lhmobdifficultyincrease-common.toml");
        String text = Files.readString(file);
        assertTrue(text.contains("[\"ai piglin brute\"]") && text.contains("#Max difficulty level."), text);
        // The first console wrote the default file. Here max_level is set out of range and
        // day_level is changed. The next console must correct max_level to 0, so a zombie near a
        // level-7 player gets level 0, and it must write the corrected value back.
        Files.writeString(file, text.replace("max_level = 200", "max_level = -5").replace("\tday_level = 1", "\tday_level = 4"));
        ExampleConsole console = console("join Steve 0 64 0 op", "Steve /lh_difficulty level set @s 7");
        assertTrue(console.run("spawn minecraft:zombie 1 64 1").contains(" level:0 "));
        assertEquals(0, LHMobDifficultyConfig.COMMON.MAX_LEVEL.get());
        assertEquals(4, LHMobDifficultyConfig.COMMON.DAY_LEVEL.get());
        assertTrue(Files.readString(file).contains("max_level = 0"));
    }

    @Test
    void spawnedMonsterGrowsByNearestPlayersLevel() throws Exception {
        ExampleConsole console = console("join Steve 0 64 0 op", "Steve /lh_difficulty level set @s 40");
        assertTrue(console.run("spawn minecraft:zombie 2 64 2").contains(GROWN_AT_40));
        // A zombie 500 blocks away only has to land between 0 and 85, as the regular expression
        // allows.
        assertTrue(console.run("spawn minecraft:zombie 500 64 0").matches("(?s).* level:([0-9]|[1-7][0-9]|8[0-5]) .*"));
    }

    @Test
    void perEntityStagesFallBackAndPickByWeight() throws Exception {
        // On the skeleton, the iron sword has weight 0 and the stage-1 entry has probability 0.
        // Every spawn must therefore show the bow with power 3 and 8 or 9 arrows. Either of the
        // stray's two head choices gives HEAD, and ten rounds exercise the random picks.
        write("datapacks/p/data/p/mob_entities_equipment/a.json", "{\"minecraft:skeleton\": [{\"stageLevel\": 0, \"probability\": 100,"
                + " \"equipment\": [{\"mainHand\": [{\"id\": \"minecraft:iron_sword\", \"weight\": 0}, {\"id\": \"minecraft:bow\", \"weight\": 2,"
                + " \"enchantment\": [{\"enchantmentId\": \"minecraft:power\", \"enchantmentLevel\": 3}]}],"
                + " \"offHand\": [{\"id\": \"minecraft:arrow\", \"quantity\": {\"min\": 8, \"max\": 9}}]}]},"
                + " {\"stageLevel\": 1, \"probability\": 0, \"equipment\": [{\"head\": {\"id\": \"minecraft:iron_helmet\"}}]}],"
                + " \"minecraft:stray\": [{\"stageLevel\": 0, \"probability\": 100, \"equipment\": [{\"head\": {\"id\": \"minecraft:leather_helmet\"}}, {\"head\": {\"id\": \"minecraft:iron_helmet\"}}]}]}");
        ExampleConsole console = console("join Steve 0 64 0 op", "Steve /lh_difficulty level set @s 5");
        for (int i = 0; i < 10; i++) {
            String skeleton = console.run("spawn minecraft:skeleton 1 64 1");
            assertTrue(console.run("spawn minecraft:stray 1 64 1").contains("HEAD"));
            assertTrue(skeleton.matches("(?s).* MAINHAND:\\[1 minecraft:bow \\{minecraft:power=3}] OFFHAND:\\[[89] minecraft:arrow]\n"), skeleton);
        }
    }

    @Test
    void whitelistsDecideWhichMobsAreHandled() throws Exception {
        // othermod is whitelisted as a whole namespace and thirdmod:deer by id, so only
        // thirdmod:moose prints " level:-". The creeper is handled without any list.
        write("datapacks/p/data/p/mob_all_whitelist/a.json", "[\"othermod\"]");
        write("datapacks/p/data/p/mob_whitelist/a.json", "[\"minecraft:cow\", \"thirdmod:deer\"]");
        ExampleConsole console = console();
        assertTrue(!console.run("spawn othermod:bear 0 64 0").contains("level:-"));
        assertTrue(!console.run("spawn thirdmod:deer 0 64 0").contains("level:-"));
        assertTrue(console.run("spawn thirdmod:moose 0 64 0").contains(" level:-"));
        assertTrue(!console.run("spawn minecraft:creeper 0 64 0").contains("level:-"));
    }

    @Test
    void reloadReplacesTheData() throws Exception {
        write("datapacks/p/data/p/mob_custom_level/a.json", "{\"minecraft:zombie\": {\"base\": 3, \"init\": 40, \"maxLevel\": 50}}");
        ExampleConsole console = console("join Steve 0 64 0 op", "Steve /lh_difficulty level set @s 10");
        // A level-10 player with init 40 still gets the level-40 zombie, and a player at 60 is
        // held to maxLevel 50. After the rewrite and reload, a level of 67, above the old cap,
        // shows that the earlier entry is gone.
        assertTrue(console.run("spawn minecraft:zombie 2 64 2").contains(GROWN_AT_40));
        console.run("Steve /lh_difficulty level set @s 60");
        assertTrue(console.run("spawn minecraft:zombie 2 64 2").contains(" level:50 "));
        write("datapacks/p/data/p/mob_custom_level/a.json", "{\"minecraft:zombie\": {\"base\": 7, \"init\": 0}}");
        console.run("reload");
        assertTrue(console.run("spawn minecraft:zombie 2 64 2").contains(" level:67 "));
    }

    @Test
    void rejoinedMobKeepsItsLevelAndOtherModMobGrowsAgain() throws Exception {
        write("datapacks/p/data/p/mob_all_whitelist/a.json", "[\"othermod\"]");
        ExampleConsole console = console("join Steve 0 64 0 op", "Steve /lh_difficulty level set @s 40");
        // A rejoined zombie prints the same grown line. The othermod bear keeps max health 36 and
        // damage 2.8 after rejoining but shows health 20.
        assertTrue(console.run("rejoin " + id(console.run("spawn minecraft:zombie 2 64 2"))).contains(GROWN_AT_40));
        String bear = console.run("spawn othermod:bear 2 64 2");
        assertTrue(bear.contains("level:40 health:36/36 generic.attack_damage:2.8"), bear);
        assertTrue(console.run("rejoin " + id(bear)).contains("level:40 health:20/36 generic.attack_damage:2.8"));
    }

    @Test
    void killsDaysAndDeathsMoveThePlayersLevel() throws Exception {
        console();
        Path file = dir.resolve("config/lhmobdifficultyincrease-common.toml");
        Files.writeString(file, Files.readString(file).replace("base_kill_quantity = 25", "base_kill_quantity = 2"));
        ExampleConsole console = console("join Steve 0 64 0 op", "Steve /lh_difficulty level set @s 10");
        // With base_kill_quantity 2, the two zombie kills raise level 10 to 11 and reset the
        // count, while the cow adds none. A death then cuts 50 to 40, a day adds the default
        // day_level of 1, and max_level 200 holds a level of 200.
        for (String mob : new String[] {"minecraft:zombie", "minecraft:cow", "minecraft:zombie"}) {
            console.run("kill Steve " + id(console.run("spawn " + mob + " 600 64 0")));
        }
        assertEquals("level:11\n", console.run("Steve /lh_difficulty show_level"));
        assertEquals("kill_mob:0\n", console.run("Steve /lh_difficulty show_kill_mob"));
        console.run("Steve /lh_difficulty level set @s 50");
        console.run("die Steve");
        assertEquals("level:40\n", console.run("Steve /lh_difficulty show_level"));
        console.run("tick 24000");
        assertEquals("level:41\n", console.run("Steve /lh_difficulty show_level"));
        console.run("Steve /lh_difficulty level set @s 200");
        console.run("tick 24000");
        assertEquals("level:200\n", console.run("Steve /lh_difficulty show_level"));
    }

    @Test
    void experienceGrowsByTheMobsLevel() throws Exception {
        ExampleConsole console = console("join Steve 0 64 0 op", "Steve /lh_difficulty level set @s 40");
        // A level-40 zombie drops 11 experience after the growth in onExperienceDrop.
        assertEquals("experience 11\n", console.run("kill Steve " + id(console.run("spawn minecraft:zombie 2 64 2"))));
    }
}
