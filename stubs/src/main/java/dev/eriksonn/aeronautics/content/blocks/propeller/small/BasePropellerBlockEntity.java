// Stand-in of Aeronautics' BasePropellerBlockEntity.
package dev.eriksonn.aeronautics.content.blocks.propeller.small;

import com.simibubi.create.content.kinetics.base.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class BasePropellerBlockEntity extends KineticBlockEntity {
    public float rotationSpeed;
    public PropellerShape prop;
    private float angle, previousAngle;

    protected BasePropellerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public abstract double getConfigThrust();
    public abstract double getConfigAirflow();
    public abstract float getRadius();

    public float getOffset() { return 3 / 16f; }

    public void tick() {
        previousAngle = angle;
        // An angle unit is two degrees, as the renderers read it; one rpm turns 0.3 degrees a tick.
        angle = (angle + rotationSpeed * .15f) % 180;
        if (prop == null) {
            prop = new PropellerShape();
            prop.addSimpleLayer(getOffset(), getRadius());
        }
    }

    public float getAngle() { return angle; }
    public float getPreviousAngle() { return previousAngle; }
    public Direction getBlockDirection() { return getBlockState().getValue(BasePropellerBlock.FACING); }
    public boolean isActive() { return rotationSpeed != 0; }
    public double getThrust() { return isActive() ? getConfigThrust() * 100 : 0; }
    public double getAirflow() { return isActive() ? getConfigAirflow() * 100 : 0; }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putFloat("RotationSpeed", rotationSpeed);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        rotationSpeed = tag.getFloat("RotationSpeed");
    }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        if (!isActive()) return false;
        tooltip.add(Component.translatable("aeronautics.tooltip.thrust", getThrust()));
        tooltip.add(Component.translatable("aeronautics.tooltip.airflow", getAirflow()));
        return true;
    }
}
