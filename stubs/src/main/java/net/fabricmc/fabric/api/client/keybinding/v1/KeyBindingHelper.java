// Stand-in for Fabric API's key binding registration: the game then feeds the binding key presses.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import standin.Game;

public final class KeyBindingHelper {

    public static class_304 registerKeyBinding(class_304 binding) {
        Game.keyBindings.add(binding);
        return binding;
    }
}
