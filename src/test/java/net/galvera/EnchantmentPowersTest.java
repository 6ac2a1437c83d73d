/*
 * Exercises the enchantment powers end to end on a HostTest server: vulnerability to smite, bane
 * of arthropods and impaling, raised levels through modify_enchantment_level, and enchantment
 * damage both dealt and taken. Damage is read from the reply text of attack commands, and levels
 * directly from held or dropped stacks.
 */
package net.galvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class EnchantmentPowersTest extends HostTest {
    @Test
    void vulnerablePlayersTakeTheEnchantmentsBonus() {
        // Each pass restarts the players, so Bob's grant and the enchanted sword are fresh for
        // every enchantment.
        for (String enchantment : List.of("smite", "bane_of_arthropods", "impaling")) {
            start("Alice", "Bob", "Carol");
            grant("Bob", "test:weak", "{'type': 'voile:enchantment_vulnerability', 'enchantment': 'minecraft:" + enchantment + "'}");
            run("give minecraft:diamond_sword");
            run("enchant minecraft:" + enchantment + " 2");
            assertTrue(run("attack Bob").startsWith("Bob has 8.0 health"));
            // Carol, with no power, takes 7 and keeps 13; Bob takes 12 and keeps 8, so at level 2
            // the vulnerability adds 5 for each of the three enchantments.
            assertTrue(run("attack Carol").startsWith("Carol has 13.0 health"));
            MobEffectInstance slowness = player("Bob").m_21124_(MobEffects.f_19597_);
            // Only bane of arthropods gives Bob Slowness, at amplifier 3; an absent effect maps to
            // -1 so one comparison covers every case.
            assertEquals(enchantment.startsWith("bane") ? 3 : -1, slowness == null ? -1 : slowness.m_19564_());
        }
        run("summon zombie 2 0 0");
        run("enchant minecraft:smite 2");
        // A zombie takes the same 12 from smite 2 with no power involved, matching Bob's result.
        assertEquals("zombie has 8.0 health", run("attack zombie"));
    }

    @Test
    void levelPowerRaisesLevelsOfItemsItsHolderHolds() {
        ServerPlayer alice = start("Alice", "Bob");
        grant("Alice", "test:level", "{'type': 'voile:modify_enchantment_level', 'enchantment': 'minecraft:smite', 'item_condition': {'type': 'apoli:ingredient', 'ingredient': {'item': 'minecraft:diamond_sword'}}, 'modifier': {'operation': 'addition', 'amount': 1}}");
        for (String player : new String[] {"Alice", "Bob"}) {
            run(player, "give minecraft:trident");
            run(player, "enchant minecraft:smite 2");
            run(player, "give minecraft:diamond_sword");
        }
        // After one tick Alice's main hand, the trident, still reads smite 2, because the item
        // condition asks for a diamond sword.
        run("tick");
        assertEquals(2, EnchantmentHelper.m_44843_(Enchantments.f_44978_, alice.m_21205_()));
        // Switches Alice's selected slot to 1, where the sword given second sits.
        alice.m_150109_().f_35977_ = 1;
        run("enchant minecraft:smite 2");
        run("tick");
        // Smite 2 on the sword plus the addition modifier of 1 reads as level 3.
        assertEquals(3, EnchantmentHelper.m_44843_(Enchantments.f_44978_, alice.m_21205_()));
        // Bob holds no power, so his trident keeps level 2.
        assertEquals(2, EnchantmentHelper.m_44843_(Enchantments.f_44978_, player("Bob").m_21205_()));
        run("click 1 1 throw");
        ItemStack dropped = server.m_129783_().entities.stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).m_32055_()).findFirst().orElseThrow();
        // Once thrown, the stack reads level 2 again, so the raise applies only while the holder
        // holds the item and is never stored on it.
        assertEquals(2, EnchantmentHelper.m_44843_(Enchantments.f_44978_, dropped));
    }

    @Test
    void damageDealtAndTakenBonusesAddUp() {
        start("Alice", "Bob", "Carol");
        grant("Alice", "test:dealt", "{'type': 'voile:modify_enchantment_damage_dealt', 'enchantment': 'minecraft:sharpness', 'base_value': 1}");
        grant("Bob", "test:taken", "{'type': 'voile:modify_enchantment_damage_taken', 'enchantment': 'minecraft:sharpness', 'base_value': 2, 'modifier': {'operation': 'addition', 'amount': 1}}");
        grant("Carol", "test:taken", "{'type': 'voile:modify_enchantment_damage_taken', 'enchantment': 'minecraft:sharpness', 'base_value': 2}");
        run("give minecraft:diamond_sword");
        // Unenchanted, the sword deals 7, leaving Bob at 13; with no sharpness neither power adds
        // anything.
        assertTrue(run("attack Bob").startsWith("Bob has 13.0 health"));
        run("enchant minecraft:sharpness 2");
        // 7 from the sword, 1.5 from sharpness, 1 x 2 dealt, and (2 + 1) x 2 or 2 x 2 taken
        assertTrue(run("attack Bob").startsWith("Bob died"));
        // Carol takes 7 + 1.5 + 2 + 4 = 14.5 and keeps 5.5 of 20, while Bob's 16.5 exceeds his
        // remaining 13.
        assertTrue(run("attack Carol").startsWith("Carol has 5.5 health"));
    }
}
