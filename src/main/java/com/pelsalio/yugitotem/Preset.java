package com.pelsalio.yugitotem;

/**
 * One totem image. Builtin presets ship with the mod, and "default" is the vanilla totem.
 */
public class Preset {
    public final String id;
    public final String name;
    public final boolean builtin;

    public Preset(String id, String name, boolean builtin) {
        this.id = id;
        this.name = name;
        this.builtin = builtin;
    }

    public boolean isVanilla() {
        return "default".equals(id);
    }
}
