// Stand-in for DataFixerUpper's Type: only what the tolik mod calls.
package com.mojang.datafixers.types;

public abstract class Type<A> { }
