// Stand-in for legacy Apoli's PowerType.
package io.github.apace100.apoli.power;

import io.github.edwinmindcraft.apoli.api.component.*;
import io.github.edwinmindcraft.apoli.api.power.configuration.*;
import io.github.edwinmindcraft.apoli.fabric.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class PowerType<P extends Power> {
    private final ResourceLocation identifier;
    private final ConfiguredPower<?, ?> configured;

    public PowerType(ResourceLocation identifier, ConfiguredPower<?, ?> configured) {
        this.identifier = identifier;
        this.configured = configured;
    }

    public ResourceLocation getIdentifier() { return identifier; }
    public boolean isActive(Entity entity) { return configured.isActive(entity); }

    /** The holder's legacy power, or null when it does not hold this power or it is not a legacy one. */
    @SuppressWarnings("unchecked")
    public P get(Entity entity) {
        if (!(configured.getConfiguration() instanceof FabricPowerConfiguration<?> configuration) || !(entity instanceof LivingEntity living)) {
            return null;
        }
        return IPowerContainer.get(living).resolve().filter(container -> container.getPower(identifier) != null)
                .map(container -> configured.<P>getPowerData(container, () -> ((FabricPowerConfiguration<P>) configuration).power().apply(this, living)))
                .orElse(null);
    }
}
