// Stand-in for Minecraft's ProfilerFiller, which the reload listeners are handed.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
