// Stand-in for Minecraft's TextRenderer (class_327); the draw context measures text itself.
package net.minecraft;

public class class_327 {}
