// Stand-in for the game's server: the README's example console. It constructs the mod as Forge would, loads its
// config and the data packs, and turns each typed line into what the game would do.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.brigadier.CommandDispatcher;

import dev.brasarel.lhmobdifficultyincrease.LHMobDifficultyIncrease;
import dev.brasarel.lhmobdifficultyincrease.tool.LHTool;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;

public class ExampleConsole {
    public final Level level = new Level();
    private final Path directory;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final AddReloadListenerEvent reloadListeners = new AddReloadListenerEvent();

    public ExampleConsole(Path directory) throws Exception {
        this.directory = directory;
        ModLoadingContext.get().constructMod(LHMobDifficultyIncrease.class);
        ModLoadingContext.get().loadConfigs(directory.resolve("config"));
        reloadListeners.addListener(new SimpleJsonResourceReloadListener(new Gson(), "tags/entity_types") {
            @Override
            protected void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
                EntityType.TAGS.clear();
                // A tag file in a later pack replaces one with the same id from an earlier pack,
                // and its replace field is ignored; Minecraft appends the values from all packs
                // unless replace is true.
                map.forEach((id, json) -> json.getAsJsonObject().getAsJsonArray("values").forEach(value ->
                        EntityType.TAGS.computeIfAbsent(id, key -> new HashSet<>()).add(new ResourceLocation(value.getAsString()))));
            }
        });
        MinecraftForge.EVENT_BUS.post(reloadListeners);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        run("reload");
    }

    public static void main(String[] args) throws Exception {
        ExampleConsole console = new ExampleConsole(Path.of(""));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            System.out.print(console.run(in.nextLine()));
        }
    }

    public String run(String line) {
        StringBuilder out = new StringBuilder();
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "join" -> place(new ServerPlayer(level, words[1], line.endsWith(" op") ? 4 : 0), words, out);
                case "spawn" -> place(EntityType.m_20632_(words[1]).orElseGet(() -> otherModType(words[1])).m_20615_(level), words, out);
                case "list" -> level.entities.stream().filter(Mob.class::isInstance).forEach(mob -> describe(mob, out));
                case "kill" -> {
                    Mob mob = mob(words[2]);
                    mob.m_21153_(0);
                    MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(mob, new DamageSource(player(words[1]))));
                    // This passes the mob's base experience reward; Minecraft's
                    // getExperienceReward also adds points to a Mob's reward for equipment it may
                    // drop.
                    LivingExperienceDropEvent drop = new LivingExperienceDropEvent(mob, player(words[1]), mob.f_21364_);
                    MinecraftForge.EVENT_BUS.post(drop);
                    level.entities.remove(mob);
                    out.append("experience ").append(drop.getDroppedExperience()).append('\n');
                }
                case "die" -> {
                    ServerPlayer dead = player(words[1]);
                    level.entities.remove(dead);
                    ServerPlayer respawned = new ServerPlayer(level, words[1], dead.permissionLevel);
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dead, true));
                    // The respawned player is placed where the dead one was; Minecraft puts it at
                    // its spawn point.
                    place(respawned, new String[] {"", "", "" + dead.m_20185_(), "" + dead.m_20186_(), "" + dead.m_20189_()}, out);
                }
                case "tick" -> {
                    for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
                        level.m_8615_(level.m_46468_() + 1);
                        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
                    }
                    out.append("day time ").append(level.m_46468_()).append('\n');
                }
                case "rejoin" -> {
                    Mob mob = mob(words[1]);
                    CompoundTag tag = mob.m_20240_(new CompoundTag());
                    level.entities.remove(mob);
                    Entity loaded = mob.m_6095_().m_20615_(level);
                    loaded.m_20258_(tag);
                    level.addEntity(loaded, true);
                    describe(loaded, out);
                }
                case "reload" -> {
                    List<Path> packs = new ArrayList<>(List.of(Path.of(ExampleConsole.class.getResource("/pack.mcmeta").toURI()).getParent()));
                    File[] datapacks = directory.resolve("datapacks").toFile().listFiles(File::isDirectory);
                    Arrays.stream(datapacks == null ? new File[0] : datapacks).sorted().forEach(datapack -> packs.add(datapack.toPath()));
                    for (PreparableReloadListener listener : reloadListeners.getListeners()) {
                        listener.reload(new ResourceManager(packs));
                    }
                }
                default -> {
                    ServerPlayer player = line.startsWith("/") ? null : player(words[0]);
                    try {
                        dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(level, player,
                                player == null ? 4 : player.permissionLevel, text -> out.append(text).append('\n')));
                    } catch (RuntimeException e) {
                        out.append("An unexpected error occurred trying to execute that command\n");
                    }
                }
            }
        } catch (Exception e) {
            out.append(e.getMessage()).append('\n');
        }
        return out.toString();
    }

    private void place(Entity entity, String[] words, StringBuilder out) {
        entity.m_6034_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        level.m_7967_(entity);
        describe(entity, out);
    }

    // An id outside minecraft that the stand-in does not know is a plain mob of another mod.
    private static EntityType<Mob> otherModType(String id) {
        if (new ResourceLocation(id).m_135827_().equals("minecraft")) {
            throw new IllegalArgumentException("Unknown entity type " + id);
        }
        return EntityType.register(id, Mob::new, 20, 0.25, 2, 0);
    }

    private ServerPlayer player(String name) {
        return (ServerPlayer) level.m_6907_().stream().filter(player -> player.m_6302_().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player " + name));
    }

    private Mob mob(String number) {
        return (Mob) level.entities.stream().filter(entity -> entity instanceof Mob && ("" + entity.m_19879_()).equals(number))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("No mob #" + number));
    }

    private static void describe(Entity entity, StringBuilder out) {
        out.append('#').append(entity.m_19879_()).append(' ').append(entity instanceof ServerPlayer player ? player.m_6302_() : entity.m_20078_());
        for (double position : new double[] {entity.m_20185_(), entity.m_20186_(), entity.m_20189_()}) {
            out.append(' ').append(number(position));
        }
        if (entity instanceof Mob mob) {
            out.append(" level:").append(LHTool.mobLevel(mob).map(mobLevel -> "" + mobLevel.getLevel()).orElse("-"))
                    .append(" health:").append(number(mob.m_21223_())).append('/').append(number(mob.m_21233_()));
            for (Attribute attribute : List.of(Attributes.f_22281_, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22278_, Attributes.f_22279_)) {
                out.append(' ').append(attribute).append(':').append(mob.m_21051_(attribute) == null ? "-" : number(mob.m_21051_(attribute).m_22135_()));
            }
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                out.append(mob.m_6844_(slot).m_41619_() ? "" : " " + slot + ":[" + mob.m_6844_(slot) + "]");
            }
        }
        out.append('\n');
    }

    private static String number(double value) {
        return BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
