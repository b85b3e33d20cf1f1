// Stand-in for Fabric Loader's client entrypoint type (the "client" entrypoints of fabric.mod.json).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
