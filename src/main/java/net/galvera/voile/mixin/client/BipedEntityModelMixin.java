/*
 * After vanilla animation setup, changes f_104203_ on the two shadowed parts f_102811_ and
 * f_102812_, for living entities that hold ZombieArmsPower. The change also needs voile$checkPoses
 * to pass. Otherwise the values vanilla computed are left as they are.
 */
package net.galvera.voile.mixin.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.galvera.voile.compat.PowerHolderHelper;
import net.galvera.voile.power.ZombieArmsPower;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public class BipedEntityModelMixin {

    @Shadow @Final public ModelPart f_102811_;
    @Shadow @Final public ModelPart f_102812_;

    /**
     * TAIL injection runs after vanilla has written f_104203_, so the scaling below works on the
     * vanilla value instead of being overwritten by it.
     */
    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private <T extends LivingEntity> void voile$positionArms(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (PowerHolderHelper.hasPower(livingEntity, ZombieArmsPower.class)) {
            if (voile$checkPoses(livingEntity)) {
                float modifier = 0.05F;
                float reduction = 1.4137167F;
                // The vanilla value is cut to 5% and then shifted by the constant. For example,
                // 0.4 becomes 0.4 × 0.05 − 1.4137167 = −1.3937167, so vanilla motion still shows
                // slightly around a fixed offset.
                this.f_102811_.f_104203_ = (this.f_102811_.f_104203_ * modifier) - reduction;
                this.f_102812_.f_104203_ = (this.f_102812_.f_104203_ * modifier) - reduction;
            }
        }
    }

    @Unique
    private static boolean voile$checkPoses(LivingEntity livingEntity) {
        // All three checks must return false for the override to apply; if any one is true, the
        // vanilla values are kept.
        return !livingEntity.m_6067_() && !livingEntity.m_21255_() && !livingEntity.m_6117_();
    }
}
