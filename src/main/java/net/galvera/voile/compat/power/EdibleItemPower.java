/*
 * Lets a power's holder eat items that match a condition, using a food definition read from data.
 * A caller tests doesApply with the level and stack, reads getFoodProperties for the food values,
 * and calls onConsumed with the eater so the optional action can run. The condition and action may
 * be null; the food definition comes from a required key.
 */
package net.galvera.voile.compat.power;

import com.mojang.datafixers.util.Pair;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.galvera.voile.compat.LegacyApoliDataTypes;

public class EdibleItemPower extends Power {

    private final Predicate<Pair<Level, ItemStack>> itemCondition;
    private final FoodProperties foodProperties;
    private final Consumer<Entity> entityAction;

    public EdibleItemPower(PowerType<?> type, LivingEntity entity, Predicate<Pair<Level, ItemStack>> itemCondition, FoodProperties foodProperties, Consumer<Entity> entityAction) {
        super(type, entity);
        this.itemCondition = itemCondition;
        this.foodProperties = foodProperties;
        this.entityAction = entityAction;
    }

    /**
     * No item condition means every stack in every level qualifies.
     */
    public boolean doesApply(Level level, ItemStack stack) {
        return this.itemCondition == null || this.itemCondition.test(Pair.of(level, stack));
    }

    public FoodProperties getFoodProperties() {
        return this.foodProperties;
    }

    /**
     * Acts on the entity passed in rather than on the stored holder, and does nothing when no
     * action was configured.
     */
    public void onConsumed(Entity entity) {
        if (this.entityAction != null) {
            this.entityAction.accept(entity);
        }
    }

    /**
     * food_component is added without a default, so it is the one required key; item_condition and
     * entity_action fall back to null.
     */
    public static PowerFactory<Power> createFactory() {
        return new PowerFactory<>(new ResourceLocation("apoli", "edible_item"),
                new SerializableData()
                        .add("item_condition", LegacyApoliDataTypes.ITEM_CONDITION, null)
                        .add("food_component", SerializableDataTypes.FOOD_COMPONENT)
                        .add("entity_action", LegacyApoliDataTypes.ENTITY_ACTION, null),
                data -> (type, entity) -> new EdibleItemPower(type, entity,
                        data.get("item_condition"),
                        data.get("food_component"),
                        data.get("entity_action")))
                .allowCondition();
    }
}
