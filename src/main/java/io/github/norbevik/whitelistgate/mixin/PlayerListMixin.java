/*
 * Adds a name check to the server's login check; after the built-in checks accept a player, it
 * rejects any name the mod's enabled whitelist does not allow.
 */
package io.github.norbevik.whitelistgate.mixin;

import com.mojang.authlib.GameProfile;

import io.github.norbevik.whitelistgate.WhitelistGate;

import java.net.SocketAddress;

import net.minecraft.network.chat.Component;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerList.class)
abstract class PlayerListMixin {
    @Inject(method = "canPlayerLogin", at = @At("RETURN"), cancellable = true)
    private void whitelistgate$checkNickname(
            SocketAddress address,
            GameProfile profile,
            CallbackInfoReturnable<Component> callback
    ) {
        // A non-null result means an earlier check already refused the login, so that reason is
        // kept.
        if (callback.getReturnValue() != null ||
            !WhitelistGate.whitelist().isEnabled()
        ) {
            return;
        }

        if (!WhitelistGate.whitelist().isAllowed(profile.getName())) {
            // Swapping the null result for a message turns acceptance into rejection.
            callback.setReturnValue(Component.m_237113_("You are not on this server's whitelist."));
        }
    }
}
