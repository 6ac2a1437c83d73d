/*
 * Registers backported Apoli powers, entity and bi-entity actions, and entity, bi-entity and
 * damage conditions into the registers held by VoileRegisters. Each helper takes a legacy-style
 * factory, keys it by the m_135815_ value of its serializer id, and passes the register a supplier
 * or method reference. That supplier produces the wrapped form the newer Apoli API uses. Several
 * actions and conditions are entered twice under different names.
 */
package net.galvera.voile.compat;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityAction;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.galvera.voile.compat.action.bientity.AddToSetAction;
import net.galvera.voile.compat.action.bientity.RemoveFromSetAction;
import net.galvera.voile.compat.action.entity.ActionOnSetAction;
import net.galvera.voile.compat.condition.ConditionFactory;
import net.galvera.voile.compat.condition.bientity.InSetCondition;
import net.galvera.voile.compat.condition.damage.TypeDamageCondition;
import net.galvera.voile.compat.condition.entity.ChanceCondition;
import net.galvera.voile.compat.condition.entity.SetSizeCondition;
import net.galvera.voile.compat.power.ActionOnDeathPower;
import net.galvera.voile.compat.power.EdibleItemPower;
import net.galvera.voile.compat.power.EntitySetPower;
import net.galvera.voile.registry.VoileRegisters;

public final class LegacyApoliBackports {

    private LegacyApoliBackports() {
    }

    /**
     * Each factory is keyed by the name passed to getFactory. Pairs such as "add_to_set" and
     * "add_to_entity_set" therefore create two separate registry entries backed by the same class,
     * so data written with either name resolves.
     */
    public static void register() {
        registerPower(EntitySetPower.createFactory());
        registerPower(ActionOnDeathPower.createFactory());
        registerPower(EdibleItemPower.createFactory());

        registerEntityAction(ActionOnSetAction.getFactory("action_on_set"));
        registerBiEntityAction(AddToSetAction.getFactory("add_to_set"));
        registerBiEntityAction(AddToSetAction.getFactory("add_to_entity_set"));
        registerBiEntityAction(RemoveFromSetAction.getFactory("remove_from_set"));
        registerBiEntityAction(RemoveFromSetAction.getFactory("remove_from_entity_set"));

        registerEntityCondition(ChanceCondition.getFactory("chance"));
        registerDamageCondition(TypeDamageCondition.getFactory("type"));
        registerBiEntityCondition(InSetCondition.getFactory("in_set"));
        registerBiEntityCondition(InSetCondition.getFactory("in_entity_set"));
        registerEntityCondition(SetSizeCondition.getFactory("set_size"));
        registerEntityCondition(SetSizeCondition.getFactory("entity_set_size"));
    }

    private static void registerPower(PowerFactory<?> factory) {
        VoileRegisters.APOLI_POWER_FACTORIES.register(factory.getSerializerId().m_135815_(), factory::getWrapped);
    }

    private static void registerEntityAction(ActionFactory<Entity> factory) {
        // The entity action wrapper is built from EntityAction.CODEC, with LegacyEntityAction::new
        // as its constructor. The bi-entity helper below differs only in using
        // BiEntityAction.CODEC and LegacyBiEntityAction::new.
        VoileRegisters.APOLI_ENTITY_ACTIONS.register(factory.getSerializerId().m_135815_(), () -> factory.getWrapped(EntityAction.CODEC, LegacyEntityAction::new));
    }

    private static void registerBiEntityAction(ActionFactory<Pair<Entity, Entity>> factory) {
        VoileRegisters.APOLI_BIENTITY_ACTIONS.register(factory.getSerializerId().m_135815_(), () -> factory.getWrapped(BiEntityAction.CODEC, LegacyBiEntityAction::new));
    }

    /**
     * Conditions convert themselves through the ConditionFactory method that matches their input:
     * a pair of entities here, a single entity next, and a damage source paired with an amount
     * last. The registry is chosen to match that input.
     */
    private static void registerBiEntityCondition(ConditionFactory<Pair<Entity, Entity>> factory) {
        VoileRegisters.APOLI_BIENTITY_CONDITIONS.register(factory.getSerializerId().m_135815_(), factory::asBiEntityCondition);
    }

    private static void registerEntityCondition(ConditionFactory<Entity> factory) {
        VoileRegisters.APOLI_ENTITY_CONDITIONS.register(factory.getSerializerId().m_135815_(), factory::asEntityCondition);
    }

    private static void registerDamageCondition(ConditionFactory<Pair<DamageSource, Float>> factory) {
        VoileRegisters.APOLI_DAMAGE_CONDITIONS.register(factory.getSerializerId().m_135815_(), factory::asDamageCondition);
    }
}
