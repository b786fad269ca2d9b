// Stands in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private Server server;

    public final void init(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    /**
     * Bukkit's version also lowercases the name and returns null for another plug-in's command,
     * while this one does neither.
     */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void onEnable() {
    }
}
