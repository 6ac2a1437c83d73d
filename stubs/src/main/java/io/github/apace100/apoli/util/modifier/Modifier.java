// Stand-in for legacy Apoli's Modifier.
package io.github.apace100.apoli.util.modifier;

public class Modifier { }
