// Stand-in for the game's HUD: method_1736 is where the game draws its own crosshair. It is here
// only as the target of the mod's mixin; the stand-in game applies no mixins.
package net.minecraft;

public class class_329 {

    public void method_1736(class_332 context, class_9779 tickCounter) {
    }
}
