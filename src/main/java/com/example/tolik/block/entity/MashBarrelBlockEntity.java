/*
 * Runs a fermenting barrel on the server. Each tick checks slot 0 for at least five of three
 * accepted items and counts progress up to MAX_PROGRESS. At the end it either consumes five inputs
 * and one valve from slot 1 and marks the barrel ready with a recorded type, or, with no valve,
 * causes an explosion. The three-slot handler is shared with the menu, with capability callers
 * through lazyItemHandler, and with saved data, while the data object feeds progress and valve
 * presence to the menu. collectMash hands out a filled bucket tagged with the recorded type, then
 * clears the ready flag and type.
 */
package com.example.tolik.block.entity;

import com.example.tolik.block.MashBarrelBlock;
import com.example.tolik.init.BlockEntityInit;
import com.example.tolik.init.ItemInit;
import com.example.tolik.menu.MashBarrelMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class MashBarrelBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Three slots: tick reads slot 0 as the input and slot 1 as the valve, and this class never
     * reads slot 2 itself. Every content change calls m_6596_, the same call tick and collectMash
     * make after changing their own fields.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    /**
     * One wrapper around itemHandler, returned for every item handler capability request and
     * invalidated in invalidateCaps.
     */
    private final LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.of(() -> itemHandler);

    /**
     * Tick count of the current batch; reset to 0 when the input stops qualifying while not ready,
     * and after every finish.
     */
    private int progress = 0;
    public static final int MAX_PROGRESS = 1200; // 1 хвилина (1200 тіків)
    private boolean isReady = false; // ЧИ ГОТОВА БРАГА
    /**
     * Set only on success, to potato, wheat or beetroot, and emptied again by collectMash.
     */
    private String mashType = ""; // ЯКОЮ БРАГА (potato, wheat...)

    // ДАНІ ДЛЯ СИНХРОНІЗАЦІЇ З МЕНЮ
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int pIndex) {
            // Index 0 is progress; index 1 is 1 when slot 1 holds PRESSURE_VALVE, else 0; any
            // other index reads 0.
            return switch (pIndex) {
                case 0 -> MashBarrelBlockEntity.this.progress;
                case 1 -> itemHandler.getStackInSlot(1).m_150930_(ItemInit.PRESSURE_VALVE.get()) ? 1 : 0; // Чи є клапан?
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int pIndex, int pValue) {
            // Only progress can be written back; index 1 is computed from the slot, so writes to
            // it are ignored.
            if (pIndex == 0) {
                MashBarrelBlockEntity.this.progress = pValue;
            }
        }

        @Override
        public int m_6499_() {
            // Two values, matching indices 0 and 1 above.
            return 2;
        }
    };

    public MashBarrelBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityInit.MASH_BARREL_BE.get(), pPos, pBlockState);
    }

    public boolean isReady() {
        return isReady;
    }

    // МЕТОД ДЛЯ ЗАБОРУ ЗАМІСУ (КОЛИ ПРАВИЙ КЛІК) Й скляне відро
    public InteractionResult collectMash(Player player, InteractionHand hand) {
        // One item is taken from the held stack before the bucket is built, so if that empties the
        // hand the bucket goes straight into the same hand; otherwise m_36054_ is tried and, when
        // it returns false, m_36176_ is used instead. isReady is not checked here.
        ItemStack stackInHand = player.m_21120_(hand);

        // 1. Витрачаємо
        if (!player.m_7500_()) {
            stackInHand.m_41774_(1);
        }

        // 2. Створюємо брагу
        ItemStack mashBucket = new ItemStack(ItemInit.FILLED_MASH_BUCKET.get());
        // Stores whatever mashType holds under the MashType key, which is empty unless a batch has
        // succeeded.
        mashBucket.m_41784_().m_128359_("MashType", mashType);

        // 3. Видаємо з правильним слотом (hand)
        if (stackInHand.m_41619_()) {
            player.m_21008_(hand, mashBucket);
        } else {
            if (!player.m_150109_().m_36054_(mashBucket)) {
                player.m_36176_(mashBucket, false);
            }
        }

        // Clearing isReady lets tick start a new batch on the next tick if slot 0 still qualifies.
        isReady = false;
        mashType = "";
        this.f_58857_.m_5594_(null, this.f_58858_, SoundEvents.f_11781_, SoundSource.BLOCKS, 1.0F, 1.0F);
        m_6596_(); // Позначаємо зміни
        return InteractionResult.SUCCESS;
    }

    // ЛОГІКА ТІКІВ (ОНОВЛЕННЯ БОЧКИ ЩОТІКУ)
    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, MashBarrelBlockEntity pBlockEntity) {
        if (pLevel.f_46443_) return; // Тільки сервер

        ItemStack inputStack = pBlockEntity.itemHandler.getStackInSlot(0);
        ItemStack valveStack = pBlockEntity.itemHandler.getStackInSlot(1);

        // --- СИНХРОНІЗАЦІЯ БЛОКСТЕЙТУ З ИНВЕНТАРЕМ ---
        boolean hasValve = valveStack.m_150930_(ItemInit.PRESSURE_VALVE.get());
        // Keeps the HAS_VALVE property equal to whether slot 1 holds a valve, setting the state
        // only when the two differ.
        if (pState.m_61143_(MashBarrelBlock.HAS_VALVE) != hasValve) {
            pLevel.m_7731_(pPos, pState.m_61124_(MashBarrelBlock.HAS_VALVE, hasValve), 3);
        }
        // ----------------------------------------------

        boolean isValidRecipe = (inputStack.m_150930_(Items.f_42620_) || inputStack.m_150930_(Items.f_42405_) || inputStack.m_150930_(Items.f_42732_));
        // Five is both the minimum to start and the amount consumed on success, so a stack of 7
        // leaves 2, too few to start another batch.
        boolean enoughItems = inputStack.m_41613_() >= 5;

        // Counting runs only while the input qualifies and the barrel is not ready; a ready barrel
        // holds still until collected.
        if (isValidRecipe && enoughItems && !pBlockEntity.isReady) {
            pBlockEntity.progress++;

            // ЗВУК БОРОТЬБИ ДРІЖДЖІВ (Кожні 2 секунди / 40 тіків)
            if (pBlockEntity.progress % 40 == 0) {
                // progress % 40 hits 40, 80 … 1200, so a full batch plays this sound 30 times.
                pLevel.m_5594_(null, pPos, SoundEvents.f_12540_, SoundSource.BLOCKS, 0.5F, pLevel.f_46441_.m_188501_() * 0.5F + 0.5F);
            }

            if (pBlockEntity.progress >= MAX_PROGRESS) {
                // The valve is checked only at the finish, so removing it before the last tick
                // leads to the explosion branch. On success the type is read from slot 0 before
                // shrinking: Items.f_42620_ gives potato, f_42405_ gives wheat, and the remaining
                // accepted item gives beetroot.
                if (valveStack.m_150930_(ItemInit.PRESSURE_VALVE.get())) {
                    // --- УСПІХ ---
                    pBlockEntity.mashType = inputStack.m_150930_(Items.f_42620_) ? "potato" :
                            (inputStack.m_150930_(Items.f_42405_) ? "wheat" : "beetroot");

                    inputStack.m_41774_(5);
                    valveStack.m_41774_(1);
                    pBlockEntity.isReady = true;
                    pBlockEntity.m_6596_();

                    // ЗВУК ГОТОВНОСТІ
                    pLevel.m_5594_(null, pPos, SoundEvents.f_12321_, SoundSource.BLOCKS, 1.0F, 0.5F);
                } else {
                    // --- ВИБУХ ---
                    pLevel.m_7471_(pPos, false);
                    // Explosion of power 6.0 centred on the block, after the m_7471_ call at the
                    // same position.
                    pLevel.m_254849_(null, pPos.m_123341_() + 0.5, pPos.m_123342_() + 0.5, pPos.m_123343_() + 0.5, 6.0F, Level.ExplosionInteraction.BLOCK);
                }
                // Runs after both outcomes; after success, isReady keeps the else branch below
                // from touching progress.
                pBlockEntity.progress = 0;
            }
        } else {
            // A ready barrel keeps its progress; otherwise any interruption, such as a wrong item
            // or fewer than five, restarts the batch from zero.
            if (!pBlockEntity.isReady) {
                pBlockEntity.progress = 0;
            }
        }
    }
    @Override
    public Component m_5446_() { return Component.m_237115_("gui.tolik.mash_barrel"); }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The menu receives the live handler and data object, plus level access bound to this
        // barrel's level and position.
        return new MashBarrelMenu(pContainerId, pPlayerInventory, this.itemHandler, this.data,
                ContainerLevelAccess.m_39289_(this.f_58857_, this.f_58858_));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Served for any side, including null.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return lazyItemHandler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Keys written here must match those read back in m_142466_: inventory, progress, isReady,
        // mashType.
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        pTag.m_128405_("progress", progress);
        pTag.m_128379_("isReady", isReady); // Зберігаємо стан
        pTag.m_128359_("mashType", mashType); // Зберігаємо тип
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
        progress = pTag.m_128451_("progress");
        isReady = pTag.m_128471_("isReady"); // Читаємо стан
        mashType = pTag.m_128461_("mashType"); // Читаємо тип
    }
}
