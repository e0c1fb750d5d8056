// Stand-in for Minecraft's Level: the entities and the time of day.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public boolean m_5776_() {
        return false;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void m_8615_(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean m_7967_(Entity entity) {
        return addEntity(entity, false);
    }

    // Fires EntityJoinLevelEvent, as for a new entity or for one loaded back from a chunk.
    public boolean addEntity(Entity entity, boolean loadedFromDisk) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk));
        return entities.add(entity);
    }
}
