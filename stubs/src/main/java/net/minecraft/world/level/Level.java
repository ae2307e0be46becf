// Stand-in of Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final RecipeManager recipes = new RecipeManager();
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {};

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Ignores flags, fires no updates, and returns true even when nothing changes, unlike the
     * game.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = states.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null && old != null && old.getBlock() == state.getBlock()) {
            entity.setBlockState(state);
            return true;
        }
        blockEntities.remove(pos);
        entity = state.getBlock().newBlockEntity(pos, state);
        if (entity != null) {
            entity.setLevel(this);
            blockEntities.put(pos, entity);
        }
        return true;
    }

    /** The stand-in has no spawn protection or world border to refuse a player. */
    public boolean mayInteract(Player player, BlockPos pos) { return true; }

    /**
     * Only records the sound; nothing is played or sent to players.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public RecipeManager getRecipeManager() { return recipes; }
    public HolderLookup.Provider registryAccess() { return registries; }
}
