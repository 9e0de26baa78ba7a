// Stand-in for Minecraft's GameRenderer (class_757), a mixin target.
package net.minecraft;

public class class_757 {}
