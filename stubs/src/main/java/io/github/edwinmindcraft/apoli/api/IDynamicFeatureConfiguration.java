// Stand-in for Apoli's IDynamicFeatureConfiguration.
package io.github.edwinmindcraft.apoli.api;

public interface IDynamicFeatureConfiguration { }
