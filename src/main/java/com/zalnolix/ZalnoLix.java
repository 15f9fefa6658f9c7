package com.zalnolix;

import net.minecraftforge.fml.common.Mod;

/**
 * Mod entry point. The caught/shiny/seen badges on Pokemon entity tooltips
 * are registered through the Jade plugin.
 */
@Mod(ZalnoLix.MOD_ID)
public class ZalnoLix {
    /**
     * Namespace of the provider UID; it matches the literal Jade plugin id.
     */
    public static final String MOD_ID = "zalnolix";
}
