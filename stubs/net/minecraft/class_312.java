// Stand-in for Minecraft's Mouse (class_312), a mixin target.
package net.minecraft;

public class class_312 {}
