// Stand-in for Minecraft's Click (class_11909); the button stands in for MouseInput.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int method_74245) {}
