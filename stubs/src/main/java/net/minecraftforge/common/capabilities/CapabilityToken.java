// Stand-in for Forge's CapabilityToken: an anonymous subclass carries the capability's type.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
