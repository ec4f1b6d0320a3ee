/*
 * Gives Mod Menu a factory that builds the AutoConfig-generated settings screen for
 * SwordsDashConfig, opened over the passed parent screen.
 */
package com.syvonex.client;

import com.syvonex.SwordsDashConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

public class SwordsSyvoNexMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(SwordsDashConfig.class, parent).get();
    }
}
