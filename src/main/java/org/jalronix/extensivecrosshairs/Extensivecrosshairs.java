/*
 * Common mod entry point; on initialization it only logs a message through the shared logger that
 * the client classes also use.
 */
package org.jalronix.extensivecrosshairs;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Extensivecrosshairs implements ModInitializer {

	public static final String MOD_ID = "extensivecrosshairs";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("[ExtensiveCrosshairs] Common init complete.");
	}
}
