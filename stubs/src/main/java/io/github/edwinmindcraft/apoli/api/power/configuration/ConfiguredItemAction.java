// Stand-in for Apoli's ConfiguredItemAction.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import com.mojang.serialization.*;
import io.github.edwinmindcraft.apoli.api.power.*;
import io.github.edwinmindcraft.apoli.api.power.factory.*;
import io.github.edwinmindcraft.apoli.api.registry.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.apache.commons.lang3.mutable.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfiguredItemAction<C, F extends ItemAction<C>> extends ConfiguredFactory<C, F> {
    public static final Codec<ConfiguredItemAction<?, ?>> CODEC = codec(ApoliRegistries.ITEM_ACTION_KEY, (factory, configuration) -> new ConfiguredItemAction((ItemAction) factory, configuration));

    public ConfiguredItemAction(F factory, C configuration) { super(factory, configuration); }

    public void execute(Level level, Mutable<ItemStack> stack) { getFactory().execute(getConfiguration(), level, stack); }
}
