// Stand-in for Minecraft's PreparableReloadListener: what reads the data packs on start and on reload.
package net.minecraft.server.packs.resources;

import java.io.IOException;

public interface PreparableReloadListener {
    void reload(ResourceManager resourceManager) throws IOException;
}
