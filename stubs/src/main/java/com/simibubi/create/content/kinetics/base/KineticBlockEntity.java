// Stand-in of Create's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class KineticBlockEntity extends BlockEntity {
    private float speed;

    protected KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void setSpeed(float speed) { this.speed = speed; }

    /**
     * Empty in this stub, so speed is never saved; Create's version writes the speed.
     */
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}

    @Override protected final void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { write(tag, registries, false); }
    @Override protected final void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, false); }
}
