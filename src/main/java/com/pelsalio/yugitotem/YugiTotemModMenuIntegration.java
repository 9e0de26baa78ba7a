/*
 * Gives Mod Menu the configuration screen for this mod.
 */
package com.pelsalio.yugitotem;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class YugiTotemModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor takes the parent screen that Mod Menu passes in, which becomes the
        // screen that Done returns to.
        return YugiTotemConfigScreen::new;
    }
}
