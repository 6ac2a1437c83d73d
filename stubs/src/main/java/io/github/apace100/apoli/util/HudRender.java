// Stand-in for legacy Apoli's HudRender.
package io.github.apace100.apoli.util;

public class HudRender { }
