/*
 * Mod entry point that registers the mod's items on the mod event bus and loads the color config
 * and general config once at construction.
 */
package com.example.angelcollars;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("angelcollars")
public class AngelCollarsMod {
    public static final String MOD_ID = "angelcollars";

    public AngelCollarsMod(IEventBus modBus) {
        ModItems.register(modBus);
        CollarColorConfig.load();
        AngelCollarsGeneralConfig.load();
    }
}
