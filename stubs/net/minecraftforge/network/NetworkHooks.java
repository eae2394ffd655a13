// Stand-in for Forge's NetworkHooks: only what the tolik mod calls. The menu opens on the player at once.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    private static int nextContainerId = 1;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.containerMenu = provider.m_7208_(nextContainerId++, player.m_150109_(), player);
    }
}
