package com.syvonex;

import com.syvonex.server.DashServerHandler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common (server + client) entry point. Registers config and all server-side
 * hooks. Client-only keybind / ability use happens in {@link com.syvonex.client.SwordsDashClient}.
 */
public class SwordsSyvoNex implements ModInitializer {

    /**
     * Also the namespace of the DashNet channel ids.
     */
    public static final String MOD_ID = "swordsdash";
    public static final Logger LOGGER = LoggerFactory.getLogger("SwordsDash");

    @Override
    public void onInitialize() {
        // Config comes first, so the later registrations and their handlers find the AutoConfig
        // holder already in place.
        SwordsDashConfig.register();
        DashNet.registerCommon();
        DashServerHandler.register();
        LOGGER.info("Swords Dash & Ground Slam (1.20.1) initialized");
    }
}
