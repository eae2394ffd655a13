/*
 * Draws the mash barrel menu on the client over the furnace background texture. While the barrel
 * reports progress, it prints either the remaining time or a blinking warning, depending on the
 * valve flag. Both draw methods work out the same centred top-left corner from the screen and
 * image sizes, and every fill and text position is offset from that corner.
 */
package com.example.tolik.menu;

import com.example.tolik.block.entity.MashBarrelBlockEntity;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class MashBarrelScreen extends AbstractContainerScreen<MashBarrelMenu> {
    // Используем текстуру печки
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/furnace.png");

    public MashBarrelScreen(MashBarrelMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Centring example: a screen 400 wide with an image 176 wide gives x = 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Закрашиваем участки текстуры печки серым фоном
        int guiGrey = 0xFFC6C6C6;
        // The two grey fills are a 16x16 square at (55, 35) and a 26x18 strip at (78, 33), both
        // measured from the GUI corner.
        graphics.m_280509_(x + 55, y + 35, x + 55 + 16, y + 35 + 16, guiGrey);
        graphics.m_280509_(x + 78, y + 33, x + 78 + 26, y + 33 + 18, guiGrey);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The text below is drawn after these three calls, so it appears on top of everything they
        // draw.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);

        // ЛОГИКА ПОДСКАЗКИ
        int progress = this.f_97732_.getProgress();
        // Zero progress hides all text, and the valve flag is read only after this check.
        if (progress > 0) {
            // Progress 600 of 1200 gives 30 s; integer division drops partial seconds.
            int seconds = (MashBarrelBlockEntity.MAX_PROGRESS - progress) / 20; // Переводим оставшиеся тики в секунды
            boolean hasValve = this.f_97732_.hasValve();

            // Левый верхний угол GUI
            int x = (this.f_96543_ - this.f_97726_) / 2;
            int y = (this.f_96544_ - this.f_97727_) / 2;

            if (hasValve) {
                // ЕСТЬ ВЕНТИЛЬ: Пишем время (зеленым)
                graphics.m_280614_(this.f_96547_, Component.m_237110_("tolik.barrel.gui_time", seconds), x + 72, y + 58, 0x3F7A20, false);
            } else {
                // НЕТ ВЕНТИЛЯ: Мигающее предупреждение о взрыве
                // Мигание происходит каждые 0.5 секунды
                if ((System.currentTimeMillis() % 1000) < 500) {
                    // The warning is drawn only when the millisecond clock mod 1000 is below 500;
                    // for example, 1250 ms shows it and 1750 ms hides it, so it is visible for
                    // half of each second.
                    graphics.m_280614_(this.f_96547_, Component.m_237110_("tolik.barrel.gui_boom", seconds), x + 72, y + 58, 0xFF0000, false);
                }
            }
        }
    }
}
