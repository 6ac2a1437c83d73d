/*
 * Collects Voile's power factories and puts each one into a registry keyed by a value taken from
 * its serializer id. register walks a fixed list of factory suppliers, turns each into a factory,
 * and adds it to POWER_FACTORIES. It then adds an extra action_on_origin_gui factory under the
 * touhouorigins namespace to TOUHOU_ORIGINS_POWER_FACTORIES, but only when that mod is not loaded.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.power.factory.PowerFactorySupplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.galvera.voile.Voile;
import net.galvera.voile.registry.VoileRegisters;

public class VoilePowers {

    public static void register() {
        Voile.LOGGER.debug("Registering power types for voile");

        // Each method reference is a PowerFactorySupplier, so the supplier overload runs and calls
        // createFactory once here, at registration time.
        registerPower(ZombieArmsPower::createFactory);
        registerPower(ModifyBehaviorPower::createFactory);
        registerPower(FlipModelPower::createFactory);
        registerPower(ModifyScalePower::createFactory);
        registerPower(ModifyFootstepSoundPower::createFactory);
        registerPower(ModifyHurtSoundPower::createFactory);
        registerPower(ModifyDeathSoundPower::createFactory);
        registerPower(EnchantmentVulnerabilityPower::createFactory);
        registerPower(ModifyEnchantmentLevelPower::createFactory);
        registerPower(ModifyEnchantmentDamageDealtPower::createFactory);
        registerPower(ModifyEnchantmentDamageTakenPower::createFactory);
        registerPower(ModifyDurabilityChangePower::createFactory);
        registerPower(ActionOnDurabilityChangePower::createFactory);
        registerPower(ReverseInstantEffectsPower::createFactory);
        registerPower(InstantEffectImmunityPower::createFactory);
        registerPower(ConvertEntityPower::createFactory);
        registerPower(ModifyDivergencePower::createFactory);
        registerPower(PreventSprintingParticlesPower::createFactory);
        registerPower(DisableShieldsPower::createFactory);
        registerPower(ActionOnBlockPower::createFactory);
        registerPower(PreventItemSlowdownPower::createFactory);
        registerPower(WaterBreathingPower::createFactory);
        registerPower(PreventTamingPower::createFactory);
        registerPower(PreventFlyingKickPower::createFactory);
        registerPower(ActionOnEntityDeathPower::createFactory);
        registerPower(ModifyPickupRangePower::createFactory);
        registerPower(PreventTotemPower::createFactory);
        registerPower(ModifyProjectileSpeedPower::createFactory);
        registerPower(ActionOnOriginGuiPower::createFactory);

        // When touhouorigins is loaded, nothing at all is added to the compatibility registry.
        if (!ModList.get().isLoaded("touhouorigins")) {
            // ActionOnOriginGuiPower is built a second time with an explicit touhouorigins id, so
            // the same power class is also reachable under that namespace.
            registerTouhouOriginsPower(ActionOnOriginGuiPower.createFactory(new ResourceLocation("touhouorigins", "action_on_origin_gui")));
        }
    }

    private static void registerPower(PowerFactory<?> factory) {
        // The registry gets factory::getWrapped as a supplier rather than a built object, so the
        // wrapped value is produced when the registry asks for it; the key comes from the
        // factory's serializer id.
        VoileRegisters.POWER_FACTORIES.register(factory.getSerializerId().m_135815_(), factory::getWrapped);
    }

    /**
     * Builds the factory from the supplier and then delegates to the overload that takes a ready
     * factory.
     */
    private static void registerPower(PowerFactorySupplier<?> factorySupplier) {
        registerPower(factorySupplier.createFactory());
    }

    /**
     * This works the same way as registerPower, except that it targets the touhouorigins
     * compatibility registry.
     */
    private static void registerTouhouOriginsPower(PowerFactory<?> factory) {
        VoileRegisters.TOUHOU_ORIGINS_POWER_FACTORIES.register(factory.getSerializerId().m_135815_(), factory::getWrapped);
    }
}
