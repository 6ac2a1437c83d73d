/*
 * Stores an optional replacement sound with its volume and pitch, plus a mute flag, all read once
 * from the data instance. Callers ask isSilent and call playSound on the entity making the sound.
 * Subclasses add no state; they only choose the registered name through the protected
 * createFactory, which declares the four fields and their defaults.
 */
package net.galvera.voile.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.Voile;

/**
 * Replaces one of its holder's sounds with "sound", or silences it when "muted". The subclasses
 * decide which sound.
 */
public class ModifySoundPower extends Power {

    /**
     * Null when "sound" is omitted, and playSound then does nothing.
     */
    private final SoundEvent sound;
    private final float volume;
    private final float pitch;
    private final boolean muted;

    public ModifySoundPower(PowerType<?> type, LivingEntity entity, SerializableData.Instance data) {
        super(type, entity);
        this.sound = data.get("sound");
        this.volume = data.getFloat("volume");
        this.pitch = data.getFloat("pitch");
        // playSound never reads muted, so whether a muted power with a sound stays silent depends
        // on callers checking isSilent first.
        this.muted = data.getBoolean("muted");
    }

    public boolean isSilent() {
        return this.muted;
    }

    public void playSound(Entity entity) {
        if (this.sound != null) {
            // Plays through the entity's own sound call with the stored volume and pitch, for
            // example volume 0.5 and pitch 1.0 for the cat footstep in EntityPowersTest.
            entity.m_5496_(this.sound, this.volume, this.pitch);
        }
    }

    /**
     * constructor maps the parsed data to a builder taking type and holder; subclasses pass a
     * lambda that hands the whole instance to their own constructor.
     */
    protected static PowerFactory<Power> createFactory(String name, Function<SerializableData.Instance, BiFunction<PowerType<Power>, LivingEntity, Power>> constructor) {
        // The defaults are no sound, volume 1.0, pitch 1.0 and not muted, so {'muted': true} on
        // its own is a complete definition.
        return new PowerFactory<>(Voile.id(name),
                new SerializableData()
                        .add("sound", SerializableDataTypes.SOUND_EVENT, null)
                        .add("volume", SerializableDataTypes.FLOAT, 1.0F)
                        .add("pitch", SerializableDataTypes.FLOAT, 1.0F)
                        .add("muted", SerializableDataTypes.BOOLEAN, false),
                constructor)
                .allowCondition();
    }
}
