// Stand-in for the game's font: nothing is rendered, so it holds nothing.
package net.minecraft;

public class class_327 {
}
