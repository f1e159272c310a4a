package com.example.progressionlocks;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("progressionlocks")
public class ProgressionLocks {

    public ProgressionLocks(IEventBus modBus) {

        // items are registered by setup; tags are looked up on each query
        modBus.addListener(FMLCommonSetupEvent.class, event -> ProgressionLocksConfig.load());

        NeoForge.EVENT_BUS.register(new ProgressionRestrictionEvents());
    }
}
