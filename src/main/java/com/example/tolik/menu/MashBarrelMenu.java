/*
 * Builds the container menu for the mash barrel block: three item-handler slots come first, then
 * the player's inventory, plus two synced integers that the screen reads as progress and a valve
 * flag. The server passes in the real handler, data and level access. The client-side constructor
 * builds a fresh three-slot handler and two-value data of the same shape, so slot and data indices
 * line up on both sides.
 */
package com.example.tolik.menu;

import com.example.tolik.init.BlockInit;
import com.example.tolik.init.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class MashBarrelMenu extends AbstractContainerMenu {
    private final IItemHandler itemHandler;
    private final ContainerData data;
    private final ContainerLevelAccess access;

    // Конструктор для клиента: меню открывается из сетевого пакета
    public MashBarrelMenu(int id, Inventory playerInv, FriendlyByteBuf extraData) {
        // На клиенте пока пусто (данные придут позже), создаем заглушки
        this(id, playerInv, new ItemStackHandler(3), new SimpleContainerData(2), ContainerLevelAccess.f_39287_);
    }

    /**
     * Slot order fixes the menu indices: 0–1 are the ingredients, 2 is the result, 3–29 are the
     * main inventory and 30–38 are the hotbar.
     */
    public MashBarrelMenu(int id, Inventory playerInv, IItemHandler handler, ContainerData data, ContainerLevelAccess access) {
        super(MenuInit.MASH_BARREL_MENU.get(), id);
        this.itemHandler = handler;
        this.data = data;
        this.access = access;

        // СЛОТЫ
        // Ингредиент 1 (Верх)
        this.m_38897_(new SlotItemHandler(handler, 0, 56, 17));
        // Ингредиент 2 (Низ)
        this.m_38897_(new SlotItemHandler(handler, 1, 56, 53));
        // Результат (Справа) - забирать нельзя
        this.m_38897_(new SlotItemHandler(handler, 2, 116, 35) {
            @Override public boolean m_8010_(Player playerIn) { return false; }
        });

        // ИНВЕНТАРЬ ИГРОКА (Стандартные координаты для Minecraft)
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices 9–35 fill an 18-pixel grid row by row; for example, i=1 and
                // j=2 give inventory slot 20 at (44, 102).
                this.m_38897_(new Slot(playerInv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int k = 0; k < 9; ++k) {
            // Hotbar slots 0–8 sit in one row at y=142, below the main grid's last row at y=120.
            this.m_38897_(new Slot(playerInv, k, 8 + k * 18, 142));
        }

        // Подключаем данные (синхронизация прогресса)
        this.m_38884_(data);
    }

    // Методы для GUI, чтобы получить прогресс и наличие вентиля
    public int getProgress() { return this.data.m_6413_(0); }
    /**
     * Data index 1 holds the valve flag; any value other than 1 reads as no valve.
     */
    public boolean hasValve() { return this.data.m_6413_(1) == 1; }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returns the same constant stack for every index and moves nothing between slots.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Checks the player against the stored level access and the mash barrel block; on the
        // client this access is the constant passed by the first constructor.
        return m_38889_(this.access, player, BlockInit.MASH_BARREL.get());
    }
}
