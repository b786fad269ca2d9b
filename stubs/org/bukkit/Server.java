// Stands in for the Bukkit server: loads the plug-in from plugin.yml and plays players' actions, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * This is a concrete class here, while Bukkit's Server is an interface. The constructor and run,
 * which load plugin.yml and replay one player action per line, have no Bukkit counterpart.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<String> operators;
    private final PrintStream out;

    public Server(List<String> operators, PrintStream out) {
        this.operators = operators;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        new Server(List.of(args), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void run(BufferedReader in) throws Exception {
        Map<String, Object> description;
        try (InputStream yml = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(yml);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            Player player = new Player(words[0], operators.contains(words[0]), out);
            String action = words.length > 1 ? words[1] : "";
            if (action.startsWith("/")) {
                PluginCommand command = commands.get(action.substring(1));
                if (command == null) {
                    player.sendMessage("Unknown command: " + action);
                } else {
                    // The command is looked up only by the exact text after the slash, whereas
                    // Bukkit also resolves a command's aliases.
                    command.execute(player, action.substring(1), Arrays.copyOfRange(words, 2, words.length));
                }
            } else if (action.equals("break") || action.equals("place")) {
                BlockEvent event = action.equals("break") ? new BlockBreakEvent(player) : new BlockPlaceEvent(player);
                pluginManager.callEvent(event);
                out.println(words[0] + " " + action + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
            }
        }
    }
}
