/*
 * Declares the mod's common Forge configuration. The Common constructor defines every entry on a
 * ForgeConfigSpec.Builder, grouping entries into named sections with push and pop. The static
 * block runs that constructor and keeps both the built spec and the populated Common instance.
 * COMMON_SPEC is what gets registered with Forge, while other code reads settings through the
 * value fields on COMMON. Each numeric entry has a default and an inclusive range and each boolean
 * has a default, so the file on disk is generated from, and checked against, these definitions.
 */
package dev.brasarel.lhmobdifficultyincrease.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class LHMobDifficultyConfig {
    /**
     * Built spec holding every section, key, default and range; registering it lets Forge create
     * the file, load it and check values against these definitions.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    /**
     * Holder of the value handles; they read from the loaded config, so their values are
     * meaningful only once the spec above has been loaded.
     */
    public static final Common COMMON;

    static {
        // configure hands a new builder to Common::new, so every define call runs inside the
        // constructor before the spec is built, and both results come back in one pair; the two
        // static fields must come from the same pair so the handles belong to the registered spec.
        final Pair<Common, ForgeConfigSpec> commonPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = commonPair.getRight();
        COMMON = commonPair.getLeft();
    }

    /**
     * Field declaration order and the group comments above the fields do not shape the file;
     * sections and key order follow the sequence of push, define and pop calls in the constructor.
     */
    public static class Common {
        // 基础配置
        public final ForgeConfigSpec.IntValue BASE_KILL_QUANTITY;
        /**
         * A fraction rather than a whole percent: the default 0.03 stands for three percent, and
         * the range allows 0 up to 10.
         */
        public final ForgeConfigSpec.DoubleValue LEVEL_GROW_BASE_KILL_QUANTITY;
        /**
         * Also a fraction, limited to 0 through 1, so it can express at most the whole level; the
         * default 0.2 is twenty percent.
         */
        public final ForgeConfigSpec.DoubleValue DEATH_REDUCE_LEVEL;
        /**
         * The lower bound is 0, so a cap of zero is an accepted setting.
         */
        public final ForgeConfigSpec.IntValue MAX_LEVEL;
        public final ForgeConfigSpec.BooleanValue IS_DAY_LEVEL;
        /**
         * Paired with IS_DAY_LEVEL: the boolean switches daily growth on or off and this holds the
         * step, which may itself be 0.
         */
        public final ForgeConfigSpec.IntValue DAY_LEVEL;

        // 属性增长配置
        public final ForgeConfigSpec.DoubleValue GROW_HP;
        public final ForgeConfigSpec.DoubleValue GROW_DAMAGE;
        public final ForgeConfigSpec.DoubleValue INCREASE_ARMOR;
        public final ForgeConfigSpec.DoubleValue INCREASE_ARMOR_TOUGHNESS;
        public final ForgeConfigSpec.DoubleValue INCREASE_KNOCKBACK_RESISTANCE;
        public final ForgeConfigSpec.DoubleValue GROW_MOVEMENT_SPEED;
        public final ForgeConfigSpec.DoubleValue GROW_EXPERIENCE;

        // 生物共有配置
        public final ForgeConfigSpec.BooleanValue IS_EQUIPMENT;
        public final ForgeConfigSpec.BooleanValue IS_ENCHANTMENT;
        public final ForgeConfigSpec.BooleanValue IS_AI;

        // 生物共有AI配置
        public final ForgeConfigSpec.IntValue THROW_PEARL_LEVEL;
        public final ForgeConfigSpec.IntValue THROW_PEARL_PROBABILITY;
        public final ForgeConfigSpec.IntValue LEVEL_PEARL_NUMBER;
        public final ForgeConfigSpec.IntValue PEARL_NUMBER;
        // 生物共有AI配置
        public final ForgeConfigSpec.IntValue THROW_HOOK_LEVEL;
        public final ForgeConfigSpec.IntValue THROW_HOOK_PROBABILITY;
        public final ForgeConfigSpec.IntValue THROW_HOOK_STEAL_PROBABILITY;

        public final ForgeConfigSpec.BooleanValue IS_JUMP_EMPTY_BLOCK_NUMBER;
        public final ForgeConfigSpec.IntValue JUMP_EMPTY_BLOCK_NUMBER;

        public final ForgeConfigSpec.BooleanValue IS_ACTIVE_LADDER;

        public final ForgeConfigSpec.BooleanValue IS_CREEPER_BLAST_FLY;
        public final ForgeConfigSpec.IntValue CREEPER_LEVEL_HURT_AND_RANGE;
        public final ForgeConfigSpec.BooleanValue IS_CREEPER_BLAST_BLOCK;

        public final ForgeConfigSpec.BooleanValue IS_FISHING_DROWNED;
        public final ForgeConfigSpec.IntValue FISHING_DROWNED_PROBABILITY;

        // 僵尸
        public final ForgeConfigSpec.BooleanValue IS_ZOMBIE_ATTACK_POISON;
        public final ForgeConfigSpec.IntValue ZOMBIE_ATTACK_POISON_PROBABILITY;
        public final ForgeConfigSpec.IntValue ZOMBIE_ATTACK_POISON_LEVEL;
        public final ForgeConfigSpec.IntValue ZOMBIE_ATTACK_POISON_TIME;

        // 蜘蛛
        public final ForgeConfigSpec.BooleanValue IS_SPITTING_SILK_MISS_GENERATE_COBWEB;
        public final ForgeConfigSpec.BooleanValue IS_SPITTING_SILK_HIT_DECELERATION;
        public final ForgeConfigSpec.BooleanValue IS_SPITTING_SILK_HIT_GENERATE_COBWEB;

        public final ForgeConfigSpec.IntValue SPITTING_SILK_LEVEL;
        public final ForgeConfigSpec.IntValue SPITTING_SILK_PROBABILITY;
        public final ForgeConfigSpec.IntValue SPITTING_SILK_COOLING_TIME;
        public final ForgeConfigSpec.IntValue LEVEL_SPITTING_SILK_COOLING_TIME;
        public final ForgeConfigSpec.IntValue SPITTING_SILK_THREE_ROWS_LEVEL;
        public final ForgeConfigSpec.IntValue SPITTING_SILK_THREE_ROWS_COOLING_TIME;
        public final ForgeConfigSpec.IntValue LEVEL_SPITTING_SILK_THREE_ROWS_COOLING_TIME;

        // 凋零骷髅
        public final ForgeConfigSpec.IntValue WITHER_SKELETON_SKULL_LEVEL;
        public final ForgeConfigSpec.IntValue WITHER_SKELETON_SKULL_PROBABILITY;
        public final ForgeConfigSpec.IntValue WITHER_SKELETON_SKULL_COOLING_TIME;
        public final ForgeConfigSpec.IntValue LEVEL_WITHER_SKELETON_SKULL_COOLING_TIME;
        public final ForgeConfigSpec.IntValue WITHER_SKELETON_TELEPORT_LEVEL;
        public final ForgeConfigSpec.IntValue WITHER_SKELETON_TELEPORT_PROBABILITY;
        public final ForgeConfigSpec.IntValue WITHER_SKELETON_TELEPORT_COOLING_TIME;
        public final ForgeConfigSpec.IntValue LEVEL_WITHER_SKELETON_TELEPORT_COOLING_TIME;

        // 猪灵蛮兵
        public final ForgeConfigSpec.BooleanValue IS_PIGLIN_BRUTE_JUMP_HIGH;
        public final ForgeConfigSpec.IntValue PIGLIN_BRUTE_JUMP_HIGH;

        /**
         * Every define must sit between the matching push and pop to land in the intended section;
         * an unbalanced push would nest every later section inside it.
         */
        public Common(ForgeConfigSpec.Builder builder) {

            // 基础配置
            builder.push("basis");
            // Minimum 1 rules out zero and negative base kill counts; the maximum is
            // Integer.MAX_VALUE, so in practice only the lower bound is enforced.
            BASE_KILL_QUANTITY = builder.comment("The base number of enemies killed required to increase the difficulty level.")
                    .defineInRange("base_kill_quantity", 25, 1, Integer.MAX_VALUE);
            LEVEL_GROW_BASE_KILL_QUANTITY = builder.comment("The required number of enemies killed increases by a percentage for each level the difficulty level is raised.")
                    .defineInRange("level_grow_base_kill_quantity", 0.03, 0, 10);
            DEATH_REDUCE_LEVEL = builder.comment("When a player dies, the difficulty level decreases by a percentage.")
                    .defineInRange("death_reduce_level", 0.2, 0, 1);

            // Default 200, with only the lower bound of 0 effectively limiting it.
            MAX_LEVEL = builder.comment("Max difficulty level.")
                    .defineInRange("max_level", 200, 0, Integer.MAX_VALUE);

            IS_DAY_LEVEL = builder.comment("Allow difficulty level to increase every day.")
                    .define("is_day_level", true);
            DAY_LEVEL = builder.comment("Difficulty level increased per day.")
                    .defineInRange("day_level", 1, 0, Integer.MAX_VALUE);
            // Closes the basis section; without it the attributes section would nest inside basis.
            builder.pop();

            // 属性增长配置
            builder.push("attributes");
            // Entries named grow_ are described as percentages of the base stat, so the default
            // 0.02 means two percent per level, while the increase_ entries are described as plain
            // per-level amounts.
            GROW_HP = builder.comment("Set the HP increase per level for the mob, based on a percentage increase from the base HP.")
                    .defineInRange("grow_hp", 0.02, 0, 10);
            GROW_DAMAGE = builder.comment("Set the damage increase per level for the mob, based on a percentage increase from the base damage.")
                    .defineInRange("grow_damage", 0.01, 0, 10);
            // Capped at 1 per level, unlike the grow_ factors for HP, damage and experience, which
            // allow up to 10.
            INCREASE_ARMOR = builder.comment("Set the armor value increase per level for the mob.")
                    .defineInRange("increase_armor", 0.1, 0, 1);
            // This key and the two that follow use camel case, e.g. increase_armorToughness,
            // unlike the snake case elsewhere; the key string, not the field name, is what must
            // match the file.
            INCREASE_ARMOR_TOUGHNESS = builder.comment("Set the armor toughness increase per level for the mob.")
                    .defineInRange("increase_armorToughness", 0.01, 0, 1);
            INCREASE_KNOCKBACK_RESISTANCE = builder.comment("Set the knockback resistance increase per level for the mob.")
                    .defineInRange("increase_knockBackResistance", 0.002, 0, 1);
            GROW_MOVEMENT_SPEED = builder.comment("Set the movement speed increase per level for the mob, based on a percentage increase from the base movement speed.")
                    .defineInRange("grow_movementSpeed", 0.002, 0, 1);
            GROW_EXPERIENCE = builder.comment("Set the experience increase per level for the mob, based on a percentage increase from the base experience.")
                    .defineInRange("grow_experience", 0.03, 0, 10);
            // Closes attributes before the additional section opens.
            builder.pop();

            // 生物共有配置
            builder.push("additional");

            // Three global switches in the additional section, each a plain boolean with default
            // true.
            IS_EQUIPMENT = builder.comment("Allow equipment generation")
                    .define("is_equipment", true);
            IS_ENCHANTMENT = builder.comment("Allow equipment enchantment")
                    .define("is_enchantment", true);

            IS_AI = builder.comment("Allow mob enhance ai")
                    .define("is_ai", true);
            builder.pop();

            // 生物共有AI配置
            builder.push("ai common");
            // Level thresholds in this section have no practical upper limit, while probabilities
            // are whole numbers from 0 to 100.
            THROW_PEARL_LEVEL = builder.comment("Minimum level required for zombies or skeletons to throw ender pearls.")
                    .defineInRange("throw_pearl_level", 30, 0, Integer.MAX_VALUE);
            THROW_PEARL_PROBABILITY = builder.comment("Probability of acquiring the ability to throw ender pearls.")
                    .defineInRange("throw_pearl_probability", 15, 0, 100);
            // Defined before LEVEL_PEARL_NUMBER although declared after it, so the file lists
            // pearl_number first; the base count is limited to 1 through 16.
            PEARL_NUMBER = builder.comment("Base number of ender pearls.")
                    .defineInRange("pearl_number", 2, 1, 16);
            // Minimum 1 excludes zero as the step in levels.
            LEVEL_PEARL_NUMBER = builder.comment("Number of difficulty levels required to increase the number of ender pearls by one.")
                    .defineInRange("level_pearl_number", 20, 1, Integer.MAX_VALUE);

            THROW_HOOK_LEVEL = builder.comment("Minimum level required for zombies or skeletons to use fishing rods.")
                    .defineInRange("throw_hook_level", 30, 0, Integer.MAX_VALUE);
            THROW_HOOK_PROBABILITY = builder.comment("Probability of acquiring the ability to use fishing rods.")
                    .defineInRange("throw_hook_probability", 15, 0, 100);
            // The entry text is split across two string literals joined with +, which yields one
            // sentence in the file.
            THROW_HOOK_STEAL_PROBABILITY = builder.comment("Probability of mobs using fishing rods to steal items " +
                            "from players when wielding bows, crossbows, or tridents in their main hand.")
                    .defineInRange("throw_hook_steal_probability", 25, 0, 100);

            IS_JUMP_EMPTY_BLOCK_NUMBER = builder.comment("Allow jump of air block")
                    .define("is_jump_empty_block_number", true);
            // Only 1 to 5 blocks can be configured; the value sits alongside the
            // IS_JUMP_EMPTY_BLOCK_NUMBER switch defined just above.
            JUMP_EMPTY_BLOCK_NUMBER = builder.comment("The allowed number of air blocks to jump over.")
                    .defineInRange("jump_empty_block_number", 2, 1, 5);

            IS_ACTIVE_LADDER = builder.comment("Allowed active ladder climbing.")
                    .define("is_active_ladder", true);
            // Closes the ai common section; the spider entries start a new one.
            builder.pop();


            // 蜘蛛
            builder.push("ai spider");
            // Section names such as ai spider contain spaces and are used exactly as written, so
            // renaming one leaves values saved under the old name unused and the new entries start
            // at their defaults.
            IS_SPITTING_SILK_MISS_GENERATE_COBWEB = builder.comment("Allow cobwebs to generate when spider shots miss.")
                    .define("is_spitting_silk_miss_generate_cobweb", true);
            IS_SPITTING_SILK_HIT_DECELERATION = builder.comment("Allow slow effect when spider shots hit (default 50%).")
                    .define("is_spitting_silk_hit_deceleration", true);
            IS_SPITTING_SILK_HIT_GENERATE_COBWEB = builder.comment("Allow cobwebs to generate when spider shots hit (default 50%).")
                    .define("is_spitting_silk_hit_generate_cobweb", true);

            SPITTING_SILK_LEVEL = builder.comment("Level required for spiders to spit silk.")
                    .defineInRange("spitting_silk_level", 30, 0, Integer.MAX_VALUE);
            SPITTING_SILK_PROBABILITY = builder.comment("Probability of spiders obtaining silk spitting ability.")
                    .defineInRange("spitting_silk_probability", 20, 0, 100);
            // Base cooldown is limited to 1 through 20, while its companion LEVEL_ entry has
            // minimum 1, which excludes a zero step.
            SPITTING_SILK_COOLING_TIME = builder.comment("Base cooldown for silk spitting.")
                    .defineInRange("spitting_silk_cooling_time", 6, 1, 20);
            LEVEL_SPITTING_SILK_COOLING_TIME = builder.comment("Every how many difficulty levels decrease the cooldown for silk spitting by 1 second.")
                    .defineInRange("level_spitting_silk_cooling_time", 25, 1, Integer.MAX_VALUE);
            // The triple-row attack has its own threshold, default 50, and its own cooldown pair,
            // separate from the single-shot settings above.
            SPITTING_SILK_THREE_ROWS_LEVEL = builder.comment("Level required for spiders to spit triple rows of silk at a longer distance.")
                    .defineInRange("spitting_silk_three_rows_level", 50, 0, Integer.MAX_VALUE);
            SPITTING_SILK_THREE_ROWS_COOLING_TIME = builder.comment("Cooldown time for spitting triple rows of silk.")
                    .defineInRange("spitting_silk_three_rows_cooling_time", 12, 1, 20);
            LEVEL_SPITTING_SILK_THREE_ROWS_COOLING_TIME = builder.comment("Every how many difficulty levels decrease the cooldown for spitting triple rows of silk by 1 second.")
                    .defineInRange("level_spitting_silk_three_rows_cooling_time", 30, 1, Integer.MAX_VALUE);
            // Closes the spider section.
            builder.pop();

            // 凋零
            builder.push("ai wither skeleton");
            // The wither skeleton entries follow the same pattern as the spider ones: a level
            // threshold, a probability from 0 to 100, a base cooldown from 1 to 20 and a step in
            // levels of at least 1.
            WITHER_SKELETON_SKULL_LEVEL = builder.comment("Level required for wither skeleton to summon wither skull.")
                    .defineInRange("wither_skeleton_skull_level", 30, 0, Integer.MAX_VALUE);
            WITHER_SKELETON_SKULL_PROBABILITY = builder.comment("Probability of wither skeleton summoning wither skull.")
                    .defineInRange("wither_skeleton_skull_probability", 20, 0, 100);
            WITHER_SKELETON_SKULL_COOLING_TIME = builder.comment("Base cooldown for summoning wither skull.")
                    .defineInRange("wither_skeleton_skull_cooling_time", 6, 1, 20);

            LEVEL_WITHER_SKELETON_SKULL_COOLING_TIME = builder.comment("Every how many difficulty levels decrease the cooldown for summoning wither skull by 1 second.")
                    .defineInRange("level_wither_skeleton_skull_cooling_time", 30, 1, Integer.MAX_VALUE);
            // Teleportation has its own threshold, default 50, higher than the skull threshold of
            // 30.
            WITHER_SKELETON_TELEPORT_LEVEL = builder.comment("Level required for melee wither skeletons to obtain teleportation ability.")
                    .defineInRange("wither_skeleton_teleport_level", 50, 0, Integer.MAX_VALUE);
            WITHER_SKELETON_TELEPORT_PROBABILITY = builder.comment("Probability of melee wither skeletons obtaining teleportation ability.")
                    .defineInRange("wither_skeleton_teleport_probability", 10, 0, 100);
            // The default 20 equals the upper bound, so this value can only be lowered.
            WITHER_SKELETON_TELEPORT_COOLING_TIME = builder.comment("Base cooldown for teleportation ability.")
                    .defineInRange("wither_skeleton_teleport_cooling_time", 20, 1, 20);
            LEVEL_WITHER_SKELETON_TELEPORT_COOLING_TIME = builder.comment("Every how many difficulty levels decrease the cooldown for teleportation ability by 1 second.")
                    .defineInRange("level_wither_skeleton_teleport_cooling_time", 30, 1, Integer.MAX_VALUE);

            // Closes the wither skeleton section.
            builder.pop();

            // 猪灵蛮兵
            builder.push("ai piglin brute");
            // The boolean enables the jump and the next entry sets its height, bounded 1 to 10
            // blocks with default 5.
            IS_PIGLIN_BRUTE_JUMP_HIGH = builder.comment("piglin brute gain jumping ability.")
                    .define("is_piglin_brute_jump_high", true);
            PIGLIN_BRUTE_JUMP_HIGH = builder.comment("Jump height of piglin brute (in blocks).")
                    .defineInRange("piglin_brute_jump_high", 5, 1, 10);
            builder.pop();

            // The entertainment section holds the zombie poison, creeper and fishing entries,
            // although their fields are declared in other groups above.
            builder.push("entertainment");
            IS_ZOMBIE_ATTACK_POISON = builder.comment("Allow zombies to inflict poison effect.")
                    .define("is_zombie_attack_poison", true);
            ZOMBIE_ATTACK_POISON_PROBABILITY = builder.comment("Probability of zombies inflicting poison effect.")
                    .defineInRange("zombie_attack_poison_probability", 25, 0, 100);
            // Bounded 1 to 5 with default 1, so a level of 0 is rejected.
            ZOMBIE_ATTACK_POISON_LEVEL = builder.comment("Poison level.")
                    .defineInRange("zombie_attack_poison_level", 1, 1, 5);
            // Duration is bounded 1 to 60 with default 10.
            ZOMBIE_ATTACK_POISON_TIME = builder.comment("Duration of poison effect.")
                    .defineInRange("zombie_attack_poison_time", 10, 1, 60);

            // Creeper behaviour is split into two independent switches, one for launching entities
            // and one for breaking blocks.
            IS_CREEPER_BLAST_FLY = builder.comment("Creeper explosion allows entity flying.")
                    .define("is_creeper_blast_fly", true);
            IS_CREEPER_BLAST_BLOCK = builder.comment("Creeper explosion allows block destruction.")
                    .define("is_creeper_blast_block", true);

            // Minimum 1 excludes zero as the step; the default is 50.
            CREEPER_LEVEL_HURT_AND_RANGE = builder.comment("Every how many difficulty levels Creeper explosion damage and range increase by 1 level.")
                    .defineInRange("creeper_level_hurt_and_range", 50, 1, Integer.MAX_VALUE);

            IS_FISHING_DROWNED = builder.comment("Allow players to encounter DROWNED when fishing.")
                    .define("is_fishing_drowned", true);
            // Default 1 is the smallest value above 0 in the 0 to 100 range.
            FISHING_DROWNED_PROBABILITY = builder.comment("Probability of encountering DROWNED when fishing.")
                    .defineInRange("fishing_drowned_probability", 1, 0, 100);

            // This pop balances the last push, leaving the builder at the root so configure can
            // build the spec.
            builder.pop();

        }
    }
}
