// Stand-in for Fabric Loader's common entrypoint type (the "main" entrypoints of fabric.mod.json).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
