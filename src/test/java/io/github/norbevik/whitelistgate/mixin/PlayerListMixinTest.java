/*
 * Calls the mixin's login handler directly by reflection, with a made-up profile and a callback
 * preset to the game's own login result, then checks which rejection message the handler leaves
 * behind.
 */
package io.github.norbevik.whitelistgate.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class PlayerListMixinTest extends PlayerListMixin {
    Component login(String nickname, Component gameResult) throws Exception {
        var callback = new CallbackInfoReturnable<>("canPlayerLogin", true, gameResult);
        // Reflection returns declared methods in no fixed order, so this relies on the handler
        // being the mixin's only declared method.
        var handler = PlayerListMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        handler.invoke(this, null, new GameProfile(nickname), callback);
        return callback.getReturnValue();
    }

    public void testLoginGate() throws Exception {
        assert login("Alice", null) == null;
        assert login("Mallory", null).getString().equals("You are not on this server's whitelist.");
        // An earlier rejection from the game must come back unchanged.
        assert login("Mallory", () -> "Banned").getString().equals("Banned");
    }
}
