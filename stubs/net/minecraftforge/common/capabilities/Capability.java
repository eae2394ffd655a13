// Stand-in for Forge's Capability: only what the tolik mod calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> { }
