// Stand-in for Minecraft's KeyInput (class_11908), with GLFW key codes.
package net.minecraft;

public record class_11908(int method_74228, int comp_4796, int comp_4797) {}
