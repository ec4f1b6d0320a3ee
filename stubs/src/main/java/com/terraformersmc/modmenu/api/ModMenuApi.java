package com.terraformersmc.modmenu.api;

/** Stand-in for ModMenu's API: the "modmenu" entrypoint that offers a config screen. */
public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
