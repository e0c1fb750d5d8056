package dev.brasarel.lhmobdifficultyincrease.data.reloader;

import java.util.HashSet;
import java.util.Set;

/**
 * data/<namespace>/mob_whitelist/*.json: JSON arrays of entity ids that are handled.
 */
public class MobWhitelistReloadListener extends MobAllWhitelistReloadListener {
    public static final Set<String> MOB_WHITELIST = new HashSet<>();

    public MobWhitelistReloadListener() {
        super("mob_whitelist", MOB_WHITELIST);
    }
}
