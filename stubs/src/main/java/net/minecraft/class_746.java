// Stand-in for the player: messages to the player are printed.
package net.minecraft;

import standin.Game;

public class class_746 {

    public void method_7353(class_2561 message, boolean overlay) {
        Game.print((overlay ? "overlay: " : "chat: ") + message.getString());
    }
}
